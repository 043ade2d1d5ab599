// Stand-in for the Minecraft server, which no registry here serves: it enables the plug-in that
// plugin.yml names and turns typed lines into players' actions, firing the events a server fires.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private static final String[] ARMOUR = {"helmet", "chestplate", "leggings", "boots"};

	public final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World("world");
	private final Map<String, Player> online = new HashMap<String, Player>();

	/** Enables the plug-in that plugin.yml on the classpath names, with the data folder plugins/NAME. */
	public Server(PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File("plugins", (String) description.get("name")));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.run(line);
			} catch (RuntimeException e) {
				server.out.println("error: " + e);
			}
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	/**
	 * Exact, case-sensitive lookup among joined names; the API's getPlayer(String) also matches a
	 * name by its start, ignoring case.
	 */
	public Player getPlayer(String name) {
		return online.get(name);
	}

	/** One player action: the action's word, the player's name, then a slot, a node or a second player. */
	public void run(String line) {
		String[] w = line.trim().split("\\s+");
		Player p = online.get(w.length > 1 ? w[1] : "");
		switch (w[0]) {
		case "join":
			// An offline-mode server's UUID: the same for the same name, on a new player object.
			p = new Player(w[1], UUID.nameUUIDFromBytes(("OfflinePlayer:" + w[1]).getBytes(StandardCharsets.UTF_8)), spawn());
			online.put(w[1], p);
			fire(new PlayerJoinEvent(p));
			break;
		case "quit":
			fire(new PlayerQuitEvent(p));
			online.remove(w[1]);
			break;
		case "perm":
			p.permissions.add(w[2]);
			break;
		case "use":
			p.heldSlot = Integer.parseInt(w[2]);
			report(new PlayerInteractEvent(p, p.getItemInHand()));
			break;
		case "click":
			report(new InventoryClickEvent(p, p.open == null ? p.getInventory() : p.open, Integer.parseInt(w[2])));
			break;
		case "hit":
			report(new EntityDamageByEntityEvent(p, online.get(w[2])));
			break;
		case "kill":
			Player victim = online.get(w[2]);
			victim.killer = p;
			List<ItemStack> drops = new ArrayList<ItemStack>();
			for (int slot = 0; slot < 40; slot++) {
				ItemStack item = slot < 36 ? victim.getInventory().getItem(slot) : victim.getInventory().armour[slot - 36];
				if (item != null) drops.add(item);
			}
			// The 7 experience is fixed here, whereas a real server works dropped experience out
			// from the victim's own experience.
			PlayerDeathEvent death = new PlayerDeathEvent(victim, drops, 7, victim.getName() + " was slain by " + p.getName());
			fire(death);
			if (death.getDeathMessage() != null && !death.getDeathMessage().isEmpty()) out.println(death.getDeathMessage());
			out.println("dropped: " + death.getDrops() + ", " + death.getDroppedExp() + " xp");
			victim.getInventory().clear();
			Arrays.fill(victim.getInventory().armour, null);
			break;
		case "respawn":
			PlayerRespawnEvent respawn = new PlayerRespawnEvent(p, spawn());
			fire(respawn);
			p.teleport(respawn.getRespawnLocation());
			break;
		case "drop":
			report(new PlayerDropItemEvent(p));
			break;
		case "break":
			report(new BlockBreakEvent());
			break;
		case "place":
			report(new BlockPlaceEvent());
			break;
		case "hunger":
			report(new FoodLevelChangeEvent());
			break;
		case "show":
			show(p);
			break;
		default:
			out.println("unknown action: " + line);
		}
	}

	/**
	 * Every join and respawn starts at this one fixed spot, while a real server uses the world's
	 * spawn point or a bed.
	 */
	private Location spawn() {
		return new Location(world, 0, 64, 0);
	}

	private void fire(Event event) {
		pluginManager.callEvent(event);
	}

	private void report(Event event) {
		fire(event);
		out.println(event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " not cancelled"));
	}

	/** Prints what the player sees now. */
	private void show(Player p) {
		out.println(p.getName() + " at " + p.location);
		PlayerInventory inv = p.getInventory();
		items(inv);
		for (int i = 0; i < 4; i++) {
			if (inv.armour[i] != null) out.println("  " + ARMOUR[i] + ": " + inv.armour[i]);
		}
		if (p.open != null) {
			out.println("  open \"" + p.open.getName() + "\"");
			items(p.open);
		}
		Objective sidebar = p.scoreboard == null ? null : p.scoreboard.getObjective(DisplaySlot.SIDEBAR);
		if (sidebar != null) {
			out.println("  sidebar \"" + sidebar.getDisplayName() + "\"");
			for (String line : sidebar.lines()) out.println("    " + line);
		}
		for (Object effect : p.effects) out.println("  effect " + effect);
		if (p.fireTicks > 0) out.println("  fire ticks " + p.fireTicks);
	}

	private void items(Inventory inv) {
		for (int slot = 0; slot < inv.getSize(); slot++) {
			if (inv.getItem(slot) != null) out.println("  slot " + slot + ": " + inv.getItem(slot));
		}
	}
}
