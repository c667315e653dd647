/*
 * Makes Leon flee from a cat: canUse scans the server level for a live cat within MAX_CAT_DISTANCE
 * and keeps it for start, which plays the afraid sound and paths away from it; the goal runs until
 * that path ends.
 */
package com.solberio.leonlerobot.goals;

import static com.solberio.leonlerobot.LeonLeRobotEntity.*;

import com.solberio.leonlerobot.LeonLeRobotEntity;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Cat;

public class AvoidCatGoal extends Goal {
    private final LeonLeRobotEntity leon;
    private Cat cat;

    public AvoidCatGoal(LeonLeRobotEntity leon) {
        this.leon = leon;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        cat = null;
        if (leon.level() instanceof ServerLevel world) {
            for (Entity entity : world.getAllEntities()) {
                // With several cats in range, the last one met in iteration order wins, not the
                // nearest one.
                if (entity instanceof Cat nearby && !nearby.isRemoved() && leon.distanceTo(nearby) <= MAX_CAT_DISTANCE) {
                    cat = nearby;
                }
            }
        }
        return cat != null;
    }

    @Override
    public boolean canContinueToUse() {
        return !leon.getNavigation().isDone();
    }

    @Override
    public void start() {
        leon.playAfraidSound();
        double dx = leon.getX() - cat.getX();
        double dz = leon.getZ() - cat.getZ();
        // The 0.1 floor avoids a division by zero when the cat shares Leon's column. Example: a
        // cat 2 blocks east gives dx -2 and distance 2, so Leon heads 2 * MAX_CAT_DISTANCE blocks
        // west and one block up.
        double distance = Math.max(Math.sqrt(dx * dx + dz * dz), 0.1);
        leon.getNavigation().moveTo(leon.getX() + dx / distance * 2 * MAX_CAT_DISTANCE, leon.getY() + 1,
                leon.getZ() + dz / distance * 2 * MAX_CAT_DISTANCE, BASE_SPEED);
    }
}
