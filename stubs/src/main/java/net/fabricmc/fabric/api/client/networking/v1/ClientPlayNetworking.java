// Stand-in: the local player is the server's player object.
package net.fabricmc.fabric.api.client.networking.v1;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;

public final class ClientPlayNetworking {
	/**
	 * Without a player this drops; Fabric throws.
	 */
	public static void send(CustomPacketPayload payload) { if (Minecraft.getInstance().player instanceof ServerPlayer player) ServerPlayNetworking.receive(payload, player); }
}
