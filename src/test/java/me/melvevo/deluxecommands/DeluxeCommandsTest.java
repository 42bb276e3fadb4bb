/*
 * Drives the plugin end to end: each test builds a fresh Server over a temporary plugins folder,
 * loads the plugin named in plugin.yml, and dispatches command lines as players or as the console.
 * Results are read back from the players' health, food level, shared world time and recorded
 * messages. The setup in start must run before any dispatch, because the Server constructor also
 * points Bukkit's static server at the new instance, and start joins Alex, the usual other target.
 */
package me.melvevo.deluxecommands;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.ToDoubleFunction;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plugin through the server stand-in and types its commands as players and as the console.
 */
class DeluxeCommandsTest {

    /**
     * Looped over by the refusal and console tests, so every command gets the same inputs.
     */
    private static final List<String> COMMANDS = List.of("heal", "feed", "day", "night", "kill");

    private static final String[] ALL = {"deluxecommands.heal", "deluxecommands.feed", "deluxecommands.day", "deluxecommands.night", "deluxecommands.kill",
            "deluxecommands.heal.others", "deluxecommands.feed.others", "deluxecommands.others", "deluxecommands.night.others", "deluxecommands.kill.others"};

    /**
     * The first five nodes, one per command, in the same order as COMMANDS.
     */
    private static final String[] OWN = Arrays.copyOf(ALL, 5);

    /**
     * The last five nodes, the ones granted for acting on another player.
     */
    private static final String[] OTHERS = Arrays.copyOfRange(ALL, 5, 10);

    @TempDir
    Path plugins;

    Server server;

    Player alex;

    @BeforeEach
    void start() throws Exception {

        server = new Server();
        server.load(plugins);
        // Alex holds only his own nodes and starts at health 5 and food 5, the values
        // assertUnchanged expects.
        alex = server.join("Alex", 5, 5, OWN);

    }

    /**
     * Steve runs the command on himself, then on Alex: each gets the result and the message.
     */
    private void selfAndOther(String command, ToDoubleFunction<Player> result, double expected, String message) {

        Player steve = server.join("Steve", 5, 5, ALL);
        for (Player target : List.of(steve, alex)) {
            // Resetting the time to 0 each round makes the day and night readings come from this
            // dispatch alone; the lowercase target alex works because getPlayer ignores case.
            target.getWorld().setTime(0);
            server.dispatch(steve, target == steve ? command : command + " alex");
            assertEquals(expected, result.applyAsDouble(target));
            // The list must hold only this message, so the target may receive nothing else, such
            // as a refusal.
            assertEquals(List.of(message), target.getMessages());
        }

    }

    @Test
    void startWritesTheDefaultConfig() throws Exception {
        assertArrayEquals(getClass().getResourceAsStream("/config.yml").readAllBytes(), Files.readAllBytes(plugins.resolve("DeluxeCommands/config.yml")));
    }

    @Test
    void heal() {
        selfAndOther("heal", Player::getHealth, 20, "§aYou have been healed!");
    }

    @Test
    void feed() {
        selfAndOther("feed", Player::getFoodLevel, 20, "§aYou have been fed!");
    }

    @Test
    void day() {
        selfAndOther("day", player -> player.getWorld().getTime(), 9000, "§eIt is now day.");
    }

    @Test
    void night() {
        selfAndOther("night", player -> player.getWorld().getTime(), 22812, "§9It is now night.");
    }

    @Test
    void kill() {
        selfAndOther("kill", Player::getHealth, 0, "§cYou have been killed!");
    }

    @Test
    void refusalsChangeNothing() {

        // Steve lacks every others node, so kill refuses him even on himself; Bob, the target, lacks his own.
        Player steve = server.join("Steve", 5, 5, OWN);
        Player bob = server.join("Bob", 5, 5, OTHERS);
        for (String command : COMMANDS) {
            server.dispatch(steve, command + " Alex");
            server.dispatch(bob, command + " Bob");
        }
        // A bare kill on himself gives Steve his sixth refusal, after the five for Alex.
        server.dispatch(steve, "kill");
        assertRefused(steve, 6);
        assertRefused(bob, 4);
        assertUnchanged(alex, steve, bob);

    }

    @Test
    void consoleAbsentNameAndTwoArgumentsGetNothing() {

        Player steve = server.join("Steve", 5, 5, OTHERS);
        CommandSender console = new CommandSender("CONSOLE");
        for (String command : COMMANDS) {
            server.dispatch(console, command + " Alex");
            server.dispatch(steve, command + " Nobody");
            // Neither an unknown name nor a second argument may send Steve any message, not even a
            // refusal.
            server.dispatch(steve, command + " Alex Alex");
        }
        assertEquals(List.of(), console.getMessages());
        assertRefused(steve, 0);
        assertUnchanged(alex, steve);

    }

    @Test
    void anEditedMessageIsReceivedAfterARestart() throws Exception {

        // This overwrites the file that saveDefaultConfig wrote; the new server that start loads
        // keeps the edit because saveDefaultConfig skips an existing file, and alex is rebound to
        // a fresh player.
        Files.writeString(plugins.resolve("DeluxeCommands/config.yml"), "heal-message: '&6Healed &lagain'");
        start();
        server.dispatch(alex, "heal");
        // The &6 and &l codes come back with section signs, as §6 and §l.
        assertEquals(List.of("§6Healed §lagain"), alex.getMessages());

    }

    private static void assertRefused(Player player, int times) {
        // Each message is mapped to whether it is a refusal and compared with times trues, so the
        // count must match exactly and zero means no messages at all.
        assertEquals(Collections.nCopies(times, true), player.getMessages().stream().map(message -> message.startsWith("§cYou do not have permission")).toList());
    }

    private static void assertUnchanged(Player... players) {

        for (Player player : players) {
            // Players joined with health 5, food 5 and world time 0; health is a double, so it
            // prints as 5.0.
            assertEquals("5.0 5 0", player.getHealth() + " " + player.getFoodLevel() + " " + player.getWorld().getTime());
        }

    }

}
