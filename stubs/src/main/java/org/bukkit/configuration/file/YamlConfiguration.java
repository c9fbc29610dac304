// Stand-in for the Bukkit server API, not the real one: only what the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	// A missing file gives an empty configuration.
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = new FileReader(file, StandardCharsets.UTF_8)) {
				Map<?, ?> map = new Yaml().load(in);
				if (map != null) {
					config.fill(map);
				}
			} catch (IOException e) {
				// A read error is thrown here; Bukkit instead logs it and returns an empty
				// configuration.
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	@Override
	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new FileWriter(file, StandardCharsets.UTF_8)) {
			new Yaml(options).dump(toMap(), out);
		}
	}
}
