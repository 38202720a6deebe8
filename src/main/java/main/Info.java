/*
 * Answers /pvpinfo with two lines for the sending player, kills and coin balance, both read
 * through a new EKitSystem; any other sender gets PvPSystem's console text.
 */
package main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /pvpinfo: tells a player the kills and coins that the Kit-Shop shows.
 */
public class Info implements CommandExecutor {

	private Main main;

	public Info(Main main) {
		this.main = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(PvPSystem.console);
			return true;
		}
		Player p = (Player) sender;
		EKitSystem kits = new EKitSystem(main);
		// Kills are looked up by both id and name, coins by name alone.
		p.sendMessage(PvPSystem.pvpprefix + "§6Deine Kills: §c" + kits.getKills(p.getUniqueId(), p.getName()));
		p.sendMessage(PvPSystem.pvpprefix + "§aKontostand: §c" + kits.getCoin(p.getName()) + " Coins");
		return true;
	}
}
