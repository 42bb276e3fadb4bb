package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit API's Player: a sender in a world, with health, a food level and exactly the
 * permission nodes it was given. Changes are printed.
 */
public class Player extends CommandSender {

    private final World world;

    private final Collection<String> permissions;

    private double health;

    private int foodLevel;

    public Player(String name, double health, int foodLevel, World world, Collection<String> permissions) {

        super(name);
        this.health = health;
        this.foodLevel = foodLevel;
        this.world = world;
        this.permissions = permissions;

    }

    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    public World getWorld() {
        return world;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {

        this.health = health;
        System.out.println(name + " health " + health);

    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {

        this.foodLevel = foodLevel;
        System.out.println(name + " food level " + foodLevel);

    }

}
