/*
 * Runs the plug-in end to end: each test starts from a cleared plugins/FFA folder, dropped Stats
 * and Coins tables and an empty location store, boots a new CraftServer, and checks what its
 * console lines produce. Checks read the server's out lines, the files in plugins/FFA, rows
 * through the plug-in's own MySQL instances, and player fields such as inventory, game mode and
 * scoreboard. Tests share the static MySQL and LocationManager state, which boot resets before
 * each one; stop closes whichever server start made last.
 */
package me.ixmevan.FFA;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;

import me.ixmevan.FFA.Coins.CoinsAPI;
import me.ixmevan.FFA.Coins.CoinsMySQL;
import me.ixmevan.FFA.Stats.FFAStatsAPI;
import me.ixmevan.FFA.Stats.StatsMySQL;
import me.ixmevan.FFA.utils.Cuboid;
import me.ixmevan.FFA.utils.ItemCreator;
import me.ixmevan.FFA.utils.LocationManager;
import me.ixmevan.FFA.utils.Methoden;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Boots the plug-in on the stand-in server the way it loads a plug-in (plugin.yml, onEnable),
 * against the MariaDB of the default settings, with no files or rows of an earlier run, and drives
 * it through the server's console lines.
 */
class FFATest {
	/**
	 * Same relative path MySQL uses for its settings files, so boot clears the files the plug-in
	 * wrote in the earlier test.
	 */
	static final File FOLDER = new File("plugins/FFA");
	/**
	 * Prefix the plug-in's chat messages begin with in these asserts, color codes included.
	 */
	static final String PR = "§7[§9FFA§7] ";
	CraftServer server;

	@BeforeEach
	void boot() throws Exception {
		// listFiles gives null for a missing folder, as on the first run, hence the empty array;
		// only plain files and empty folders are deleted.
		for (File file : FOLDER.exists() ? FOLDER.listFiles() : new File[0]) {
			file.delete();
		}
		// Same host, database and login as the defaults setStandardMySQL writes, so the plug-in
		// reaches the tables dropped here and creates them anew on enable.
		try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/ffa", "ffa", "ffa")) {
			con.createStatement().execute("DROP TABLE IF EXISTS Stats, Coins");
		}
		start();
		// Runs after start, so whatever the static cfg held from an earlier test or from enable is
		// replaced by an empty configuration and no spawn or corners carry over.
		Field locations = LocationManager.class.getDeclaredField("cfg");
		locations.setAccessible(true);
		locations.set(null, new YamlConfiguration());
	}

	/**
	 * A new server per call; tests that edit settings call stop and then start to boot again, and
	 * the field then points at the new server for stop.
	 */
	void start() {
		server = new CraftServer();
		server.enable(getClass().getClassLoader());
	}

	@AfterEach
	void stop() {
		server.stop();
	}

	/**
	 * Passes each line to the server in the given order; later lines see the effects of earlier
	 * ones.
	 */
	void run(String... lines) {
		for (String line : lines) {
			server.line(line);
		}
	}

	/**
	 * out is a list, so the match is on a whole line, not a substring.
	 */
	boolean said(String line) {
		return server.out.contains(line);
	}

	/**
	 * Treats any out line starting with Error: as a failure, as the asserts after unknown-player
	 * commands use it.
	 */
	boolean failed() {
		return server.out.stream().anyMatch(line -> line.startsWith("Error: "));
	}

	/**
	 * Runs the line and tells whether the event it fired ended cancelled.
	 */
	boolean cancelled(String line) {
		run(line);
		// Scans back from the newest line to the latest one starting with "> ", the event line;
		// with none, the index drops below 0 and get throws.
		for (int i = server.out.size() - 1;; i--) {
			if (server.out.get(i).startsWith("> ")) {
				return server.out.get(i).endsWith(": cancelled");
			}
		}
	}

	String file(String name) throws Exception {
		return new String(Files.readAllBytes(new File(FOLDER, name).toPath()), UTF_8);
	}

	String uuid(String name) {
		return server.player(name).getUniqueId().toString();
	}

	/**
	 * String.valueOf turns an empty slot into "null", which several asserts compare against.
	 */
	String item(CraftPlayer p, int slot) {
		return String.valueOf(p.inventory.getContents()[slot]);
	}

	@Test
	void enableWritesSettingsConnectsAndStopCloses() throws Exception {
		assertTrue(said("FFA Plugin von [ixmevan, Tobrendel] Version 1.0 aktiviert!"));
		assertTrue(said("[FFA] Die MySQL Verbindung (StatsMySQL.yml) wurde hergestellt!"));
		assertTrue(said("[FFA] Die MySQL Verbindung (CoinsMySQL.yml) wurde hergestellt!"));
		// Default settings are written in the order setStandardMySQL adds them.
		assertTrue(file("StatsMySQL.yml").contains("host: localhost\nport: 3306\ndatabase: ffa\nusername: ffa\npassword: ffa"));
		assertTrue(file("CoinsMySQL.yml").contains("database: ffa"));
		// Both tables exist, as boot dropped them and enable created them again, and hold no rows.
		assertEquals(0, StatsMySQL.mysql.getInt("SELECT COUNT(*) FROM Stats"));
		assertEquals(0, CoinsMySQL.mysql.getInt("SELECT COUNT(*) FROM Coins"));
		// No line carries the Fehler prefix MySQL logs for a failed statement.
		assertFalse(server.out.stream().anyMatch(line -> line.contains("Fehler")));
		// Stopping closes both connections, one message per settings file.
		server.stop();
		assertTrue(said("[FFA] Die MySQL Verbindung (StatsMySQL.yml) wurde geschlossen!"));
		assertTrue(said("[FFA] Die MySQL Verbindung (CoinsMySQL.yml) wurde geschlossen!"));

		// A config.yml holding only an edited prefix: after restart the prefix stays and the
		// missing defaults, such as NoPermission and the scoreboard switch, are added after it.
		Files.write(new File(FOLDER, "config.yml").toPath(), "Prefixe:\n  Prefix: '&cX '\n".getBytes(UTF_8));
		start();
		assertTrue(file("config.yml").startsWith("# FFA MessageFile : Plugin by Tobrendel\nPrefixe:\n  Prefix: '&cX '\n  NoPermission:"));
		assertTrue(file("config.yml").contains("Scoreboard:\n  enable: true"));
	}

	@Test
	void editedSettingsTakeEffectAfterRestart() throws Exception {
		// Edits are made while stopped and read on the next start.
		server.stop();
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(new File(FOLDER, "config.yml"));
		cfg.set("Prefixe.Prefix", "&cX ");
		cfg.set("Nachrichten.Join.nachricht", "&aHallo %player%");
		// Turns off the quit, suicide and killer-death broadcasts and the scoreboard.
		for (String flag : new String[] { "Nachrichten.Quit", "Nachrichten.selbstmord", "Nachrichten.killertod", "Scoreboard" }) {
			cfg.set(flag + ".enable", false);
		}
		cfg.save(new File(FOLDER, "config.yml"));
		start();
		// Alice's build toggle shows the edited prefix; Bob's deaths and quit would broadcast if
		// the switches had no effect.
		run("join Alice op", "join Bob", "Alice /build", "Bob die Alice", "Bob die", "quit Bob");
		assertTrue(said("[Broadcast] §aHallo Alice"));
		assertTrue(said("[Alice] §cX §aAktiviert"));
		// The join greeting is the only broadcast left.
		assertFalse(server.out.stream().anyMatch(line -> line.startsWith("[Broadcast]") && !line.contains("Hallo")));
		// With the scoreboard off, no scoreboard is set on the player.
		assertNull(server.player("Alice").scoreboard);
	}

	@Test
	void joinGivesGuideKitSidebarAndRowsOnce() throws Exception {
		// Spawn is set before the join, so the join teleports to x 5.
		LocationManager.setSpawn(new Location(server.world, 5, 70, 5));
		// The boolean marks an operator, matching the op word in console lines, as the permission
		// asserts in other tests show.
		CraftPlayer alice = server.join("Alice", true);
		assertTrue(said("[Broadcast] " + PR + "§9Alice §7hat das Spiel betreten."));
		assertTrue(said("[Alice] §7Willkommen in der Installation von §9§lFFA."));
		assertTrue(said("[Alice] sound CHICKEN_EGG_POP"));
		// The plug-in's join broadcast replaces the default one.
		assertFalse(said("[Broadcast] §eAlice joined the game."));
		assertEquals(5, alice.location.getX());
		assertEquals(GameMode.SURVIVAL, alice.gameMode);
		// Kit slots are 0, 1, 2, 7 and 8; each item is unbreakable with attributes hidden.
		assertEquals("IRON_SWORD x1 \"§7» §9§lEisen Schwert\" unbreakable [HIDE_ATTRIBUTES]", item(alice, 0));
		assertEquals("FISHING_ROD x1 \"§7» §9§lAngel\" unbreakable [HIDE_ATTRIBUTES]", item(alice, 1));
		assertEquals("BOW x1 \"§7» §9§lBogen\" unbreakable [HIDE_ATTRIBUTES]", item(alice, 2));
		assertEquals("ARROW x10 \"§7» §9§lPfeile\" unbreakable [HIDE_ATTRIBUTES]", item(alice, 7));
		assertEquals("COOKED_BEEF x5 \"§7» §9§lEssen\" unbreakable [HIDE_ATTRIBUTES]", item(alice, 8));
		// Armor contents run from boots to helmet.
		assertEquals("[CHAINMAIL_BOOTS x1, CHAINMAIL_LEGGINGS x1, IRON_CHESTPLATE x1, CHAINMAIL_HELMET x1]", Arrays.toString(alice.inventory.getArmorContents()));
		assertEquals("§9§lDeinServer §8- §9FFA", alice.tabHeader);
		assertEquals("Hier kannst du noch etwas rein schreiben:D", alice.tabFooter);

		// Kept to show that Bob's join gives Alice a new scoreboard object.
		CraftScoreboard before = (CraftScoreboard) alice.scoreboard;
		CraftPlayer bob = server.join("Bob", false);
		// Bob, joined without op, gets no welcome line.
		assertFalse(server.out.stream().anyMatch(line -> line.startsWith("[Bob] §7Willkommen")));
		assertTrue(alice.scoreboard != before);
		// Each score line carries its own color code before the value, §0, §f or §e, so the three
		// lines showing 0 stay distinct entries.
		assertEquals(Arrays.asList("§7[§9FFA§7]", "§a", "§9§lPunkte:", " §7» §0§e0", "§9", "§9§lKills:", " §7» §f§e0", "§b", "§9§lDeaths:", " §7» §e§e0", "§c", "§9§lTeamSpeak:", " §7» §edeinserver.xx", "§8"), ((CraftScoreboard) bob.scoreboard).sidebar());

		// Rejoining adds no second welcome and no second row in either table.
		run("quit Alice", "join Alice op");
		assertEquals(1, server.out.stream().filter(line -> line.startsWith("[Alice] §7Willkommen")).count());
		assertEquals(1, StatsMySQL.mysql.getInt("SELECT COUNT(*) FROM Stats WHERE UUID = ?", uuid("Alice")));
		assertEquals(1, CoinsMySQL.mysql.getInt("SELECT COUNT(*) FROM Coins WHERE UUID = ?", uuid("Alice")));
	}

	@Test
	void quitBroadcastsOnlyTheOwnMessage() {
		run("join Bob", "quit Bob");
		// The plug-in's leave message replaces the default one.
		assertTrue(said("[Broadcast] " + PR + "§9Bob §7hat das Spiel verlassen."));
		assertFalse(said("[Broadcast] §eBob left the game."));
	}

	@Test
	void setSpawnSavesTheFacingForAdminsOnly() throws Exception {
		CraftPlayer alice = server.join("Alice", true);
		// Yaw 90 and pitch 10 must reach the file along with the position.
		alice.location = new Location(server.world, 1.5, 65, 2.5, 90, 10);
		// A line starting with / and no name runs as the console.
		run("join Bob", "Alice /setspawn", "Bob /setspawn", "/setspawn");
		assertTrue(said("[Alice] " + PR + "Du hast den §e§oSpawn §r§7erfolgreich gesetzt."));
		// Two sounds in all: one at Alice's join and one for the set spawn.
		assertEquals(2, server.out.stream().filter(line -> line.equals("[Alice] sound CHICKEN_EGG_POP")).count());
		// Keys are written in this order: world, y, z, x, yaw, pitch.
		assertTrue(file("locations.yml").startsWith("world: world\ny: 65.0\nz: 2.5\nx: 1.5\nyaw: 90.0\npitch: 10.0\n"));
		assertTrue(said("[Bob] " + PR + "§cDu hast keine Rechte dafür!"));
		assertTrue(said(PR + "§cDu musst ein Spieler sein!"));
	}

	@Test
	void buildModeSetsTheKitAsideAndGivesItBack() {
		CraftPlayer alice = server.join("Alice", true);
		run("Alice /build");
		assertTrue(said("[Alice] " + PR + "§aAktiviert"));
		assertEquals(GameMode.CREATIVE, alice.gameMode);
		assertTrue(alice.allowFlight);
		// Build mode empties the kit and leaves only the region setter.
		assertEquals("[INK_SACK x1 \"§9Regionen Setzer\"]", Arrays.toString(Arrays.stream(alice.inventory.getContents()).filter(i -> i != null).toArray()));
		run("Alice /build");
		assertTrue(said("[Alice] " + PR + "§cDeaktiviert"));
		assertEquals(GameMode.SURVIVAL, alice.gameMode);
		// Leaving build mode gives the kit back; slot 3 was never part of it.
		assertTrue(item(alice, 0).startsWith("IRON_SWORD"));
		assertTrue(item(alice, 8).startsWith("COOKED_BEEF"));
		assertEquals("null", item(alice, 3));
		run("join Bob", "Bob /build");
		assertTrue(said("[Bob] " + PR + "§cDu hast keine Rechte dafür!"));
	}

	@Test
	void regionSetterMarksBothCornersInBuildModeOnly() throws Exception {
		run("join Alice op", "Alice /build");
		// Left-click with the region setter sets the first corner, and its event ends cancelled.
		assertTrue(cancelled("Alice left 1 60 2 STONE"));
		run("Alice right 9 70 8 STONE");
		assertTrue(said("[Alice] " + PR + "Du hast die §91. Position §7gesetzt."));
		assertTrue(said("[Alice] " + PR + "Du hast die §92. Position §7gesetzt."));
		// Corners are stored at the clicked block's coordinates, whole numbers written as doubles.
		assertTrue(file("locations.yml").contains("pos1:\n  world: world\n  y: 60.0\n  z: 2.0\n  x: 1.0\n"));
		assertTrue(file("locations.yml").contains("pos2:\n  world: world\n  y: 70.0\n  z: 8.0\n  x: 9.0\n"));
		run("Alice /build");
		// A plain INK_SACK, without the setter's name, put in slot 0 after build mode is off.
		server.player("Alice").inventory.setItem(0, new ItemCreator(Material.INK_SACK, 1).build());
		run("Alice left 3 3 3 STONE");
		// pos1 keeps x 1, so this click set nothing.
		assertEquals(1, LocationManager.getSpawnPos1().getX());
	}

	@Test
	void spawnRegionProtectsWhoIsInside() {
		// Moving before any corners exist raises no Error line.
		run("join Carl", "Carl move 50 64 50");
		assertFalse(failed());
		LocationManager.setSpawnPos1(new Location(server.world, 0, 60, 0));
		LocationManager.setSpawnPos2(new Location(server.world, 10, 70, 10));
		run("join Alice", "join Bob");
		// Right after joining, hits on Bob are cancelled.
		assertTrue(cancelled("Alice hit Bob"));
		run("Bob move 50 64 50");
		// Outside the region at x 50, hits, shooting and hunger go through.
		assertFalse(cancelled("Alice hit Bob"));
		assertFalse(cancelled("Bob shoot"));
		assertFalse(cancelled("Bob hunger"));
		run("Bob move 5 64 5");
		// At 5 64 5, inside 0..10 on each axis, all three are cancelled again.
		assertTrue(cancelled("Alice hit Bob"));
		assertTrue(cancelled("Bob shoot"));
		assertTrue(cancelled("Bob hunger"));
		run("Bob move 50 64 50", "Bob die");
		// After Bob dies outside the region, the next hit on him is cancelled again.
		assertTrue(cancelled("Alice hit Bob"));
	}

	@Test
	void deathCountsKillsAndRespawnsWithTheKit() {
		LocationManager.setSpawn(new Location(server.world, 5, 70, 5));
		run("join Alice", "join Bob");
		CraftPlayer bob = server.player("Bob");
		// Bob dies with Alice as the killer.
		server.die(bob, server.player("Alice"));
		assertTrue(said("[Broadcast] " + PR + "§9Bob §7wurde von §9Alice §7getötet."));
		assertFalse(said("[Broadcast] Bob was slain by Alice"));
		// The kit is back before the tick, while the respawn waits for it.
		assertTrue(item(bob, 0).startsWith("IRON_SWORD"));
		assertFalse(said("[Bob] respawned"));
		server.tick();
		assertTrue(said("[Bob] respawned"));
		assertEquals(5, bob.location.getX());
		// Alice gains 10 Punkte, 1 kill and 5 coins for the kill; Bob ends with 2 Punkte and 1
		// death.
		assertEquals(10, FFAStatsAPI.getPunkte(uuid("Alice")));
		assertEquals(1, FFAStatsAPI.getKills(uuid("Alice")));
		assertEquals(5, CoinsAPI.getCoins(uuid("Alice")));
		assertEquals(2, FFAStatsAPI.getPunkte(uuid("Bob")));
		assertEquals(1, FFAStatsAPI.getDeaths(uuid("Bob")));
		// The Kills line is the one with §f before the value, the Deaths line the one with §e.
		assertTrue(((CraftScoreboard) server.player("Alice").scoreboard).sidebar().contains(" §7» §f§e1"));
		assertTrue(((CraftScoreboard) bob.scoreboard).sidebar().contains(" §7» §e§e1"));

		run("Bob die");
		// A death with no killer is broadcast as suicide, adds a death to Bob and no kill to
		// Alice.
		assertTrue(said("[Broadcast] " + PR + "§9Bob §7hat Selbstmord begangen."));
		assertEquals(2, FFAStatsAPI.getDeaths(uuid("Bob")));
		assertEquals(1, FFAStatsAPI.getKills(uuid("Alice")));
		assertTrue(((CraftScoreboard) bob.scoreboard).sidebar().contains(" §7» §e§e2"));
	}

	@Test
	void statsShowsTheOwnRowOnly() {
		run("join Alice");
		FFAStatsAPI.addKills(uuid("Alice"), 3);
		FFAStatsAPI.addDeaths(uuid("Alice"), 2);
		FFAStatsAPI.addPunkte(uuid("Alice"), 7);
		// Alice's stats go to her; the console line is refused as not a player.
		run("Alice /stats", "/stats");
		assertTrue(said("[Alice]  §8► §9§lPunkte: §e§o7"));
		assertTrue(said("[Alice]  §8► §9§lKills: §e§o3"));
		assertTrue(said("[Alice]  §8► §9§lTode: §e§o2"));
		// K/D is kills over deaths: 3 / 2 gives 1.5.
		assertTrue(said("[Alice]  §8► §9§lK/D: §e§o1.5"));
		assertTrue(said(PR + "§cDu musst ein Spieler sein!"));
		// With Alice's row gone, /stats prints nothing at all.
		StatsMySQL.mysql.update("DELETE FROM Stats");
		int before = server.out.size();
		run("Alice /stats");
		assertEquals(before, server.out.size());
	}

	@Test
	void coinsShowsOwnAndOtherCoins() {
		run("join Alice", "join Bob");
		CoinsAPI.setCoins(uuid("Bob"), 7);
		// The name lookup ignores case: bob finds Bob.
		run("Alice /coins", "Alice /coins bob");
		assertTrue(said("[Alice] " + PR + "Deine Coins §9§l0"));
		assertTrue(said("[Alice] " + PR + "Coins von §9§lBob §9§l7"));
		CoinsMySQL.mysql.update("DELETE FROM Coins WHERE UUID = ?", uuid("Bob"));
		// Bob without a row and Zed, never joined, both pass without an Error line, and the
		// never-on-this-server answer appears.
		run("Alice /coins Bob", "Alice /coins Zed");
		assertTrue(said("[Alice] " + PR + "§cDer Spieler war noch nie auf diesem Server."));
		assertFalse(failed());
	}

	@Test
	void coinAdminCommandsChangeTheRow() {
		// Each change shows at once in Bob's row through CoinsAPI.
		run("join Alice op", "join Bob", "Alice /addcoins Bob 10");
		assertEquals(10, CoinsAPI.getCoins(uuid("Bob")));
		assertTrue(said("[Alice] " + PR + "Du hast dem Spieler §9§lBob §7Coins gegeben!"));
		assertTrue(said("[Bob] " + PR + "Der Spieler §9§lAlice §7hat dir §9§l10 §7Coins gegeben!"));
		run("Alice /removecoins Bob 3");
		assertEquals(7, CoinsAPI.getCoins(uuid("Bob")));
		assertTrue(said("[Bob] " + PR + "Der Spieler §9§lAlice §7hat dir §9§l3 §7Coins entfernt!"));
		run("Alice /setcoins Bob 20");
		assertEquals(20, CoinsAPI.getCoins(uuid("Bob")));
		// Reset sets the count to 0 but keeps the row.
		run("Alice /resetcoins Bob");
		assertEquals(0, CoinsAPI.getCoins(uuid("Bob")));
		assertTrue(CoinsAPI.playerExists(uuid("Bob")));
		assertTrue(said("[Bob] " + PR + "Dir wurden §9§lalle §7Coins entfernt."));
		// Targeting oneself gives the own wording, and /resetcoins with no name resets the sender.
		run("Alice /addcoins Alice 4", "Alice /resetcoins");
		assertTrue(said("[Alice] " + PR + "Du hast dir §9§l4 §7Coins gegeben!"));
		assertEquals(0, CoinsAPI.getCoins(uuid("Alice")));
		assertTrue(said("[Alice] " + PR + "Du hast dir §9§lalle §7Coins entfernt."));
	}

	@Test
	void coinCommandErrorPaths() {
		// No arguments, a missing count, a count that is not a number, a non-operator and the
		// console each get their own answer.
		run("join Alice op", "join Bob", "Alice /addcoins", "Alice /removecoins Bob", "Alice /setcoins Bob viele", "Bob /addcoins Bob 5", "/addcoins Bob 5");
		assertTrue(said("[Alice] " + PR + "§cBitte benutze: §e§o/addcoins <name> <coins>"));
		assertTrue(said("[Alice] " + PR + "§cBitte gebe eine gültige Coins-Anzahl an!"));
		assertTrue(said("[Alice] " + PR + "§9§lviele §cist keine gültige Coins Anzahl!"));
		assertTrue(said("[Bob] " + PR + "§cDu hast keine Rechte dafür!"));
		assertTrue(said(PR + "§cDu musst ein Spieler sein!"));
		// None of the refused commands changed Bob's coins.
		assertEquals(0, CoinsAPI.getCoins(uuid("Bob")));
		// Commands naming a player who never joined raise no Error line.
		run("Alice /resetcoins Zed", "Alice /addcoins Zed 5", "Alice /removecoins Zed 5", "Alice /setcoins Zed 5");
		assertFalse(failed());
	}

	@Test
	void worldIsProtectedOutsideBuildMode() {
		run("join Alice op", "join Bob", "Alice /build");
		// Containers, doors, gates and the brewing stand are closed to Bob by either click, but
		// open to Alice in build mode.
		for (String block : new String[] { "CHEST", "FURNACE", "WOODEN_DOOR", "FENCE_GATE", "TRAP_DOOR", "BREWING_STAND" }) {
			assertTrue(cancelled("Bob right 1 64 1 " + block), block);
			assertTrue(cancelled("Bob left 1 64 1 " + block), block);
			assertFalse(cancelled("Alice right 1 64 1 " + block), block);
		}
		assertTrue(cancelled("Bob break 1 64 1 STONE"));
		assertTrue(cancelled("Bob place 1 64 1 STONE"));
		assertFalse(cancelled("Alice break 1 64 1 STONE"));
		assertFalse(cancelled("Alice place 1 64 1 STONE"));
		// A right-click on plain stone is not cancelled; only the listed blocks are.
		assertFalse(cancelled("Bob right 1 64 1 STONE"));
		// Trampling soil is cancelled even in build mode.
		assertTrue(cancelled("Alice step 1 63 1 SOIL"));
	}

	@Test
	void itemsStayWhereTheyAre() {
		run("join Bob");
		// Inventory clicks, drops, hopper moves and pickups are all cancelled.
		assertTrue(cancelled("Bob click"));
		assertTrue(cancelled("Bob drop"));
		assertTrue(cancelled("hopper"));
		assertTrue(cancelled("pickup"));
	}

	@Test
	void weatherAndFallDamageAreCancelled() {
		run("join Bob");
		assertTrue(cancelled("weather"));
		assertTrue(cancelled("Bob fall"));
	}

	@Test
	void apiChangesWhatTheCommandsShow() {
		// A UUID that has no row, since boot dropped both tables.
		String unknown = "00000000-0000-0000-0000-000000000000";
		assertFalse(FFAStatsAPI.playerExists(unknown));
		assertEquals(0, FFAStatsAPI.getKills(unknown));
		assertEquals(0, CoinsAPI.getCoins(unknown));
		FFAStatsAPI.createPlayer(unknown);
		CoinsAPI.createPlayer(unknown);
		assertTrue(FFAStatsAPI.playerExists(unknown) && CoinsAPI.playerExists(unknown));
		run("join Bob");
		FFAStatsAPI.addPunkte(uuid("Bob"), 12);
		CoinsAPI.addCoins(uuid("Bob"), 4);
		// 4 added and then 1 removed leaves 3 coins.
		CoinsAPI.removeCoins(uuid("Bob"), 1);
		run("Bob /stats", "Bob /coins");
		assertTrue(said("[Bob]  §8► §9§lPunkte: §e§o12"));
		assertTrue(said("[Bob] " + PR + "Deine Coins §9§l3"));
	}

	@Test
	void setBuildSwapsInventoryAndArmourBothWays() {
		CraftPlayer p = server.join("Alice", true);
		ItemStack stick = new ItemStack(Material.STONE);
		// The first call puts the kit aside and empties the inventory.
		Methoden.setBuild(p);
		assertEquals("null", item(p, 0));
		// What is put in during build mode must come back on the third call.
		p.inventory.setItem(4, stick);
		p.inventory.setArmorContents(null);
		// The second call restores the kit and armor and takes the build items away.
		Methoden.setBuild(p);
		assertTrue(item(p, 0).startsWith("IRON_SWORD"));
		assertEquals("null", item(p, 4));
		assertEquals("CHAINMAIL_HELMET x1", String.valueOf(p.inventory.getArmorContents()[3]));
		// The third call swaps back to the build items, with the cleared armor still empty.
		Methoden.setBuild(p);
		assertEquals(stick, p.inventory.getContents()[4]);
		assertEquals("null", item(p, 0));
		assertNull(p.inventory.getArmorContents()[3]);
	}

	@Test
	void cuboidHoldsBothCornersAndNothingWithoutThem() {
		// Corners given in mixed order span 0..10, 60..70 and 0..10.
		Cuboid c = new Cuboid(new Location(server.world, 10, 70, 0), new Location(server.world, 0, 60, 10));
		assertTrue(c.contains(new Location(server.world, 0, 60, 0)));
		// 10.9, 70.5 and 10.2 fall in blocks 10, 70 and 10, so the point is inside.
		assertTrue(c.contains(new Location(server.world, 10.9, 70.5, 10.2)));
		assertTrue(c.contains(new Location(server.world, 5, 65, 5)));
		// x 11, and y 59.9 in block 59, lie outside.
		assertFalse(c.contains(new Location(server.world, 11, 65, 5)));
		assertFalse(c.contains(new Location(server.world, 5, 59.9, 5)));
		// A location without a world is never inside, nor is any location in a cuboid without one.
		assertFalse(c.contains(new Location(null, 5, 65, 5)));
		assertFalse(new Cuboid(new Location(null, 0, 0, 0), new Location(null, 0, 0, 0)).contains(new Location(server.world, 0, 0, 0)));
	}

	@Test
	void locationsComeBackFromTheFile() {
		// Spawn keeps yaw and pitch; the corners come back with both at 0.
		LocationManager.setSpawn(new Location(server.world, 1.5, 65, -2.5, 90, 10));
		LocationManager.setSpawnPos1(new Location(server.world, 1, 2, 3));
		LocationManager.setSpawnPos2(new Location(server.world, 4, 5, 6));
		Location spawn = LocationManager.getSpawn();
		assertEquals("world 1.5 65.0 -2.5 yaw 90.0 pitch 10.0", spawn.toString());
		assertEquals("world 1.0 2.0 3.0 yaw 0.0 pitch 0.0", LocationManager.getSpawnPos1().toString());
		assertEquals("world 4.0 5.0 6.0 yaw 0.0 pitch 0.0", LocationManager.getSpawnPos2().toString());
	}

	@Test
	void killDeathRatioWithNoDeathsIsZero() {
		// With 3 kills and 0 deaths, K/D shows 0 instead of dividing by zero.
		run("join Alice");
		FFAStatsAPI.addKills(uuid("Alice"), 3);
		run("Alice /stats");
		assertTrue(said("[Alice]  §8► §9§lK/D: §e§o0"));
	}
}
