// Stand-in for the Minecraft 1.8.8 server, not the real one.
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancel);
}
