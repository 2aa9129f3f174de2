/*
 * Loads and holds the plugin's message texts and on/off switches, wires the event listeners and
 * command executors, and opens the stats and coins databases. On enable, registration comes first.
 * Default messages are then merged into config.yml and read back into static fields, and only
 * after that are the two stores set up. Commands and listeners read those static fields directly
 * at run time. On disable both stores are closed.
 */
package me.ixmevan.FFA;

import java.io.File;
import java.io.IOException;

import me.ixmevan.FFA.Coins.CoinsMySQL;
import me.ixmevan.FFA.Stats.StatsMySQL;
import me.ixmevan.FFA.commands.BuildCommand;
import me.ixmevan.FFA.commands.CoinsCommand;
import me.ixmevan.FFA.commands.SetSpawnCommand;
import me.ixmevan.FFA.commands.StatsCommand;
import me.ixmevan.FFA.listeners.BlockListener;
import me.ixmevan.FFA.listeners.BowListener;
import me.ixmevan.FFA.listeners.DeathListener;
import me.ixmevan.FFA.listeners.FoodLevelChangeListener;
import me.ixmevan.FFA.listeners.Items;
import me.ixmevan.FFA.listeners.JoinListener;
import me.ixmevan.FFA.listeners.MoveListener;
import me.ixmevan.FFA.listeners.ProtectionItem;
import me.ixmevan.FFA.listeners.QuitListener;
import me.ixmevan.FFA.listeners.WeatherChangeListener;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class FFA extends JavaPlugin {

	/**
	 * Message texts filled by readMessages and read straight from other classes. They are null
	 * until onEnable has run readMessages. They still hold '&' colour codes, so callers swap '&'
	 * for '§' before sending.
	 */
	public static String pr;
	public static String noperm;
	public static String joinnachricht;
	public static String quitnachricht;
	public static String selbstmordnachricht;
	public static String killertodnachricht;
	public static String displayname;
	public static String teamspeak;
	public static String noplayer;
	public static String tablistheader;
	public static String tablistfooter;
	
	/**
	 * Switches for the optional messages and the scoreboard. getBoolean turns a missing or
	 * non-boolean key into false, so after readMessages none of these is null.
	 */
	public static Boolean joinnachrichtenable;
	public static Boolean quitnachrichtenable;
	public static Boolean selbstmordnachrichtenable;
	public static Boolean scoreboardenable;
	public static Boolean killertodnachrichtenable;

	/**
	 * The running plugin instance, assigned in onEnable so static code elsewhere can reach it.
	 */
	public static FFA ffa;
	
	@Override
	public void onEnable() {
		// At this point the message fields are still null, so nothing run during registration may
		// rely on them; they are only filled two steps later.
		registerListener();
		registerCommands();
		ffa = this;
		
		// Defaults are written before reading so that a first start, or a file lacking some keys,
		// still yields every message.
		setStandardMessages();
		readMessages();
		
		Bukkit.getConsoleSender().sendMessage("FFA Plugin von " + getDescription().getAuthors().toString() + " Version " + getDescription().getVersion() + " aktiviert!");

		// Each database helper runs the same four steps in order: write default settings, read
		// them, connect, then create the table; the stats store is prepared before the coins
		// store.
		StatsMySQL.setStandardMySQL();
		StatsMySQL.readMySQL();
		StatsMySQL.connect();
		StatsMySQL.createTable();
		
		CoinsMySQL.setStandardMySQL();
		CoinsMySQL.readMySQL();
		CoinsMySQL.connect();
		CoinsMySQL.createTable();
	}
	
	@Override
	public void onDisable() {
		// Both stores opened in onEnable are closed here when the plugin shuts down.
		StatsMySQL.close();
		CoinsMySQL.close();
	}
	
	private void registerListener() {
		getServer().getPluginManager().registerEvents(new JoinListener(), this);
		getServer().getPluginManager().registerEvents(new BlockListener(), this);
		getServer().getPluginManager().registerEvents(new QuitListener(), this);
		getServer().getPluginManager().registerEvents(new BowListener(), this);
		getServer().getPluginManager().registerEvents(new FoodLevelChangeListener(), this);
		getServer().getPluginManager().registerEvents(new WeatherChangeListener(), this);
		getServer().getPluginManager().registerEvents(new Items(), this);
		getServer().getPluginManager().registerEvents(new DeathListener(), this);
		getServer().getPluginManager().registerEvents(new MoveListener(), this);
		getServer().getPluginManager().registerEvents(new ProtectionItem(), this);
		getServer().getPluginManager().registerEvents(new WeatherChangeListener(), this);
	}
	
	private void registerCommands() {
		// getCommand returns null for a name not declared in the plugin description, so every name
		// here must be listed there. Five names get separate CoinsCommand instances, which tell
		// the commands apart by name.
		getCommand("setspawn").setExecutor(new SetSpawnCommand());
		getCommand("coins").setExecutor(new CoinsCommand());
		getCommand("addcoins").setExecutor(new CoinsCommand());
		getCommand("removecoins").setExecutor(new CoinsCommand());
		getCommand("stats").setExecutor(new StatsCommand());
		getCommand("resetcoins").setExecutor(new CoinsCommand());
		getCommand("setcoins").setExecutor(new CoinsCommand());
		getCommand("build").setExecutor(new BuildCommand());
	}
	
	public static File getMessageFile() {
		// The path is relative to the server's working directory rather than built from the
		// plugin's data folder; both message methods read and write this one file.
		return new File("plugins/FFA", "config.yml");
	}
	
	public static FileConfiguration getMessageFileConfiguration() {
		// A new configuration is parsed from disk on every call, so nothing is cached between
		// setStandardMessages and readMessages.
		return YamlConfiguration.loadConfiguration(getMessageFile());
	}
	
	public static void setStandardMessages() {
		FileConfiguration cfg = getMessageFileConfiguration();
		// With copyDefaults on, save writes the defaults below only for keys the file lacks;
		// values already edited in the file are kept.
		cfg.options().copyDefaults(true);
		cfg.options().header("FFA MessageFile : Plugin by Tobrendel");
		cfg.addDefault("Prefixe.Prefix", "&7[&9FFA&7] ");
		cfg.addDefault("Prefixe.NoPermission", "&7[&9FFA&7] &cDu hast keine Rechte dafür!");
		cfg.addDefault("Prefixe.NoPlayer", "&7[&9FFA&7] &cDu musst ein Spieler sein!");
		cfg.addDefault("Nachrichten.Join.enable", true);
		cfg.addDefault("Nachrichten.Join.nachricht", "&7[&9FFA&7] &9%player% &7hat das Spiel betreten.");
		cfg.addDefault("Nachrichten.Quit.enable", true);
		cfg.addDefault("Nachrichten.Quit.nachricht", "&7[&9FFA&7] &9%player% &7hat das Spiel verlassen.");
		cfg.addDefault("Nachrichten.selbstmord.enable", true);
		cfg.addDefault("Nachrichten.selbstmord.nachricht", "&7[&9FFA&7] &9%player% &7hat Selbstmord begangen.");
		cfg.addDefault("Nachrichten.killertod.enable", true);
		cfg.addDefault("Nachrichten.killertod.nachricht", "&7[&9FFA&7] &9%player% &7wurde von &9%killer% &7getötet.");
		cfg.addDefault("Scoreboard.enable", true);
		cfg.addDefault("Scoreboard.displayname", "&7[&9FFA&7]");
		cfg.addDefault("Scoreboard.teamspeak", "deinserver.xx");
		// Unlike the other texts, the tab-list defaults already use '§' codes instead of '&'.
		cfg.addDefault("TabList.Header", "§9§lDeinServer §8- §9FFA");
		cfg.addDefault("TabList.Footer", "Hier kannst du noch etwas rein schreiben:D");
		try {
			// If saving fails the trace is printed and startup goes on. readMessages then sees
			// only what is on disk, giving null texts and false switches for absent keys.
			cfg.save(getMessageFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
		
	public static void readMessages() {
		FileConfiguration cfg = getMessageFileConfiguration();
		// Each key read here matches a default set in setStandardMessages; a renamed key must
		// change in both places.
		pr = cfg.getString("Prefixe.Prefix");
		noperm = cfg.getString("Prefixe.NoPermission");
		noplayer = cfg.getString("Prefixe.NoPlayer");
		joinnachrichtenable = cfg.getBoolean("Nachrichten.Join.enable");
		joinnachricht = cfg.getString("Nachrichten.Join.nachricht");
		quitnachrichtenable = cfg.getBoolean("Nachrichten.Quit.enable");
		quitnachricht = cfg.getString("Nachrichten.Quit.nachricht");
		selbstmordnachrichtenable = cfg.getBoolean("Nachrichten.selbstmord.enable");
		selbstmordnachricht = cfg.getString("Nachrichten.selbstmord.nachricht");
		killertodnachrichtenable = cfg.getBoolean("Nachrichten.killertod.enable");
		killertodnachricht = cfg.getString("Nachrichten.killertod.nachricht");
		scoreboardenable = cfg.getBoolean("Scoreboard.enable");
		displayname = cfg.getString("Scoreboard.displayname");
		teamspeak = cfg.getString("Scoreboard.teamspeak");
		tablistheader = cfg.getString("TabList.Header");
		tablistfooter = cfg.getString("TabList.Footer");
	}

}
