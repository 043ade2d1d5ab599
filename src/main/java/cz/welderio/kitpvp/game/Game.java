/*
 * Moves a player into play: teleport to a random arena spot, apply the kit inventory, mark INGAME.
 */
package cz.welderio.kitpvp.game;

import cz.welderio.kitpvp.KitPvP;

import org.bukkit.entity.Player;

public class Game {

	private KitPvP plugin;
	
	public Game(KitPvP pl){plugin = pl;}
	
	public void tpToArena(Player p){
		p.teleport(KitPvP.loc.getRandomLocation());
		KitPvP.inv.setKitInventory(p);
		PlayerStatus.setStatus(p,PlayerStatus.INGAME);
	}
}
