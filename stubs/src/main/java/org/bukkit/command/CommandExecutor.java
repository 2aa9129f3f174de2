// Stand-in for the Minecraft 1.8.8 server (Bukkit API): not the real one, only what FFA calls.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
