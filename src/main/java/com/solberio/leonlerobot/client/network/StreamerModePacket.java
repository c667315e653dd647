/*
 * Client-to-server payload that holds the two streamer-mode flags; initialize registers its codec
 * and a server receiver that applies the flags to Leon.
 */
package com.solberio.leonlerobot.client.network;

import com.solberio.leonlerobot.*;

import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record StreamerModePacket(boolean streamControlled, boolean streamSpeaking) implements CustomPacketPayload {
    public static final Type<StreamerModePacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(LeonLeRobot.MOD_ID, "streamer_mode"));

    public static void initialize() {
        // The order given here is the wire order: both booleans are written, read back in the same
        // order and passed to the canonical constructor.
        PayloadTypeRegistry.playC2S().register(TYPE, StreamCodec.composite(
                ByteBufCodecs.BOOL, StreamerModePacket::streamControlled,
                ByteBufCodecs.BOOL, StreamerModePacket::streamSpeaking,
                StreamerModePacket::new));
        // The handler moves onto the server thread before it touches the entity; packets from any
        // other player, or sent while no Leon exists, are dropped without a reply.
        ServerPlayNetworking.registerGlobalReceiver(TYPE, (packet, context) -> context.server().execute(() -> {
            // Seul le joueur favori (le streamer) commande Leon.
            if (context.player().getName().getString().equals(LeonLeRobot.INSTANCE.getConfigManager().getFavoritePlayerName())
                    && LeonLeRobotEntity.hasInstance()) {
                LeonLeRobotEntity.getInstance().setStreamControlled(packet.streamControlled());
                LeonLeRobotEntity.getInstance().setStreamSpeaking(packet.streamSpeaking());
            }
        }));
    }

    @Override
    public Type<StreamerModePacket> type() {
        return TYPE;
    }
}
