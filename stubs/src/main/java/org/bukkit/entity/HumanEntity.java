// Stand-in for the Minecraft 1.8.8 server, not the real one.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity {
	String getName();

	PlayerInventory getInventory();

	void setGameMode(GameMode mode);
}
