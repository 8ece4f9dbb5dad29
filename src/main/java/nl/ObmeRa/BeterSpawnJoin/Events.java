/*
 * Sends players to the per-world spawn kept in the config list "Spawns" when they join, change
 * world or are teleported into another world. Each handler reads the shared Main.data, turns each
 * stored string into a Location with LocSer.deserializeyp, and acts on every entry whose world
 * matches the player's world.
 */
package nl.ObmeRa.BeterSpawnJoin;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class Events implements Listener{
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		World joinedat = e.getPlayer().getWorld();
		for (String str : Main.data.getStringList("Spawns")) {
			Location locdes = LocSer.deserializeyp(str);
			if (locdes.getWorld().equals(joinedat)) {
				// The flag is read under "<world>.FirstJoinOnly". A missing key reads as false, so
				// the player is then teleported on every join.
				Boolean firstonly = Main.data.getBoolean(joinedat.getName() + ".FirstJoinOnly");
				if (firstonly) {
					if (!e.getPlayer().hasPlayedBefore()) {
						e.getPlayer().teleport(locdes);
					}
				} else {
					//FirstJoinOnly niet aangezet
					e.getPlayer().teleport(locdes);
				}
			}
		}
	}
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onWorldChange(PlayerChangedWorldEvent e) {
		World joinedat = e.getPlayer().getWorld();
		for (String str : Main.data.getStringList("Spawns")) {
			Location locdes = LocSer.deserializeyp(str);
			if (locdes.getWorld().equals(joinedat)) {
				e.getPlayer().teleport(locdes);
			}
		}
	}
	
	/**
	 * Changes the destination instead of teleporting again, so a cross-world teleport lands on
	 * that world's stored spawn. The worlds are compared by reference here.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onWorldChange2(PlayerTeleportEvent e) {
		Location locold = e.getFrom();
		Location locnew = e.getTo();
		if (locold.getWorld() != locnew.getWorld()) {
			World joinedat = locnew.getWorld();
			for (String str : Main.data.getStringList("Spawns")) {
				Location locdes = LocSer.deserializeyp(str);
				if (locdes.getWorld().equals(joinedat)) {
					e.setTo(locdes);
				}
			}
		}
	}
}
