/*
 * Acts as the plugin entry point. On enable it publishes itself and its config through the static
 * fields plugin and data, which Executor and Events read. It then writes the default config to
 * disk and registers the bsj executor and the listener. The order matters because Executor reads
 * plugin as soon as it is constructed.
 */
package nl.ObmeRa.BeterSpawnJoin;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	private Logger log;
	PluginDescriptionFile pinfo = this.getDescription();
	public static Plugin plugin;
	public static FileConfiguration data;

	public void onEnable() {
		log = this.getLogger();
		plugin = this;
		data = this.getConfig();
		data.options().copyDefaults(true);
		this.saveDefaultConfig();
		saveConfig();
		log.info(pinfo.getName() + " Versie: " + pinfo.getVersion() + " is aangezet!");
		getCommand("bsj").setExecutor(new Executor());
		Bukkit.getPluginManager().registerEvents(new Events(), this);
	}
	public void onDisable() {
		log.info(pinfo.getName() + " Versie: " + pinfo.getVersion() + " is uitgezet!");
	}
}
