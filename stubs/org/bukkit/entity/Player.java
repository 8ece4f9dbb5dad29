// Stand-in for the Bukkit API and the server.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class Player implements CommandSender {
	private final String name;
	private final boolean playedBefore;
	private Location location;
	public boolean op;

	public Player(String name, Location location, boolean playedBefore) {
		this.name = name;
		this.location = location;
		this.playedBefore = playedBefore;
	}
	public org.bukkit.World getWorld() {
		return location.getWorld();
	}
	public Location getLocation() {
		return location;
	}
	public boolean hasPlayedBefore() {
		return playedBefore;
	}
	public boolean isOnline() {
		return Bukkit.getPlayer(name) == this;
	}
	public boolean hasPermission(String permission) {
		// Granted exactly to operators, for any permission; Bukkit also honors permission defaults
		// and grants.
		return op;
	}
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
	public void teleport(Location to) {
		Location from = location;
		PlayerTeleportEvent event = new PlayerTeleportEvent(this, from, to);
		Bukkit.getPluginManager().callEvent(event);
		location = event.getTo();
		System.out.println(name + " -> " + location);
		if (from.getWorld() != location.getWorld()) {
			Bukkit.getPluginManager().callEvent(new PlayerChangedWorldEvent(this));
		}
	}
}
