/*
 * Lets a building player mark the two corners of the spawn region with an ink sack. Left-clicking
 * a block stores it as corner one and right-clicking stores it as corner two, both through
 * LocationManager. MoveListener reads these stored corners to build the spawn cuboid.
 */
package me.ixmevan.FFA.listeners;

import me.ixmevan.FFA.FFA;
import me.ixmevan.FFA.utils.LocationManager;
import me.ixmevan.FFA.utils.Methoden;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ProtectionItem implements Listener
{
	@EventHandler
	public void onInteract(PlayerInteractEvent e)
	{
		Player p = e.getPlayer();
		// Clicks with an empty hand, and clicks by players not in build mode, are ignored before
		// any block is read.
		if(e.getItem() == null)return;
		if(Methoden.isinbuild(p) == false)return;
		if(e.getAction() == Action.LEFT_CLICK_BLOCK && e.getItem().getType() == Material.INK_SACK)
		{
			// Cancelled, so the creative click marks the block without breaking it.
			e.setCancelled(true);
			p.sendMessage(FFA.pr.replaceAll("&", "§")+ "Du hast die §91. Position §7gesetzt.");
			LocationManager.setSpawnPos1(e.getClickedBlock().getLocation());
		}
		// The right-click is not cancelled, so the held item's normal use still happens.
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getItem().getType() == Material.INK_SACK)
		{
			p.sendMessage(FFA.pr.replaceAll("&", "§") + "Du hast die §92. Position §7gesetzt.");
			LocationManager.setSpawnPos2(e.getClickedBlock().getLocation());
		}
	}

}
