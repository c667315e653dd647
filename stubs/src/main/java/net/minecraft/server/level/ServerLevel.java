// Stand-in: entities tick within 8 chunks of a player; the client level gets copies.
package net.minecraft.server.level;
import dev.architectury.event.events.common.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private Level client;

	public ServerLevel(MinecraftServer server) { super(false); this.server = server; }
	@Override public MinecraftServer getServer() { return server; }
	public Iterable<Entity> getAllEntities() { return entities; }

	public boolean addFreshEntity(Entity entity) {
		// Result ignored: the spawn goes ahead even if a listener interrupts, which Architectury
		// cancels.
		EntityEvent.ADD.invoker().apply(entity, this);
		if (entities.add(entity)) track(entity);
		return true;
	}

	public void connect(Level client) { this.client = client; List.copyOf(entities).forEach(this::track); }
	private void track(Entity entity) { entity.twin = client == null || entity.getType() == null ? null : entity.getType().create(client); if (entity.twin != null) client.entities.add(entity.twin); }

	@Override
	public boolean isPositionEntityTicking(BlockPos pos) {
		// Fixed 8-chunk square; the game uses the simulation distance.
		return players().stream().anyMatch(p -> Math.max(Math.abs((p.blockPosition().getX() >> 4) - (pos.getX() >> 4)), Math.abs((p.blockPosition().getZ() >> 4) - (pos.getZ() >> 4))) <= 8);
	}
}
