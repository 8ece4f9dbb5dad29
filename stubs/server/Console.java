// Stand-in for the game server: runs the plug-in on typed actions (see README.md).
package server;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Console implements CommandSender {
	public static void main(String[] args) throws Exception {
		Bukkit.players.clear();
		Bukkit.pluginManager = new PluginManager();
		for (String name : new String[] {"world", "world_nether", "world_the_end"}) {
			Bukkit.worlds.put(name, new World(name));
		}
		String main = new PluginDescriptionFile(Console.class.getResourceAsStream("/plugin.yml")).getMain();
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Set<String> known = new HashSet<>();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().trim().split("\\s+");
			try {
				switch (w[0]) {
					case "join" -> {
						// Played-before comes only from names seen in this run, so after a restart
						// every join counts as a first join; a real server keeps player data.
						Player p = new Player(w[1], Bukkit.getWorld(w[2]).getSpawnLocation(), !known.add(w[1]));
						Bukkit.players.put(w[1], p);
						Bukkit.pluginManager.callEvent(new PlayerJoinEvent(p));
					}
					case "quit" -> Bukkit.players.remove(w[1]);
					case "op" -> Bukkit.getPlayer(w[1]).op = true;
					case "tp" -> Bukkit.getPlayer(w[1]).teleport(new Location(Bukkit.getWorld(w[2]), Double.parseDouble(w[3]),
							Double.parseDouble(w[4]), Double.parseDouble(w[5]), Float.parseFloat(w[6]), Float.parseFloat(w[7])));
					default -> plugin.getCommand(w[1].substring(1)).execute(w[0].equals("console") ? new Console() : Bukkit.getPlayer(w[0]), w[1].substring(1),
							Arrays.copyOfRange(w, 2, w.length));
				}
			} catch (RuntimeException e) {
				System.out.println("Error: " + e);
			}
		}
		plugin.onDisable();
	}
	public void sendMessage(String message) {
		System.out.println("[console] " + message);
	}
	public boolean hasPermission(String permission) {
		return true;
	}
}
