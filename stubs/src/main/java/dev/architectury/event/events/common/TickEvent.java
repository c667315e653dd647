// Stand-in.
package dev.architectury.event.events.common;
import dev.architectury.event.*;
import java.util.function.*;
import net.minecraft.server.*;

public interface TickEvent {
	/**
	 * Listeners here are plain consumers, unlike Architectury's own tick listener interface.
	 */
	Event<Consumer<MinecraftServer>> SERVER_POST = new Event<>(Consumer.class);
}
