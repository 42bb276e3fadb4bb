/*
 * Kills a player by command. Here deluxecommands.kill.others is checked first and gates both
 * forms: with no argument the sender is killed, and with one name the named online player.
 * KillMethod then checks deluxecommands.kill on the player being killed, sends them the configured
 * kill-message and sets their health to 0.
 */
package me.melvevo.deluxecommands.commands;

import me.melvevo.deluxecommands.DeluxeCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class kill implements CommandExecutor {

    private DeluxeCommands plugin;

    public kill(DeluxeCommands plugin){

        this.plugin = plugin;

    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[]args){
        if (sender instanceof Player){

            Player player = (Player) sender;
            // Because this check wraps both branches, a sender without deluxecommands.kill.others
            // cannot kill even themselves.
            if (player.hasPermission("deluxecommands.kill.others")){

                if (args.length == 0){

                    KillMethod(player);


                } else if (args.length ==1){

                        Player target = Bukkit.getPlayer(args[0]);

                    // target is null when no such player is online
                    if (target != null) {
                        KillMethod(target);
                    }

                }

            } else {

                player.sendMessage(ChatColor.RED + "You do not have permission to do this command!");
            }}

        return true;}

    /**
     * KillMethod is public, so other code holding this executor can call it directly; it still
     * applies the deluxecommands.kill check itself.
     */
    public void KillMethod(Player player) {


        if (player.hasPermission("deluxecommands.kill")){

            // The message is sent before health is set to 0, so the player receives it before
            // dying.
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("kill-message")));

            player.setHealth(0);

        } else {
            player.sendMessage(ChatColor.RED + "You do not have permission to do this command!");
        }

    }}
