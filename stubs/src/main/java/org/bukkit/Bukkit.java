package org.bukkit;

import org.bukkit.entity.Player;

/**
 * Stand-in for the Bukkit API's Bukkit: static access to the running stand-in server.
 */
public final class Bukkit {

    static Server server;

    private Bukkit() {
    }

    /**
     * The online player of that name, ignoring case, else null.
     */
    public static Player getPlayer(String name) {

        return server.getPlayer(name);

    }

}
