/*
 * Builds player inventories and items: the armour and weapons for the player's selected kit, the
 * lobby hotbar, and a 45-slot kit selector menu. Item creation runs through three helpers, ci,
 * cistack and mi, which set a display name and, respectively, unbreakability, a data value, or a
 * data value and lore. The selector's four icons take their names and lore from KitPvP.lang and
 * append a yes or no line from KitPvP.kitstatus permission checks, so both must be set up before
 * the menu opens.
 */
package cz.welderio.kitpvp.api;

import cz.welderio.kitpvp.KitPvP;
import cz.welderio.kitpvp.kit.Kit;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Inv {
	
	private KitPvP pl;
	
	public Inv(KitPvP plugin) {
		this.pl = plugin;
	}
	
	/**
	 * Looks up the player's kit through KitPvP.kitstatus, clears the inventory, then fills the
	 * armour slots and the hotbar from slot 0 upward with unbreakable items. Each case returns
	 * early, so the error message is sent only when the kit matches none of the four cases.
	 */
	public void setKitInventory(Player p) {
			switch (KitPvP.kitstatus.getKit(p)) {
			case KNIGHT:
				p.getInventory().clear();
				p.getInventory().setHelmet(ci(Material.IRON_HELMET, "Helmet", true));
				p.getInventory().setChestplate(ci(Material.IRON_CHESTPLATE, "Chestplate", true));
				p.getInventory().setLeggings(ci(Material.IRON_LEGGINGS, "Leggings", true));
				p.getInventory().setBoots(ci(Material.IRON_BOOTS, "Boots", true));
				p.getInventory().setItem(0, ci(Material.IRON_SWORD, "Sword", true));
				p.getInventory().setItem(1, ci(Material.FISHING_ROD, "Fishing Rod", true));
				return;
			case ARCHER:
				p.getInventory().clear();
				p.getInventory().setHelmet(ci(Material.LEATHER_HELMET, "Helmet", true));
				p.getInventory().setChestplate(ci(Material.CHAINMAIL_CHESTPLATE, "Chestplate", true));
				p.getInventory().setLeggings(ci(Material.IRON_LEGGINGS, "Leggings", true));
				p.getInventory().setBoots(ci(Material.LEATHER_BOOTS, "Boots", true));
				p.getInventory().setItem(0, ci(Material.IRON_SWORD, "Sword", true));
				p.getInventory().setItem(1, ci(Material.BOW, "Bow", true));
				p.getInventory().setItem(2, ci(Material.FISHING_ROD, "Fishing Rod", true));
				// addItem puts the 64 arrows in the first free slot, which after slots 0 to 2 are
				// filled is slot 3.
				p.getInventory().addItem(new ItemStack(Material.ARROW, 64));
				return;
			case PYRO:
				p.getInventory().clear();
				p.getInventory().setHelmet(ci(Material.LEATHER_HELMET, "Helmet", true));
				p.getInventory().setChestplate(ci(Material.GOLD_CHESTPLATE, "Chestplate", true));
				p.getInventory().setLeggings(ci(Material.LEATHER_LEGGINGS, "Leggings", true));
				p.getInventory().setBoots(ci(Material.IRON_BOOTS, "Boots", true));
				p.getInventory().setItem(0, ci(Material.IRON_SWORD, "Sword", true));
				return;
			case HEALER:
				p.getInventory().clear();
				p.getInventory().setHelmet(ci(Material.DIAMOND_HELMET, "Helmet", true));
				p.getInventory().setChestplate(ci(Material.IRON_CHESTPLATE, "Chestplate", true));
				p.getInventory().setLeggings(ci(Material.LEATHER_LEGGINGS, "Leggings", true));
				p.getInventory().setBoots(ci(Material.LEATHER_BOOTS, "Boots", true));
				p.getInventory().setItem(0, ci(Material.IRON_SWORD, "Sword", true));
				return;
			}
			p.sendMessage("(Error) Kit wasnt found!");
	}
	
	public void setLobbyInventory(Player p) {
		p.getInventory().clear();
		// Only hotbar slots 3 and 5 are filled, after clear() has removed everything else.
		p.getInventory().setItem(3, cistack(Material.INK_SACK, "§c§lJoin Arena", 1));
		p.getInventory().setItem(5, ci(Material.CHEST, "§c§lKit Selector", false));
	}
	
	/**
	 * Empties the inventory, then sets each armour slot to null explicitly so no worn armour is
	 * left behind.
	 */
	public void clearInv(Player p) {
		p.getInventory().clear();
		p.getInventory().setHelmet(null);
		p.getInventory().setChestplate(null);
		p.getInventory().setLeggings(null);
		p.getInventory().setBoots(null);
	}
	
	/**
	 * Always a single item; unb sets the Spigot unbreakable flag, which kit gear passes as true
	 * and the lobby chest as false.
	 */
	public ItemStack ci(Material m, String name, boolean unb) {
		ItemStack is = new ItemStack(m, 1);
		ItemMeta ismeta = is.getItemMeta();
		ismeta.setDisplayName(name);
		ismeta.spigot().setUnbreakable(unb);
		is.setItemMeta(ismeta);
		return is;
	}
	
	// bty is the item's data value
	public ItemStack cistack(Material m, String name, int bty) {
		ItemStack is = new ItemStack(m, 1, (byte)bty);
		ItemMeta ismeta = is.getItemMeta();
		ismeta.setDisplayName(name);
		is.setItemMeta(ismeta);
		return is;
	}
	
	/**
	 * Like cistack but also sets lore; openKitMenu passes null lore for its filler panes, which
	 * also get an empty display name.
	 */
	public ItemStack mi(Material ma, String name, List<String> lore, int bty) {
		ItemStack is = new ItemStack(ma, 1, (byte)bty);
		ItemMeta m = is.getItemMeta();
		m.setDisplayName(name);
		m.setLore(lore);
		is.setItemMeta(m);
		return is;
	}
	
	/**
	 * 45 slots are five rows of nine: rows one and five (slots 0–8 and 36–44) are filled with
	 * panes of data value 13, and the four kit icons sit in the middle row at slots 19, 21, 23 and
	 * 25, one empty slot apart.
	 */
	public void openKitMenu(Player p) {
		Inventory inv = Bukkit.createInventory(null, 45, "Kit Selector");
	
		for(int a = 0; a < 9; ++a) {
			inv.setItem(a, mi(Material.STAINED_GLASS_PANE, "", null, 13));
		}
		
		inv.setItem(19, knightIcon(p));
		inv.setItem(21, archerIcon(p));
		inv.setItem(23, pyroIcon(p));
		inv.setItem(25, healerIcon(p));
		
		for(int b = 36; b < 45; ++b) {
			inv.setItem(b, mi(Material.STAINED_GLASS_PANE, "", null, 13));
		}
		
		p.openInventory(inv);
	}
	
	/**
	 * Each icon method follows the same pattern: copy the configured lore lines, with & codes
	 * translated, into a fresh list, then append kitYES or kitNO depending on whether the player
	 * has that kit's permission. Using a fresh list leaves the lore stored in Lang untouched.
	 */
	public ItemStack knightIcon(Player p) {
		List<String> klore = new ArrayList<String>();
		ItemStack ki = new ItemStack(Material.IRON_SWORD);
		ItemMeta m = ki.getItemMeta();
		m.setDisplayName(KitPvP.lang.kit1);
		List<String> lore = KitPvP.lang.kitLore1;
		for(String l1 : lore) {
			klore.add(ChatColor.translateAlternateColorCodes('&', l1));
		}
		if(KitPvP.kitstatus.hasPermission(p, Kit.KNIGHT)) {
			klore.add(KitPvP.lang.kitYES);
		}else {
			klore.add(KitPvP.lang.kitNO);
		}
		m.setLore(klore);
		ki.setItemMeta(m);
		return ki;
	}
	public ItemStack archerIcon(Player p) {
		List<String> klore = new ArrayList<String>();
		ItemStack ki = new ItemStack(Material.BOW);
		ItemMeta m = ki.getItemMeta();
		m.setDisplayName(KitPvP.lang.kit2);
		List<String> lore = KitPvP.lang.kitLore2;
		for(String l2 : lore) {
			klore.add(ChatColor.translateAlternateColorCodes('&', l2));
		}
		if(KitPvP.kitstatus.hasPermission(p, Kit.ARCHER)) {
			klore.add(KitPvP.lang.kitYES);
		}else {
			klore.add(KitPvP.lang.kitNO);
		}
		m.setLore(klore);
		ki.setItemMeta(m);
		return ki;
	}
	public ItemStack pyroIcon(Player p) {
		List<String> klore = new ArrayList<String>();
		ItemStack ki = new ItemStack(Material.BLAZE_POWDER);
		ItemMeta m = ki.getItemMeta();
		m.setDisplayName(KitPvP.lang.kit3);
		List<String> lore = KitPvP.lang.kitLore3;
			for(String l3 : lore) {
				klore.add(ChatColor.translateAlternateColorCodes('&', l3));
			}
			if(KitPvP.kitstatus.hasPermission(p, Kit.PYRO)) {
				klore.add(KitPvP.lang.kitYES);
			}else {
				klore.add(KitPvP.lang.kitNO);
			}
		m.setLore(klore);
		ki.setItemMeta(m);
		return ki;
	}
	public ItemStack healerIcon(Player p) {
		List<String> klore = new ArrayList<String>();
		ItemStack ki = new ItemStack(Material.GOLD_SWORD);
		ItemMeta m = ki.getItemMeta();
		m.setDisplayName(KitPvP.lang.kit4);
		List<String> lore = KitPvP.lang.kitLore4;
			for(String l4 : lore) {
				klore.add(ChatColor.translateAlternateColorCodes('&', l4));
			}
			if(KitPvP.kitstatus.hasPermission(p, Kit.HEALER)) {
				klore.add(KitPvP.lang.kitYES);
			}else {
				klore.add(KitPvP.lang.kitNO);
			}
		m.setLore(klore);
		ki.setItemMeta(m);
		return ki;
	}

}
