/*
 * Talks to the Leon API over HTTP from the client: hit descriptions relayed by LeonEventHandler
 * are posted to /event, and isSpeaking reads /status. Both go through one shared HttpClient with a
 * two-second timeout, and both rely on the config having been loaded, because getApiUrl returns
 * null before that.
 */
package com.solberio.leonlerobot.client.api;

import com.google.gson.*;
import com.solberio.leonlerobot.*;

import java.net.URI;
import java.net.http.*;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;

public class LeonAPIClient {
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    public static void initialize() {
        // Sans apiUrl, pas de Leon API : rien n'est envoyé.
        if (!apiUrl().isEmpty()) {
            LeonEventHandler.getInstance().setListener(LeonAPIClient::sendEvent);
        }
    }

    private static String apiUrl() {
        return LeonLeRobot.INSTANCE.getConfigManager().getApiUrl();
    }

    private static HttpRequest.Builder request(String path) {
        return HttpRequest.newBuilder(URI.create(apiUrl() + path)).timeout(Duration.ofSeconds(2));
    }

    private static void sendEvent(String description) {
        JsonObject body = new JsonObject();
        body.addProperty("event", description);
        // Fire and forget: the response body is discarded and a failed request is never observed.
        HTTP.sendAsync(request("/event").POST(HttpRequest.BodyPublishers.ofString(body.toString())).build(), HttpResponse.BodyHandlers.discarding());
    }

    // null: no API, or it does not answer
    public static CompletableFuture<Boolean> isSpeaking() {
        if (apiUrl().isEmpty()) {
            return CompletableFuture.completedFuture(null);
        }
        return HTTP.sendAsync(request("/status").build(), HttpResponse.BodyHandlers.ofString())
                .thenApply(response -> JsonParser.parseString(response.body()).getAsJsonObject().get("speaking").getAsBoolean())
                .exceptionally(e -> null);
    }
}
