/*
 * Plugin entry point: on enable it binds five chat commands to their executors and then registers
 * seven event listeners, each built with this plugin instance.
 */
package main;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	@Override
	public void onEnable() {
		registerCommands();
		registerEvents();
	}

	@Override
	public void onDisable() {
	}

	public void registerCommands() {
		// Each command name must be declared in the plugin's plugin.yml, or getCommand returns
		// null and enabling fails at this point.
		getCommand("ec").setExecutor(new CoinSystem(this));
		getCommand("pvpkits").setExecutor(new KitSystem(this));
		getCommand("ekits").setExecutor(new EKitSystem(this));
		getCommand("pvpitems").setExecutor(new PvPItems(this));
		getCommand("pvpinfo").setExecutor(new Info(this));
	}

	public void registerEvents() {
		// CoinSystem and KitSystem get a second instance here, separate from their command
		// executors, so fields set on one are not seen by the other.
		getServer().getPluginManager().registerEvents(new CoinSystem(this), this);
		getServer().getPluginManager().registerEvents(new VorschauKits(this), this);
		getServer().getPluginManager().registerEvents(new HitCooldown(this), this);
		getServer().getPluginManager().registerEvents(new PvPSystem(this), this);
		getServer().getPluginManager().registerEvents(new KitSystem(this), this);
		getServer().getPluginManager().registerEvents(new EKits(this), this);
		getServer().getPluginManager().registerEvents(new FileCreator(this), this);
	}
}
