package me.melvevo.deluxecommands;

import me.melvevo.deluxecommands.commands.HealCommand;
import me.melvevo.deluxecommands.commands.day;
import me.melvevo.deluxecommands.commands.feed;
import me.melvevo.deluxecommands.commands.kill;
import me.melvevo.deluxecommands.commands.night;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class: saves the default config.yml and routes the five commands to their
 * executors.
 */
public class DeluxeCommands extends JavaPlugin {

    @Override
    public void onEnable() {

        saveDefaultConfig();

        getCommand("heal").setExecutor(new HealCommand(this));
        getCommand("feed").setExecutor(new feed(this));
        getCommand("day").setExecutor(new day(this));
        getCommand("night").setExecutor(new night(this));
        getCommand("kill").setExecutor(new kill(this));

    }

}
