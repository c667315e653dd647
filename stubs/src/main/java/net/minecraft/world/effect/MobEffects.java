// Stand-in.
package net.minecraft.world.effect;
public final class MobEffects {
	/**
	 * A plain string here, unlike Minecraft's effect holder.
	 */
	public static final String FIRE_RESISTANCE = "fire_resistance";
}
