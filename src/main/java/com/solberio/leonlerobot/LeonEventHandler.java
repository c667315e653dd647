/*
 * Process-wide relay that forwards event descriptions to a single, replaceable listener; the
 * default listener ignores them, so onExternalEvent is harmless before anyone calls setListener.
 */
package com.solberio.leonlerobot;

import java.util.function.Consumer;

public class LeonEventHandler {
    private static final LeonEventHandler INSTANCE = new LeonEventHandler();
    private Consumer<String> listener = description -> { };

    public static LeonEventHandler getInstance() {
        return INSTANCE;
    }

    public void setListener(Consumer<String> listener) {
        this.listener = listener;
    }

    public void onExternalEvent(String description) {
        listener.accept(description);
    }
}
