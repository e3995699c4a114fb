package com.ais.constants;

public class Config {
    public static final String MORE_GAMES_URL = "market://search?q=pub:YOUR_PUBLISHER_NAME";

    /** Whether the game shows its main screen (the game tells it through AISActivity). */
    public static boolean mainScreen;

    public static void init() {
        mainScreen = true;
    }
}
