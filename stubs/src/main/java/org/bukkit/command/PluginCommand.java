// Stand-in for the Minecraft 1.8.8 server, not the real one.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	/**
	 * The owner is ignored; Bukkit also makes it the default executor.
	 */
	public PluginCommand(String name, Plugin owner) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}
