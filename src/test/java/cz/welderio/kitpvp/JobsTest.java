/*
 * Runs the KitPvP plug-in inside the stub Server and checks what players meet: the config and
 * messages, the lobby, the kit selector, arena gear, damage and fire, kill counts, respawn,
 * cancelled actions, quitting, and counts kept across rejoin and restart. Before each test the
 * plugins folder is deleted and a new server enables the plug-in from scratch. Each test then
 * feeds action lines through run, which returns only what the server printed for those lines.
 * Assertions check that printed text, the player data files and the plug-in's static state. A
 * restart calls start again on the same folder, so files written earlier are read back.
 */
package cz.welderio.kitpvp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.welderio.kitpvp.game.PlayerStatus;
import cz.welderio.kitpvp.kit.Kit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each job of the plug-in as players do it in the stand-in server, which enables it from plugin.yml. */
class JobsTest {

	/**
	 * One buffer collects all output, even across restarts, because start wraps it in a new
	 * autoflushing UTF-8 PrintStream each time; run clears it before each batch.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	/**
	 * Replaced on each start; the stub constructor also points Bukkit.server at the newest
	 * instance, so player messages print through it.
	 */
	private Server server;

	@BeforeEach
	void startOnNewFolder() throws Exception {
		// Deleting the plugins folder under the working directory means no config or player file
		// from an earlier test is reused, so each test starts as a first run.
		delete(new File("plugins"));
		server = start();
	}

	private Server start() throws Exception {
		// Autoflush makes each println reach the buffer at once, and UTF-8 matches the decoding in
		// run, so colour characters such as § come back intact; constructing the server enables
		// the plug-in again.
		return new Server(new PrintStream(output, true, "UTF-8"));
	}

	/**
	 * Depth-first, because a folder with contents cannot be deleted; listFiles gives null for a
	 * plain or missing file, which ends the recursion, and a failed delete is ignored.
	 */
	private static void delete(File f) {
		File[] children = f.listFiles();
		if (children != null) for (File c : children) delete(c);
		f.delete();
	}

	/** What the players are shown while the lines run. */
	private String run(String... lines) {
		// Clearing first drops output from setup and earlier actions, so the returned string holds
		// only what these lines printed, decoded with the charset the PrintStream encodes with.
		output.reset();
		for (String line : lines) server.run(line);
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}

	private static String read(String path) throws IOException {
		return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
	}

	@Test
	void startSavesConfigAndReadsMessages() throws Exception {
		// The default config is copied from the bundled resource byte for byte, and the PlayerData
		// folder exists before anyone joins; the lang values come out with § colour codes.
		assertEquals(read(new File(getClass().getResource("/config.yml").toURI()).getPath()), read("plugins/KitPvP/config.yml"));
		assertTrue(new File("plugins/KitPvP/PlayerData").isDirectory());
		assertEquals("§cYou do not have permission for this kit.", KitPvP.lang.nopermissions);
		assertEquals("§eKitPvP Server", KitPvP.lang.servername);
		assertEquals(Arrays.asList("&7Bow, rod and 64 arrows"), KitPvP.lang.kitLore2);

		// A config already in the data folder is kept and read.
		Files.write(Paths.get("plugins/KitPvP/config.yml"), read("plugins/KitPvP/config.yml").replace("&aKnight", "&bKnight").getBytes(StandardCharsets.UTF_8));
		// Starting again without deleting the folder: the edited &bKnight is read back as
		// §bKnight, so an existing config is not overwritten.
		server = start();
		assertEquals("§bKnight", KitPvP.lang.kit1);
	}

	@Test
	void joinMakesFileAndPutsPlayerInLobby() throws Exception {
		// A fresh player stands at the lobby point 0,80,0 with the Join Arena dye in slot 3 and
		// the Kit Selector chest in slot 5, and gets a sidebar with the default kit and zero
		// counts; each blank sidebar line is a different string.
		assertEquals(String.join("\n",
				"Alice at world 0.0,80.0,0.0",
				"  slot 3: INK_SACK x1 data 1 name \"§c§lJoin Arena\"",
				"  slot 5: CHEST x1 data 0 name \"§c§lKit Selector\"",
				"  sidebar \"§6§lKitPvP\"",
				"     ",
				"    §7Kit: §aKNIGHT",
				"    §r§r ",
				"    §7Kills: §a0",
				"    §7Deaths: §a0",
				"    §7 ",
				"    §eKitPvP Server",
				""), run("join Alice", "show Alice"));
		// Joining writes the player's file at once, with both counts at zero.
		assertEquals("Kills: 0\nDeaths: 0\n", read("plugins/KitPvP/PlayerData/Alice.yml"));
		Player alice = server.getPlayer("Alice");
		assertEquals(PlayerStatus.LOBBY, PlayerStatus.getStatus(alice));
		assertEquals(Kit.KNIGHT, KitPvP.kitstatus.getKit(alice));
	}

	@Test
	void kitSelectorShowsIconsWithPermissionLine() {
		// Using the chest in slot 5 opens the selector; with only the archer node granted, only
		// the Archer icon shows Unlocked.
		String shown = run("join Alice", "perm Alice kitpvp.kit.archer", "use Alice 5", "show Alice");
		assertTrue(shown.contains("  open \"Kit Selector\"\n"));
		// The slot runs 0 to 8, then jumps from 8 to 36 and runs to 44, so eighteen panes are
		// checked: the first and last nine slots of the menu.
		for (int slot = 0; slot < 45; slot = slot == 8 ? 36 : slot + 1) {
			assertTrue(shown.contains("slot " + slot + ": STAINED_GLASS_PANE x1 data 13 name \"\"\n"), "pane " + slot);
		}
		assertTrue(shown.contains("slot 19: IRON_SWORD x1 data 0 name \"§aKnight\" lore [§7Iron armour, sword and rod, §cLocked]\n"));
		assertTrue(shown.contains("slot 21: BOW x1 data 0 name \"§aArcher\" lore [§7Bow, rod and 64 arrows, §aUnlocked]\n"));
		assertTrue(shown.contains("slot 23: BLAZE_POWDER x1 data 0 name \"§aPyro\" lore [§7Sets the target on fire, §cLocked]\n"));
		assertTrue(shown.contains("slot 25: GOLD_SWORD x1 data 0 name \"§aHealer\" lore [§7Regeneration after a kill, §cLocked]\n"));
	}

	@Test
	void kitChoiceSetsKitOrRefusesAndClosesMenu() {
		run("join Alice", "perm Alice kitpvp.kit.pyro");
		Player alice = server.getPlayer("Alice");
		// replaceFirst drops the first printed line, the PlayerInteractEvent report from opening
		// the menu, leaving what the click caused: a title naming the kit, then the cancelled
		// click.
		assertEquals("Alice <- title §6Kit selected / §aPyro\nInventoryClickEvent cancelled\n", run("use Alice 5", "click Alice 23").replaceFirst(".*\n", ""));
		assertEquals(Kit.PYRO, KitPvP.kitstatus.getKit(alice));
		assertNull(alice.open);
		String shown = run("show Alice");
		assertTrue(shown.contains("    §7Kit: §aPYRO\n"));
		assertFalse(shown.contains("KNIGHT"));

		// Picking the kit already held, or a kit without its permission node, sends a message,
		// closes the menu and leaves the kit at Pyro.
		assertEquals("Alice <- §cYou already have this kit.\nInventoryClickEvent cancelled\n", run("use Alice 5", "click Alice 23").replaceFirst(".*\n", ""));
		assertNull(alice.open);
		assertEquals("Alice <- §cYou do not have permission for this kit.\nInventoryClickEvent cancelled\n", run("use Alice 5", "click Alice 21").replaceFirst(".*\n", ""));
		assertNull(alice.open);
		assertEquals(Kit.PYRO, KitPvP.kitstatus.getKit(alice));

		// A pane or an empty slot does nothing; a click in the player's own inventory is cancelled too.
		assertEquals("InventoryClickEvent cancelled\nInventoryClickEvent cancelled\n", run("use Alice 5", "click Alice 0", "click Alice 30").replaceFirst(".*\n", ""));
		// Neither the pane at slot 0 nor the empty slot 30 closes the menu.
		assertEquals("Kit Selector", alice.open.getName());
		alice.closeInventory();
		// With no menu open the stub server aims the click at the player's own inventory, where
		// slot 3 holds the Join Arena dye; the click is cancelled and nothing else is printed.
		assertEquals("InventoryClickEvent cancelled\n", run("click Alice 3"));
	}

	@Test
	void joinArenaGivesKitGear() {
		String knight = run("join Alice", "use Alice 3", "show Alice");
		// Either of two arena points is accepted, so the test does not depend on which one the
		// plug-in picks.
		assertTrue(knight.contains("Alice at world 50.0,64.0,50.0\n") || knight.contains("Alice at world -50.0,64.0,-50.0\n"));
		assertTrue(knight.contains(String.join("\n",
				"  slot 0: IRON_SWORD x1 data 0 name \"Sword\" unbreakable",
				"  slot 1: FISHING_ROD x1 data 0 name \"Fishing Rod\" unbreakable",
				"  helmet: IRON_HELMET x1 data 0 name \"Helmet\" unbreakable",
				"  chestplate: IRON_CHESTPLATE x1 data 0 name \"Chestplate\" unbreakable",
				"  leggings: IRON_LEGGINGS x1 data 0 name \"Leggings\" unbreakable",
				"  boots: IRON_BOOTS x1 data 0 name \"Boots\" unbreakable",
				"  sidebar")));
		assertEquals(PlayerStatus.INGAME, PlayerStatus.getStatus(server.getPlayer("Alice")));

		// Bob takes Archer through slot 21 before entering, so his arena gear follows the chosen
		// kit: a bow and 64 arrows are added and the armour is leather.
		String archer = run("join Bob", "perm Bob kitpvp.kit.archer", "use Bob 5", "click Bob 21", "use Bob 3", "show Bob");
		assertTrue(archer.contains(String.join("\n",
				"  slot 0: IRON_SWORD x1 data 0 name \"Sword\" unbreakable",
				"  slot 1: BOW x1 data 0 name \"Bow\" unbreakable",
				"  slot 2: FISHING_ROD x1 data 0 name \"Fishing Rod\" unbreakable",
				"  slot 3: ARROW x64 data 0",
				"  helmet: LEATHER_HELMET")));
	}

	@Test
	void damageOnlyInGameAndPyroSetsFire() {
		run("join Alice", "join Bob", "perm Alice kitpvp.kit.pyro");
		// Both are in the lobby, so the hit is cancelled; once Bob, the one hit, is in the arena,
		// it goes through although Alice, the hitter, is still in the lobby.
		assertEquals("EntityDamageByEntityEvent cancelled\n", run("hit Alice Bob"));
		run("use Bob 3");
		assertEquals("EntityDamageByEntityEvent not cancelled\n", run("hit Alice Bob"));
		// A Knight hit sets no fire; after Alice picks Pyro the same hit sets Bob's fire ticks to
		// 60.
		assertEquals(0, server.getPlayer("Bob").fireTicks);
		run("use Alice 5", "click Alice 23", "hit Alice Bob");
		assertEquals(60, server.getPlayer("Bob").fireTicks);
	}

	@Test
	void killCountsInFilesAndSidebarsAndHealerRegenerates() throws Exception {
		run("join Alice", "join Bob", "use Bob 3");
		// The stub server would print a death message, Bob's knight gear as drops and 7 xp; one
		// line with empty drops and 0 xp shows the plug-in cleared all three.
		assertEquals("dropped: [], 0 xp\n", run("kill Alice Bob"));
		assertEquals("Kills: 1\nDeaths: 0\n", read("plugins/KitPvP/PlayerData/Alice.yml"));
		assertEquals("Kills: 0\nDeaths: 1\n", read("plugins/KitPvP/PlayerData/Bob.yml"));
		String shown = run("show Alice", "show Bob");
		assertTrue(shown.contains("    §7Kills: §a1\n    §7Deaths: §a0\n"));
		assertTrue(shown.contains("    §7Kills: §a0\n    §7Deaths: §a1\n"));
		assertFalse(shown.contains("effect"));

		// After switching to Healer, the same kill grants Alice regeneration, which her Knight
		// kill did not.
		run("perm Alice kitpvp.kit.healer", "use Alice 5", "click Alice 25", "kill Alice Bob");
		assertTrue(run("show Alice").contains("  effect REGENERATION for 100 ticks, amplifier 2\n"));
	}

	@Test
	void respawnReturnsToLobby() {
		// The stub server offers 0,64,0 and teleports to the event's location after firing it, so
		// ending at 0,80,0 means the plug-in set the respawn location to the lobby point.
		run("join Alice", "join Bob", "use Bob 3", "kill Alice Bob", "respawn Bob");
		String shown = run("show Bob");
		assertTrue(shown.startsWith("Bob at world 0.0,80.0,0.0\n  slot 3: INK_SACK x1 data 1 name \"§c§lJoin Arena\"\n  slot 5: CHEST"));
		assertEquals(PlayerStatus.LOBBY, PlayerStatus.getStatus(server.getPlayer("Bob")));
	}

	@Test
	void dropsBlocksAndHungerAreCancelled() {
		run("join Alice");
		// All four actions are cancelled while the player is in the lobby.
		assertEquals("PlayerDropItemEvent cancelled\nBlockBreakEvent cancelled\nBlockPlaceEvent cancelled\nFoodLevelChangeEvent cancelled\n",
				run("drop Alice", "break Alice", "place Alice", "hunger Alice"));
	}

	@Test
	void quitClearsInventoryAndArmour() {
		run("join Alice", "use Alice 3");
		Player alice = server.getPlayer("Alice");
		run("quit Alice");
		// After quitting, the status reads LOBBY again.
		assertEquals(PlayerStatus.LOBBY, PlayerStatus.getStatus(alice));
		for (int slot = 0; slot < 36; slot++) assertNull(alice.getInventory().getItem(slot));
		// The stub inventory's clear() leaves armour alone, so empty armour slots show the plug-in
		// emptied them separately.
		assertEquals(Arrays.asList(null, null, null, null), Arrays.asList(alice.getInventory().armour));

		// Nothing in the plug-in keeps the player who left.
		WeakReference<Player> left = new WeakReference<Player>(alice);
		alice = null;
		// The test drops its own reference and the server removed Alice from its online map on
		// quit, so up to 20 gc calls let her be collected unless the plug-in still holds her.
		for (int i = 0; i < 20 && left.get() != null; i++) System.gc();
		assertNull(left.get());
	}

	@Test
	void countsLastAcrossRejoinAndRestart() throws Exception {
		// Rejoining makes a new Player object with the same name-based UUID, and the kill made
		// before quitting still counts.
		run("join Alice", "join Bob", "kill Alice Bob", "quit Alice", "join Alice");
		assertTrue(run("show Alice").contains("    §7Kills: §a1\n"));
		run("kill Alice Bob");
		assertTrue(run("show Alice").contains("    §7Kills: §a2\n    §7Deaths: §a0\n"));

		// A new server on the same folder, with both players joining again, shows the counts from
		// before the restart: Alice 2 kills, Bob 2 deaths.
		server = start();
		String shown = run("join Alice", "join Bob", "show Alice", "show Bob");
		assertTrue(shown.contains("    §7Kills: §a2\n    §7Deaths: §a0\n"));
		assertTrue(shown.contains("    §7Kills: §a0\n    §7Deaths: §a2\n"));
	}
}
