package com.solberio.leonlerobot;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class LeonEventHandler {
    private static final LeonEventHandler INSTANCE = new LeonEventHandler();
    private final List<Consumer<String>> listeners = new CopyOnWriteArrayList<>();

    public static LeonEventHandler getInstance() {
        return INSTANCE;
    }

    public void addListener(Consumer<String> listener) {
        listeners.add(listener);
    }

    public void onExternalEvent(String description) {
        listeners.forEach(listener -> listener.accept(description));
    }
}
