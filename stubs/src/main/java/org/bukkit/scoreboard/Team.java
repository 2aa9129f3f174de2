// Stand-in for the Minecraft 1.8.8 server, not the real one.
package org.bukkit.scoreboard;

public interface Team {
	void setPrefix(String prefix);

	void setSuffix(String suffix);

	void addEntry(String entry);
}
