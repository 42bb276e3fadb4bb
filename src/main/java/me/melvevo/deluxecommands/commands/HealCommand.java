/*
 * Handles a heal command for players: with no argument the sender is healed, and with one name the
 * named online player is healed if the sender holds deluxecommands.heal.others. Both paths go
 * through HealMethod, which checks deluxecommands.heal on the player being healed, sends that
 * player the configured heal-message with & color codes translated, and sets their health to 20.0.
 */
package me.melvevo.deluxecommands.commands;

import me.melvevo.deluxecommands.DeluxeCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealCommand implements CommandExecutor {

    private DeluxeCommands plugin;

    public HealCommand(DeluxeCommands plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender instanceof Player) {

            Player player = (Player) sender;

            // Only zero or one argument is handled; two or more arguments, like a sender that is
            // not a player, fall through with no reply.
            if (args.length == 0) {

                HealMethod(player);
            } else

                if (args.length == 1) {
                    if (player.hasPermission("deluxecommands.heal.others")) {

                        Player target = Bukkit.getPlayer(args[0]);

                        // target is null when no such player is online
                        if (target != null) {
                            HealMethod(target);
                        }

                    } else {

                        player.sendMessage(ChatColor.RED + "You do not have permission to do this Command!");

                    }
                }
        }
        // Returning true on every path means Bukkit never shows the command's usage text, even
        // when nothing was done.
        return true;
    }

    private void HealMethod(Player player) {

        // The permission is checked on the player passed in, so when healing someone else it is
        // the target's deluxecommands.heal that counts, and the target is the one who gets either
        // message.
        if (player.hasPermission("deluxecommands.heal")) {

            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("heal-message")));

            player.setHealth(20.0);

        } else {
            player.sendMessage(ChatColor.RED + "You do not have permission to use this Command!");

        }
    }
}
