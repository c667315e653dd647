// Stand-in.
package net.minecraft.world.level.block.state;
public class BlockState {
	public static final BlockState AIR = new BlockState();
	/**
	 * Every state counts as air here.
	 */
	public boolean isAir() { return true; }
	public Block getBlock() { return new Block(); }
	public static class Block { public float getFriction() { return 0.6f; } }
}
