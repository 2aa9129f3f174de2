package me.ixmevan.FFA.commands;

import me.ixmevan.FFA.FFA;
import me.ixmevan.FFA.utils.ItemCreator;
import me.ixmevan.FFA.utils.Methoden;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BuildCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if (s instanceof Player) {
			final Player p = (Player) s;
			// Any argument makes the command do nothing. It still returns true, so no usage text
			// appears.
			if (args.length == 0) {
				if (p.hasPermission("ffa.build")) {
					// isinbuild is read before setBuild, so this branch handles a player who was
					// in build mode. It reports "Deaktiviert"; the item is handed out on entering.
					if (Methoden.isinbuild(p)) {
						Methoden.setBuild(p);
						p.sendMessage(FFA.pr.replaceAll("&", "§") + "§cDeaktiviert");
						p.setAllowFlight(true);
					} else {
						Methoden.setBuild(p);
						p.sendMessage(FFA.pr.replaceAll("&", "§") + "§aAktiviert");
						p.getInventory().addItem(new ItemCreator(Material.INK_SACK, 1).setName("§9Regionen Setzer").build());	
					}
				} else {
					p.sendMessage(FFA.noperm.replaceAll("&", "§"));
				}
			}
		} else {
			Bukkit.getConsoleSender().sendMessage(FFA.noplayer.replaceAll("&", "§"));
		}
		
		return true;
	}
}
