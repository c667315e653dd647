// Stand-in: a built-in pack exists only if its folder is in the mod.
package net.fabricmc.fabric.api.resource;
import java.util.*;
import net.fabricmc.loader.api.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public final class ResourceManagerHelper {
	public static final Set<String> BUILTIN_PACKS = new HashSet<>();

	public static boolean registerBuiltinResourcePack(ResourceLocation id, ModContainer container, Component displayName, ResourcePackActivationType type) {
		return container.findPath("resourcepacks/" + id.getPath()).isPresent() && BUILTIN_PACKS.add(id.toString());
	}
}
