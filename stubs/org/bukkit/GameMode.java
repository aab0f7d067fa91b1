// Stand-in for the server's GameMode enum: the modes this plug-in tells apart.
package org.bukkit;

public enum GameMode {
    /**
     * ADVENTURE and SPECTATOR are left out here, unlike the server's enum.
     */
    SURVIVAL,
    CREATIVE
}
