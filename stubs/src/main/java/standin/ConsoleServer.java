// Stand-in for the Bukkit server (stubs/), not the real one: it loads the plug-in from its plugin.yml
// and plays the players' part, one action a line (see README.md).
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plug-in that plugin.yml names, then carries out text actions (joins, clicks, kills,
 * respawns, ticks, inventory dumps and commands), turning each into an event or a command call.
 * Listeners are found by reflection when they register and are kept in a list that callEvent
 * walks. Scheduled tasks sit in a list keyed by their due tick, which advance drains in tick
 * order.
 */
public class ConsoleServer implements Server, PluginManager {
	final PrintStream out;
	private final JavaPlugin plugin;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, StandinPlayer> players = new HashMap<>();
	private final List<Entry<Listener, Method>> handlers = new ArrayList<>();
	private final List<Entry<Long, Runnable>> tasks = new ArrayList<>();
	private long tick;

	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			out.println("[console] " + message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public boolean isOp() {
			return true;
		}
	};

	/** Loads the plug-in that plugin.yml names, declares its commands and enables it. */
	@SuppressWarnings("unchecked")
	public ConsoleServer(PrintStream out) throws Exception {
		this.out = out;
		Map<String, Object> description;
		try (InputStream in = getClass().getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, properties) ->
				commands.put(name.toLowerCase(), new PluginCommand(String.valueOf(properties.get("usage")))));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, commands);
		plugin.onEnable();
		out.println("Enabled " + description.get("name") + " " + description.get("version"));
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (!server.run(line)) {
				return;
			}
		}
		server.run("stop");
	}

	/** Carries out one action line; false once the server has stopped. */
	public boolean run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words.length > 1 && words[1].startsWith("/")) {
				command(words);
				return true;
			}
			switch (words[0]) {
			case "join":
				StandinPlayer joined = new StandinPlayer(this, words[1], words.length > 2 && words[2].equals("op"));
				players.put(words[1], joined);
				callEvent(new PlayerJoinEvent(joined));
				break;
			case "click":
				click(player(words[1]), Integer.parseInt(words[2]));
				break;
			case "kill":
				StandinPlayer victim = player(words[1]);
				victim.killer = words.length > 2 ? player(words[2]) : null;
				callEvent(new PlayerDeathEvent(victim));
				break;
			case "respawn":
				// The respawned player starts with the game's default attributes again.
				StandinPlayer respawned = player(words[1]);
				respawned.attackSpeed = 4.0;
				callEvent(new PlayerRespawnEvent(respawned));
				break;
			case "tick":
				advance(Long.parseLong(words[1]));
				break;
			case "inv":
				out.println(player(words[1]).describe());
				break;
			case "stop":
				plugin.onDisable();
				out.println("Stopped");
				return false;
			case "":
				break;
			default:
				out.println("Unknown action: " + line);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			out.println("Cannot do that: " + line + " (" + e.getMessage() + ")");
		}
		return true;
	}

	private StandinPlayer player(String name) {
		StandinPlayer player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private void command(String[] words) {
		CommandSender sender = words[0].equals("console") ? console : player(words[0]);
		String label = words[1].substring(1);
		PluginCommand command = commands.get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
		} catch (RuntimeException e) {
			// A failing command prints its trace here and the sender gets no error message, unlike
			// Bukkit.
			e.printStackTrace(out);
		}
	}

	/** A click on a slot of what the player has open; an item that no handler kept is picked up. */
	private void click(StandinPlayer player, int slot) {
		if (player.view == null || slot != -999 && (slot < 0 || slot >= player.view.countSlots())) {
			throw new IllegalArgumentException(player.getName() + " has no slot " + slot + " open");
		}
		InventoryClickEvent click = new InventoryClickEvent(player.view, slot);
		callEvent(click);
		if (!click.isCancelled() && click.getCurrentItem() != null) {
			out.println("[" + player.getName() + "] picks up " + click.getCurrentItem());
			player.view.setItem(slot, null);
		}
	}

	/** Runs each task that falls due within the next ticks, in order. */
	private void advance(long ticks) {
		long end = tick + ticks;
		for (Entry<Long, Runnable> task; (task = tasks.stream().min(Entry.comparingByKey()).orElse(null)) != null && task.getKey() <= end;) {
			tasks.remove(task);
			tick = task.getKey();
			try {
				task.getValue().run();
			} catch (RuntimeException e) {
				e.printStackTrace(out);
			}
		}
		tick = end;
	}

	public void schedule(Runnable task, long delay) {
		tasks.add(new SimpleEntry<>(tick + delay, task));
	}

	/** Each handler's exception is printed, and the other handlers go on. */
	private void callEvent(Object event) {
		// Handlers run in the order they registered, with no event priorities, unlike Bukkit.
		for (Entry<Listener, Method> handler : handlers) {
			if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (InvocationTargetException e) {
					out.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.getKey().getClass().getName() + ":");
					e.getCause().printStackTrace(out);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new SimpleEntry<>(listener, method));
			}
		}
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner argument is ignored, so the inventory has no holder, unlike Bukkit.
		return new StandinInventory(title, size);
	}
}
