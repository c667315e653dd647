/*
 * Reads leonlerobot.properties from the platform config folder, or writes it with default values
 * when it is absent; both getters return null until load has run.
 */
package com.solberio.leonlerobot.config;

import dev.architectury.platform.Platform;

import java.io.*;
import java.nio.file.*;
import java.util.Properties;

import org.slf4j.*;

public class ConfigManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigManager.class);
    private final Properties properties = new Properties();

    public void load() {
        Path file = Platform.getConfigFolder().resolve("leonlerobot.properties");
        // Defaults are set before reading, so keys absent from the file stay empty rather than
        // null, and a second load starts from them again.
        properties.setProperty("favoritePlayerName", "");
        properties.setProperty("apiUrl", "");
        try {
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    properties.load(reader);
                }
            } else {
                Files.createDirectories(file.getParent());
                try (Writer writer = Files.newBufferedWriter(file)) {
                    properties.store(writer, "Leon Le Robot");
                }
            }
        } catch (IOException e) {
            // On failure, the defaults set above stay in effect.
            LOGGER.error("[LeonLeRobot] Impossible de lire ou d'écrire {}", file, e);
        }
    }

    public String getFavoritePlayerName() {
        return properties.getProperty("favoritePlayerName");
    }

    public String getApiUrl() {
        return properties.getProperty("apiUrl");
    }
}
