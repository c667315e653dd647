// Stand-in.
package net.minecraft.world.damagesource;
/**
 * Tags live on the type itself here, while Minecraft takes them from the registry.
 */
public record DamageType(String msgId, String... tags) {}
