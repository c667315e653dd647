// Stand-in.
package dev.architectury.event.events.common;
import dev.architectury.event.*;
import java.util.function.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public interface EntityEvent {
	/**
	 * Listeners here are plain functions, unlike Architectury's own listener interfaces.
	 */
	Event<BiFunction<Entity, Level, EventResult>> ADD = new Event<>(BiFunction.class);
	Event<BiFunction<LivingEntity, DamageSource, EventResult>> LIVING_DEATH = new Event<>(BiFunction.class);
}
