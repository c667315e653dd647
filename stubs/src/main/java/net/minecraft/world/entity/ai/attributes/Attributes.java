// Stand-in.
package net.minecraft.world.entity.ai.attributes;
public final class Attributes {
	/**
	 * Plain strings here, unlike Minecraft's attribute holders.
	 */
	public static final String MAX_HEALTH = "max_health", FLYING_SPEED = "flying_speed", MOVEMENT_SPEED = "movement_speed";
}
