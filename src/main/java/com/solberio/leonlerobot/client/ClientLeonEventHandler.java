/*
 * Polls the Leon API once every 20 client ticks while a player is in a world, and reports the
 * answer to the server as the two streamer-mode flags.
 */
package com.solberio.leonlerobot.client;

import com.solberio.leonlerobot.client.api.LeonAPIClient;
import com.solberio.leonlerobot.client.network.ClientNetworkHandler;

import dev.architectury.event.events.client.ClientTickEvent;

import net.minecraft.client.Minecraft;

public class ClientLeonEventHandler {
    private static int ticksSinceLastCheck;

    public static void initialize() {
        ClientTickEvent.CLIENT_POST.register(ClientLeonEventHandler::onClientTick);
    }

    private static void onClientTick(Minecraft minecraft) {
        // While there is no player, the short circuit leaves the counter untouched; otherwise
        // ticks 1 to 19 return early and the 20th goes through.
        if (minecraft.player == null || ++ticksSinceLastCheck < 20) {
            return;
        }
        ticksSinceLastCheck = 0;
        // The future completes on an HTTP thread, so the send is handed back to the client thread;
        // a null answer (no API, or no reply) means not controlled and not speaking.
        LeonAPIClient.isSpeaking().thenAccept(speaking -> minecraft.execute(
                () -> ClientNetworkHandler.sendStreamerMode(speaking != null, Boolean.TRUE.equals(speaking))));
    }
}
