package cz.welderio.kitpvp.game;

import java.util.WeakHashMap;

import org.bukkit.entity.Player;

public enum PlayerStatus {
	LOBBY,
	INGAME;
	 /**
	  * Keyed by the Player object. An entry goes once the server lets go of that object.
	  */
	 public static WeakHashMap<Player, PlayerStatus> statuses = new WeakHashMap<Player, PlayerStatus>();
	public static void setStatus(Player p, PlayerStatus status){
		if(hasStatus(p)){
				statuses.replace(p,status);
		}else{
		statuses.put(p, status);
		}
	}
	
	/**
	 * Returns null, not LOBBY, for a player who was never given a status.
	 */
	public static PlayerStatus getStatus(Player p){
		if(hasStatus(p)){
			return statuses.get(p);
		}else{
		return null;	
		}
	}
	
	public static boolean hasStatus(Player p){
		if(statuses.containsKey(p)){
			return true;
		}else{
			return false;
		}
	}
}
