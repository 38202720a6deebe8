/*
 * Runs the plug-in end to end through a ConsoleServer: each test sends script lines such as "join
 * Alex", "kill Sam Alex", "tick 19", "click Alex 2", "inv Alex" or "Alex /ekits", then checks what
 * was printed and what was saved under plugins/PvPSystem. start wipes that folder before the
 * server is created, and run collects one batch of output and fails on any printed exception.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.ConsoleServer;

/** Each test runs the plug-in in the console server, as a server loads it, on a fresh data folder. */
class PvPSystemTest {
	/**
	 * Key that Alex's sections are expected under in kits.yml and userdata.yml and in pvp.yml
	 * paths; the restart test needs Alex to get this same id again after stop.
	 */
	private static final String ALEX = "36532b5e-c442-3dbb-a24c-c7e55d0f979a";
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private ConsoleServer server;

	@BeforeEach
	void start() throws Exception {
		Path data = Paths.get("plugins", "PvPSystem");
		if (Files.exists(data)) {
			try (Stream<Path> files = Files.walk(data)) {
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		restart();
	}

	private void restart() throws Exception {
		// Autoflush makes each printed line reach the buffer before run reads it.
		server = new ConsoleServer(new PrintStream(output, true, "UTF-8"));
	}

	/** What the lines made the server print. */
	private String run(String... lines) throws IOException {
		output.reset();
		for (String line : lines) {
			server.run(line);
		}
		String printed = output.toString("UTF-8");
		// Any printed stack trace fails the test, with the whole output as the message.
		assertFalse(printed.contains("Exception"), printed);
		return printed;
	}

	private static String read(String name) throws IOException {
		return new String(Files.readAllBytes(Paths.get("plugins", "PvPSystem", name)), "UTF-8");
	}

	private static FileConfiguration yml(String name) {
		// A file not yet written loads empty, so getInt gives 0 and getBoolean false.
		return YamlConfiguration.loadConfiguration(new File("plugins/PvPSystem", name));
	}

	@Test
	void loadsEveryCommandAndRefusesTheConsole() throws IOException {
		String console = "[console] " + PvPSystem.console + "\n";
		String printed = run("console /ec", "console /pvpkits", "console /ekits", "console /pvpitems", "console /pvpinfo");
		// Each of the five commands answers the console with exactly one line.
		assertEquals(console + console + console + console + console, printed);
	}

	@Test
	void joinPaysCoinsAndSeedsTheFiles() throws IOException {
		String printed = run("join Alex", "join Sam op", "inv Alex");
		assertTrue(printed.contains("[Alex] " + PvPSystem.prefix + "§7Durch dein Login hast du §a5 Coins"), printed);
		// An operator gets 15 coins for the login instead of 5.
		assertTrue(printed.contains("[Sam] " + PvPSystem.prefix + "§cDurch dein Login hast du §a15 Coins"), printed);
		assertTrue(printed.contains("attack speed 100.0"), printed);
		assertEquals(5, yml("coins.yml").getInt("Alex.Coins"));
		assertEquals(15, yml("coins.yml").getInt("Sam.Coins"));
		// A join writes Name before the four kit flags, each false until bought.
		assertTrue(read("kits.yml").startsWith(ALEX + ":\n  Name: Alex\n  Buy:\n    Kits:\n      UnlegitKit: false\n"
				+ "      ZaubererKit: false\n      DefenderKit: false\n      MarioKit: false\n"), read("kits.yml"));
		assertTrue(read("userdata.yml").startsWith(ALEX + ":\n  Name: Alex\n  IP: 127.0.0.1\n"), read("userdata.yml"));
	}

	@Test
	void respawnResetsTheAttackSpeedTwentyTicksLater() throws IOException {
		run("join Alex", "kill Alex", "respawn Alex");
		assertTrue(run("tick 19", "inv Alex").endsWith("attack speed 4.0\n"));
		// Respawn leaves attack speed at 4.0 for 19 ticks; the 20th tick sets it back to 100.0.
		assertTrue(run("tick 1", "inv Alex").endsWith("attack speed 100.0\n"));
	}

	@Test
	void aKillPaysTheKillerAndADeathWithoutKillerNobody() throws IOException {
		String printed = run("join Alex", "join Sam", "kill Sam Alex");
		assertTrue(printed.contains("[Sam] " + PvPSystem.pvpprefix + "§7Du wurdest von dem Spieler: §aAlex §7getötet!"), printed);
		assertTrue(printed.contains("[Alex] " + PvPSystem.pvpprefix + "§7Durch das Töten von dem Spieler: §aSam"), printed);
		// Alex gets 5 coins for the login plus 10 for the kill: 15.
		assertEquals(15, yml("coins.yml").getInt("Alex.Coins"));
		assertEquals(1, yml("pvp.yml").getInt(ALEX + ".Alex.InsgesamteKills"));
		// A death with no killer prints nothing and changes no balance.
		assertEquals("", run("kill Alex"));
		assertEquals(15, yml("coins.yml").getInt("Alex.Coins"));
		assertEquals(5, yml("coins.yml").getInt("Sam.Coins"));
	}

	@Test
	void ekitsOpensTheKitShopWithBalanceAndKills() throws IOException {
		String printed = run("join Alex", "Alex /ekits");
		assertTrue(printed.contains("[Alex] opens §c§lKit-Shop (27 slots)\n"), printed);
		// Shop slot 1 shows the balance, 5 from the login, and slot 10 the kills.
		assertTrue(printed.contains("\n  1: EMERALD x1 \"§aKontostand: §c5 Coins\"\n"), printed);
		assertTrue(printed.contains("\n  10: GHAST_TEAR x1 \"§6Deine Kills: §c0\"\n"), printed);
	}

	@Test
	void aKitIsBoughtForItsPriceThenClaimed() throws IOException {
		run("join Alex", "join Op op", "Op /ec add Alex 19994", "Alex /ekits");
		// 5 + 19994 = 19999 coins, one short of the 20000 the slot 2 kit costs, so the click is
		// refused and nothing is taken.
		assertEquals("[Alex] " + EKits.shopprefix + "§cDu hast nicht genügend Coins für dieses Kit!\n", run("click Alex 2"));
		assertEquals(19999, yml("coins.yml").getInt("Alex.Coins"));
		assertFalse(yml("kits.yml").getBoolean(ALEX + ".Buy.Kits.UnlegitKit"));
		// Adding 20001 makes 40000; buying the slot 2 kit takes 20000 and marks it owned.
		run("Op /ec add Alex 20001", "click Alex 2");
		assertEquals(20000, yml("coins.yml").getInt("Alex.Coins"));
		assertTrue(yml("kits.yml").getBoolean(ALEX + ".Buy.Kits.UnlegitKit"));
		// With 20000 left, the first click on slot 5 buys that kit for all of it, the second hands
		// it out, and slot 2 hands out the kit already owned at no cost.
		run("click Alex 5", "click Alex 5", "click Alex 2");
		assertEquals(0, yml("coins.yml").getInt("Alex.Coins"));
		// Slot 27 is the Mario sword in Alex's own inventory, below the shop and then the previews.
		assertEquals("", run("click Alex 27"));
		run("click Alex 21");
		// Under the preview screen, slot 27 is still Alex's own inventory, and the click there
		// prints nothing too.
		assertEquals("", run("click Alex 27"));
		String inventory = run("inv Alex");
		assertTrue(inventory.contains("\n  0: DIAMOND_SWORD x1 \"§c§lMario-Kit\" {DAMAGE_ALL=4}\n"), inventory);
		assertTrue(inventory.contains("\n  1: LEATHER_HELMET x1 \"§c§lMario-Kit\" {PROTECTION_ENVIRONMENTAL=10, DURABILITY=100} colour #FF0000\n"), inventory);
		assertTrue(inventory.contains("\n  7: DIAMOND_SWORD x1 \"§9§lUnlegid-Kit\" {DAMAGE_ALL=2, FIRE_ASPECT=2}\n"), inventory);
		assertTrue(inventory.contains("\n  13: BAKED_POTATO x20 \"§9§lUnlegid-Kit\"\n"), inventory);
		assertTrue(inventory.contains("\n  effect JUMP 100000 ticks, amplifier 2\n"), inventory);
	}

	@Test
	void previewsOpenFromTheShopAndKeepTheirItems() throws IOException {
		run("join Alex", "Alex /ekits");
		assertTrue(run("click Alex 21").startsWith("[Alex] opens §b§lVorschau-Kits (27 slots)\n"));
		// An empty slot of the previews and a click outside the window print nothing.
		assertEquals("", run("click Alex 5", "click Alex -999"));
		assertTrue(run("click Alex 1").startsWith("[Alex] opens §9Unlegit-Kit (9 slots)\n"));
		assertEquals("", run("click Alex 0"));
		run("Alex /ekits", "click Alex 23");
		assertTrue(run("click Alex 2").contains("\n  7: DIAMOND_AXE x1 \"§c§lDie verdammte Axt! §a§l{Nur 3 mal Benutzbar}\" {DAMAGE_ALL=100} damage 1560\n"));
		assertEquals("", run("click Alex 7"));
		run("Alex /ekits", "click Alex 21", "click Alex 0");
		// After a click on slot 0 of the previews, slot 3 still opens the Defender preview.
		assertTrue(run("click Alex 3").startsWith("[Alex] opens §5Defender-Kit (9 slots)\n  0: SHIELD x1"));
		assertEquals("", run("click Alex 0"));
	}

	@Test
	void ecAddsAndRemovesCoins() throws IOException {
		run("join Alex", "join Op op");
		assertEquals("[Op] " + PvPSystem.prefix + "§7Du hast §aAlex §920000 Coins §7gegeben!\n", run("Op /ec add Alex 20000"));
		assertTrue(run("Alex /ekits").contains("\"§aKontostand: §c20005 Coins\""));
		// The subcommand is matched ignoring case; 20005 − 5 = 20000.
		run("Op /ec REMOVE Alex 5");
		assertEquals(20000, yml("coins.yml").getInt("Alex.Coins"));
	}

	@Test
	void ecRefusesOthersAndWrongArguments() throws IOException {
		run("join Alex", "join Op op");
		assertEquals("[Alex] " + PvPSystem.fehler + "\n", run("Alex /ec add Alex 20000"));
		String befehl = "[Op] " + PvPSystem.befehl + "\n";
		// A coin count that is no whole number, a missing count and an unknown subcommand each get
		// the usage text once and leave the balance at 5.
		assertEquals(befehl + befehl + befehl, run("Op /ec add Alex lots", "Op /ec add Alex", "Op /ec give Alex 5"));
		assertEquals(5, yml("coins.yml").getInt("Alex.Coins"));
	}

	@Test
	void pvpkitsHandsOutTheStandardKitAndOpensTheShop() throws IOException {
		run("join Alex", "Alex /pvpkits standart");
		String inventory = run("inv Alex");
		assertTrue(inventory.contains("\n  0: IRON_SWORD x1 \"§7§lStandart-Kit\"\n  1: IRON_HELMET x1"), inventory);
		// The six standard-kit stacks fill slots 0 to 5.
		assertTrue(inventory.contains("\n  5: BAKED_POTATO x20 \"§7§lStandart-Kit\"\n  attack speed"), inventory);
		assertTrue(run("Alex /pvpkits premium").startsWith("[Alex] opens §c§lKit-Shop (27 slots)\n"));
		// /pvpkits premium opened the same shop, so with 5 + 14995 = 15000 coins slot 3 buys the
		// Zauberer kit.
		run("join Op op", "Op /ec add Alex 14995", "click Alex 3");
		assertTrue(yml("kits.yml").getBoolean(ALEX + ".Buy.Kits.ZaubererKit"));
		assertEquals("[Alex] " + EKits.befehl + "\n", run("Alex /pvpkits"));
	}

	@Test
	void pvpitemsHandsOutTheItems() throws IOException {
		String printed = run("join Alex", "Alex /pvpitems", "inv Alex");
		// The three items go into the first three slots, right after the message.
		assertTrue(printed.contains("[Alex] " + PvPSystem.pvpprefix + "§7Du hast deine §aPvP-Items §7bekommen!\n[Alex] inventory:\n"
				+ "  0: BOW x1 \"§6§lPvP-Item\"\n  1: ARROW x64 \"§6§lPvP-Item\"\n  2: ENDER_PEARL x16 \"§6§lPvP-Item\"\n"), printed);
	}

	@Test
	void pvpinfoTellsKillsAndCoins() throws IOException {
		run("join Alex", "join Sam", "kill Sam Alex");
		// Alex has the kill and 15 coins; Sam, who died, keeps 0 kills and the 5 login coins.
		assertEquals("[Alex] " + PvPSystem.pvpprefix + "§6Deine Kills: §c1\n[Alex] " + PvPSystem.pvpprefix + "§aKontostand: §c15 Coins\n",
				run("Alex /pvpinfo"));
		assertEquals("[Sam] " + PvPSystem.pvpprefix + "§6Deine Kills: §c0\n[Sam] " + PvPSystem.pvpprefix + "§aKontostand: §c5 Coins\n",
				run("Sam /pvpinfo"));
	}

	@Test
	void aBoughtKitStaysOwnedWhenAnotherPlayerJoinsAndAfterARestart() throws Exception {
		// 5 + 19995 = 20000 buys the slot 2 kit and leaves 0; after stop, restart creates a new
		// server on the same folder.
		run("join Alex", "join Op op", "Op /ec add Alex 19995", "Alex /ekits", "click Alex 2", "join Sam", "stop");
		restart();
		// Slot 2 hands the kit out with no coins left, so ownership survived both Sam's join and
		// the restart.
		assertTrue(run("join Alex", "Alex /ekits", "click Alex 2").endsWith("§9Unlegid §aabgeholt!\n"));
	}
}
