// Stand-in.
package net.minecraft.server;
import dev.architectury.event.events.common.*;
import net.minecraft.server.level.*;

public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel(this);
	public ServerLevel overworld() { return overworld; }
	/**
	 * Runs at once; the game queues off-thread calls.
	 */
	public void execute(Runnable task) { task.run(); }
	public void tickServer() { overworld.tickEntities(); TickEvent.SERVER_POST.invoker().accept(this); }
}
