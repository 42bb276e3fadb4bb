/*
 * Sets a player's world to tick 22812 by command: with no argument it acts on the sender's world,
 * and with one name on the named online player's world if the sender holds
 * deluxecommands.night.others. nightmethod checks deluxecommands.night on that player, sends them
 * the configured night-message with & color codes translated, then changes the time.
 */
package me.melvevo.deluxecommands.commands;

import me.melvevo.deluxecommands.DeluxeCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class night implements CommandExecutor {

    private DeluxeCommands plugin;

    public night(DeluxeCommands plugin) {

        this.plugin = plugin;

    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;

            if (args.length == 0) {

                nightmethod(player);

            } else if (args.length == 1) {

                // The sender needs deluxecommands.night.others to name a target, and the target
                // then also needs deluxecommands.night for anything to happen.
                if (player.hasPermission("deluxecommands.night.others")) {


                    Player target = Bukkit.getPlayer(args[0]);

                    // target is null when no such player is online
                    if (target != null) {
                        nightmethod(target);
                    }

                } else {

                    player.sendMessage(ChatColor.RED + "You do not have permission to use this Command!");

                }
            }
        }
        return true;
    }



    private void nightmethod(Player player) {


        // When the player lacks deluxecommands.night this method does nothing and no message is
        // sent.
        if (player.hasPermission("deluxecommands.night")) {

            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("night-message")));

            // The time is set on the player's whole world, so everyone in that world is affected.
            player.getWorld().setTime(22812);

        }

    }


}
