/*
 * Plugin entry point. On enable it writes the default config and messages files, then builds the
 * message manager and the elytra helper. It registers the combine listener and the reload command
 * with those objects and gives them the reload action and the enabled flag.
 */
package me.jesper.toolboxxarmoredelytra;

import me.jesper.toolboxxarmoredelytra.command.ReloadCommand;
import me.jesper.toolboxxarmoredelytra.listener.CombineListener;
import me.jesper.toolboxxarmoredelytra.util.ArmoredElytraUtil;
import me.jesper.toolboxxarmoredelytra.util.MessageManager;

import org.bukkit.plugin.java.JavaPlugin;

public class ToolBoxXArmoredElytra extends JavaPlugin {
    private MessageManager messageManager;
    private ArmoredElytraUtil armoredElytraUtil;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // Passing false keeps an existing messages.yml on disk instead of overwriting it.
        saveResource("messages.yml", false);

        messageManager = new MessageManager(this);
        armoredElytraUtil = new ArmoredElytraUtil(this);

        getServer().getPluginManager().registerEvents(
                new CombineListener(this, armoredElytraUtil, messageManager),
                this
        );

        ReloadCommand reloadCommand = new ReloadCommand(this, messageManager);
        getCommand("ToolBoxXArmoredElytraReload").setExecutor(reloadCommand);
        getCommand("ToolBoxXArmoredElytraReload").setTabCompleter(reloadCommand);
    }

    public void reloadPlugin() {
        reloadConfig();
        messageManager.reload();
    }

    /**
     * Defaults to true when the key is absent.
     */
    public boolean isArmoredElytraEnabled() {
        return getConfig().getBoolean("armored-elytra.enabled", true);
    }
}
