// Stand-in for the Minecraft server's API, which no registry here serves.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;

/** The only entity of this stand-in, so the events hand players where the API hands entities. */
public class Player {

	private final String name;
	private final UUID uuid;
	private final PlayerInventory inventory = new PlayerInventory();
	public final Set<String> permissions = new HashSet<String>();
	public final List<PotionEffect> effects = new ArrayList<PotionEffect>();
	public Location location;
	public Inventory open;
	public Scoreboard scoreboard;
	public Player killer;
	public int heldSlot;
	public int fireTicks;

	public Player(String name, UUID uuid, Location location) {
		this.name = name;
		this.uuid = uuid;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItem(heldSlot);
	}

	/**
	 * Only nodes added to the set count; the API also grants operators and permission defaults.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public void teleport(Location to) {
		location = to;
	}

	public void openInventory(Inventory inv) {
		open = inv;
	}

	public void closeInventory() {
		open = null;
	}

	public void setScoreboard(Scoreboard board) {
		scoreboard = board;
	}

	public Player getKiller() {
		return killer;
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.add(effect);
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	public void sendMessage(String message) {
		Bukkit.server.out.println(name + " <- " + message);
	}

	public void sendTitle(String title, String subtitle) {
		Bukkit.server.out.println(name + " <- title " + title + " / " + subtitle);
	}
}
