// Stand-in: hands a payload to its receiver with the sending player.
package net.fabricmc.fabric.api.networking.v1;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;

public final class ServerPlayNetworking {
	private static final Map<CustomPacketPayload.Type<?>, BiConsumer<?, Context>> HANDLERS = new HashMap<>();

	public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, Context> handler) {
		// Replaces an existing handler, then returns false; Fabric keeps the first handler and
		// returns false.
		return HANDLERS.put(type, handler) == null;
	}

	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> void receive(T payload, ServerPlayer player) {
		BiConsumer<T, Context> handler = (BiConsumer<T, Context>) HANDLERS.get(payload.type());
		if (handler != null) handler.accept(payload, new Context(player.level().getServer(), player));
	}

	public record Context(MinecraftServer server, ServerPlayer player) {}
}
