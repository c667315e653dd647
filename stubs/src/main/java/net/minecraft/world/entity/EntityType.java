// Stand-in.
package net.minecraft.world.entity;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
	private final BiFunction<EntityType<T>, Level, T> factory;
	private final ResourceLocation id;

	private EntityType(BiFunction<EntityType<T>, Level, T> factory, ResourceLocation id) { this.factory = factory; this.id = id; }
	public T create(Level level) { return factory.apply(this, level); }
	public String getDescriptionId() { return "entity." + id.getNamespace() + "." + id.getPath(); }
	/**
	 * Every tag check gives false here, unlike Minecraft's registry holder.
	 */
	public Holder builtInRegistryHolder() { return tag -> false; }

	public interface Holder { boolean is(String tag); }
	public static class Builder<T extends Entity> {
		private final BiFunction<EntityType<T>, Level, T> factory;
		private Builder(BiFunction<EntityType<T>, Level, T> factory) { this.factory = factory; }
		/**
		 * Size and category are dropped here; Minecraft keeps them.
		 */
		public static <T extends Entity> Builder<T> of(BiFunction<EntityType<T>, Level, T> factory, MobCategory category) { return new Builder<>(factory); }
		public Builder<T> sized(float width, float height) { return this; }
		public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(factory, key.location()); }
	}
}
