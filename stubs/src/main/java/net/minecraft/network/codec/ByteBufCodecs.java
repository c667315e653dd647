// Stand-in.
package net.minecraft.network.codec;
public interface ByteBufCodecs {
	/**
	 * Encodes nothing here, while Minecraft's codec writes a boolean.
	 */
	StreamCodec<Object, Boolean> BOOL = new StreamCodec<>() {};
}
