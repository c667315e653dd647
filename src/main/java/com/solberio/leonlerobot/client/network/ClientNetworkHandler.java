/*
 * Sends the streamer-mode packet to the server only when its two flags differ from the last packet
 * sent, and forgets that packet when the player quits, so the first report after rejoining always
 * goes out.
 */
package com.solberio.leonlerobot.client.network;

import dev.architectury.event.events.client.ClientPlayerEvent;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class ClientNetworkHandler {
    private static StreamerModePacket lastSent;

    public static void initialize() {
        ClientPlayerEvent.CLIENT_PLAYER_QUIT.register(player -> lastSent = null);
    }

    public static void sendStreamerMode(boolean streamControlled, boolean streamSpeaking) {
        StreamerModePacket packet = new StreamerModePacket(streamControlled, streamSpeaking);
        // Record equality compares both flags; equals(null) is false, so the first call always
        // sends.
        if (!packet.equals(lastSent)) {
            ClientPlayNetworking.send(packet);
            lastSent = packet;
        }
    }
}
