// Stand-in for the Minecraft 1.8.8 server, not the real one.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
	ConsoleCommandSender getConsoleSender();

	Player getPlayer(String name);

	World getWorld(String name);

	Collection<? extends Player> getOnlinePlayers();

	int broadcastMessage(String message);

	BukkitScheduler getScheduler();

	ScoreboardManager getScoreboardManager();

	PluginManager getPluginManager();
}
