/*
 * Stops players from changing the world unless Methoden.isinbuild reports them as building. Block
 * breaking and placing are allowed or cancelled purely on that check. For players not building,
 * clicks on containers, furnaces, brewing stands, fences, gates, trapdoors and doors are
 * cancelled. Trampling farmland is cancelled for everyone, whatever their build state.
 */
package me.ixmevan.FFA.listeners;

import me.ixmevan.FFA.utils.Methoden;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class BlockListener implements Listener
{
	/**
	 * When isinbuild is true the event is explicitly uncancelled, so a building player's break
	 * goes through even if an earlier listener cancelled it; otherwise the break is cancelled.
	 */
	@EventHandler
	public void onBreak(BlockBreakEvent e)
	{
		Player p = e.getPlayer();
		if(Methoden.isinbuild(p) == false)
		{
			e.setCancelled(true);
		}else if(Methoden.isinbuild(p) == true)
		{
			e.setCancelled(false);
		}
	}
	/**
	 * Applies the same rule as onBreak, this time to placing blocks.
	 */
	@EventHandler
	public void onPlace(BlockPlaceEvent e)
	{
		Player p = e.getPlayer();
		if(Methoden.isinbuild(p) == false)
		{
			e.setCancelled(true);
		}else if(Methoden.isinbuild(p) == true)
		{
			e.setCancelled(false);
		}
	}
	
	@EventHandler
	public void onMoveInt(PlayerInteractEvent e)
	{
		Player p = e.getPlayer();
		// Only block clicks reach the material checks, so getClickedBlock is non-null inside this
		// branch; clicks on air fall through untouched.
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_BLOCK)
		{
			// Each check is independent and only ever sets cancelled to true, so a building player
			// keeps whatever cancel state the event already had.
			if(!Methoden.isinbuild(p) == true && e.getClickedBlock().getType() == Material.CHEST)
			{
				e.setCancelled(true);
			}
			if(!Methoden.isinbuild(p) == true && e.getClickedBlock().getType() == Material.BREWING_STAND)
			{
				e.setCancelled(true);
			}
			if(!Methoden.isinbuild(p) == true && e.getClickedBlock().getType() == Material.TRAPPED_CHEST)
			{
				e.setCancelled(true);
			}
			if(!Methoden.isinbuild(p) == true && e.getClickedBlock().getType() == Material.FURNACE)
			{
				e.setCancelled(true);
			}
			if(!Methoden.isinbuild(p) == true && e.getClickedBlock().getType() == Material.BURNING_FURNACE)
			{
				e.setCancelled(true);
			}
			if(!Methoden.isinbuild(p) == true && e.getClickedBlock().getType() == Material.FENCE_GATE)
			{
				e.setCancelled(true);
			}
			if(!Methoden.isinbuild(p) == true && e.getClickedBlock().getType() == Material.FENCE)
			{
				e.setCancelled(true);
			}
			if(!Methoden.isinbuild(p) == true && e.getClickedBlock().getType() == Material.FENCE)
			{
				e.setCancelled(true);
			}
			if(!Methoden.isinbuild(p) == true && e.getClickedBlock().getType() == Material.TRAP_DOOR)
			{
				e.setCancelled(true);
			}
			if(!Methoden.isinbuild(p) == true && e.getClickedBlock().getType() == Material.WOOD_DOOR)
			{
				e.setCancelled(true);
			}
			if(!Methoden.isinbuild(p) == true && e.getClickedBlock().getType() == Material.ACACIA_DOOR)
			{
				e.setCancelled(true);
			}
			if(!Methoden.isinbuild(p) == true && e.getClickedBlock().getType() == Material.BIRCH_DOOR)
			{
				e.setCancelled(true);
			}
			if(!Methoden.isinbuild(p) == true && e.getClickedBlock().getType() == Material.DARK_OAK_DOOR)
			{
				e.setCancelled(true);
			}
			if(!Methoden.isinbuild(p) == true && e.getClickedBlock().getType() == Material.JUNGLE_DOOR)
			{
				e.setCancelled(true);
			}
			if(!Methoden.isinbuild(p) == true && e.getClickedBlock().getType() == Material.SPRUCE_DOOR)
			{
				e.setCancelled(true);
			}
			if(!Methoden.isinbuild(p) == true && e.getClickedBlock().getType() == Material.WOODEN_DOOR)
			{
				e.setCancelled(true);
			}
		}
		// PHYSICAL covers stepping on blocks; cancelling it on SOIL keeps farmland from being
		// trampled, for building and non-building players alike.
		if(e.getAction() == Action.PHYSICAL && e.getClickedBlock().getType() == Material.SOIL)
		{
			e.setCancelled(true);
		}
	}
	
}
