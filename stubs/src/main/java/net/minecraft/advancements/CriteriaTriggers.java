// Stand-in.
package net.minecraft.advancements;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;

public final class CriteriaTriggers {
	public static final PlayerHurtEntityTrigger PLAYER_HURT_ENTITY = new PlayerHurtEntityTrigger();
	/**
	 * Does nothing, unlike the game's advancement check.
	 */
	public static class PlayerHurtEntityTrigger { public void trigger(ServerPlayer player, Entity entity, DamageSource source, float dealt, float taken, boolean blocked) {} }
}
