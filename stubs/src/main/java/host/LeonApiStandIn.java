// Stand-in for the Leon API: records each event posted to /event; /status says it speaks for 1 s + 50 ms a character after each.
package host;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LeonApiStandIn {
	public final List<String> events = new CopyOnWriteArrayList<>();
	public final HttpServer server;
	private volatile long speakingUntil;

	public LeonApiStandIn(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			if (exchange.getRequestURI().getPath().equals("/event")) {
				String event = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("event").getAsString();
				events.add(event);
				speakingUntil = System.currentTimeMillis() + 1000 + 50L * event.length();
				System.out.println("Leon API received: " + event);
			}
			byte[] body = ("{\"speaking\": " + (System.currentTimeMillis() < speakingUntil) + "}").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	public static void main(String[] args) throws IOException {
		System.out.println("Leon API on port " + new LeonApiStandIn(Integer.parseInt(args[0])).server.getAddress().getPort());
	}
}
