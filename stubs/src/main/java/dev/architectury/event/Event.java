// Stand-in: the invoker calls each listener in turn.
package dev.architectury.event;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;

public final class Event<T> {
	private final List<T> listeners = new CopyOnWriteArrayList<>();
	private final T invoker;

	@SuppressWarnings("unchecked")
	public Event(Class<?> type) {
		invoker = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
			for (T listener : listeners) method.invoke(listener, args);
			// Always passes; Architectury returns the first non-pass listener result.
			return EventResult.pass();
		});
	}

	public void register(T listener) { listeners.add(listener); }
	public T invoker() { return invoker; }
}
