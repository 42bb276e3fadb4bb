package me.melvevo.deluxecommands;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plugin through the server stand-in and types its commands as players and as the console.
 */
class DeluxeCommandsTest {

    private static final String[] OWN = {"deluxecommands.heal", "deluxecommands.feed", "deluxecommands.day", "deluxecommands.night", "deluxecommands.kill"};

    private static final String[] OTHERS = {"deluxecommands.heal.others", "deluxecommands.feed.others", "deluxecommands.others", "deluxecommands.night.others", "deluxecommands.kill.others"};

    @TempDir
    Path plugins;

    Server server;

    Player steve;

    Player alex;

    World world;

    @BeforeEach
    void start() throws Exception {

        server = new Server();
        server.load(plugins);
        alex = server.join("Alex", 5, 5, OWN);

    }

    private void steve(String... permissions) {

        steve = server.join("Steve", 5, 5, permissions);
        world = steve.getWorld();

    }

    @Test
    void startWritesTheDefaultConfig() throws Exception {
        assertArrayEquals(getClass().getResourceAsStream("/config.yml").readAllBytes(), Files.readAllBytes(plugins.resolve("DeluxeCommands/config.yml")));
    }

    @Test
    void heal() {

        steve("deluxecommands.heal", "deluxecommands.heal.others");
        server.dispatch(steve, "heal");
        server.dispatch(steve, "heal alex");
        assertEquals(20, steve.getHealth());
        assertEquals(20, alex.getHealth());
        assertEquals(List.of("\u00A7aYou have been healed!"), steve.getMessages());
        assertEquals(List.of("\u00A7aYou have been healed!"), alex.getMessages());

    }

    @Test
    void feed() {

        steve("deluxecommands.feed", "deluxecommands.feed.others");
        server.dispatch(steve, "feed");
        server.dispatch(steve, "feed Alex");
        assertEquals(20, steve.getFoodLevel());
        assertEquals(20, alex.getFoodLevel());
        assertEquals(List.of("\u00A7aYou have been fed!"), steve.getMessages());
        assertEquals(List.of("\u00A7aYou have been fed!"), alex.getMessages());

    }

    @Test
    void day() {

        steve("deluxecommands.day", "deluxecommands.others");
        server.dispatch(steve, "day");
        assertEquals(9000, world.getTime());
        world.setTime(0);
        server.dispatch(steve, "day Alex");
        assertEquals(9000, world.getTime());
        assertEquals(List.of("\u00A7eIt is now day."), steve.getMessages());
        assertEquals(List.of("\u00A7eIt is now day."), alex.getMessages());

    }

    @Test
    void night() {

        steve("deluxecommands.night", "deluxecommands.night.others");
        server.dispatch(steve, "night");
        assertEquals(22812, world.getTime());
        world.setTime(0);
        server.dispatch(steve, "night Alex");
        assertEquals(22812, world.getTime());
        assertEquals(List.of("\u00A79It is now night."), steve.getMessages());
        assertEquals(List.of("\u00A79It is now night."), alex.getMessages());

    }

    @Test
    void kill() {

        steve("deluxecommands.kill", "deluxecommands.kill.others");
        server.dispatch(steve, "kill");
        server.dispatch(steve, "kill Alex");
        assertEquals(0, steve.getHealth());
        assertEquals(0, alex.getHealth());
        assertEquals(List.of("\u00A7cYou have been killed!"), steve.getMessages());
        assertEquals(List.of("\u00A7cYou have been killed!"), alex.getMessages());

    }

    @Test
    void withoutOthersNodeTheSenderIsRefusedAndKillRefusesEvenTheSelfForm() {

        steve(OWN);
        for (String line : List.of("heal Alex", "feed Alex", "day Alex", "night Alex", "kill", "kill Alex")) {
            server.dispatch(steve, line);
        }
        assertEquals(6, steve.getMessages().stream().filter(message -> message.startsWith("\u00A7cYou do not have permission")).count());
        assertUnchanged(alex, steve);

    }

    @Test
    void aTargetWithoutItsOwnNodeIsRefusedButNightIsSilent() {

        steve(OTHERS);
        Player bob = server.join("Bob", 5, 5);
        for (String command : List.of("heal", "feed", "day", "night", "kill")) {
            server.dispatch(steve, command + " Bob");
        }
        assertEquals(4, bob.getMessages().stream().filter(message -> message.startsWith("\u00A7cYou do not have permission")).count());
        assertEquals(4, bob.getMessages().size());
        assertUnchanged(steve, bob);

    }

    @Test
    void theConsoleAnAbsentNameAndTwoArgumentsGetNothing() {

        steve(OTHERS);
        CommandSender console = new CommandSender("CONSOLE");
        for (String command : List.of("heal", "feed", "day", "night", "kill")) {
            server.dispatch(console, command + " Alex");
            server.dispatch(steve, command + " Nobody");
            server.dispatch(steve, command + " Alex Alex");
        }
        assertEquals(List.of(), console.getMessages());
        assertUnchanged(steve, alex);

    }

    @Test
    void anEditedMessageIsReceivedAfterARestart() throws Exception {

        Path config = plugins.resolve("DeluxeCommands/config.yml");
        Files.writeString(config, Files.readString(config).replace("&aYou have been healed!", "&6Healed &lagain"));
        start();
        steve("deluxecommands.heal");
        server.dispatch(steve, "heal");
        assertEquals(List.of("\u00A76Healed \u00A7lagain"), steve.getMessages());

    }

    /**
     * Health, food level and time stay as they were, and silent received nothing.
     */
    private void assertUnchanged(Player silent, Player other) {

        for (Player player : List.of(silent, other)) {
            assertEquals(5, player.getHealth());
            assertEquals(5, player.getFoodLevel());
        }
        assertEquals(0, world.getTime());
        assertEquals(List.of(), silent.getMessages());

    }

}
