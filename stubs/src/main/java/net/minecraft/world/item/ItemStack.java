// Stand-in.
package net.minecraft.world.item;
import net.minecraft.network.chat.*;

public record ItemStack(Component getHoverName) {
	/**
	 * The empty stack has a null hover name here, while Minecraft's still gives a name.
	 */
	public static final ItemStack EMPTY = new ItemStack(null);
	public boolean isEmpty() { return getHoverName == null; }
}
