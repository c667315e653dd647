/*
 * Selects the mod's French resource pack whenever the client player joins a world with a French
 * language chosen, and reloads resources only when that actually adds the pack.
 */
package com.solberio.leonlerobot.client.resourcepack;

import dev.architectury.event.events.client.ClientPlayerEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.repository.PackRepository;

public class FrenchResourcePackActivator {
    private static final String FRENCH_PACK_ID = "leonlerobot:french_pack";

    public static void registerAutoActivation() {
        ClientPlayerEvent.CLIENT_PLAYER_JOIN.register(player -> activateIfFrench(Minecraft.getInstance()));
    }

    private static void activateIfFrench(Minecraft minecraft) {
        PackRepository packs = minecraft.getResourcePackRepository();
        // addPack : faux si le pack est inconnu ou déjà choisi
        if (minecraft.getLanguageManager().getSelected().startsWith("fr_") && packs.addPack(FRENCH_PACK_ID)) {
            minecraft.reloadResourcePacks();
        }
    }
}
