package me.ixmevan.FFA.utils;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * The blocks between two corner blocks, given in either order, both corners included.
 */
public class Cuboid {
	private World world;
	private int minX, minY, minZ, maxX, maxY, maxZ;

	public Cuboid(Location pos1, Location pos2) {
		world = pos1.getWorld();
		minX = Math.min(pos1.getBlockX(), pos2.getBlockX());
		minY = Math.min(pos1.getBlockY(), pos2.getBlockY());
		minZ = Math.min(pos1.getBlockZ(), pos2.getBlockZ());
		maxX = Math.max(pos1.getBlockX(), pos2.getBlockX());
		maxY = Math.max(pos1.getBlockY(), pos2.getBlockY());
		maxZ = Math.max(pos1.getBlockZ(), pos2.getBlockZ());
	}

	/**
	 * Before the corners are set their world is null, and nothing is inside.
	 */
	public boolean contains(Location loc) {
		return world != null && world.equals(loc.getWorld())
				&& loc.getBlockX() >= minX && loc.getBlockX() <= maxX
				&& loc.getBlockY() >= minY && loc.getBlockY() <= maxY
				&& loc.getBlockZ() >= minZ && loc.getBlockZ() <= maxZ;
	}
}
