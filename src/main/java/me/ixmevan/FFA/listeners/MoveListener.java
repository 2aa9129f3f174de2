/*
 * Keeps inregion, the shared list of players standing inside the spawn cuboid, up to date on every
 * move; other listeners read it to give spawn protection.
 */
package me.ixmevan.FFA.listeners;

import java.util.ArrayList;

import me.ixmevan.FFA.utils.Cuboid;
import me.ixmevan.FFA.utils.LocationManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveListener implements Listener
{
	/**
	 * Shared, static and mutable; entries are removed when a player leaves the cuboid or quits.
	 */
	public static ArrayList<Player> inregion = new ArrayList<Player>();
	@EventHandler
	public void onMove(PlayerMoveEvent e)
	{
		Player p = e.getPlayer();
		// The cuboid is rebuilt from the stored corners on every move, so newly set positions take
		// effect at once.
		Cuboid c = new Cuboid(LocationManager.getSpawnPos1(), LocationManager.getSpawnPos2());
		
		// Tests the destination rather than the origin, so the list reflects where the player is
		// moving to.
		if(c.contains(e.getTo()))
		{
			if(!inregion.contains(p))
			{
				inregion.add(p);
				
			}
			
		}else if(inregion.contains(p))
		{
			inregion.remove(p);
		}
		
	}

}
