// Stand-in: events go to the client copy; sounds played are kept and printed.
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.state.*;

public class Level {
	public final Set<Entity> entities = new LinkedHashSet<>();
	public final List<SoundEvent> soundsPlayed = new ArrayList<>();
	private final boolean clientSide;
	public long gameTime;

	public Level(boolean clientSide) { this.clientSide = clientSide; }
	public boolean isClientSide() { return clientSide; }
	public long getGameTime() { return gameTime; }
	public MinecraftServer getServer() { return null; }
	/**
	 * Every position reads as air here, unlike Minecraft's stored blocks.
	 */
	public BlockState getBlockState(BlockPos pos) { return BlockState.AIR; }
	/**
	 * A fixed spawn here; Minecraft reads it from level data.
	 */
	public BlockPos getSharedSpawnPos() { return new BlockPos(0, 64, 0); }
	public List<Player> players() { return entities.stream().filter(e -> e instanceof Player && !e.isRemoved()).map(e -> (Player) e).toList(); }
	public void broadcastEntityEvent(Entity entity, byte id) { if (entity.twin != null) entity.twin.handleEntityEvent(id); }
	public void broadcastDamageEvent(Entity entity, DamageSource source) { if (entity.twin instanceof LivingEntity twin) twin.handleDamageEvent(source); }

	public void playSound(Player except, Entity entity, SoundEvent sound, String source, float volume, float pitch) {
		soundsPlayed.add(sound);
		System.out.println(entity.getName().getString() + " plays " + sound.location());
	}

	public void tickEntities() {
		gameTime++;
		for (Entity entity : List.copyOf(entities)) if (!entity.isRemoved() && isPositionEntityTicking(entity.blockPosition())) { entity.tickCount++; entity.tick(); }
		entities.removeIf(Entity::isRemoved);
	}

	public boolean isPositionEntityTicking(BlockPos pos) { return true; }
}
