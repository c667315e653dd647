// Stand-in.
package dev.architectury.event.events.common;
import dev.architectury.event.*;
import java.util.function.*;
import net.minecraft.server.level.*;

public interface PlayerEvent {
	/**
	 * Listeners here are plain consumers, unlike Architectury's own listener interfaces.
	 */
	Event<Consumer<ServerPlayer>> PLAYER_JOIN = new Event<>(Consumer.class), PLAYER_QUIT = new Event<>(Consumer.class);
}
