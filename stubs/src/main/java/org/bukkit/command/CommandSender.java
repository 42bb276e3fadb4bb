package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Bukkit API's CommandSender: prints each message it receives, naming itself, and
 * keeps them.
 */
public class CommandSender {

    protected final String name;

    private final List<String> messages = new ArrayList<>();

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<String> getMessages() {
        return messages;
    }

    public void sendMessage(String message) {

        messages.add(message);
        System.out.println("[" + name + "] " + message);

    }

}
