// Stand-in.
package net.minecraft.server.packs.repository;
import java.util.*;
import net.fabricmc.fabric.api.resource.*;

public class PackRepository {
	private final Set<String> selected = new LinkedHashSet<>(Set.of("vanilla"));
	public Collection<String> getSelectedIds() { return selected; }
	/**
	 * Only packs registered through ResourceManagerHelper count as available here.
	 */
	public boolean addPack(String id) { return ResourceManagerHelper.BUILTIN_PACKS.contains(id) && selected.add(id); }
}
