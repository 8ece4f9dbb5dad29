// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> root, defaults;

	public FileConfiguration(File file, InputStream defaults) {
		try {
			root = new Yaml().load(file.exists() ? Files.readString(file.toPath()) : "{}");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		this.defaults = new Yaml().load(defaults);
	}
	public FileConfiguration options() {
		return this;
	}
	public FileConfiguration copyDefaults(boolean value) {
		if (value) {
			defaults.forEach(root::putIfAbsent);
		}
		return this;
	}
	/**
	 * Getters ignore defaults that were not copied into root; Bukkit's getters fall back on the
	 * bundled config.yml.
	 */
	private Object get(String path) {
		Object o = root;
		for (String key : path.split("\\.")) {
			o = o instanceof Map<?, ?> map ? map.get(key) : null;
		}
		return o;
	}
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> values) {
			values.forEach(v -> list.add(String.valueOf(v)));
		}
		return list;
	}
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
		}
		map.put(keys[keys.length - 1], value);
	}
	public void save(File file) {
		file.getParentFile().mkdirs();
		try {
			Files.writeString(file.toPath(), new Yaml().dump(root));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
