// Stand-in for the Minecraft 1.8.8 server, not the real one.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/**
 * Starts the stand-in server in the working directory: enables plugins/*.jar, then reads console
 * lines from standard input until stop or the end of input.
 */
public class Main {
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		CraftServer server = new CraftServer();
		server.loadPlugins(new File("plugins"));
		server.print("Done. Console lines: join NAME [op] | quit NAME | NAME /COMMAND | /COMMAND | look NAME | stop ...");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.line(line);
		}
		server.stop();
		System.exit(0);
	}
}
