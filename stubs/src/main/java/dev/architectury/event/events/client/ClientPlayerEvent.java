// Stand-in.
package dev.architectury.event.events.client;
import dev.architectury.event.*;
import java.util.function.*;
import net.minecraft.world.entity.player.*;

public interface ClientPlayerEvent {
	/**
	 * Listeners here are plain consumers; Architectury uses its own listener interfaces and passes
	 * a local player on join.
	 */
	Event<Consumer<Player>> CLIENT_PLAYER_JOIN = new Event<>(Consumer.class), CLIENT_PLAYER_QUIT = new Event<>(Consumer.class);
}
