// Stand-in.
package net.minecraft.world.level.gameevent;
public final class GameEvent {
	/**
	 * A plain string here, unlike Minecraft's game event holder.
	 */
	public static final String ENTITY_DAMAGE = "entity_damage";
}
