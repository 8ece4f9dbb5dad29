// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private final PluginDescriptionFile description = new PluginDescriptionFile(resource("plugin.yml"));
	private final File configFile = new File("plugins/" + description.getName(), "config.yml");
	private final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;

	private InputStream resource(String name) {
		return getClass().getResourceAsStream("/" + name);
	}
	public PluginDescriptionFile getDescription() {
		return description;
	}
	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(configFile, resource("config.yml"));
		}
		return config;
	}
	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			// Writes a YAML dump of the defaults; Bukkit copies the bundled config.yml byte for
			// byte.
			new FileConfiguration(configFile, resource("config.yml")).options().copyDefaults(true).save(configFile);
		}
	}
	public void saveConfig() {
		getConfig().save(configFile);
	}
	public Command getCommand(String name) {
		Map<String, Object> yml = description.getCommands().get(name);
		return yml == null ? null : commands.computeIfAbsent(name, n -> new Command((String) yml.get("usage")));
	}
	public void onEnable() {
	}
	public void onDisable() {
	}
}
