// Stand-in for the Bukkit server API, not the real one: only what the plug-in calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Keys in the order they were added; a dotted path goes through nested sections.
public class ConfigurationSection {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			return values.get(path);
		}
		ConfigurationSection child = getConfigurationSection(path.substring(0, dot));
		return child == null ? null : child.get(path.substring(dot + 1));
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List) {
			for (Object value : (List<?>) get(path)) {
				list.add(String.valueOf(value));
			}
		}
		return list;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public ConfigurationSection createSection(String path) {
		ConfigurationSection section = new ConfigurationSection();
		set(path, section);
		return section;
	}

	public Set<String> getKeys(boolean deep) {
		// The deep flag is ignored here, so only this section's own keys come back; Bukkit with
		// true also lists every nested path.
		return new LinkedHashSet<>(values.keySet());
	}

	// A null value removes that key alone; an emptied section stays.
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) {
				values.remove(path);
			} else {
				values.put(path, value);
			}
			return;
		}
		ConfigurationSection child = getConfigurationSection(path.substring(0, dot));
		if (child == null) {
			if (value == null) {
				return;
			}
			child = createSection(path.substring(0, dot));
		}
		child.set(path.substring(dot + 1), value);
	}

	protected void fill(Map<?, ?> map) {
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof Map) {
				ConfigurationSection section = new ConfigurationSection();
				section.fill((Map<?, ?>) value);
				value = section;
			}
			values.put(String.valueOf(entry.getKey()), value);
		}
	}

	protected Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<>();
		values.forEach((key, value) -> map.put(key, value instanceof ConfigurationSection ? ((ConfigurationSection) value).toMap() : value));
		return map;
	}
}
