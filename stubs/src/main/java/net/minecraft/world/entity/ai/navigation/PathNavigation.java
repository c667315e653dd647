// Stand-in: flies straight at the target, speed times flying speed a tick.
package net.minecraft.world.entity.ai.navigation;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class PathNavigation {
	protected final Mob mob;
	protected final Level level;
	private Vec3 target;
	private double speed;

	public PathNavigation(Mob mob, Level level) { this.mob = mob; this.level = level; }
	/**
	 * Always true here, since no path is searched; Minecraft returns false when none is found.
	 */
	public boolean moveTo(double x, double y, double z, double speed) { target = new Vec3(x, y, z); this.speed = speed; return true; }
	public boolean moveTo(Entity entity, double speed) { return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed); }
	public boolean isDone() { return target == null; }
	public void stop() { target = null; }
	public void setCanFloat(boolean canFloat) {}

	public void tick() {
		if (target == null) return;
		double step = speed * mob.getAttributeValue(Attributes.FLYING_SPEED), dx = target.x() - mob.getX(), dy = target.y() - mob.getY(), dz = target.z() - mob.getZ();
		double distance = Math.sqrt(dx * dx + dy * dy + dz * dz), f = Math.min(1, step / distance);
		mob.setPos(mob.getX() + dx * f, mob.getY() + dy * f, mob.getZ() + dz * f);
		if (f == 1) target = null;
	}
}
