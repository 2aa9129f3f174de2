/*
 * Reads and changes one player's coin count in the Coins table over the shared CoinsMySQL
 * connection, each call one statement keyed by the UUID string.
 */
package me.ixmevan.FFA.Coins;

/**
 * Coins by UUID string. getCoins for a UUID without a row returns 0.
 */
public class CoinsAPI {

	public static boolean playerExists(String uuid) {
		return CoinsMySQL.mysql.getInt("SELECT COUNT(*) FROM Coins WHERE UUID = ?", uuid) > 0;
	}

	public static void createPlayer(String uuid) {
		// Inserts without checking; the table has no key, so a second call gives a second row, and
		// callers check playerExists first.
		CoinsMySQL.mysql.update("INSERT INTO Coins (UUID, COINS) VALUES (?, 0)", uuid);
	}

	public static int getCoins(String uuid) {
		return CoinsMySQL.mysql.getInt("SELECT COINS FROM Coins WHERE UUID = ?", uuid);
	}

	public static void addCoins(String uuid, int coins) {
		// A UUID without a row matches nothing, so add, remove and set change no row.
		CoinsMySQL.mysql.update("UPDATE Coins SET COINS = COINS + ? WHERE UUID = ?", coins, uuid);
	}

	public static void removeCoins(String uuid, int coins) {
		CoinsMySQL.mysql.update("UPDATE Coins SET COINS = COINS - ? WHERE UUID = ?", coins, uuid);
	}

	public static void setCoins(String uuid, int coins) {
		CoinsMySQL.mysql.update("UPDATE Coins SET COINS = ? WHERE UUID = ?", coins, uuid);
	}

	/**
	 * Takes all coins; the row stays, at 0.
	 */
	public static void deleteCoins(String uuid) {
		setCoins(uuid, 0);
	}
}
