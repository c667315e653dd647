/*
 * Lets Leon roam near the world spawn while he has no focused player; each run picks one random
 * target and stops on arrival or as soon as a focus appears.
 */
package com.solberio.leonlerobot.goals;

import static com.solberio.leonlerobot.LeonLeRobotEntity.*;

import com.solberio.leonlerobot.LeonLeRobotEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;

public class WanderAroundSpawnGoal extends Goal {
    private final LeonLeRobotEntity leon;

    public WanderAroundSpawnGoal(LeonLeRobotEntity leon) {
        this.leon = leon;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        return leon.getFocused() == null;
    }

    @Override
    public boolean canContinueToUse() {
        return leon.getFocused() == null && !leon.getNavigation().isDone();
    }

    @Override
    public void start() {
        BlockPos spawn = leon.level().getSharedSpawnPos();
        double angle = leon.getRandom().nextDouble() * Math.PI * 2.0;
        double distance = leon.getRandom().nextDouble() * WANDER_RADIUS;
        // The target lies up to WANDER_RADIUS from the spawn column and 2 to 5 blocks above the
        // spawn height; for example, angle π/2 and distance 5 give spawn x and spawn z + 5.
        leon.getNavigation().moveTo(spawn.getX() + Math.cos(angle) * distance, spawn.getY() + 2 + leon.getRandom().nextInt(4),
                spawn.getZ() + Math.sin(angle) * distance, WANDER_SPEED);
    }
}
