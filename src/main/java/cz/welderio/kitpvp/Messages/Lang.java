/*
 * Loads the chat messages and kit lore lists from the plugin config once, at construction, into
 * public fields read by the menu code. Single-line messages get their & colour codes translated
 * here; lore lists are stored raw and translated when an icon is built.
 */
package cz.welderio.kitpvp.Messages;

import cz.welderio.kitpvp.KitPvP;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

public class Lang {
	
	private KitPvP plugin;
	
	public String nopermissions;
	
	public String kitalready;
	public String kit1;
	public String kit2;
	public String kit3;
	public String kit4;
	public String selected;
	public String kitYES;
	public String kitNO;
	public String servername;
	
	public List<String> kitLore1;
	public List<String> kitLore2;
	public List<String> kitLore3;
	public List<String> kitLore4;
	
	
	/**
	 * Reads through the static KitPvP.plugin rather than pl, so that field must be assigned before
	 * this runs. Each messages.* string key must exist, because a missing key makes getString
	 * return null, which translateAlternateColorCodes cannot handle. For example '&cKnight'
	 * becomes '§cKnight'.
	 */
	public Lang(KitPvP pl) {
		plugin = pl;
		nopermissions = ChatColor.translateAlternateColorCodes('&', KitPvP.plugin.getConfig().getString("messages.nopermissions"));
		kitalready = ChatColor.translateAlternateColorCodes('&', KitPvP.plugin.getConfig().getString("messages.kitalready"));
		kit1 = ChatColor.translateAlternateColorCodes('&', KitPvP.plugin.getConfig().getString("messages.kit1"));
		kit2 = ChatColor.translateAlternateColorCodes('&', KitPvP.plugin.getConfig().getString("messages.kit2"));
		kit3 = ChatColor.translateAlternateColorCodes('&', KitPvP.plugin.getConfig().getString("messages.kit3"));
		kit4 = ChatColor.translateAlternateColorCodes('&', KitPvP.plugin.getConfig().getString("messages.kit4"));
		selected = ChatColor.translateAlternateColorCodes('&', KitPvP.plugin.getConfig().getString("messages.selected"));
		kitYES = ChatColor.translateAlternateColorCodes('&', KitPvP.plugin.getConfig().getString("messages.kitYES"));
		kitNO = ChatColor.translateAlternateColorCodes('&', KitPvP.plugin.getConfig().getString("messages.kitNO"));
		servername = ChatColor.translateAlternateColorCodes('&', KitPvP.plugin.getConfig().getString("messages.sb-servername"));
		kitLore1 = KitPvP.plugin.getConfig().getStringList("messages.kitLore1");
		kitLore2 = KitPvP.plugin.getConfig().getStringList("messages.kitLore2");
		kitLore3 = KitPvP.plugin.getConfig().getStringList("messages.kitLore3");
		kitLore4 = KitPvP.plugin.getConfig().getStringList("messages.kitLore4");
	}

}
