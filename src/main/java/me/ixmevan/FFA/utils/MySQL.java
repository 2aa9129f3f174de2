/*
 * Keeps one JDBC connection per settings file: setStandardMySQL writes default settings, readMySQL
 * loads them into fields, connect opens the connection from those fields, and update and getInt
 * run statements on it until close. The calls must come in that order, since connect uses whatever
 * readMySQL left and prepare uses con. Failures are written to the console instead of thrown, so
 * callers carry on with 0 or no change.
 */
package me.ixmevan.FFA.utils;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One MySQL connection with its settings in plugins/FFA/<file>. StatsMySQL and CoinsMySQL each keep
 * one. Values always go into the SQL as parameters.
 */
public class MySQL {
	private File file;
	private String host;
	private int port;
	private String database;
	private String username;
	private String password;
	/**
	 * Stays null until connect succeeds; until then update and getInt fail inside prepare, log the
	 * error and change nothing or return 0.
	 */
	private Connection con;

	public MySQL(String fileName) {
		file = new File("plugins/FFA", fileName);
	}

	/**
	 * Writes the default settings the way FFA.setStandardMessages does: edited values stay.
	 */
	public void setStandardMySQL() {
		// A missing file loads as empty; copyDefaults makes save write each default whose key is
		// missing, leaving values already set as they are.
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.options().copyDefaults(true);
		cfg.addDefault("host", "localhost");
		cfg.addDefault("port", 3306);
		cfg.addDefault("database", "ffa");
		cfg.addDefault("username", "ffa");
		cfg.addDefault("password", "ffa");
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void readMySQL() {
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		host = cfg.getString("host");
		// A missing key gives null for the strings and 0 for the port.
		port = cfg.getInt("port");
		database = cfg.getString("database");
		username = cfg.getString("username");
		password = cfg.getString("password");
	}

	public void connect() {
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database + "?autoReconnect=true", username, password);
			Bukkit.getConsoleSender().sendMessage("[FFA] Die MySQL Verbindung (" + file.getName() + ") wurde hergestellt!");
		} catch (SQLException e) {
			Bukkit.getConsoleSender().sendMessage("[FFA] Die MySQL Verbindung (" + file.getName() + ") ist fehlgeschlagen: " + e.getMessage());
		}
	}

	public void close() {
		try {
			if (con != null) {
				con.close();
				Bukkit.getConsoleSender().sendMessage("[FFA] Die MySQL Verbindung (" + file.getName() + ") wurde geschlossen!");
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void update(String sql, Object... values) {
		try (PreparedStatement st = prepare(sql, values)) {
			st.executeUpdate();
		} catch (Exception e) {
			Bukkit.getConsoleSender().sendMessage("[FFA] MySQL Fehler: " + e);
		}
	}

	/**
	 * The first column of the first row, or 0 when there is no row.
	 */
	public int getInt(String sql, Object... values) {
		try (PreparedStatement st = prepare(sql, values); ResultSet rs = st.executeQuery()) {
			// A NULL column also reads as 0.
			return rs.next() ? rs.getInt(1) : 0;
		} catch (Exception e) {
			Bukkit.getConsoleSender().sendMessage("[FFA] MySQL Fehler: " + e);
			return 0;
		}
	}

	private PreparedStatement prepare(String sql, Object... values) throws SQLException {
		PreparedStatement st = con.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			// JDBC counts parameters from 1, so values[0] fills the first ?.
			st.setObject(i + 1, values[i]);
		}
		return st;
	}
}
