// Stand-in for the Bukkit API.
package org.bukkit;

public class World {
	private final String name;
	private Location spawn;

	public World(String name) {
		this.name = name;
		spawn = new Location(this, 0, 64, 0, 0, 0);
	}
	public String getName() {
		return name;
	}
	public Location getSpawnLocation() {
		// Returns the same stored Location each call, so edits to it move the spawn, unlike
		// Bukkit, which returns a new Location.
		return spawn;
	}
	public void setSpawnLocation(Location location) {
		spawn = location;
	}
}
