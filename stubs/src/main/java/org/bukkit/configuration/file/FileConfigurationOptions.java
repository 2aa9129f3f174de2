// Stand-in for the Minecraft 1.8.8 server, not the real one.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	boolean copyDefaults;
	String header;

	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public FileConfigurationOptions header(String value) {
		header = value;
		return this;
	}
}
