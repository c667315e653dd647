// Stand-in.
package net.minecraft.client.renderer.entity;
import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;

public interface EntityRendererProvider<T extends Entity> {
	MobRenderer<?, ?, ?> create(Context context);

	class Context {
		/**
		 * Unknown layers throw NullPointerException here, IllegalArgumentException in-game.
		 */
		public ModelPart bakeLayer(ModelLayerLocation layer) { return EntityModelLayerRegistry.LAYERS.get(layer).get().bakeRoot(); }
	}
}
