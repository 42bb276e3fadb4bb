package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stand-in for the Bukkit API's JavaPlugin: a plugin's data folder, commands and config.yml.
 */
public abstract class JavaPlugin {

    private Path dataFolder;

    private Map<String, PluginCommand> commands;

    private FileConfiguration config;

    /**
     * Called by the server before onEnable.
     */
    public final void init(Path dataFolder, Map<String, PluginCommand> commands) {

        this.dataFolder = dataFolder;
        this.commands = commands;

    }

    public void onEnable() {
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    /**
     * Copies the jar's config.yml into the data folder when it is not there yet.
     */
    public void saveDefaultConfig() {

        Path file = dataFolder.resolve("config.yml");
        if (Files.exists(file)) {
            return;
        }
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.createDirectories(dataFolder);
            Files.copy(in, file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

    }

    /**
     * The data folder's config.yml, loaded once.
     */
    public FileConfiguration getConfig() {

        try {
            if (config == null) {
                config = new FileConfiguration(dataFolder.resolve("config.yml"));
            }
            return config;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

    }

}
