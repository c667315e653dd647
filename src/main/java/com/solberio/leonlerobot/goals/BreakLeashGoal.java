/*
 * Drops Leon's leash as soon as he is leashed; the goal sets no flags, so it runs alongside
 * movement goals, and it ends once the leash is gone.
 */
package com.solberio.leonlerobot.goals;

import com.solberio.leonlerobot.LeonLeRobotEntity;

import net.minecraft.world.entity.ai.goal.Goal;

public class BreakLeashGoal extends Goal {
    private final LeonLeRobotEntity leon;

    public BreakLeashGoal(LeonLeRobotEntity leon) {
        this.leon = leon;
    }

    @Override
    public boolean canUse() {
        return leon.isLeashed();
    }

    @Override
    public void start() {
        leon.dropLeash();
    }
}
