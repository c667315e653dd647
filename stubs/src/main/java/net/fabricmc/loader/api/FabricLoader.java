// Stand-in: each fabric.mod.json on the class path is a mod.
package net.fabricmc.loader.api;
import com.google.gson.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	private final Map<String, ModContainer> mods = new LinkedHashMap<>();

	private FabricLoader() {
		try {
			for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
				// Only folder class-path entries work here; Fabric also loads mods from jars.
				Path file = Path.of(url.toURI());
				JsonObject metadata = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
				mods.put(metadata.get("id").getAsString(), new ModContainer(metadata.get("id").getAsString(), file.getParent(), metadata));
			}
		} catch (Exception e) { throw new IllegalStateException(e); }
	}

	public static FabricLoader getInstance() { return INSTANCE; }
	public Optional<ModContainer> getModContainer(String id) { return Optional.ofNullable(mods.get(id)); }
	public Collection<ModContainer> getAllMods() { return mods.values(); }
}
