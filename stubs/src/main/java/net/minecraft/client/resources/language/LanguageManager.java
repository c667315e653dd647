// Stand-in: reads assets/MODID/lang/CODE.json from each mod.
package net.minecraft.client.resources.language;
import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.loader.api.*;

public class LanguageManager {
	private String selected = "en_us";
	private final Map<String, String> translations = new HashMap<>();

	public String getSelected() { return selected; }
	/**
	 * Applies on next lookup; the game needs a resource reload first.
	 */
	public void setSelected(String code) { selected = code; translations.clear(); }

	public String translate(String key) {
		if (translations.isEmpty()) for (ModContainer mod : FabricLoader.getInstance().getAllMods()) mod.findPath("assets/" + mod.id() + "/lang/" + selected + ".json").ifPresent(file -> {
			try { translations.putAll(new Gson().fromJson(Files.readString(file), Map.class)); } catch (IOException e) { throw new UncheckedIOException(e); }
		});
		return translations.getOrDefault(key, key);
	}
}
