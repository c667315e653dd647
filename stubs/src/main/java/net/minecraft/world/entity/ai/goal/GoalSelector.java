// Stand-in: lower priorities first; a flag passes only to a lower number.
package net.minecraft.world.entity.ai.goal;
import java.util.*;

public class GoalSelector {
	private final List<WrappedGoal> goals = new ArrayList<>();
	private final Map<Goal.Flag, WrappedGoal> locks = new EnumMap<>(Goal.Flag.class);

	public void addGoal(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); goals.sort(Comparator.comparingInt(w -> w.priority)); }

	public void tick() {
		for (WrappedGoal w : goals) if (w.running && !w.goal.canContinueToUse()) stop(w);
		for (WrappedGoal w : goals) {
			// A running goal can always be displaced here; Minecraft also asks its
			// isInterruptable.
			if (w.running || !w.goal.getFlags().stream().allMatch(f -> !locks.containsKey(f) || w.priority < locks.get(f).priority) || !w.goal.canUse()) continue;
			for (Goal.Flag f : w.goal.getFlags()) { if (locks.containsKey(f)) stop(locks.get(f)); locks.put(f, w); }
			w.running = true;
			w.goal.start();
		}
		for (WrappedGoal w : goals) if (w.running) w.goal.tick();
	}

	private void stop(WrappedGoal w) { w.running = false; locks.values().removeIf(o -> o == w); w.goal.stop(); }

	private static final class WrappedGoal {
		final int priority; final Goal goal; boolean running;
		WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
	}
}
