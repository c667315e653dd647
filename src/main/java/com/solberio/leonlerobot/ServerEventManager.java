/*
 * Keeps a single Leon robot entity alive and reacting on the server by registering lifecycle,
 * tick, entity and player hooks in init, which must run for any of them to take effect. Server
 * start hands off to LeonEntityManager. Player joins and every 1200th post-tick both call
 * ensureLeonExists, which recreates a missing or removed Leon or moves it near a focused player
 * when its chunk is not entity-ticking. The static tickCounter is the only state kept between
 * ticks.
 */
package com.solberio.leonlerobot;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.EntityEvent;
import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.event.events.common.TickEvent;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerEventManager {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(ServerEventManager.class);
    private static int tickCounter = 0;
    private static final int LEON_CHECK_INTERVAL = 1200;
    
    public static void init() {
        LifecycleEvent.SERVER_STARTED.register(LeonEntityManager::initialize);

        TickEvent.SERVER_POST.register(ServerEventManager::onServerTick);

        // Surveillance de l'ajout d'entités dans le monde
        EntityEvent.ADD.register((entity, world) -> {
            if (!world.isClientSide() && entity instanceof LeonLeRobotEntity) {
                LeonLeRobotEntity existing = LeonLeRobotEntity.getInstance();
                // With no registered instance the added entity is kept. The check compares
                // references, so the current instance itself passing through ADD is never
                // discarded.
                if (existing != null && entity != existing) {
                    // Supprimer silencieusement les doublons potentiels
                    entity.remove(Entity.RemovalReason.DISCARDED);
                }
            }
            return EventResult.pass();
        });

        // Réactions de Leon aux morts de joueurs
        EntityEvent.LIVING_DEATH.register((entity, source) -> {
            // Only player deaths on the server side make Leon react; other living deaths are
            // ignored.
            if (!entity.level().isClientSide() && entity instanceof Player) {
                LeonLeRobotEntity leon = LeonLeRobotEntity.getInstance();
                if (leon != null) {
                    leon.playVoiceSound(SoundEventManager.LEON_VOICE_DEATH_REACT_SOUND_EVENT.get());
                }
            }
            return EventResult.pass();
        });
        PlayerEvent.PLAYER_JOIN.register(player -> {
            MinecraftServer server = player.level().getServer();
            ensureLeonExists(server);
        });

        PlayerEvent.PLAYER_QUIT.register(player -> {
            String playerName = player.getName().getString();
            // The name match is exact and case-sensitive, and a null configured name simply yields
            // false.
            boolean isStreamer = playerName.equals(LeonLeRobot.INSTANCE.getConfigManager().getFavoritePlayerName());

            if (isStreamer) {
                LeonLeRobotEntity leon = LeonLeRobotEntity.getInstance();
                if (leon != null) {
                    leon.setStreamSpeaking(false);
                    leon.setStreamControlled(false);
                }
            }
        });
    }

    private static void onServerTick(MinecraftServer server) {
        tickCounter++;
        // Using >= with a reset to 0 runs the check on ticks 1200, 2400 and so on.
        if (tickCounter >= LEON_CHECK_INTERVAL) {
            tickCounter = 0;
            ensureLeonExists(server);
        }
    }
    
    /**
     * Vérifie que Leon existe dans le monde et le recrée si nécessaire
     */
    private static void ensureLeonExists(MinecraftServer server) {
        // getInstance is only called after hasInstance confirms there is one; otherwise leon stays
        // null and falls into case 1.
        LeonLeRobotEntity leon = LeonLeRobotEntity.hasInstance() ? LeonLeRobotEntity.getInstance() : null;

        // Cas 1 : Leon a complètement disparu (null ou supprimé)
        if (leon == null || leon.isRemoved()) {
            LOGGER.info("[LeonLeRobot] Leon a disparu (instance null : {}, removed : {}), recréation en cours...",
                    leon == null, leon != null && leon.isRemoved());
            // Returning here skips the chunk check, which would otherwise run on the old, removed
            // entity.
            LeonEntityManager.reinitialize(server);
            return;
        }

        // Cas 2 : Leon existe mais se trouve dans un chunk qui ne tique pas
        ServerLevel world = server.overworld();
        // The ticking test always uses the overworld, whatever level Leon is in.
        if (world != null && !world.isPositionEntityTicking(leon.blockPosition())) {
            LOGGER.info("[LeonLeRobot] Léon est dans un chunk qui ne tique pas ({}), repositionnement...",
                    leon.blockPosition());
            leon.requestNewFocusedPlayer();
            LivingEntity chosen = leon.getFocused();
            // If no player could be focused, Leon is left where it is until the next check.
            if (chosen != null) {
                // Repositionner à ~48 blocs du joueur dans une direction aléatoire
                double angle = leon.getRandom().nextDouble() * Math.PI * 2.0;
                double x = chosen.getX() + Math.cos(angle) * LeonLeRobotEntity.OUT_OF_VIEW_RADIUS;
                double z = chosen.getZ() + Math.sin(angle) * LeonLeRobotEntity.OUT_OF_VIEW_RADIUS;
                leon.snapTo(x, chosen.getY(), z, leon.getYRot(), leon.getXRot());
            }
        }
    }
}
