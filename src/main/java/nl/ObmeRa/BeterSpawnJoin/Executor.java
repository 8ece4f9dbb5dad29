/*
 * Handles /bsj by branching first on the argument count and then on the first argument,
 * case-insensitively. Spawns are stored as one serialized string per world in the shared list
 * "Spawns" of Main.data. Commands that change data write back through Main.plugin.saveConfig().
 * Any unmatched count or subcommand falls through to the final false.
 */
package nl.ObmeRa.BeterSpawnJoin;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

public class Executor implements CommandExecutor{
	/**
	 * This is read when the executor is constructed, so Main.plugin must already be set. Main
	 * assigns it in onEnable before creating this object.
	 */
	PluginDescriptionFile pinfo = Main.plugin.getDescription();
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Typing /bsj with no arguments shows the same help as /bsj help.
		if (args.length == 0) {
			sender.sendMessage(ChatColor.BLUE + "Je gebruikt versie: " + pinfo.getVersion());
			sender.sendMessage(ChatColor.BLUE + "/bsj help" + ChatColor.RED + "- Laat dit helpmenu zien!");
			sender.sendMessage(ChatColor.BLUE + "/bsj setspawn" + ChatColor.RED + "- Stel de spawn voor deze wereld in!");
			sender.sendMessage(ChatColor.BLUE + "/bsj spawn" + ChatColor.RED + "- Teleporteer jezelf naar de ingestelde spawn!");
			sender.sendMessage(ChatColor.BLUE + "/bsj spawnw <Speler>" + ChatColor.RED + "- Teleporteer iemand anders naar de ingestelde spawn in zijn wereld!");
			sender.sendMessage(ChatColor.BLUE + "/bsj spawnow <Speler>" + ChatColor.RED + "- Teleporteer iemand anders naar de ingestelde spawn in jouw wereld!");
			sender.sendMessage(ChatColor.BLUE + "/bsj setfirstonly <JA/NEE>" + ChatColor.RED + "- Zet firstjoin only aan of uit voor een wereld!");
			return true;
		}
		if (args.length == 1) {
			if (args[0].equalsIgnoreCase("help")) {
				sender.sendMessage(ChatColor.BLUE + "Je gebruikt versie: " + pinfo.getVersion());
				sender.sendMessage(ChatColor.BLUE + "/bsj help" + ChatColor.RED + "- Laat dit helpmenu zien!");
				sender.sendMessage(ChatColor.BLUE + "/bsj setspawn" + ChatColor.RED + "- Stel de spawn voor deze wereld in!");
				sender.sendMessage(ChatColor.BLUE + "/bsj spawn" + ChatColor.RED + "- Teleporteer jezelf naar de ingestelde spawn!");
				sender.sendMessage(ChatColor.BLUE + "/bsj spawnw <Speler>" + ChatColor.RED + "- Teleporteer iemand anders naar de ingestelde spawn in zijn wereld!");
				sender.sendMessage(ChatColor.BLUE + "/bsj spawnow <Speler>" + ChatColor.RED + "- Teleporteer iemand anders naar de ingestelde spawn in jouw wereld!");
				sender.sendMessage(ChatColor.BLUE + "/bsj setfirstonly <JA/NEE>" + ChatColor.RED + "- Zet firstjoin only aan of uit voor jouw wereld!");
				return true;
			} else if (args[0].equalsIgnoreCase("setspawn")) {
				if (sender.hasPermission("bsj.admin")) {
					// The pattern binds the sender as p only when it is a player. The permission
					// check runs first, so the console without permission gets the permission
					// message.
					if (!(sender instanceof Player p)) {
						sender.sendMessage(ChatColor.RED + "Oeps! Alleen voor spelers!");
						return true;
					}
					Location loc = p.getLocation();
					String loccon = LocSer.serializeyp(loc);
					// Entries for this world are dropped and the new one is appended, so each
					// world keeps a single entry. For example, [A in world, B in nether] becomes
					// [B, new] after setspawn in world. The loop iterates a fresh getStringList
					// result, not loclist, which is edited inside it.
					List<String> loclist = Main.data.getStringList("Spawns");
					for (String str : Main.data.getStringList("Spawns")) {
						Location locdes = LocSer.deserializeyp(str);
						if (locdes.getWorld().equals(loc.getWorld())) {
							loclist.remove(str);
						}
					}
					loclist.add(loccon);
					Main.data.set("Spawns", loclist);
					// Setting a spawn also resets FirstJoinOnly to false for that world.
					Main.data.set(loc.getWorld().getName() + ".FirstJoinOnly", false);
					// This persists Main.data, which Main took from getConfig().
					Main.plugin.saveConfig();
					//Spawn voor de wereld is ingesteld.
					p.getWorld().setSpawnLocation(loc);
					sender.sendMessage(ChatColor.BLUE + "De spawn voor de wereld " + p.getWorld().getName() + " is succesvol ingesteld!");
					return true;
				} else {
					sender.sendMessage(ChatColor.RED + "Oeps! Je hebt hier geen permissie voor!");
					return true;
				}
			} else if (args[0].equalsIgnoreCase("spawn")) {
				if (!(sender instanceof Player p)) {
					sender.sendMessage(ChatColor.RED + "Oeps! Alleen voor spelers!");
					return true;
				}
				World joinedat = p.getWorld();
				// If no entry matches, nothing happens and no message is sent. If several match,
				// the last teleport decides.
				for (String str : Main.data.getStringList("Spawns")) {
					Location locdes = LocSer.deserializeyp(str);
					if (locdes.getWorld().equals(joinedat)) {
						//Spawn voor de wereld is gevonden.
						p.teleport(locdes);
					}
				}
				return true;
			}
		}
		if (args.length == 2) {
			if (args[0].equalsIgnoreCase("spawnw")) {
				if (sender.hasPermission("bsj.admin")) {
					// getPlayer returns null when no online player matches the name, and the null
					// check catches that case.
					Player to = Bukkit.getPlayer(args[1]);
					if (to != null && to.isOnline()) {
						World joinedat = to.getWorld();
						for (String str : Main.data.getStringList("Spawns")) {
							Location locdes = LocSer.deserializeyp(str);
							if (locdes.getWorld().equals(joinedat)) {
								//Spawn voor de wereld is gevonden.
								to.teleport(locdes);
							}
						}
						return true;
					} else {
						sender.sendMessage(ChatColor.RED + "Oeps! Die speler is niet online!");
						return true;
					}
				} else {
					sender.sendMessage(ChatColor.RED + "Oeps! Je hebt hier geen permissie voor!");
					return true;
				}
			} else if (args[0].equalsIgnoreCase("spawnow")) {
				if (sender.hasPermission("bsj.admin")) {
					Player to = Bukkit.getPlayer(args[1]);
					if (to != null && to.isOnline()) {
						// The sender must be a player because the destination is taken from the
						// sender's world, not the target's.
						if (!(sender instanceof Player p)) {
							sender.sendMessage(ChatColor.RED + "Oeps! Alleen voor spelers!");
							return true;
						}
						World joinedat = p.getWorld();
						for (String str : Main.data.getStringList("Spawns")) {
							Location locdes = LocSer.deserializeyp(str);
							if (locdes.getWorld().equals(joinedat)) {
								//Spawn voor de wereld is gevonden.
								to.teleport(locdes);
							}
						}
						return true;
					} else {
						sender.sendMessage(ChatColor.RED + "Oeps! Die speler is niet online!");
						return true;
					}
				} else {
					sender.sendMessage(ChatColor.RED + "Oeps! Je hebt hier geen permissie voor!");
					return true;
				}
			} else if (args[0].equalsIgnoreCase("setfirstonly")) {
				if (!sender.hasPermission("bsj.admin")) {
					sender.sendMessage(ChatColor.RED + "Oeps! Je hebt hier geen permissie voor!");
					return true;
				}
				Boolean onoff;
				// The value is checked before the player check, so an invalid value is reported
				// even to the console.
				if (args[1].equalsIgnoreCase("JA")) {
					onoff = true;
				} else if (args[1].equalsIgnoreCase("NEE")) {
					onoff = false;
				} else {
					sender.sendMessage(ChatColor.RED + "Oeps! Je kunt kiezen uit JA of NEE!");
					return true;
				}
				if (!(sender instanceof Player p)) {
					sender.sendMessage(ChatColor.RED + "Oeps! Alleen voor spelers!");
					return true;
				}
				World w = p.getLocation().getWorld();
				// The flag is keyed by the name of the sender's current world, the same key that
				// onPlayerJoin reads.
				Main.data.set(w.getName() + ".FirstJoinOnly", onoff);
				Main.plugin.saveConfig();
				if (onoff) {
					p.sendMessage(ChatColor.BLUE + "FirstJoinOnly is succesvol aangezet voor " + w.getName());
				} else if (!onoff){
					p.sendMessage(ChatColor.BLUE + "FirstJoinOnly is succesvol uitgezet voor " + w.getName());
				}
				return true;
			}
		}
		// Returning false makes Bukkit show the command's usage text.
		return false;
	}

}
