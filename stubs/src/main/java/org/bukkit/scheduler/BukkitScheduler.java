// Stand-in for the Minecraft 1.8.8 server (Bukkit API): not the real one, only what FFA calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);
}
