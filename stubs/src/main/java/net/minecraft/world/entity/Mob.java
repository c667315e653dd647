// Stand-in.
package net.minecraft.world.entity;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
	protected final GoalSelector goalSelector = new GoalSelector(), targetSelector = new GoalSelector();
	protected Object moveControl;
	protected PathNavigation navigation;
	private Entity leashHolder;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		navigation = createNavigation(level);
		if (!level.isClientSide()) registerGoals();
	}
	public static AttributeSupplier.Builder createMobAttributes() { return new AttributeSupplier.Builder(); }
	protected void registerGoals() {}
	protected PathNavigation createNavigation(Level level) { return new PathNavigation(this, level); }
	public PathNavigation getNavigation() { return navigation; }
	protected SoundEvent getAmbientSound() { return null; }
	public int getMaxHeadYRot() { return 10; }
	public int getMaxHeadXRot() { return 40; }
	public int getHeadRotSpeed() { return 10; }
	public boolean requiresCustomPersistence() { return false; }
	/**
	 * Always false here; Minecraft returns the stored flag.
	 */
	public boolean isPersistenceRequired() { return false; }
	public boolean isLeashed() { return leashHolder != null; }
	/**
	 * The broadcast argument is ignored here; Minecraft sends a leash packet when it is true.
	 */
	public void setLeashedTo(Entity holder, boolean broadcast) { leashHolder = holder; }
	public void dropLeash() { leashHolder = null; }

	@Override
	public void tick() {
		super.tick();
		if (!level().isClientSide()) { targetSelector.tick(); goalSelector.tick(); navigation.tick(); }
	}
}
