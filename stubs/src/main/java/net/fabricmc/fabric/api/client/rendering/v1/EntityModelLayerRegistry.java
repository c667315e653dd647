// Stand-in.
package net.fabricmc.fabric.api.client.rendering.v1;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;

public final class EntityModelLayerRegistry {
	/**
	 * Registrations stay in this public map, which Fabric's registry does not expose.
	 */
	public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new HashMap<>();
	public static void registerModelLayer(ModelLayerLocation layer, Supplier<LayerDefinition> provider) { LAYERS.put(layer, provider); }
}
