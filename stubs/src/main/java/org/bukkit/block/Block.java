// Stand-in for the Minecraft 1.8.8 server, not the real one.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Block {
	Material getType();

	Location getLocation();
}
