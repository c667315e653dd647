/*
 * Chooses which player Leon focuses on. start picks a random player that canFocus accepts, or
 * nobody, and sets a random deadline. The goal always runs, and tick picks again when the focus is
 * lost, expires, leaves the level or is no longer focusable.
 */
package com.solberio.leonlerobot.goals;

import static com.solberio.leonlerobot.LeonLeRobotEntity.*;

import com.solberio.leonlerobot.LeonLeRobotEntity;

import java.util.*;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class ManageFocusedPlayerGoal extends Goal {
    private final LeonLeRobotEntity leon;
    private int focusEndTick;

    public ManageFocusedPlayerGoal(LeonLeRobotEntity leon) {
        this.leon = leon;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        return true;
    }

    @Override
    public void start() {
        List<Player> candidates = leon.level().players().stream().filter(leon::canFocus).toList();
        leon.setFocused(candidates.isEmpty() ? null : candidates.get(leon.getRandom().nextInt(candidates.size())));
        // The deadline lies between the MIN and MAX timeouts ahead, both ends included; nextInt
        // needs a positive bound, so MAX must not be below MIN.
        focusEndTick = leon.tickCount + FOCUSED_PLAYER_MIN_TIMEOUT + leon.getRandom().nextInt(FOCUSED_PLAYER_MAX_TIMEOUT - FOCUSED_PLAYER_MIN_TIMEOUT + 1);
    }

    @Override
    public void tick() {
        Player focused = (Player) leon.getFocused();
        // With no candidate the focus stays null, so start runs again on every tick until a player
        // appears.
        if (focused == null || leon.tickCount >= focusEndTick || focused.isRemoved() || focused.level() != leon.level() || !leon.canFocus(focused)) {
            start();
        }
    }
}
