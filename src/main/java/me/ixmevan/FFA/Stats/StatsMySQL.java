/*
 * Holds the stats store's MySQL instance and passes each setup and teardown step through to it.
 */
package me.ixmevan.FFA.Stats;

import me.ixmevan.FFA.utils.MySQL;

/**
 * The stats store, with its settings in plugins/FFA/StatsMySQL.yml.
 */
public class StatsMySQL {
	public static MySQL mysql = new MySQL("StatsMySQL.yml");

	public static void setStandardMySQL() {
		mysql.setStandardMySQL();
	}

	public static void readMySQL() {
		mysql.readMySQL();
	}

	public static void connect() {
		mysql.connect();
	}

	public static void createTable() {
		// IF NOT EXISTS keeps rows across restarts; nothing keys UUID, so rows can repeat.
		mysql.update("CREATE TABLE IF NOT EXISTS Stats (UUID VARCHAR(64), KILLS INT, DEATHS INT, PUNKTE INT)");
	}

	public static void close() {
		mysql.close();
	}
}
