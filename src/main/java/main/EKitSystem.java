/*
 * Builds and opens a 27-slot kit menu when a player runs the command, showing kit offers,
 * navigation items, and that player's kill count and coin balance. onCommand turns away senders
 * that are not players, fills the slots, then calls getCoin and getKills. Each of those reloads
 * its YAML file under plugins/PvPSystem on every call.
 */
package main;

import java.io.File;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EKitSystem implements CommandExecutor
{
	
	
	/**
	 * The Main argument is not used, so construction sets up no state.
	 */
	public EKitSystem(Main main) 
	{
	
		
	}

	/**
	 * Holds the menu built most recently; each command replaces it with a new inventory.
	 */
	private Inventory inv = null;
	public static String prefix = "§6CoinSystem §f>> ";
	public static String pvpprefix = "§6PvPSystem §f>> ";
	public static String fehler = "§cDu hast keine Rechte für die Aktion!";
	public static String console = "§cDu darfst den Befehl nicht als Consolen Manager ausüben!";
	public static String befehl = "§cBenutze /ekits";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		// The console and other senders that are not players get the console message and no menu;
		// returning true stops Bukkit from printing the command's usage text.
		if (!(sender instanceof Player)) {
			sender.sendMessage(console);
			return true;
		}
		Player p = (Player) sender;
		// 27 slots are three rows of nine: slots 0–8 are the top row, 9–17 the middle row and
		// 18–26 the bottom row.
		inv = p.getPlayer().getServer().createInventory(null, 27, "§c§lKit-Shop");
		
		ItemStack filler = new ItemStack(217);
		ItemMeta filler2 = filler.getItemMeta();
		filler2.setDisplayName("§3//§bPlatz-Halter§3//");
		filler.setItemMeta(filler2);
		
		// Filler marks the row ends (0, 8, 9, 17) and brackets the bottom navigation group at
		// 21–23 (18–20 on the left, 24–26 on the right).
		inv.setItem(0, filler);
		inv.setItem(8, filler);
		inv.setItem(9, filler);
		inv.setItem(17, filler);
		inv.setItem(18, filler);
		inv.setItem(19, filler);
		inv.setItem(20, filler);
		inv.setItem(24, filler);
		inv.setItem(25, filler);
		inv.setItem(26, filler);
		
		ItemStack unlegit = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta unlegit2 = unlegit.getItemMeta();
		unlegit2.setDisplayName("§9Unlegid-Kit §a{Kostet: 20'000 Coins}");
		unlegit.setItemMeta(unlegit2);
		
		inv.setItem(2, unlegit);
		
		ItemStack pots = new ItemStack(Material.POTION);
		ItemMeta pots2 = pots.getItemMeta();
		pots2.setDisplayName("§dZauberer-Kit §a{Kostet: 15'000 Coins}");
		pots.setItemMeta(pots2);
		
		inv.setItem(3, pots);
		
		ItemStack defend = new ItemStack(Material.SHIELD);
		ItemMeta defend2 = defend.getItemMeta();
		defend2.setDisplayName("§5Defender-Kit §a{Kostet: 15'000 Coins}");
		defend.setItemMeta(defend2);
		
		inv.setItem(4, defend);
		
		ItemStack mario = new ItemStack(100);
		ItemMeta mario2 = mario.getItemMeta();
		mario2.setDisplayName("§cMario-Kit §a{Kostet: 20'000 Coins}");
		mario.setItemMeta(mario2);
		
		inv.setItem(5, mario);
		
		ItemStack bar = new ItemStack(Material.BARRIER);
		ItemMeta bar2 = bar.getItemMeta();
		bar2.setDisplayName("§bVorschau-Kits");
		bar.setItemMeta(bar2);
		
		inv.setItem(21, bar);
		inv.setItem(23, bar);
		
		ItemStack pa = new ItemStack(Material.PAPER);
		ItemMeta pa2 = pa.getItemMeta();
		pa2.setDisplayName("§7Nächste Seite");
		pa.setItemMeta(pa2);
		
		inv.setItem(22, pa);
		
		ItemStack kills = new ItemStack(Material.GHAST_TEAR);
		ItemMeta kills2 = kills.getItemMeta();
		// Kills are looked up by both UUID and name, and coins only by name.
		kills2.setDisplayName("§6Deine Kills: §c" + this.getKills(p.getUniqueId(), p.getName()));
		kills.setItemMeta(kills2);
		
		inv.setItem(10, kills);
		inv.setItem(16, kills);
		
		ItemStack em = new ItemStack(Material.EMERALD);
		ItemMeta em2 = em.getItemMeta();
		em2.setDisplayName("§aKontostand: §c" + this.getCoin(p.getName()) + " Coins");
		em.setItemMeta(em2);
		
		inv.setItem(1, em);
		inv.setItem(7, em);
		
		p.getPlayer().openInventory(inv);
		return true;
	}
	
	/**
	 * Reads the file fresh on each call; getInt returns 0 when the path is absent, so a player
	 * "Steve" with no "Steve.Coins" entry shows 0 coins.
	 */
	public Integer getCoin(String name) {
		
		File file = new File("plugins//PvPSystem", "coins.yml");
		               	
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		   
		return cfg.getInt(name + ".Coins");
	}
	
	/**
	 * The UUID and the name form nested keys, as in "<uuid>.Steve.InsgesamteKills"; a missing
	 * entry yields 0.
	 */
	public Integer getKills(UUID id, String name) {
		
		File file = new File("plugins//PvPSystem", "pvp.yml");
		  
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		                	         
		return cfg.getInt(id + "." + name + ".InsgesamteKills");
		
	}
	
}
