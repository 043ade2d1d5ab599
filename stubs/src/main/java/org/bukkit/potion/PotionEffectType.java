// Stand-in for the Minecraft server's API, which no registry here serves.
package org.bukkit.potion;

public enum PotionEffectType {
	REGENERATION;
}
