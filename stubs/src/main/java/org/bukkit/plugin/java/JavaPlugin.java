package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

import standin.StandinServer;

/**
 * Stand-in for Bukkit's JavaPlugin: a plug-in's name, its data folder and its config.yml there.
 */
public abstract class JavaPlugin implements Plugin {

	private final String name;
	private final File dataFolder;
	private FileConfiguration config;

	public JavaPlugin() {
		// On a server the plug-in's class loader hands these over; here the stand-in server does.
		StandinServer server = (StandinServer) Bukkit.getServer();
		this.name = server.pluginName;
		this.dataFolder = server.dataFolder;
	}

	@Override
	public String getName() {
		return this.name;
	}

	public FileConfiguration getConfig() {
		if (this.config == null) {
			this.config = YamlConfiguration.loadConfiguration(new File(this.dataFolder, "config.yml"));
		}
		return this.config;
	}

	/**
	 * Copies config.yml from the plug-in's jar into the data folder, unless it is there already.
	 */
	public void saveDefaultConfig() {
		File file = new File(this.dataFolder, "config.yml");
		if (file.exists()) return;
		file.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}
}
