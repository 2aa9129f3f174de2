// Stand-in for the Minecraft 1.8.8 server, not the real one.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PlayerConnection {
	private final CraftPlayer player;

	public PlayerConnection(CraftPlayer player) {
		this.player = player;
	}

	/**
	 * The player receives the packet: the tab list's header and footer are shown.
	 */
	public void sendPacket(Packet packet) {
		if (packet instanceof PacketPlayOutPlayerListHeaderFooter) {
			PacketPlayOutPlayerListHeaderFooter tab = (PacketPlayOutPlayerListHeaderFooter) packet;
			player.tabHeader = tab.a == null ? null : tab.a.getText();
			player.tabFooter = tab.b == null ? null : tab.b.getText();
			player.show("tab list: " + player.tabHeader + " | " + player.tabFooter);
		}
	}

	/**
	 * The client's command: a dead player respawns.
	 */
	public void a(PacketPlayInClientCommand packet) {
		if (packet.a == PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN) {
			player.server.respawn(player);
		}
	}
}
