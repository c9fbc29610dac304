package garvovan.advertisements.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML file in the data folder. Each set is saved at once, so a restart keeps it.
 */
public class DataFile {
	public FileConfiguration config;
	private final File file;

	public DataFile(File folder, String name) {
		file = new File(folder, name);
		config = YamlConfiguration.loadConfiguration(file);
	}

	public void set(String path, Object value) {
		config.set(path, value);
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
