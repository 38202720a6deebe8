/*
 * Answers /pvpitems by adding a bow, 64 arrows and 16 ender pearls, each named through
 * KitSystem.item, to the sending player's inventory and then confirming; other senders get the
 * console text.
 */
package main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Handles /pvpitems: hands a player a bow, 64 arrows and 16 ender pearls.
 */
public class PvPItems implements CommandExecutor {

	public PvPItems(Main main) {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(PvPSystem.console);
			return true;
		}
		Player p = (Player) sender;
		String name = "§6§lPvP-Item";
		// Stacks that find no free slot come back in addItem's result, which is not read here, and
		// the message is still sent.
		p.getInventory().addItem(new ItemStack[] {KitSystem.item(Material.BOW, 1, name),
				KitSystem.item(Material.ARROW, 64, name), KitSystem.item(Material.ENDER_PEARL, 16, name)});
		p.sendMessage(PvPSystem.pvpprefix + "§7Du hast deine §aPvP-Items §7bekommen!");
		return true;
	}
}
