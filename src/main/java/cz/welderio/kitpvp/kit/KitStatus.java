/*
 * Tracks each player's chosen kit in memory and checks kit permissions; a player without an entry
 * counts as having KNIGHT.
 */
package cz.welderio.kitpvp.kit;

import cz.welderio.kitpvp.KitPvP;

import java.util.WeakHashMap;

import org.bukkit.entity.Player;

public class KitStatus {

	/**
	 * Keyed by the Player object. An entry goes once the server lets go of that object.
	 */
	public WeakHashMap<Player,Kit> players = new WeakHashMap<Player,Kit>();	
	private KitPvP pl;
	public KitStatus(KitPvP p){pl = p;}
	
	public boolean hasKit(Player p){
		if(players.containsKey(p)){
			return true;
		}else{
			return false;
		}
	}
	
	public Kit getKit(Player p){
		if(this.hasKit(p)){
			return players.get(p);
		}else{
			// Default for players who never chose a kit.
			return Kit.KNIGHT;
		}
	}
	
	public void setKit(Player p, Kit kit){
		if(this.hasKit(p)){
			players.replace(p,kit);
		}else{
			players.put(p,kit);
		}
	}
	
	public boolean hasPermission(Player p, Kit kit){
		// The node is the lowercased kit name, e.g. ARCHER needs kitpvp.kit.archer.
		if(p.hasPermission("kitpvp.kit." + kit.name().toLowerCase())){
			return true;
		}else{
		return false;
		}		
	}
}
