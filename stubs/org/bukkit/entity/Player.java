// Stand-in for the server's Player: an inventory, op status, and the messages sent to it, kept in a list.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();
    private boolean op;
    private int level;
    private GameMode gameMode = GameMode.SURVIVAL;

    public PlayerInventory getInventory() {
        return inventory;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    // There is no client here to resync.
    public void updateInventory() {
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    /**
     * Stand-in only: what a client would have shown.
     */
    public List<String> getMessages() {
        return messages;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /**
     * Answers with op status for every permission name; the server also weighs permissions granted
     * to the player and each permission's default.
     */
    @Override
    public boolean hasPermission(String permission) {
        return op;
    }
}
