/*
 * Spawns the Leon robot in the overworld: initialize does nothing while an instance is registered,
 * and reinitialize forgets the current one first so that a fresh Leon is always spawned.
 */
package com.solberio.leonlerobot;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public class LeonEntityManager {
    public static void initialize(MinecraftServer server) {
        if (LeonLeRobotEntity.hasInstance()) {
            return;
        }
        ServerLevel world = server.overworld();
        BlockPos spawn = world.getSharedSpawnPos();
        LeonLeRobotEntity leon = new LeonLeRobotEntity(LeonLeRobot.LEON.get(), world);
        // Centers Leon on the spawn block and places him two blocks above it, with yaw 0 and pitch
        // 0.
        leon.snapTo(spawn.getX() + 0.5, spawn.getY() + 2, spawn.getZ() + 0.5, 0, 0);
        world.addFreshEntity(leon);
    }

    public static void reinitialize(MinecraftServer server) {
        LeonLeRobotEntity.clearInstance();
        initialize(server);
    }
}
