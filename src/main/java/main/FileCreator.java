package main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Seeds per-player entries in kits.yml and userdata.yml on join. kits.yml is read anew on each
 * join, so flags that EKits saved since are kept; userdata.yml is read once, when the listener is
 * created, and each save writes this in-memory copy back.
 */
public class FileCreator implements Listener {
	File kitsfile = new File("plugins//PvPSystem", "kits.yml");
	FileConfiguration kitscfg = YamlConfiguration.loadConfiguration(kitsfile);
	File userfile = new File("plugins//PvPSystem", "userdata.yml");
	FileConfiguration usercfg = YamlConfiguration.loadConfiguration(userfile);

	public FileCreator(Main main) {
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent join) throws IOException {
		Player p = join.getPlayer();
		kitscfg = YamlConfiguration.loadConfiguration(kitsfile);
		kitscfg.addDefault(p.getUniqueId() + ".Name", p.getName());
		kitscfg.addDefault(p.getUniqueId() + ".Buy.Kits.UnlegitKit", false);
		kitscfg.addDefault(p.getUniqueId() + ".Buy.Kits.ZaubererKit", false);
		kitscfg.addDefault(p.getUniqueId() + ".Buy.Kits.DefenderKit", false);
		kitscfg.addDefault(p.getUniqueId() + ".Buy.Kits.MarioKit", false);
		// With copyDefaults on, save writes only the keys still missing, so purchase flags already
		// stored survive later joins.
		kitscfg.options().copyDefaults(true);
		kitscfg.save(kitsfile);

		usercfg.addDefault(p.getUniqueId() + ".Name", p.getName());
		usercfg.addDefault(p.getUniqueId() + ".IP", p.getAddress().getAddress().getHostAddress());
		usercfg.options().copyDefaults(true);
		usercfg.save(userfile);
	}
}
