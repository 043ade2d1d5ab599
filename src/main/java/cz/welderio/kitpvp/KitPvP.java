/*
 * Plugin entry point that, on enable, builds each helper once and publishes it through static
 * fields, so other classes reach them as KitPvP.x; it also registers the player listener and
 * prepares the config and data folder.
 */
package cz.welderio.kitpvp;

import cz.welderio.kitpvp.Messages.Lang;
import cz.welderio.kitpvp.api.Inv;
import cz.welderio.kitpvp.api.Loc;
import cz.welderio.kitpvp.data.PlayerData;
import cz.welderio.kitpvp.data.customFile;
import cz.welderio.kitpvp.game.Game;
import cz.welderio.kitpvp.kit.KitStatus;
import cz.welderio.kitpvp.listeners.PlayerListener;
import cz.welderio.kitpvp.sb.Scoreboards;

import org.bukkit.plugin.java.JavaPlugin;

public class KitPvP extends JavaPlugin {
	
	public static KitPvP plugin;
	public static Inv inv;
	public static KitStatus kitstatus;
	public static Loc loc;
	public static Game game;
	public static Lang lang;
	public static Scoreboards sbs;
	public static PlayerData data;

	
	@Override
	public void onEnable() {
		plugin = this;
		inv = new Inv(this);
		kitstatus = new KitStatus(this);
		loc = new Loc(this);
		game = new Game(this);
		sbs = new Scoreboards(this);
		data = new PlayerData(this);
		getServer().getPluginManager().registerEvents(new PlayerListener(), this);
		saveDefaultConfig();
		customFile.createDataFolder();
		// Built last because its constructor reads message keys through KitPvP.plugin and the
		// config, so the default config must already be written.
		lang = new Lang(this);
	}

}
