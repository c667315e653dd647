// Stand-in.
package net.minecraft.world.entity;
public record EntityReference<T extends Entity>(T entity) {
	public static <T extends Entity> EntityReference<T> of(T entity) { return new EntityReference<>(entity); }
}
