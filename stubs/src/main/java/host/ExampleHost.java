// Stand-in for the game: calls the mods' entry points, runs a server with an overworld at 20 ticks a second
// and takes console commands. The first player to join is the local (client) player.
package host;
import com.google.gson.*;
import com.solberio.leonlerobot.*;
import dev.architectury.event.events.client.*;
import dev.architectury.event.events.common.*;
import java.io.*;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.fabricmc.loader.api.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ExampleHost {
	public static long millisPerTick = 50;
	public final MinecraftServer server = new MinecraftServer();
	public final ServerLevel world = server.overworld();
	public final Map<String, ServerPlayer> players = new HashMap<>();

	public static void main(String[] args) throws Exception {
		ExampleHost host = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) if (!line.isBlank()) System.out.println(host.run(line.trim().split("\\s+")));
		System.exit(0);
	}

	public static ExampleHost start() throws Exception {
		entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		ExampleHost host = new ExampleHost();
		LifecycleEvent.SERVER_STARTED.invoker().accept(host.server);
		return host;
	}

	public static <T> List<T> entrypoints(String key, Class<T> type) throws Exception {
		List<T> found = new ArrayList<>();
		for (ModContainer mod : FabricLoader.getInstance().getAllMods())
			for (JsonElement name : mod.metadata().getAsJsonObject("entrypoints").getAsJsonArray(key)) found.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
		return found;
	}

	public String run(String... command) {
		ServerPlayer player = players.get(command[command.length - 1]);
		LeonLeRobotEntity leon = LeonLeRobotEntity.getInstance();
		switch (command[0]) {
			case "join" -> join(command[1], command.length > 3 ? Double.parseDouble(command[2]) : 0, command.length > 3 ? Double.parseDouble(command[3]) : 0);
			case "quit" -> quit(player);
			case "tick" -> tick(Integer.parseInt(command[1]));
			case "hit" -> leon.hurtServer(world, new DamageSource(new DamageType("player"), player, player), 1);
			case "die" -> player.die(new DamageSource(new DamageType("generic"), null, null));
			case "lang" -> Minecraft.getInstance().getLanguageManager().setSelected(command[1]);
			case "render" -> { return render((Mob) leon.twin); }
			case "status" -> { }
			default -> { return "unknown command"; }
		}
		leon = LeonLeRobotEntity.getInstance();
		return leon == null || leon.isRemoved() ? "Leon is gone" : String.format("Leon in the %s at %s, mood %s, focused on %s, stream controlled %s, speaking %s",
				leon.level() == world ? "overworld" : "void", leon.blockPosition(), leon.getMood(), leon.getFocused() == null ? null : leon.getFocused().getName().getString(),
				leon.isStreamControlled(), leon.isStreamSpeaking());
	}

	public ServerPlayer join(String name, double x, double z) {
		ServerPlayer player = new ServerPlayer(world, name);
		player.setPos(x, 64, z);
		players.put(name, player);
		world.addFreshEntity(player);
		PlayerEvent.PLAYER_JOIN.invoker().accept(player);
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.player == null) {
			minecraft.player = player;
			// The client level is filled by ServerLevel.connect copying entities; the game sends
			// entities to the client in packets.
			world.connect(minecraft.level = new Level(true));
			ClientPlayerEvent.CLIENT_PLAYER_JOIN.invoker().accept(player);
		}
		return player;
	}

	public void quit(ServerPlayer player) {
		players.values().remove(player);
		PlayerEvent.PLAYER_QUIT.invoker().accept(player);
		player.remove(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
		Minecraft minecraft = Minecraft.getInstance();
		if (player == minecraft.player) {
			ClientPlayerEvent.CLIENT_PLAYER_QUIT.invoker().accept(player);
			minecraft.player = null;
			world.connect(minecraft.level = null);
		}
	}

	public void tick(int count) {
		for (int i = 0; i < count; i++) {
			// Server and client tick in turn on this one thread; in the game the integrated server
			// runs on its own thread.
			server.tickServer();
			Minecraft.getInstance().tick();
			try { Thread.sleep(millisPerTick); } catch (InterruptedException e) { throw new IllegalStateException(e); }
		}
	}

	public String render(Mob twin) {
		if (twin == null) return "no client to draw on";
		MobRenderer renderer = EntityRendererRegistry.RENDERERS.get(twin.getType()).create(new EntityRendererProvider.Context());
		LivingEntityRenderState state = renderer.createRenderState();
		renderer.extractRenderState(twin, state, 0);
		renderer.getModel().setupAnim(state);
		return "Leon drawn with " + renderer.getTextureLocation(state) + ", mouth at " + renderer.getModel().root().getChild("mouth").xRot;
	}
}
