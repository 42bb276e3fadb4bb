/*
 * Refills a player's food level by command: with no argument the sender is fed, and with one name
 * the named online player is fed if the sender holds deluxecommands.feed.others. feedmethod checks
 * deluxecommands.feed on the player being fed, sends them the feed-message from the config with &
 * color codes translated, then sets their food level to 20.
 */
package me.melvevo.deluxecommands.commands;

import me.melvevo.deluxecommands.DeluxeCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class feed implements CommandExecutor {

    private DeluxeCommands plugin;

    public feed(DeluxeCommands plugin) {

        this.plugin = plugin;

    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;

            if (args.length == 0) {


                feedmethod(player);

            } else if (args.length == 1) {
                // Without this permission a named target is refused with a message, while the
                // no-argument path skips this check and relies on deluxecommands.feed alone.
                if (player.hasPermission("deluxecommands.feed.others")) {


                    Player target = Bukkit.getPlayer(args[0]);

                    // target is null when no such player is online
                    if (target != null) {
                        feedmethod(target);
                    }


                } else {

                    player.sendMessage(ChatColor.RED + "You do not have permission to do this command!");

                }
            }
        }
        return true;
    }

    private void feedmethod(Player player) {

        if (player.hasPermission("deluxecommands.feed")) {

            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("feed-message")));

            // The food level is set outright to 20, whatever it was before.
            player.setFoodLevel(20);

        } else {

            player.sendMessage(ChatColor.RED + "You do not have permission to do this Command!");


        }

    }

}
