// Stand-in.
package net.minecraft.world.entity;
import dev.architectury.event.events.common.*;
import java.util.*;
import net.fabricmc.fabric.api.object.builder.v1.entity.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public abstract class LivingEntity extends Entity {
	public final WalkAnimation walkAnimation = new WalkAnimation();
	public int hurtDuration, hurtTime;
	protected int noActionTime, lastHurtByPlayerMemoryTime;
	protected float lastHurt;
	protected EntityReference<Player> lastHurtByPlayer;
	private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
	private float health;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); health = getMaxHealth(); }
	public double getAttributeValue(String attribute) { var builder = FabricDefaultAttributeRegistry.ATTRIBUTES.get(getType()); return builder == null ? 0 : builder.get(attribute); }
	public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = health; }
	public boolean isDeadOrDying() { return health <= 0; }
	/**
	 * Always false here; Minecraft checks the entity's active effects.
	 */
	public boolean hasEffect(String effect) { return false; }
	public boolean isSleeping() { return false; }
	public void stopSleeping() {}
	public ItemStack getItemBySlot(EquipmentSlot slot) { return items.getOrDefault(slot, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { items.put(slot, stack); }
	public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
	protected void hurtHelmet(DamageSource source, float damage) {}
	public void setLastHurtByMob(LivingEntity entity) {}
	public void knockback(double strength, double x, double z) {}
	public void indicateDamage(double x, double z) {}
	/**
	 * Damage is not applied here: hurtServer always gives false and actuallyHurt does nothing,
	 * unlike Minecraft.
	 */
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
	protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {}
	public void handleDamageEvent(DamageSource source) {}
	/**
	 * Only fires the Architectury death event here; Minecraft's die also handles drops and kill
	 * credit.
	 */
	public void die(DamageSource source) { EntityEvent.LIVING_DEATH.invoker().apply(this, source); }
	protected SoundEvent getHurtSound(DamageSource source) { return null; }
	protected boolean isHorizontalCollisionMinor(Vec3 movement) { return false; }
	protected void checkFallDamage(double heightDifference, boolean onGround, BlockState state, BlockPos pos) {}
	public void travel(Vec3 input) {}
	protected void calculateEntityAnimation(boolean flying) {}
	public boolean onClimbable() { return false; }

	public static class WalkAnimation { public void setSpeed(float speed) {} }
}
