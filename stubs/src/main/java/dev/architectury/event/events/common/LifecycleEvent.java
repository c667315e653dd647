// Stand-in.
package dev.architectury.event.events.common;
import dev.architectury.event.*;
import java.util.function.*;
import net.minecraft.server.*;

public interface LifecycleEvent {
	/**
	 * Listeners here are plain consumers, unlike Architectury's own listener interface.
	 */
	Event<Consumer<MinecraftServer>> SERVER_STARTED = new Event<>(Consumer.class);
}
