/*
 * Awards coins for logging in and for player kills, and counts kills. Each award reloads a YAML
 * file under plugins/PvPSystem, adds to one integer and saves the whole file again. Join and death
 * events are the entry points; both go through addCoin, and kills also go through addKills.
 */
package main;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class PvPSystem implements Listener {

	/**
	 * Message prefixes and German chat texts, public static so they can be read without an
	 * instance of this listener.
	 */
	public static String prefix = "§6CoinSystem §f>> ";
	public static String pvpprefix = "§6PvPSystem §f>> ";
	public static String fehler = "§cDu hast keine Rechte für die Aktion!";
	public static String console = "§cDu darfst den Befehl nicht als Consolen Manager ausüben!";
	public static String befehl = "§cBenutze /ec {add,remove} {Name} {Coins}";
	public Main main;

	public PvPSystem(Main main) {
		this.main = main;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent join) {
		Player p = join.getPlayer();
		// Operators receive 15 coins per login, everyone else 5.
		if (p.isOp()) {
			addCoin(p.getName(), 15);
			p.sendMessage(prefix + "§cDurch dein Login hast du §a15 Coins §cauf dein Coin Account bekommen!");
		} else {
			addCoin(p.getName(), 5);
			p.sendMessage(prefix + "§7Durch dein Login hast du §a5 Coins §7auf dein Account bekommen!");
		}
	}

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event) throws IOException {
		Player p = event.getEntity();
		// getKiller is null when the death was not caused by a player, so such deaths give no
		// coins and no kill.
		Player q = p.getKiller();
		if (q != null) {
			addCoin(q.getName(), 10);
			addKills(q.getUniqueId(), q.getName(), 1);
			p.sendMessage(pvpprefix + "§7Du wurdest von dem Spieler: §a" + q.getName() + " §7getötet!");
			q.sendMessage(pvpprefix + "§7Durch das Töten von dem Spieler: §a" + p.getName() + " §7bekommst du §910 Coins §7gutgeschrieben!");
		}
	}

	/**
	 * Coins are keyed by player name, so a renamed player starts a new balance; getInt yields 0
	 * for a missing key, so a first award of 5 stores 5.
	 */
	public void addCoin(String name, int amount) {
		File file = new File("plugins//PvPSystem", "coins.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		int coin = cfg.getInt(name + ".Coins");
		coin = amount + coin;
		cfg.set(name + ".Coins", coin);
		try {
			cfg.save(file);
		} catch (IOException e) {
			// A failed save is only printed; the caller carries on and the added coins are not
			// kept on disk.
			e.printStackTrace();
		}
	}

	public void addKills(UUID uuid, String name, int amount) {
		File killfile = new File("plugins//PvPSystem", "pvp.yml");
		FileConfiguration killcfg = YamlConfiguration.loadConfiguration(killfile);
		// Kills are nested under UUID and then name, as in <uuid>.Steve.InsgesamteKills, so after
		// a rename the count restarts under a new key beside the old one.
		int kills = killcfg.getInt(uuid + "." + name + ".InsgesamteKills");
		kills = amount + kills;
		killcfg.set(uuid + "." + name + ".InsgesamteKills", kills);
		try {
			killcfg.save(killfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
