// Stand-in for the Minecraft 1.8.8 server, not the real one.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender {
	boolean hasPermission(String name);

	boolean hasPlayedBefore();

	void setAllowFlight(boolean flight);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void setScoreboard(Scoreboard scoreboard);
}
