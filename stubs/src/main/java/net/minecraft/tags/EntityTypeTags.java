// Stand-in.
package net.minecraft.tags;
public final class EntityTypeTags {
	/**
	 * A plain string here, unlike Minecraft's tag key.
	 */
	public static final String FREEZE_HURTS_EXTRA_TYPES = "freeze_hurts_extra_types";
}
