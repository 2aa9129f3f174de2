/*
 * Reads and raises a player's kills, deaths and PUNKTE in the Stats table over StatsMySQL's
 * connection; the public getters and adders each pass a fixed column name to get or add.
 */
package me.ixmevan.FFA.Stats;

/**
 * Stats by UUID string. A getter for a UUID without a row returns 0.
 */
public class FFAStatsAPI {

	public static boolean playerExists(String uuid) {
		return StatsMySQL.mysql.getInt("SELECT COUNT(*) FROM Stats WHERE UUID = ?", uuid) > 0;
	}

	public static void createPlayer(String uuid) {
		// No duplicate check, as Stats has no key; call it only after playerExists gives false.
		StatsMySQL.mysql.update("INSERT INTO Stats (UUID, KILLS, DEATHS, PUNKTE) VALUES (?, 0, 0, 0)", uuid);
	}

	public static int getKills(String uuid) {
		return get(uuid, "KILLS");
	}

	public static int getDeaths(String uuid) {
		return get(uuid, "DEATHS");
	}

	public static int getPunkte(String uuid) {
		return get(uuid, "PUNKTE");
	}

	public static void addKills(String uuid, int kills) {
		add(uuid, "KILLS", kills);
	}

	public static void addDeaths(String uuid, int deaths) {
		add(uuid, "DEATHS", deaths);
	}

	public static void addPunkte(String uuid, int punkte) {
		add(uuid, "PUNKTE", punkte);
	}

	/**
	 * The column is joined into the SQL text because parameters can only carry values; each caller
	 * passes a fixed name.
	 */
	private static int get(String uuid, String column) {
		return StatsMySQL.mysql.getInt("SELECT " + column + " FROM Stats WHERE UUID = ?", uuid);
	}

	private static void add(String uuid, String column, int amount) {
		StatsMySQL.mysql.update("UPDATE Stats SET " + column + " = " + column + " + ? WHERE UUID = ?", amount, uuid);
	}
}
