/*
 * Handles the reload command. A sender without the toolboxxarmoredelytra.reload permission gets
 * the no-permission text. Anyone else triggers the plug-in's reloadPlugin and then gets the
 * reloaded text through the shared MessageManager.
 */
package me.jesper.toolboxxarmoredelytra.command;

import java.util.Collections;
import java.util.List;

import me.jesper.toolboxxarmoredelytra.ToolBoxXArmoredElytra;
import me.jesper.toolboxxarmoredelytra.util.MessageManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Reloads config.yml and messages.yml for senders with the reload permission.
 */
public class ReloadCommand implements CommandExecutor, TabCompleter {

    private final ToolBoxXArmoredElytra plugin;
    private final MessageManager messages;

    public ReloadCommand(ToolBoxXArmoredElytra plugin, MessageManager messages) {
        this.plugin = plugin;
        this.messages = messages;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("toolboxxarmoredelytra.reload")) {
            messages.send(sender, "no-permission");
            // Returning true even on refusal keeps the server from printing the command's usage
            // text, which it does when onCommand returns false.
            return true;
        }

        plugin.reloadPlugin();
        // Sent after the reload, so the reply already uses the new text.
        messages.send(sender, "reloaded");
        return true;
    }

    /**
     * The command takes no arguments, so there is nothing to offer.
     */
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        return Collections.emptyList();
    }
}
