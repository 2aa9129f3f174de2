// Stand-in for the Minecraft 1.8.8 server, not the real one.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/**
 * An online player. An op has every permission, the others none.
 */
public class CraftPlayer implements Player {
	public final CraftServer server;
	private final String name;
	private final boolean op, playedBefore;
	private final EntityPlayer handle = new EntityPlayer();
	public final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
	public Location location;
	public GameMode gameMode = GameMode.SURVIVAL;
	public boolean allowFlight, dead;
	public int held;
	public Scoreboard scoreboard;
	public Player killer;
	public String tabHeader, tabFooter;

	public CraftPlayer(CraftServer server, String name, boolean op, boolean playedBefore) {
		this.server = server;
		this.name = name;
		this.op = op;
		this.playedBefore = playedBefore;
		location = new Location(server.world, 0, 64, 0);
		handle.playerConnection = new PlayerConnection(this);
	}

	public void show(String line) {
		server.print("[" + name + "] " + line);
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * The UUID an offline-mode server makes from the name.
	 */
	@Override
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public boolean hasPermission(String permission) {
		// Unlike Bukkit, permission defaults and attachments are ignored, so a non-op lacks even
		// permissions that default to true.
		return op;
	}

	@Override
	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	/**
	 * A location without a world (a spawn not set yet) leaves the player where he is.
	 */
	@Override
	public boolean teleport(Location to) {
		// No PlayerTeleportEvent is fired here, unlike Bukkit.
		if (to.getWorld() == null) {
			return false;
		}
		location = to.clone();
		return true;
	}

	@Override
	public void setGameMode(GameMode mode) {
		// Set directly; Bukkit fires PlayerGameModeChangeEvent first and lets it be cancelled.
		gameMode = mode;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getContents()[held];
	}

	@Override
	public Player getKiller() {
		return killer;
	}

	@Override
	public void sendMessage(String message) {
		show(message);
	}

	@Override
	public void playSound(Location at, Sound sound, float volume, float pitch) {
		show("sound " + sound);
	}

	@Override
	public void setScoreboard(Scoreboard board) {
		scoreboard = board;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	/**
	 * Prints what the player has: place, mode, items, sidebar and tab list.
	 */
	public void look() {
		show(location + ", " + gameMode + ", flight " + allowFlight + ", slot " + held);
		ItemStack[] items = inventory.getContents();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				show("slot " + i + ": " + items[i]);
			}
		}
		for (ItemStack armour : inventory.getArmorContents()) {
			if (armour != null) {
				show("armour: " + armour);
			}
		}
		if (scoreboard != null) {
			for (String line : ((CraftScoreboard) scoreboard).sidebar()) {
				show("sidebar: " + line);
			}
		}
		show("tab list: " + tabHeader + " | " + tabFooter);
	}
}
