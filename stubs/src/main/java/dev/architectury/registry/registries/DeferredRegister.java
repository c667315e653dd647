// Stand-in: keeps each entry and creates it on register().
package dev.architectury.registry.registries;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class DeferredRegister<T> {
	public static final Map<ResourceLocation, Object> REGISTERED = new LinkedHashMap<>();
	private final String modId;
	private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(String modId) { this.modId = modId; }
	/**
	 * Ignores the key; every register shares REGISTERED, so equal ids collide across registries.
	 */
	public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) { return new DeferredRegister<>(modId); }

	@SuppressWarnings("unchecked")
	public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
		ResourceLocation location = ResourceLocation.fromNamespaceAndPath(modId, id);
		entries.put(location, supplier);
		return () -> (R) REGISTERED.get(location);
	}

	public void register() { entries.forEach((id, supplier) -> REGISTERED.put(id, supplier.get())); }
}
