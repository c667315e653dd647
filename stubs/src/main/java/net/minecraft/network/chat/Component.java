// Stand-in: text is read from the lang files in the game's language.
package net.minecraft.network.chat;
import net.minecraft.client.*;

public record Component(String text, boolean translatable, Object... args) {
	public static Component literal(String text) { return new Component(text, false); }
	public static Component translatable(String key, Object... args) { return new Component(key, true, args); }
	public String getString() { return translatable ? String.format(Minecraft.getInstance().getLanguageManager().translate(text), args) : text; }
}
