/*
 * Keeps Leon drifting around his focused player once he is within FOLLOW_RADIUS; each run chooses
 * one random target and lasts until the path ends, even if the focus changes meanwhile.
 */
package com.solberio.leonlerobot.goals;

import static com.solberio.leonlerobot.LeonLeRobotEntity.*;

import com.solberio.leonlerobot.LeonLeRobotEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class WanderNearFocusedGoal extends Goal {
    private final LeonLeRobotEntity leon;

    public WanderNearFocusedGoal(LeonLeRobotEntity leon) {
        this.leon = leon;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        LivingEntity focused = leon.getFocused();
        return focused != null && leon.distanceTo(focused) <= FOLLOW_RADIUS;
    }

    @Override
    public boolean canContinueToUse() {
        return !leon.getNavigation().isDone();
    }

    @Override
    public void start() {
        LivingEntity focused = leon.getFocused();
        // Offsets span ±FOLLOW_RADIUS/2 on x and z and 1 to 3 blocks upward; for example, a draw
        // of 0.9 moves the target 0.4 * FOLLOW_RADIUS along that axis.
        leon.getNavigation().moveTo(focused.getX() + (leon.getRandom().nextDouble() - 0.5) * FOLLOW_RADIUS,
                focused.getY() + 1 + leon.getRandom().nextDouble() * 2,
                focused.getZ() + (leon.getRandom().nextDouble() - 0.5) * FOLLOW_RADIUS, WANDER_SPEED);
    }
}
