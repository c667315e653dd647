// Stand-in: a mod is the folder that holds its fabric.mod.json.
package net.fabricmc.loader.api;
import com.google.gson.*;
import java.nio.file.*;
import java.util.*;

public record ModContainer(String id, Path root, JsonObject metadata) {
	public Optional<Path> findPath(String file) { return Optional.of(root.resolve(file)).filter(Files::exists); }
}
