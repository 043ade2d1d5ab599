/*
 * Reads and bumps a player's kill and death counts stored in that player's YAML file; every call
 * first reloads the file into the shared customFile config, so values come from disk, and each add
 * saves straight back.
 */
package cz.welderio.kitpvp.data;

import cz.welderio.kitpvp.KitPvP;

public class PlayerData {

	private KitPvP pl;
	public PlayerData(KitPvP p){pl = p;}
	
	
	public int getKills(String playername){
		customFile.loadPlayerDataFile(playername);
		return customFile.config.getInt("Kills");
	}
	
	public void addKills(String playername){
		customFile.loadPlayerDataFile(playername);
		customFile.config.set("Kills",customFile.config.getInt("Kills")+1);
		customFile.saveData(playername);
	}
	
	public int getDeaths(String playername){
		customFile.loadPlayerDataFile(playername);
		return customFile.config.getInt("Deaths");
	}
	
	public void addDeaths(String playername){
		customFile.loadPlayerDataFile(playername);
		customFile.config.set("Deaths",customFile.config.getInt("Deaths")+1);
		customFile.saveData(playername);
	}
}
