// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	public static final Map<String, World> worlds = new HashMap<>();
	public static final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	public static PluginManager pluginManager;

	/**
	 * Exact names only, ignoring case; Bukkit also matches name prefixes.
	 */
	public static Player getPlayer(String name) {
		return players.get(name);
	}
	public static World getWorld(String name) {
		return worlds.get(name);
	}
	public static PluginManager getPluginManager() {
		return pluginManager;
	}
}
