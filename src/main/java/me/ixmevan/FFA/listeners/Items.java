/*
 * Locks all item handling. Inventory clicks, item moves between inventories, item pickups by
 * inventories such as hoppers, and player drops are cancelled unconditionally, with no check for
 * build mode or permissions.
 */
package me.ixmevan.FFA.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

public class Items implements Listener {
	
	@EventHandler
	public void onclick(InventoryClickEvent e)
	{
		e.setCancelled(true);
	}
	@EventHandler
	public void onmove(InventoryMoveItemEvent e)
	{
		e.setCancelled(true);
	}
	@EventHandler
	public void onpickup(InventoryPickupItemEvent e)
	{
		e.setCancelled(true);
	}
	@EventHandler
	public void ondrop(PlayerDropItemEvent e)
	{
		e.setCancelled(true);
			
	}

}
