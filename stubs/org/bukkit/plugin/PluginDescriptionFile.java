// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yml;

	/**
	 * Unlike Bukkit, no check that name, version and main exist.
	 */
	public PluginDescriptionFile(InputStream in) {
		yml = new Yaml().load(in);
	}
	public String getName() {
		return (String) yml.get("name");
	}
	public String getVersion() {
		return (String) yml.get("version");
	}
	public String getMain() {
		return (String) yml.get("main");
	}
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) yml.get("commands");
	}
}
