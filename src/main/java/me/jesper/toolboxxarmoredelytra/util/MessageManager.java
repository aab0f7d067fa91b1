/*
 * Keeps messages.yml from the plug-in's data folder loaded as a configuration and sends its texts
 * by key. reload swaps in a freshly read copy, so every holder of this one manager sees the new
 * texts afterwards.
 */
package me.jesper.toolboxxarmoredelytra.util;

import java.io.File;

import me.jesper.toolboxxarmoredelytra.ToolBoxXArmoredElytra;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Sends the texts of messages.yml in the data folder, so server owners can reword them.
 */
public class MessageManager {

    private final ToolBoxXArmoredElytra plugin;
    /**
     * Not final because reload replaces it.
     */
    private FileConfiguration messages;

    public MessageManager(ToolBoxXArmoredElytra plugin) {
        this.plugin = plugin;
        reload();
    }

    public void reload() {
        messages = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "messages.yml"));
    }

    /**
     * A key missing from the file sends nothing.
     */
    public void send(CommandSender sender, String key) {
        String message = messages.getString(key);
        if (message == null) return;
        // Texts go out exactly as stored, so colour codes such as § must already be in the file.
        sender.sendMessage(message);
    }
}
