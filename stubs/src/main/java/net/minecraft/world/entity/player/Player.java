// Stand-in.
package net.minecraft.world.entity.player;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
	private final String name;
	protected Player(Level level, String name) { super(null, level); this.name = name; }
	@Override public Component getName() { return Component.literal(name); }
}
