/*
 * Builds and refreshes each player's sidebar showing kit, kills, deaths and a server name line.
 * setScoreBoard creates a fresh board and stores it by UUID; the update methods then swap single
 * lines on that stored board, using small per-player caches to know which old line text to remove.
 * setScoreBoard must run for a player before any update, since an update on a player with no
 * stored board has nothing to edit.
 */
package cz.welderio.kitpvp.sb;

import cz.welderio.kitpvp.KitPvP;
import cz.welderio.kitpvp.kit.Kit;

import java.util.HashMap;
import java.util.UUID;
import java.util.WeakHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class Scoreboards {

	/**
	 * Keeps the board last built for each player, the one the player is shown. The update methods
	 * edit this stored board.
	 */
	private HashMap<UUID,Scoreboard> sbr = new HashMap<UUID,Scoreboard>();
	private WeakHashMap<Player,Kit> kits = new WeakHashMap<Player,Kit>();
	public static WeakHashMap<Player,Integer> kills = new WeakHashMap<Player,Integer>();
	public static WeakHashMap<Player,Integer> deaths = new WeakHashMap<Player,Integer>();
	private KitPvP plugin;
	
	public Scoreboards(KitPvP pl){
		plugin = pl;
	}

	public Scoreboard loadSB(Player p){
		return sbr.get(p.getUniqueId());
	}
	
	public void setScoreBoard(Player p){
		Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective o = sb.registerNewObjective("kitpvp", "dummy");
		o.setDisplayName("§6§lKitPvP");
		o.setDisplaySlot(DisplaySlot.SIDEBAR);
		// Entries are keyed by their text, so each blank line uses a different prefix to stay a
		// separate row.
		Score space1 = o.getScore(" ");
		Score kit = o.getScore("§7Kit: §a" + KitPvP.kitstatus.getKit(p).name().toUpperCase());
		Score space2 = o.getScore("§r§r ");
		Score ks = o.getScore("§7Kills: §a" + KitPvP.data.getKills(p.getName()));
		Score dth = o.getScore("§7Deaths: §a" + KitPvP.data.getDeaths(p.getName()));
		Score space4 = o.getScore("§7 ");
		Score reklama = o.getScore(KitPvP.lang.servername);
		// Higher scores sit higher in the sidebar, so these values fix the row order from top to
		// bottom.
		space1.setScore(10);
		kit.setScore(9);
		space2.setScore(8);
		ks.setScore(5);
		dth.setScore(4);
		space4.setScore(1);
		reklama.setScore(0);
		p.setScoreboard(sb);
		sbr.put(p.getUniqueId(),sb);
	}
	
	public void updateKit(Player p){
		Scoreboard sb = this.loadSB(p);
		Objective o = sb.getObjective(DisplaySlot.SIDEBAR);
		// The old line is built from the cached kit before the cache is refreshed; with these
		// steps swapped, the stale row would stay on the board.
		Score kit = o.getScore("§7Kit: §a" + this.getkitsKit(p).name().toUpperCase());
		if(kits.containsKey(p)){
			kits.remove(p);}
		kits.put(p,KitPvP.kitstatus.getKit(p));
		Score newkit = o.getScore("§7Kit: §a" + this.getkitsKit(p).name().toUpperCase());
		newkit.setScore(9);
		sb.resetScores(kit.getEntry());
		sbr.replace(p.getUniqueId(),sb);
	}
	
	public void updateKills(Player p){
		Scoreboard sb = this.loadSB(p);
		Objective o = sb.getObjective(DisplaySlot.SIDEBAR);
		// Example: the cache holds 2 and the file now says 3; the 2 row is found, the cache
		// becomes 3, a 3 row is set at score 5 and the 2 row is reset.
		Score ks = o.getScore("§7Kills: §a" + this.getKills(p));
		if(kills.containsKey(p)){
			kills.remove(p);
		}
		kills.put(p,KitPvP.data.getKills(p.getName()));
		Score ksn = o.getScore("§7Kills: §a" + this.getKills(p));
		ksn.setScore(5);
		sb.resetScores(ks.getEntry());
		sbr.replace(p.getUniqueId(),sb);
	}
	
	public void updateDeaths(Player p){
		Scoreboard sb = this.loadSB(p);
		Objective o = sb.getObjective(DisplaySlot.SIDEBAR);
		Score ds = o.getScore("§7Deaths: §a" + this.getDeaths(p));
		if(deaths.containsKey(p)){
			deaths.remove(p);
		}
		deaths.put(p,KitPvP.data.getDeaths(p.getName()));
		Score dsn = o.getScore("§7Deaths: §a" + deaths.get(p));
		dsn.setScore(4);
		sb.resetScores(ds.getEntry());
		sbr.replace(p.getUniqueId(),sb);
	}
	
	public int getKills(Player p){
		// Cached count if present, otherwise read fresh from the player's file.
		if(kills.containsKey(p)){
		return kills.get(p);
		}else{
			return KitPvP.data.getKills(p.getName());
		}
	}
	
	public int getDeaths(Player p){
		if(deaths.containsKey(p)){
		return deaths.get(p);
		}else{
			return KitPvP.data.getDeaths(p.getName());
		}
	}
	
	public Kit getkitsKit(Player p){
		if(kits.containsKey(p)){
			return kits.get(p);
		}else{
			return Kit.KNIGHT;
		}
	}
}
