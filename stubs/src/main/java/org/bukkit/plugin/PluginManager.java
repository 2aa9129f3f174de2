// Stand-in for the Minecraft 1.8.8 server (Bukkit API): not the real one, only what FFA calls.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	void registerEvents(Listener listener, Plugin plugin);

	void callEvent(Event event);
}
