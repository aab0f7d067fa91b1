// Stand-in for the Minecraft server: loads the plug-in as from a jar in plugins/ and dispatches its events.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();

    public Server(File folder) {
        this.folder = folder;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Stand-in only: creates and enables the main class that plugin.yml on the class path names.
     */
    public JavaPlugin loadPlugin() throws Exception {
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        Map<String, PluginCommand> commands = new LinkedHashMap<>();
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        declared.keySet().forEach(command -> commands.put((String) command, new PluginCommand((String) command)));

        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(folder, "plugins/" + name), commands);
        // Only onEnable is called here, whereas a real server calls onLoad first.
        plugin.onEnable();
        return plugin;
    }
}
