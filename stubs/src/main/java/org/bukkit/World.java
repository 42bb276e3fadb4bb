package org.bukkit;

/**
 * Stand-in for the Bukkit API's World: a name and a time, printed when it changes.
 */
public class World {

    private final String name;

    private long time;

    public World(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {

        this.time = time;
        System.out.println(name + " time " + time);

    }

}
