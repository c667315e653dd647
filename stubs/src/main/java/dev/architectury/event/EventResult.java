// Stand-in.
package dev.architectury.event;

/**
 * Holds no outcome, unlike Architectury's, which can interrupt or pass.
 */
public record EventResult() {
	public static EventResult pass() { return new EventResult(); }
}
