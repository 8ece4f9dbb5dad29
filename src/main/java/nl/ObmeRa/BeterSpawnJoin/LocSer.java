/*
 * Static helpers convert a Location to one semicolon-separated string and back, so both must keep
 * the same field order.
 */
package nl.ObmeRa.BeterSpawnJoin;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * Turns a Location into a "Spawns" entry and back: world;x;y;z;yaw;pitch.
 */
public class LocSer {
	public static String serializeyp(Location loc) {
		return loc.getWorld().getName() + ";" + loc.getX() + ";" + loc.getY() + ";" + loc.getZ() + ";" + loc.getYaw() + ";" + loc.getPitch();
	}
	public static Location deserializeyp(String str) {
		String[] parts = str.split(";");
		// An unknown world name gives a null world; fewer than six parts or a part that isn't a
		// number throws.
		return new Location(Bukkit.getWorld(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]), Float.parseFloat(parts[4]), Float.parseFloat(parts[5]));
	}
}
