/*
 * Keeps Leon with the configured favorite player. canUse looks that player up by name among the
 * focusable players in Leon's level, and the goal runs while Leon is focused on someone else or is
 * farther away than FOLLOW_RADIUS. Each tick forces the focus onto the favorite and walks toward
 * them.
 */
package com.solberio.leonlerobot.goals;

import static com.solberio.leonlerobot.LeonLeRobotEntity.*;

import com.solberio.leonlerobot.*;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class StayWithFavoritePlayerGoal extends Goal {
    private final LeonLeRobotEntity leon;
    private Player favorite;

    public StayWithFavoritePlayerGoal(LeonLeRobotEntity leon) {
        this.leon = leon;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        String name = LeonLeRobot.INSTANCE.getConfigManager().getFavoritePlayerName();
        favorite = leon.level().players().stream()
                .filter(player -> player.getName().getString().equals(name) && leon.canFocus(player))
                .findFirst().orElse(null);
        return favorite != null && (leon.getFocused() != favorite || leon.distanceTo(favorite) > FOLLOW_RADIUS);
    }

    @Override
    public void tick() {
        leon.setFocused(favorite);
        leon.getNavigation().moveTo(favorite, BASE_SPEED);
    }

    @Override
    public void stop() {
        // When the goal ends, the path toward the favorite is dropped.
        leon.getNavigation().stop();
    }
}
