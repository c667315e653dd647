/*
 * Throws off anything riding Leon as soon as he carries a passenger; the goal sets no flags, so it
 * never blocks other goals, and it ends once he is empty.
 */
package com.solberio.leonlerobot.goals;

import com.solberio.leonlerobot.LeonLeRobotEntity;

import net.minecraft.world.entity.ai.goal.Goal;

public class RemovePassengerGoal extends Goal {
    private final LeonLeRobotEntity leon;

    public RemovePassengerGoal(LeonLeRobotEntity leon) {
        this.leon = leon;
    }

    @Override
    public boolean canUse() {
        return leon.isVehicle();
    }

    @Override
    public void start() {
        leon.ejectPassengers();
    }
}
