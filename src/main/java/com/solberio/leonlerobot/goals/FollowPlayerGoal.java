/*
 * Walks Leon toward his focused player while that player is farther away than FOLLOW_RADIUS; the
 * default continue check re-tests that condition, so the goal ends once he is inside the radius.
 */
package com.solberio.leonlerobot.goals;

import static com.solberio.leonlerobot.LeonLeRobotEntity.*;

import com.solberio.leonlerobot.LeonLeRobotEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class FollowPlayerGoal extends Goal {
    private final LeonLeRobotEntity leon;

    public FollowPlayerGoal(LeonLeRobotEntity leon) {
        this.leon = leon;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        return leon.getFocused() != null && leon.distanceTo(leon.getFocused()) > FOLLOW_RADIUS;
    }

    @Override
    public void tick() {
        LivingEntity focused = leon.getFocused();
        // Repathing on every tick keeps up with a moving player; beyond OUT_OF_VIEW_RADIUS he
        // hurries at MAX_SPEED.
        leon.getNavigation().moveTo(focused, leon.distanceTo(focused) > OUT_OF_VIEW_RADIUS ? MAX_SPEED : BASE_SPEED);
    }

    @Override
    public void stop() {
        // Without this, Leon would finish the last path after the goal ends.
        leon.getNavigation().stop();
    }
}
