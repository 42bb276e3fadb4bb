package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API's FileConfiguration: the top-level keys of one YAML file.
 */
public class FileConfiguration {

    private final Map<String, Object> values;

    public FileConfiguration(Path file) throws IOException {

        try (Reader reader = Files.newBufferedReader(file)) {
            values = new Yaml().load(reader);
        }

    }

    /**
     * The value under that key as text, or null when there is none.
     */
    public String getString(String path) {
        return Objects.toString(values.get(path), null);
    }

}
