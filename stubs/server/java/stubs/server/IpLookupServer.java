// Part of the local replacements of the app's servers (stubs/server), see README.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the IP lookup (http://ip-api.com/), see README: GET json answers for the caller's
 * address from the table in stubs/data/ip, in ip-api's shape ("status":"fail" for an address the
 * table does not hold).
 */
final class IpLookupServer implements HttpHandler {
    private final Map<String, JsonObject> table = new HashMap<>();

    IpLookupServer(Path data) throws IOException {
        for (JsonElement element : JsonParser.parseString(Files.readString(data.resolve("table.json"))).getAsJsonArray()) {
            table.put(element.getAsJsonObject().get("query").getAsString(), element.getAsJsonObject());
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!Http.path(exchange).equals("json")) {
            Http.json(exchange, 404, new JsonObject());
            return;
        }
        String address = exchange.getRemoteAddress().getAddress().getHostAddress();
        JsonObject row = table.get(address);
        JsonObject answer = new JsonObject();
        if (row == null) {
            answer.addProperty("status", "fail");
            answer.addProperty("message", "reserved range");
        } else {
            answer.addProperty("status", "success");
            for (Map.Entry<String, JsonElement> entry : row.entrySet()) {
                answer.add(entry.getKey(), entry.getValue());
            }
        }
        answer.addProperty("query", address);
        Http.json(exchange, 200, answer);
    }
}
