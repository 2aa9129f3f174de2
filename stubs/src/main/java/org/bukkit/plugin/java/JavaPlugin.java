// Stand-in for the Minecraft 1.8.8 server, not the real one.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	/**
	 * Creates the main class that the plugin.yml on the loader names, as the server loads a plug-in.
	 */
	public static JavaPlugin load(ClassLoader loader, Server server) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		// Bukkit's own plug-in loader does this, and JavaPlugin there has no load method.
		JavaPlugin plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class).newInstance();
		plugin.server = server;
		plugin.description = description;
		if (description.getCommands() != null) {
			for (String name : description.getCommands().keySet()) {
				plugin.commands.put(name.toLowerCase(), new PluginCommand(name, plugin));
			}
		}
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final Server getServer() {
		return server;
	}

	public final PluginDescriptionFile getDescription() {
		return description;
	}

	public PluginCommand getCommand(String name) {
		// Matches plugin.yml keys only, without Bukkit's aliases or plugin-prefixed names.
		return commands.get(name.toLowerCase());
	}
}
