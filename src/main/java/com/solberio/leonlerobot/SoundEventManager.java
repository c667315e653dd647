/*
 * Declares eight Leon sound events, each under the id leonlerobot:<name>, by queuing them in one
 * deferred register while the class initializes; the public register() then hands the whole queue
 * to the game. Calling register() also triggers that class initialization, so every field is
 * queued before the flush.
 */
package com.solberio.leonlerobot;

import dev.architectury.registry.registries.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundEventManager {
    /**
     * Must stay above the sound fields, because static initializers run in textual order and each
     * of those fields calls register(name) on this register.
     */
    private static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(LeonLeRobot.MOD_ID, Registries.SOUND_EVENT);

    public static final RegistrySupplier<SoundEvent> LEON_SOUND_EVENT = register("leon");
    public static final RegistrySupplier<SoundEvent> LEON_VOICE_RANDOM_SOUND_EVENT = register("voice_random");
    public static final RegistrySupplier<SoundEvent> LEON_VOICE_JOKE_SOUND_EVENT = register("voice_joke");
    public static final RegistrySupplier<SoundEvent> LEON_VOICE_ANGRY_SOUND_EVENT = register("voice_angry");
    public static final RegistrySupplier<SoundEvent> LEON_VOICE_HURT_SOUND_EVENT = register("voice_hurt");
    public static final RegistrySupplier<SoundEvent> LEON_VOICE_CAT_REACT_SOUND_EVENT = register("voice_cat_react");
    public static final RegistrySupplier<SoundEvent> LEON_VOICE_GOAWAY_SOUND_EVENT = register("voice_goaway");
    public static final RegistrySupplier<SoundEvent> LEON_VOICE_DEATH_REACT_SOUND_EVENT = register("voice_death_react");

    private static RegistrySupplier<SoundEvent> register(String name) {
        // A variable-range sound has no fixed audible distance; its range follows the volume it is
        // played at.
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(LeonLeRobot.MOD_ID, name)));
    }

    public static void register() {
        SOUND_EVENTS.register();
    }
}
