/*
 * Handles deaths and damage in the arena. On death it schedules an automatic respawn at the spawn
 * point, keeps the inventory, and hides the vanilla message. It then updates stats and coins
 * through FFAStatsAPI and CoinsAPI and refreshes the tracked scoreboards. Fall damage is cancelled
 * everywhere, and entity-on-entity damage is cancelled for victims in MoveListener.inregion.
 */
package me.ixmevan.FFA.listeners;

import me.ixmevan.FFA.Coins.CoinsAPI;
import me.ixmevan.FFA.FFA;
import me.ixmevan.FFA.Stats.FFAStatsAPI;
import me.ixmevan.FFA.utils.LocationManager;
import me.ixmevan.FFA.utils.Methoden;

import net.minecraft.server.v1_8_R3.PacketPlayInClientCommand;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.scoreboard.Scoreboard;

public class DeathListener implements Listener
{
	
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e)
	{
		Player p = e.getEntity();
		Player k = e.getEntity().getKiller();
		
		
		// The respawn runs one tick later, after this handler has returned, and puts the player
		// back into inregion so spawn protection applies at once.
		respawn(p,1);
		e.setDeathMessage(null);
		e.setKeepInventory(true);
		Methoden.getItems(p);
		e.setDroppedExp(0);
		// A kill by a player gives the killer 10 points, one kill and 5 coins, and gives the
		// victim 2 points and one death. Any other death only adds one death.
		if(p.getKiller() instanceof Player)
		{
			if(FFA.killertodnachrichtenable == true)
			{
				Bukkit.broadcastMessage(FFA.killertodnachricht.replaceAll("&", "§").replaceAll("%player%", p.getName()).replaceAll("%killer%", k.getName()));
			}
			
			FFAStatsAPI.addPunkte(k.getUniqueId().toString(), 10);
			FFAStatsAPI.addKills(k.getUniqueId().toString(), 1);
			FFAStatsAPI.addPunkte(p.getUniqueId().toString(), 2);
			FFAStatsAPI.addDeaths(p.getUniqueId().toString(), 1);
			CoinsAPI.addCoins(k.getUniqueId().toString(), 5);
				
			// Each board in Methoden.boards maps to a player, and p is reused for that owner, so
			// every board shows its own owner's kills, deaths and points. After this loop, p no
			// longer refers to the dead player.
			for(Scoreboard b: Methoden.boards.keySet())
			{
					p = Methoden.boards.get(b);
					b.getTeam("kills").setSuffix("§e" + FFAStatsAPI.getKills(p.getUniqueId().toString()));
					b.getTeam("deaths").setSuffix("§e" + FFAStatsAPI.getDeaths(p.getUniqueId().toString()));
					b.getTeam("punkte").setSuffix("§e" + FFAStatsAPI.getPunkte(p.getUniqueId().toString()));
			}
			
			for (Scoreboard b: Methoden.boards.keySet())
			{
					k = Methoden.boards.get(b);
					b.getTeam("kills").setSuffix("§e" + FFAStatsAPI.getKills(k.getUniqueId().toString()));
					b.getTeam("deaths").setSuffix("§e" + FFAStatsAPI.getDeaths(k.getUniqueId().toString()));
					b.getTeam("punkte").setSuffix("§e" + FFAStatsAPI.getPunkte(k.getUniqueId().toString()));
			}
			
		}else {
			
			if(FFA.selbstmordnachrichtenable == true)
			{
				Bukkit.broadcastMessage(FFA.selbstmordnachricht.replaceAll("&", "§").replaceAll("%player%", p.getName()));
			}
			FFAStatsAPI.addDeaths(p.getUniqueId().toString(), 1);
			for(Scoreboard b: Methoden.boards.keySet())
			{
				p = Methoden.boards.get(b);
				b.getTeam("kills").setSuffix("§e" + FFAStatsAPI.getKills(p.getUniqueId().toString()));
				b.getTeam("deaths").setSuffix("§e" + FFAStatsAPI.getDeaths(p.getUniqueId().toString()));
				b.getTeam("punkte").setSuffix("§e" + FFAStatsAPI.getPunkte(p.getUniqueId().toString()));
			}
			
		}
	
	}

	/**
	 * Cancels fall damage for every entity, with no region check.
	 */
	@EventHandler
	public void damage(EntityDamageEvent e)
	{
		if(e.getCause() == EntityDamageEvent.DamageCause.FALL)
		{
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e)
	{
		
		if(e.getDamager() == null)return;
		if(e.getEntity() == null)return;
		// Hits on entities inside the spawn region are cancelled and all others are explicitly
		// allowed, regardless of who the damager is.
		if(MoveListener.inregion.contains(e.getEntity()))
		{
			e.setCancelled(true);
		}else{
			
			e.setCancelled(false);
		}
		
	
	}
	
	/**
	 * After time ticks, this teleports the player to LocationManager.getSpawn and marks them as in
	 * the region without waiting for a move event; a time of 1 means the next tick.
	 */
	public void respawn(final Player p, int time)
    {
        Bukkit.getScheduler().runTaskLater(FFA.ffa, new Runnable()
        {
        	@Override
            public void run()
            {
                 // skip the death screen by sending the client's respawn request directly
                 ((CraftPlayer)p).getHandle().playerConnection
                      .a(new PacketPlayInClientCommand(PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN));
                 p.teleport(LocationManager.getSpawn());
                 MoveListener.inregion.add(p);
            }
        }, time);
    }
}
