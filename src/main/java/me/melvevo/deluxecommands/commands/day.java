/*
 * Sets the time of a player's world by command: with no argument it acts on the sender's world,
 * and with one name on the named online player's world if the sender holds deluxecommands.others.
 * daymethod checks deluxecommands.day on that player, sets their world to tick 9000 and sends them
 * the day-message from the config with & color codes translated.
 */
package me.melvevo.deluxecommands.commands;

import me.melvevo.deluxecommands.DeluxeCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class day implements CommandExecutor {

    private DeluxeCommands plugin;

    public day(DeluxeCommands plugin) {

        this.plugin = plugin;

    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Senders that are not players, such as the console, get no reply.
        if (sender instanceof Player) {
            Player player = (Player) sender;

            if (args.length == 0) {

                daymethod(player);

            } else if (args.length == 1) {
                if (player.hasPermission("deluxecommands.others")) {

                    Player target = Bukkit.getPlayer(args[0]);

                    // target is null when no such player is online
                    if (target != null) {
                        daymethod(target);
                    }

                } else {

                    player.sendMessage(ChatColor.RED + "You do not have permission to use this Command!");
                }
            }
        }
        return true;
    }


    private void daymethod(Player player) {

        // As in the other commands, this is the permission of the player passed in, which for a
        // named target is the target, not the sender.
        if (player.hasPermission("deluxecommands.day")) {

            // setTime changes the whole world, so every player in that world sees the new time,
            // not only the one passed in.
            player.getWorld().setTime(9000);
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("day-message")));



        } else {
            player.sendMessage(ChatColor.RED + "You do not have permission to do this Command!");

        }

    }

}
