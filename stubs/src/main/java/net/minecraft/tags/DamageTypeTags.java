// Stand-in.
package net.minecraft.tags;
public final class DamageTypeTags {
	/**
	 * Tags are plain strings here, unlike Minecraft's tag keys.
	 */
	public static final String IS_FIRE = "fire", IS_FALL = "fall", BYPASSES_ARMOR = "armor", IS_FREEZING = "freezing", BYPASSES_COOLDOWN = "cooldown",
			DAMAGES_HELMET = "helmet", NO_IMPACT = "impact", NO_ANGER = "anger", IS_EXPLOSION = "explosion";
}
