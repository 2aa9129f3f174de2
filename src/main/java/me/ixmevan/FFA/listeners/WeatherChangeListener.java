/*
 * Cancels every weather change, so the weather stays as it is in all worlds.
 */
package me.ixmevan.FFA.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class WeatherChangeListener implements Listener
{
	@EventHandler
	public void onWeather(WeatherChangeEvent e)
	{
		e.setCancelled(true);
	}

}
