// Stand-in for the Minecraft server's API, which no registry here serves.
package org.bukkit.inventory;

/** 36 storage slots, the first nine the hotbar, and four armour slots that clear() leaves alone. */
public class PlayerInventory extends Inventory {

	/** Helmet, chestplate, leggings, boots. */
	public final ItemStack[] armour = new ItemStack[4];

	public PlayerInventory() {
		super(36, "Inventory");
	}

	public void setHelmet(ItemStack item) {
		armour[0] = item;
	}

	public void setChestplate(ItemStack item) {
		armour[1] = item;
	}

	public void setLeggings(ItemStack item) {
		armour[2] = item;
	}

	public void setBoots(ItemStack item) {
		armour[3] = item;
	}
}
