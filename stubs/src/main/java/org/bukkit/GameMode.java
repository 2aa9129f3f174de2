// Stand-in for the Minecraft 1.8.8 server, not the real one.
package org.bukkit;

public enum GameMode {
	CREATIVE, SURVIVAL
}
