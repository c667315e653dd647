// Stand-in.
package net.minecraft.world.entity.animal.wolf;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Wolf extends PathfinderMob {
	public Wolf(EntityType<? extends Wolf> type, Level level) { super(type, level); }
	/**
	 * Never tame and ownerless here, unlike Minecraft's stored values.
	 */
	public boolean isTame() { return false; }
	public LivingEntity getOwner() { return null; }
}
