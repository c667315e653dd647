/*
 * Makes Leon dismount whenever he is riding something; with no flags set it never blocks movement
 * goals, and it ends once he is off.
 */
package com.solberio.leonlerobot.goals;

import com.solberio.leonlerobot.LeonLeRobotEntity;

import net.minecraft.world.entity.ai.goal.Goal;

public class ExitVehicleGoal extends Goal {
    private final LeonLeRobotEntity leon;

    public ExitVehicleGoal(LeonLeRobotEntity leon) {
        this.leon = leon;
    }

    @Override
    public boolean canUse() {
        return leon.isPassenger();
    }

    @Override
    public void start() {
        leon.stopRiding();
    }
}
