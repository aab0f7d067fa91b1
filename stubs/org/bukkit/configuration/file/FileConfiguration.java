// Stand-in for the server's FileConfiguration: values read by dotted paths such as "armored-elytra.enabled".
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
    private final Map<?, ?> root;

    FileConfiguration(Map<?, ?> root) {
        this.root = root;
    }

    public boolean getBoolean(String path, boolean def) {
        return get(path) instanceof Boolean value ? value : def;
    }

    public String getString(String path) {
        // Only the file's own values count here, whereas Bukkit's getString(path) falls back to
        // the configuration's defaults.
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    private Object get(String path) {
        Object node = root;
        for (String part : path.split("\\.")) {
            if (!(node instanceof Map<?, ?> map)) return null;
            node = map.get(part);
        }
        return node;
    }
}
