package org.bukkit;

import java.util.regex.Pattern;

/**
 * Stand-in for the Bukkit API's ChatColor, holding only the colour that the plugin uses.
 */
public enum ChatColor {

    RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }

    /**
     * Turns altColorChar into the section sign wherever a colour or format code character follows it.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {

        return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9A-FK-ORa-fk-or])", "\u00A7");

    }

}
