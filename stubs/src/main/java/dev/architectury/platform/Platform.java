// Stand-in.
package dev.architectury.platform;
import java.nio.file.*;

public final class Platform {
	/**
	 * A fixed relative path; Architectury returns the loader's config directory.
	 */
	public static Path configFolder = Path.of("config");
	public static Path getConfigFolder() { return configFolder; }
}
