package main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Handles /ec {add,remove} {Name} {Coins} for operators, on the balances in coins.yml that
 * PvPSystem and EKits keep.
 */
public class CoinSystem implements CommandExecutor, Listener {

	private Main main;

	public CoinSystem(Main main) {
		this.main = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(PvPSystem.console);
			return true;
		}
		Player p = (Player) sender;
		if (!p.isOp()) {
			p.sendMessage(PvPSystem.fehler);
			return true;
		}
		try {
			if (args.length == 3 && args[0].equalsIgnoreCase("add")) {
				new PvPSystem(main).addCoin(args[1], Integer.parseInt(args[2]));
				p.sendMessage(PvPSystem.prefix + "§7Du hast §a" + args[1] + " §9" + args[2] + " Coins §7gegeben!");
				return true;
			}
			if (args.length == 3 && args[0].equalsIgnoreCase("remove")) {
				new EKits(main).removeCoin(args[1], Integer.parseInt(args[2]));
				p.sendMessage(PvPSystem.prefix + "§7Du hast §a" + args[1] + " §9" + args[2] + " Coins §7abgezogen!");
				return true;
			}
		} catch (NumberFormatException e) {
			// Coins that are no whole number get the usage text below.
		}
		p.sendMessage(PvPSystem.befehl);
		return true;
	}
}
