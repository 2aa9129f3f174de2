/*
 * Freezes hunger for entities listed in MoveListener.inregion by cancelling their food level
 * changes, and explicitly allows changes for everyone else.
 */
package me.ixmevan.FFA.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodLevelChangeListener implements Listener
{
	@EventHandler
	public void onFood(FoodLevelChangeEvent e)
	{
		if(MoveListener.inregion.contains(e.getEntity()))
		{
			e.setCancelled(true);
		}else{
			
			e.setCancelled(false);
		}
	}

}
