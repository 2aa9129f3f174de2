// Stand-in for the Minecraft 1.8.8 server (Bukkit API): not the real one, only what FFA calls.
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK, PHYSICAL
}
