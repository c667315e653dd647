/*
 * Fabric common entry point that runs shared mod setup, then registers default attributes for the
 * LEON entity type.
 */
package com.solberio.leonlerobot.platforms.fabric;

import com.solberio.leonlerobot.LeonLeRobot;
import com.solberio.leonlerobot.LeonLeRobotEntity;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public class LeonLeRobotFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        LeonLeRobot.init();

        // Living entity types need default attributes registered before they can spawn.
        FabricDefaultAttributeRegistry.register(
                LeonLeRobot.LEON.get(),
                LeonLeRobotEntity.createLeonLeRobotAttributes()
        );
    }
}
