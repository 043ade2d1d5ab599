/*
 * Manages per-player YAML files under a PlayerData folder through one static config shared by all
 * callers. loadPlayerDataFile replaces that config with a file's contents, and saveData writes
 * whatever it holds to the named file, so callers must load, change, then save the same player
 * with no other load in between.
 */
package cz.welderio.kitpvp.data;

import cz.welderio.kitpvp.KitPvP;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class customFile {
	
	/**
	 * Holds only the most recently loaded player's data; null until the first load.
	 */
	public static YamlConfiguration config = null;
	
	public static void createDataFolder(){
		File dataFolder = new File(KitPvP.plugin.getDataFolder() + File.separator + "PlayerData");
	     
	    if (!dataFolder.exists()){
	        dataFolder.mkdir();
	    }
	}
	
	public static void createPlayerFile(String playerName) {
		File playerdata = new File("plugins/KitPvP/PlayerData/" + playerName + ".yml");
		// An existing file is left untouched, so defaults are written only when the file is first
		// made.
		if(!playerdata.exists()){
			try {
				playerdata.createNewFile();
				loadPlayerDataFile(playerName);
				writeDefaults(playerName);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			}
	}
	
	public static void saveData(String playerdata){
		File f = new File("plugins/KitPvP/PlayerData/" + playerdata + ".yml");
		// If the file is absent nothing is written and the change is dropped.
		if(f.exists()){
			try {
				config.save(f);
			} catch (IOException e) {
				e.printStackTrace();
			}	
		}}
	
	public static void loadPlayerDataFile(String playerName){
		File f = new File("plugins/KitPvP/PlayerData/" + playerName + ".yml");
		config = YamlConfiguration.loadConfiguration(f);
	}
	
	public static void Swrite(String playerdata , String msg){
		File f = new File("plugins/KitPvP/PlayerData/" + playerdata + ".yml");
		// Appends one raw text line to the end of the file; nothing happens if the file is absent.
		if(f.exists()){
		BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(f, true));
            bw.write(msg);
            bw.newLine();
            bw.flush();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                bw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
	}
	}
	
	public static void writeDefaults(String playerName){
		File f = new File("plugins/KitPvP/PlayerData/" + playerName + ".yml");
		if(f.exists()){
		Swrite(playerName,"Kills: 0");
		Swrite(playerName,"Deaths: 0");
			}
	}
}
