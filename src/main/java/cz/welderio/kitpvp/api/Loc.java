/*
 * Turns config entries of the form 'x,y,z' plus a world name into Bukkit Locations, either for a
 * named key or for a random arena point.
 */
package cz.welderio.kitpvp.api;

import cz.welderio.kitpvp.KitPvP;

import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class Loc {
	
	private KitPvP plugin;
	
	public Loc(KitPvP pl) {
		this.plugin = pl;
	}
	
	// Reads "<lct>-location" as "x,y,z" and the world from "<lct>-world"
	public Location getLocation(String lct) {
		// For lct 'spawn', a spawn-location value of '10,64,-5' gives Location(world, 10, 64, -5);
		// coordinates must be integers, so Integer.parseInt rejects values like 10.5.
		String loc = plugin.getConfig().getString(lct+"-location");
		World w = Bukkit.getWorld(plugin.getConfig().getString(lct+"-world"));
		String[] locs = loc.split(",");
		int x = Integer.parseInt(locs[0]);
		int y = Integer.parseInt(locs[1]);
		int z = Integer.parseInt(locs[2]);
		Location loca = new Location(w, x, y, z);
		return loca;
	}
	
	public Location getRandomLocation() {
		List<String> ls = plugin.getConfig().getStringList("arena-locations");
		Random r = new Random();
		// Picks one entry uniformly; the arena-locations list must be non-empty, as nextInt(0)
		// throws.
		int random = r.nextInt(ls.size());
		String l = ls.get(random);
		String[] l2 = l.split(",");
		World arenaworld = Bukkit.getWorld(plugin.getConfig().getString("arena-world"));
		Location location = new Location(arenaworld, Integer.parseInt(l2[0]), Integer.parseInt(l2[1]), Integer.parseInt(l2[2]));
		return location;
	}

}
