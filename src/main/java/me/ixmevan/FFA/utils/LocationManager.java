/*
 * Stores three locations (a main spawn plus pos1 and pos2) in one YAML file and rebuilds them on
 * request. Every setter writes the world name, coordinates, yaw and pitch under its own key prefix
 * and then writes the whole file through saveCfg. Getters read only the in-memory configuration
 * and never reread the disk.
 */
package me.ixmevan.FFA.utils;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LocationManager {
	/**
	 * The path is relative to the server's working directory, and the file is loaded once when the
	 * class is first used; if no file exists, the configuration starts empty.
	 */
	static File file = new File("plugins/FFA/locations.yml");
	static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void setSpawn(Location loc){
		cfg.set("world", loc.getWorld().getName());
		cfg.set("y", loc.getY());
		cfg.set("z", loc.getZ());
		// The order of the keys has no effect, because they are read back by name.
		cfg.set("x", loc.getX());
		cfg.set("yaw", loc.getYaw());
		cfg.set("pitch", loc.getPitch());
		// The save writes every key in the configuration, so the pos1 and pos2 entries are
		// rewritten along with the root keys.
		saveCfg();
	}
	
	public static Location getSpawn(){
		// The getDouble calls below return 0.0 for keys that were never set, so a missing spawn
		// yields the origin.
		World world = Bukkit.getWorld(cfg.getString("world", ""));
		double x = cfg.getDouble("x");
		double y = cfg.getDouble("y");
		double z = cfg.getDouble("z");
		Location loc = new Location(world, x, y, z);
		// Yaw and pitch were stored as floats, are read back as doubles and narrowed again, which
		// loses no precision.
		float pitch = (float) cfg.getDouble("pitch");
		float yaw = (float) cfg.getDouble("yaw");
		loc.setPitch(pitch);
		loc.setYaw(yaw);
		return loc;
	}
	
	public static void setSpawnPos1(Location loc){
		cfg.set("pos1.world", loc.getWorld().getName());
		cfg.set("pos1.y", loc.getY());
		cfg.set("pos1.z", loc.getZ());
		cfg.set("pos1.x", loc.getX());
		cfg.set("pos1.yaw", loc.getYaw());
		cfg.set("pos1.pitch", loc.getPitch());
		saveCfg();
	}
	
	public static Location getSpawnPos1(){
		World world = Bukkit.getWorld(cfg.getString("pos1.world", ""));
		double x = cfg.getDouble("pos1.x");
		double y = cfg.getDouble("pos1.y");
		double z = cfg.getDouble("pos1.z");
		Location loc = new Location(world, x, y, z);
		float pitch = (float) cfg.getDouble("pos1.pitch");
		float yaw = (float) cfg.getDouble("pos1.yaw");
		loc.setPitch(pitch);
		loc.setYaw(yaw);
		return loc;
	}
	
	public static void setSpawnPos2(Location loc){
		cfg.set("pos2.world", loc.getWorld().getName());
		cfg.set("pos2.y", loc.getY());
		cfg.set("pos2.z", loc.getZ());
		cfg.set("pos2.x", loc.getX());
		cfg.set("pos2.yaw", loc.getYaw());
		cfg.set("pos2.pitch", loc.getPitch());
		saveCfg();
	}
	
	public static Location getSpawnPos2(){
		World world = Bukkit.getWorld(cfg.getString("pos2.world", ""));
		double x = cfg.getDouble("pos2.x");
		double y = cfg.getDouble("pos2.y");
		double z = cfg.getDouble("pos2.z");
		Location loc = new Location(world, x, y, z);
		float pitch = (float) cfg.getDouble("pos2.pitch");
		float yaw = (float) cfg.getDouble("pos2.yaw");
		loc.setPitch(pitch);
		loc.setYaw(yaw);
		return loc;
	}
	
	public static void saveCfg(){
		try {
			// Any failure to write is ignored, so the in-memory values stay set even when the file
			// was not updated.
			cfg.save(file);
		} catch (Exception e) {
		}
	}
}
