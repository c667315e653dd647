// Stand-in.
package net.fabricmc.fabric.api.networking.v1;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;

public final class PayloadTypeRegistry<B> {
	public static PayloadTypeRegistry<Object> playC2S() { return new PayloadTypeRegistry<>(); }
	/**
	 * Keeps nothing; Fabric stores the codec.
	 */
	public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> id, StreamCodec<? super B, T> codec) {}
}
