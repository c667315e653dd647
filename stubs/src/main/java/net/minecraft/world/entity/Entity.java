// Stand-in.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
	public int tickCount, invulnerableTime;
	protected float flyDist;
	public Entity twin; // the client's copy
	private final EntityType<?> type;
	private final Level level;
	private final Random random = new Random();
	private final List<Entity> passengers = new ArrayList<>();
	private Entity vehicle;
	private double x, y, z;
	private boolean removed;

	public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public Random getRandom() { return random; }
	public Component getName() { return type == null ? Component.literal(getClass().getSimpleName()) : Component.translatable(type.getDescriptionId()); }
	public boolean isRemoved() { return removed; }
	public void remove(RemovalReason reason) { removed = true; if (twin != null) twin.remove(reason); }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	/**
	 * Rotation is not kept here: both getters give 0 and snapTo drops its angles, unlike
	 * Minecraft.
	 */
	public float getYRot() { return 0; }
	public float getXRot() { return 0; }
	public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public void snapTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); }
	public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
	public float distanceTo(Entity other) { return (float) Math.sqrt(Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2)); }
	/**
	 * Movement state is inert here, unlike Minecraft: the gravity flag, move, moveRelative and
	 * setDeltaMovement do nothing, and isInWater, isInLava and onGround give false.
	 */
	public void setNoGravity(boolean noGravity) {}
	public boolean isNoGravity() { return false; }
	public boolean isSilent() { return false; }
	public String getSoundSource() { return "neutral"; }
	public void gameEvent(String event) {}
	public boolean isInvulnerableTo(ServerLevel level, DamageSource source) { return false; }
	public void markHurt() {}
	public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) { return false; }
	public void handleEntityEvent(byte id) {}
	public void tick() { if (invulnerableTime > 0) invulnerableTime--; }
	public boolean isLocalInstanceAuthoritative() { return !level.isClientSide(); }
	public boolean isInWater() { return false; }
	public boolean isInLava() { return false; }
	public boolean onGround() { return false; }
	public void moveRelative(float amount, Vec3 input) {}
	public void move(MoverType type, Vec3 movement) {}
	public Vec3 getDeltaMovement() { return Vec3.ZERO; }
	public void setDeltaMovement(Vec3 movement) {}
	protected BlockPos getBlockPosBelowThatAffectsMyMovement() { return blockPosition().below(); }
	public boolean isVehicle() { return !passengers.isEmpty(); }
	public boolean isPassenger() { return vehicle != null; }
	/**
	 * Unlike Minecraft, nothing is checked here and a current vehicle is not left first.
	 */
	public boolean startRiding(Entity entity) { vehicle = entity; return entity.passengers.add(this); }
	public void stopRiding() { if (vehicle != null) vehicle.passengers.remove(this); vehicle = null; }
	public void ejectPassengers() { List.copyOf(passengers).forEach(Entity::stopRiding); }

	public enum RemovalReason { KILLED, DISCARDED, UNLOADED_WITH_PLAYER }
}
