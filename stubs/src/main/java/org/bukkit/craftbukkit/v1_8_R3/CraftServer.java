// Stand-in for the Minecraft 1.8.8 server, not the real one.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The host's work, done plainly: plug-ins, players, events, commands, scheduled tasks and the
 * console. Everything a player or the console would see is printed and kept in out.
 */
public class CraftServer implements Server, PluginManager, BukkitScheduler, ScoreboardManager, ConsoleCommandSender {
	public final List<String> out = new ArrayList<>();
	public final World world = () -> "world";
	private final List<CraftPlayer> players = new ArrayList<>();
	private final Set<String> played = new HashSet<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long ticks;

	public CraftServer() {
		Bukkit.setServer(this);
	}

	public void print(String line) {
		System.out.println(line);
		out.add(line);
	}

	private void report(Throwable t) {
		Throwable cause = t instanceof InvocationTargetException ? t.getCause() : t;
		print("Error: " + cause);
		cause.printStackTrace();
	}

	public void loadPlugins(File folder) {
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars == null) {
			return;
		}
		Arrays.sort(jars);
		for (File jar : jars) {
			try {
				enable(new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader()));
			} catch (IOException e) {
				report(e);
			}
		}
	}

	/**
	 * Creates the plug-in whose plugin.yml the loader holds and calls its onEnable.
	 */
	public JavaPlugin enable(ClassLoader loader) {
		try {
			JavaPlugin plugin = JavaPlugin.load(loader, this);
			plugins.add(plugin);
			print("Enabling " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
			plugin.onEnable();
			return plugin;
		} catch (Throwable t) {
			report(t);
			return null;
		}
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			print("Disabling " + plugin.getDescription().getName());
			try {
				plugin.onDisable();
			} catch (Throwable t) {
				report(t);
			}
		}
		plugins.clear();
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	@Override
	public void sendMessage(String message) {
		print(message);
	}

	/**
	 * The exact name first, then a name prefix, both ignoring case.
	 */
	@Override
	public Player getPlayer(String name) {
		for (CraftPlayer p : players) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		// The first prefix match in join order wins; CraftBukkit instead picks the matching name
		// closest in length to the one given.
		for (CraftPlayer p : players) {
			if (p.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return p;
			}
		}
		return null;
	}

	/**
	 * Ignores case; like the real server's lookup it throws on a null name.
	 */
	@Override
	public World getWorld(String name) {
		return name.equalsIgnoreCase(world.getName()) ? world : null;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		// A snapshot copy; CraftBukkit returns an unmodifiable view that follows later joins and
		// quits.
		return new ArrayList<>(players);
	}

	@Override
	public int broadcastMessage(String message) {
		// Printed once rather than sent to each recipient, and the count is all online players
		// with no bukkit.broadcast.user permission check, unlike CraftBukkit.
		print("[Broadcast] " + message);
		return players.size();
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public ScoreboardManager getScoreboardManager() {
		return this;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public Scoreboard getNewScoreboard() {
		return new CraftScoreboard();
	}

	@Override
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		// The plugin is ignored, while Bukkit rejects a disabled one; tasks are keyed by the
		// Runnable, so scheduling the same one again replaces its pending run, where Bukkit would
		// run both.
		tasks.put(task, ticks + Math.max(1, delay));
		return new BukkitTask() {
		};
	}

	/**
	 * One tick passes: the tasks whose delay has passed run.
	 */
	public void tick() {
		// Time advances only when this runs, once per console line, not twenty times a second as
		// on a running server.
		ticks++;
		for (Map.Entry<Runnable, Long> task : new ArrayList<>(tasks.entrySet())) {
			if (task.getValue() <= ticks) {
				tasks.remove(task.getKey());
				try {
					task.getKey().run();
				} catch (Throwable t) {
					report(t);
				}
			}
		}
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned; Bukkit also takes the listener class's own non-public
		// handlers.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				// Priority and ignoreCancelled are ignored: handlers run in registration order and
				// also see cancelled events, unlike Bukkit.
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	@Override
	public void callEvent(Event event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (Throwable t) {
					report(t);
				}
			}
		}
	}

	/**
	 * Fires the event and prints it, with whether it ended cancelled.
	 */
	public <T extends Event> T call(T event) {
		callEvent(event);
		String state = event instanceof Cancellable ? ((Cancellable) event).isCancelled() ? ": cancelled" : ": not cancelled" : "";
		print("> " + event.getEventName() + state);
		return event;
	}

	public CraftPlayer join(String name, boolean op) {
		CraftPlayer player = new CraftPlayer(this, name, op, played.contains(name));
		players.add(player);
		PlayerJoinEvent event = call(new PlayerJoinEvent(player, "§e" + name + " joined the game."));
		played.add(name);
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
		return player;
	}

	public void quit(CraftPlayer player) {
		PlayerQuitEvent event = call(new PlayerQuitEvent(player, "§e" + player.getName() + " left the game."));
		players.remove(player);
		if (event.getQuitMessage() != null) {
			broadcastMessage(event.getQuitMessage());
		}
	}

	/**
	 * The player dies, killed by killer or, when it is null, by anything else.
	 */
	public void die(CraftPlayer player, CraftPlayer killer) {
		player.killer = killer;
		player.dead = true;
		String message = player.getName() + (killer == null ? " died" : " was slain by " + killer.getName());
		PlayerDeathEvent event = call(new PlayerDeathEvent(player, message));
		if (event.getDeathMessage() != null) {
			broadcastMessage(event.getDeathMessage());
		}
		if (!event.getKeepInventory()) {
			player.getInventory().clear();
			player.getInventory().setArmorContents(null);
		}
	}

	/**
	 * The client's respawn request: a dead player comes back at the world's spawn.
	 */
	public void respawn(CraftPlayer player) {
		// No PlayerRespawnEvent is fired, unlike Bukkit, so plug-ins cannot change where the
		// player comes back.
		if (player.dead) {
			player.dead = false;
			player.teleport(new Location(world, 0, 64, 0));
			print("[" + player.getName() + "] respawned");
		}
	}

	public void move(CraftPlayer player, Location to) {
		if (!call(new PlayerMoveEvent(player, to)).isCancelled()) {
			player.teleport(to);
		}
	}

	/**
	 * A command line without its slash, typed by the sender.
	 */
	public void command(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				try {
					command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				} catch (Throwable t) {
					report(t);
				}
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	public CraftPlayer player(String name) {
		for (CraftPlayer p : players) {
			if (p.getName().equals(name)) {
				return p;
			}
		}
		throw new IllegalArgumentException("no player " + name + " online");
	}

	/**
	 * One console line, then one tick.
	 */
	public void line(String line) {
		String[] a = line.trim().split(" +");
		try {
			if (a[0].startsWith("/")) {
				command(this, line.trim().substring(1));
			} else if (a[0].equals("join")) {
				join(a[1], a.length > 2 && a[2].equals("op"));
			} else if (a[0].equals("quit")) {
				quit(player(a[1]));
			} else if (a[0].equals("look")) {
				player(a[1]).look();
			} else if (a[0].equals("hopper")) {
				call(new InventoryMoveItemEvent());
			} else if (a[0].equals("pickup")) {
				call(new InventoryPickupItemEvent());
			} else if (a[0].equals("weather")) {
				call(new WeatherChangeEvent());
			} else {
				act(player(a[0]), a, line);
			}
		} catch (RuntimeException e) {
			print("Unknown line (" + e.getMessage() + "): " + line);
		}
		tick();
	}

	private void act(CraftPlayer p, String[] a, String line) {
		if (a[1].startsWith("/")) {
			command(p, line.substring(line.indexOf('/') + 1));
			return;
		}
		switch (a[1]) {
		case "move":
			Location from = p.getLocation();
			move(p, new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), from.getYaw(), from.getPitch()));
			break;
		case "hold":
			p.held = Integer.parseInt(a[2]);
			break;
		case "left":
			call(new PlayerInteractEvent(p, Action.LEFT_CLICK_BLOCK, p.getItemInHand(), block(a)));
			break;
		case "right":
			call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, p.getItemInHand(), block(a)));
			break;
		case "step":
			call(new PlayerInteractEvent(p, Action.PHYSICAL, null, block(a)));
			break;
		case "break":
			call(new BlockBreakEvent(block(a), p));
			break;
		case "place":
			call(new BlockPlaceEvent(block(a), p));
			break;
		case "die":
			die(p, a.length > 2 ? player(a[2]) : null);
			break;
		case "fall":
			call(new EntityDamageEvent(p, DamageCause.FALL));
			break;
		case "hit":
			call(new EntityDamageByEntityEvent(p, player(a[2]), DamageCause.ENTITY_ATTACK));
			break;
		case "shoot":
			call(new EntityShootBowEvent(p));
			break;
		case "hunger":
			call(new FoodLevelChangeEvent(p));
			break;
		case "click":
			call(new InventoryClickEvent());
			break;
		case "drop":
			call(new PlayerDropItemEvent(p));
			break;
		default:
			throw new IllegalArgumentException("no such action");
		}
	}

	private Block block(String[] a) {
		final Location location = new Location(world, Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
		final Material type = Material.valueOf(a[5].toUpperCase());
		return new Block() {
			@Override
			public Material getType() {
				return type;
			}

			@Override
			public Location getLocation() {
				return location.clone();
			}
		};
	}
}
