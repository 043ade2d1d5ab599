// Stand-in for the Minecraft server's API, which no registry here serves.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * A concrete class here, whereas Bukkit's ItemMeta is an interface.
 */
public class ItemMeta {

	private String displayName;
	private List<String> lore;
	private boolean unbreakable;

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {

		public void setUnbreakable(boolean unbreakable) {
			ItemMeta.this.unbreakable = unbreakable;
		}
	}

	@Override
	public String toString() {
		return " name \"" + displayName + "\"" + (lore == null ? "" : " lore " + lore) + (unbreakable ? " unbreakable" : "");
	}
}
