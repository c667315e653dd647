/*
 * Makes Leon say a random or joke line at random intervals: the constructor schedules the first
 * deadline, and each time a deadline passes, start plays a line and schedules the next one.
 */
package com.solberio.leonlerobot.goals;

import static com.solberio.leonlerobot.LeonLeRobotEntity.*;

import com.solberio.leonlerobot.*;

import net.minecraft.world.entity.ai.goal.Goal;

public class SayRandomVoiceLineGoal extends Goal {
    private final LeonLeRobotEntity leon;
    private int nextVoiceTick;

    public SayRandomVoiceLineGoal(LeonLeRobotEntity leon) {
        this.leon = leon;
        scheduleNextVoiceLine();
    }

    @Override
    public boolean canUse() {
        return leon.tickCount >= nextVoiceTick;
    }

    @Override
    public boolean canContinueToUse() {
        // One-shot: the goal stops right after start, and canUse stays false until the new
        // deadline.
        return false;
    }

    @Override
    public void start() {
        boolean joke = leon.getRandom().nextFloat() < JOKE_PROBABILITY;
        leon.playVoiceSound((joke ? SoundEventManager.LEON_VOICE_JOKE_SOUND_EVENT : SoundEventManager.LEON_VOICE_RANDOM_SOUND_EVENT).get());
        scheduleNextVoiceLine();
    }

    private void scheduleNextVoiceLine() {
        // Lands between MIN and MAX ticks from now, both included; for the first line, the count
        // starts from tickCount at construction.
        nextVoiceTick = leon.tickCount + MIN_TICKS_BETWEEN_RANDOM_VOICE
                + leon.getRandom().nextInt(MAX_TICKS_BETWEEN_RANDOM_VOICE - MIN_TICKS_BETWEEN_RANDOM_VOICE + 1);
    }
}
