// Stand-in for Bukkit's YamlConfiguration: reads and writes configuration files with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    // A missing file gives an empty configuration.
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            return new YamlConfiguration();
        }
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        // Malformed YAML throws out of SnakeYAML here, whereas Bukkit's file loader logs the error
        // and returns an empty configuration.
        Object root = new Yaml().load(reader);
        if (root instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) root).entrySet()) {
                config.set(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        return config;
    }

    // With copyDefaults on, the defaults are written too.
    @Override
    public String saveToString() {
        Map<String, Object> all = new LinkedHashMap<>();
        if (options.copyDefaults() && defaults != null) {
            all.putAll(defaults.values);
        }
        all.putAll(values);
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(dumperOptions).dump(all);
    }
}
