/*
 * Holds the coins store's MySQL instance and passes each setup and teardown step through to it.
 */
package me.ixmevan.FFA.Coins;

import me.ixmevan.FFA.utils.MySQL;

/**
 * The coins store, with its settings in plugins/FFA/CoinsMySQL.yml.
 */
public class CoinsMySQL {
	public static MySQL mysql = new MySQL("CoinsMySQL.yml");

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
		// IF NOT EXISTS keeps rows across restarts; UUID carries no key.
		mysql.update("CREATE TABLE IF NOT EXISTS Coins (UUID VARCHAR(64), COINS INT)");
	}

	public static void close() {
		mysql.close();
	}
}
