package org.bukkit;

import java.io.InputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Bukkit server: loads the plugin whose plugin.yml is on the class path, keeps the
 * players of its one world and routes their commands and the console's.
 */
public class Server {

    private final World world = new World("world");

    private final List<Player> players = new ArrayList<>();

    private final Map<String, PluginCommand> commands = new HashMap<>();

    public Server() {
        Bukkit.server = this;
    }

    /**
     * Creates plugin.yml's main class with its data folder and commands, and enables it.
     */
    public void load(Path pluginsFolder) throws Exception {

        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new PluginCommand());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(pluginsFolder.resolve((String) description.get("name")), commands);
        plugin.onEnable();

    }

    public Player join(String name, double health, int foodLevel, String... permissions) {

        Player player = new Player(name, health, foodLevel, world, List.of(permissions));
        players.add(player);
        return player;

    }

    public Player getPlayer(String name) {

        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;

    }

    /**
     * Runs a typed command line, without its slash, as the sender.
     */
    public void dispatch(CommandSender sender, String commandLine) {

        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }

    }

    /**
     * Starts the server in the working folder and reads console lines until standard input ends.
     */
    public static void main(String[] args) throws Exception {

        Server server = new Server();
        server.load(Path.of("plugins"));
        CommandSender console = new CommandSender("CONSOLE");
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            String[] words = line.split("\\s+");
            Player player = server.getPlayer(words[0]);
            if (words[0].equals("join")) {
                server.join(words[1], Double.parseDouble(words[2]), Integer.parseInt(words[3]), Arrays.copyOfRange(words, 4, words.length));
            } else if (player != null) {
                server.dispatch(player, line.substring(words[0].length()));
            } else if (!line.isEmpty()) {
                server.dispatch(console, line);
            }
        }

    }

}
