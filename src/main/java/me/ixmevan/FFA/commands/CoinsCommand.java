/*
 * Serves five coin commands from one executor by branching on the command's registered name.
 * "coins" shows the sender's own balance or an online player's balance to anyone. resetcoins,
 * addcoins, removecoins and setcoins need the ffa.coins permission. They resolve an online target
 * by exact name, call the matching CoinsAPI operation with the target's UUID string, and message
 * the sender and, if different, the target. Non-player senders only get the no-player text on the
 * console.
 */
package me.ixmevan.FFA.commands;

import me.ixmevan.FFA.Coins.CoinsAPI;
import me.ixmevan.FFA.FFA;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CoinsCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {

		if (s instanceof Player) {
			Player p = (Player) s;

			// cmd.getName() is the registered name, not the typed label, so an alias still reaches
			// its branch; this branch has no permission check.
			if (cmd.getName().equalsIgnoreCase("coins")) {
				if (args.length == 0) {
					p.sendMessage(FFA.pr.replaceAll("&", "§") + "Deine Coins §9§l" + CoinsAPI.getCoins(p.getUniqueId().toString()));
				}
				
				if (args.length == 1) {
					final Player t = Bukkit.getPlayer(args[0]);
					// Bukkit.getPlayer gives null for a player who is not online and can match a
					// name prefix. Only an online player with the exact name is acted on.
					if (t != null && args[0].equalsIgnoreCase(t.getName())) {
						// An online target without a coins record is reported as never having been
						// on the server.
						if (!CoinsAPI.playerExists(t.getUniqueId().toString())) {
							p.sendMessage(FFA.pr.replaceAll("&", "§") + "§cDer Spieler war noch nie auf diesem Server.");
						} else {
							p.sendMessage(FFA.pr.replaceAll("&", "§") + "Coins von §9§l" + t.getName() + " §9§l" + CoinsAPI.getCoins(t.getUniqueId().toString()));
						}
					}
				}
				
			} else if (p.hasPermission("ffa.coins")) {
				
				// Only reached with the ffa.coins permission; without it the sender gets the
				// no-permission text.
				if (cmd.getName().equalsIgnoreCase("resetcoins")) {
					if (args.length == 0) {
						// With no arguments the sender clears their own balance, with no existence
						// check.
						CoinsAPI.deleteCoins(p.getUniqueId().toString());
						p.sendMessage(FFA.pr.replaceAll("&", "§") + "Du hast dir §9§lalle §7Coins entfernt.");
					} else if (args.length == 1) {
						final Player t = Bukkit.getPlayer(args[0]);
						if (t != null && args[0].equalsIgnoreCase(t.getName())) {
							if (!CoinsAPI.playerExists(t.getUniqueId().toString())) {
								p.sendMessage(FFA.pr.replaceAll("&", "§") + "§cDer Spieler war noch nie auf diesem Server.");
							} else {
								CoinsAPI.deleteCoins(t.getUniqueId().toString());
								p.sendMessage(FFA.pr.replaceAll("&", "§") + "Du hast den Spieler §9§l" + t.getName() + " alle §7Coins entfernt.");
								t.sendMessage(FFA.pr.replaceAll("&", "§") + "Dir wurden §9§lalle §7Coins entfernt.");
							}
						}
					}
				
				} else if (cmd.getName().equalsIgnoreCase("addcoins")) {
					if (args.length == 0) {
						p.sendMessage(FFA.pr.replaceAll("&", "§") + "§cBitte benutze: §e§o/addcoins <name> <coins>");
					} else if (args.length == 1) {
						p.sendMessage(FFA.pr.replaceAll("&", "§") + "§cBitte gebe eine gültige Coins-Anzahl an!");
					} else if (args.length == 2) {
						try {
							// The amount is parsed before the target lookup, so a non-numeric
							// amount is reported even for an offline name. Integer.parseInt
							// accepts negatives, so "/addcoins <name> -5" passes -5 to addCoins.
							final int i = Integer.parseInt(args[1]);
							
							final Player t = Bukkit.getPlayer(args[0]);
							// An offline or only prefix-matched name ends the command silently,
							// with no message to the sender.
							if (t == null || !args[0].equalsIgnoreCase(t.getName())) return true;
							CoinsAPI.addCoins(t.getUniqueId().toString(), i);
							// Reference comparison: the self message is chosen when the lookup
							// returned the sender's own Player object.
							if (p == t) {
								p.sendMessage(FFA.pr.replaceAll("&", "§") + "Du hast dir §9§l" + i + " §7Coins gegeben!");
							} else {
								p.sendMessage(FFA.pr.replaceAll("&", "§") + "Du hast dem Spieler §9§l" + t.getName() + " §7Coins gegeben!");
								t.sendMessage(FFA.pr.replaceAll("&", "§") + "Der Spieler §9§l" + p.getName() + " §7hat dir §9§l" + i + " §7Coins gegeben!");
							}
						} catch (NumberFormatException ex) {
							p.sendMessage(FFA.pr.replaceAll("&", "§") + "§e§o" + args[1] + " §cist keine gültige Coins Anzahl!");
						}
					}
				
				} else if (cmd.getName().equalsIgnoreCase("removecoins")) {
					if (args.length == 0) {
						p.sendMessage(FFA.pr.replaceAll("&", "§") + "§cBitte benutze: §e§o/removecoins <name> <coins>");
					} else if (args.length == 1) {
						p.sendMessage(FFA.pr.replaceAll("&", "§") + "§cBitte gebe eine gültige Coins-Anzahl an!");
					} else if (args.length == 2) {
						try {
							// Same flow as addcoins: parse the amount, resolve an exact online
							// name, then call removeCoins with the UUID string.
							final int i = Integer.parseInt(args[1]);
							final Player t = Bukkit.getPlayer(args[0]);
							if (t == null || !args[0].equalsIgnoreCase(t.getName())) return true;
								CoinsAPI.removeCoins(t.getUniqueId().toString(), i);
								if (p == t) {
									p.sendMessage(FFA.pr.replaceAll("&", "§") + "Du hast dir §9§l" + i + " §7Coins entfernt!");
								} else {
									p.sendMessage(FFA.pr.replaceAll("&", "§") + "Du hast dem Spieler §9§l" + t.getName() + " §7Coins entfernt!");
									t.sendMessage(FFA.pr.replaceAll("&", "§") + "Der Spieler §9§l" + p.getName() + " §7hat dir §9§l" + i + " §7Coins entfernt!");
								}
						} catch (NumberFormatException ex) {
							p.sendMessage(FFA.pr.replaceAll("&", "§") + "§9§l" + args[1] + " §cist keine gültige Coins Anzahl!");
						}
					}
					
				} else if (cmd.getName().equalsIgnoreCase("setcoins")) {
					if (args.length == 0) {
						p.sendMessage(FFA.pr.replaceAll("&", "§") + "§cBitte benutze: §e§o/setcoins <name> <coins>");
					} else if (args.length == 1) {
						p.sendMessage(FFA.pr.replaceAll("&", "§") + "§cBitte gebe eine gültige Coins-Anzahl an!");
					} else if (args.length == 2) {
						try {
							// Same flow again; the parsed value goes to setCoins as the new
							// balance rather than as a difference.
							final int i = Integer.parseInt(args[1]);
							final Player t = Bukkit.getPlayer(args[0]);
							if (t == null || !args[0].equalsIgnoreCase(t.getName())) return true;
								CoinsAPI.setCoins(t.getUniqueId().toString(), i);
								if (p == t) {
									p.sendMessage(FFA.pr.replaceAll("&", "§") + "Du hast dir §9§l" + i + " §7Coins entfernt!");
								} else {
									p.sendMessage(FFA.pr.replaceAll("&", "§") + "Du hast dem Spieler §9§l" + t.getName() + " §7Coins entfernt!");
									t.sendMessage(FFA.pr.replaceAll("&", "§") + "Der Spieler §9§l" + p.getName() + " §7hat dir §9§l" + i + " §7Coins entfernt!");
								}
						} catch (NumberFormatException ex) {
							p.sendMessage(FFA.pr.replaceAll("&", "§") + "§9§l" + args[1] + " §cist keine gültige Coins Anzahl!");
						}
						
					}
				}
				
			} else {
				p.sendMessage(FFA.noperm.replaceAll("&", "§"));
			}
			
		} else {
			Bukkit.getConsoleSender().sendMessage(FFA.noplayer.replaceAll("&", "§"));

		}
		
		// Returning true in every path keeps Bukkit from printing the usage text, even when the
		// argument count matches no branch, e.g. three arguments.
		return true;
	}
	
}
