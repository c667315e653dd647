// Stand-in.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;

public class AttributeSupplier {
	public static class Builder {
		private final Map<String, Double> values = new HashMap<>();
		public Builder add(String attribute, double value) { values.put(attribute, value); return this; }
		/**
		 * An unset attribute gives 0 here, where Minecraft's AttributeSupplier throws.
		 */
		public double get(String attribute) { return values.getOrDefault(attribute, 0.0); }
	}
}
