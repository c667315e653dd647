// Stand-in: a pack with no providers writes nothing.
package net.fabricmc.fabric.api.datagen.v1;
public class FabricDataGenerator {
	public Object createPack() { return new Object(); }
}
