// Stand-in for the Minecraft 1.8.8 server, not the real one.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
