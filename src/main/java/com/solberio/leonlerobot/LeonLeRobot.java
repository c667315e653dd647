/*
 * Mod entry point: init loads the config, then registers the Leon entity type, the sound events
 * and the server event handlers, in that order. LEON is queued in ENTITY_TYPES when the class
 * loads, but it only exists in the game registry after ENTITY_TYPES.register() runs inside init.
 */
package com.solberio.leonlerobot;

import com.solberio.leonlerobot.config.ConfigManager;

import dev.architectury.registry.registries.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public class LeonLeRobot {
    public static final String MOD_ID = "leonlerobot";
    public static final LeonLeRobot INSTANCE = new LeonLeRobot();

    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(MOD_ID, Registries.ENTITY_TYPE);
    /**
     * Registers the entity under the id leonlerobot:leonlerobot as a creature with a hitbox 0.6
     * wide and 0.8 tall.
     */
    public static final RegistrySupplier<EntityType<LeonLeRobotEntity>> LEON = ENTITY_TYPES.register(MOD_ID,
            () -> EntityType.Builder.of(LeonLeRobotEntity::new, MobCategory.CREATURE).sized(0.6f, 0.8f)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath(MOD_ID, MOD_ID))));

    private final ConfigManager configManager = new ConfigManager();

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public static void init() {
        INSTANCE.configManager.load();
        ENTITY_TYPES.register();
        SoundEventManager.register();
        ServerEventManager.init();
    }
}
