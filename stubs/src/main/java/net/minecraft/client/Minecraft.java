// Stand-in.
package net.minecraft.client;
import dev.architectury.event.events.client.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.client.resources.language.*;
import net.minecraft.server.packs.repository.*;
import net.minecraft.world.level.*;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Level level;
	public Player player;
	public int reloads;
	private final LanguageManager languageManager = new LanguageManager();
	private final PackRepository packRepository = new PackRepository();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public static Minecraft getInstance() { return INSTANCE; }
	public LanguageManager getLanguageManager() { return languageManager; }
	public PackRepository getResourcePackRepository() { return packRepository; }
	public void execute(Runnable task) { tasks.add(task); }

	public CompletableFuture<Void> reloadResourcePacks() {
		reloads++;
		System.out.println("Reloaded packs " + packRepository.getSelectedIds());
		// Completes at once having reloaded nothing; the game reloads resources asynchronously and
		// completes later.
		return CompletableFuture.completedFuture(null);
	}

	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null; ) task.run();
		if (level != null) level.tickEntities();
		ClientTickEvent.CLIENT_POST.invoker().accept(this);
	}
}
