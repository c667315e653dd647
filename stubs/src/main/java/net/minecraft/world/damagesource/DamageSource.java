// Stand-in.
package net.minecraft.world.damagesource;
import java.util.*;
import net.minecraft.world.entity.*;

public record DamageSource(DamageType type, Entity getDirectEntity, Entity getEntity) {
	/**
	 * Checks the type's own tag list with a string, unlike Minecraft's tag-key lookup.
	 */
	public boolean is(String tag) { return List.of(type.tags()).contains(tag); }
}
