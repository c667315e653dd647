// Stand-in.
package dev.architectury.event.events.client;
import dev.architectury.event.*;
import java.util.function.*;
import net.minecraft.client.*;

public interface ClientTickEvent {
	/**
	 * Listeners here are plain consumers, unlike Architectury's own tick listener interface.
	 */
	Event<Consumer<Minecraft>> CLIENT_POST = new Event<>(Consumer.class);
}
