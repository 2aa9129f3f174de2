// Stand-in for the Minecraft 1.8.8 server, not the real one.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public interface Entity {
	Location getLocation();

	boolean teleport(Location location);

	UUID getUniqueId();
}
