// Part of the local replacements of the app's servers (stubs/server), see README.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Unsplash's API (https://api.unsplash.com/), see README: the newest photos, a search
 * over the local photos of stubs/data/unsplash (every word of the query must be in a photo's
 * description or tags), paged by page/per_page, and the download ping. Calls need the header
 * "Authorization: Client-ID <app.unsplash.key>"; the images under files/ need none.
 */
final class UnsplashServer implements HttpHandler {
    static final String KEY_SETTING = "app.unsplash.key";

    private final Path data;
    private final List<JsonObject> photos = new ArrayList<>();
    private final Map<String, Integer> downloads = new ConcurrentHashMap<>();

    UnsplashServer(Path data) throws IOException {
        this.data = data;
        for (JsonElement element : JsonParser.parseString(Files.readString(data.resolve("photos.json"))).getAsJsonArray()) {
            photos.add(element.getAsJsonObject());
        }
        photos.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = Http.path(exchange);
        String base = Http.base(exchange);
        if (path.startsWith("files/")) {
            Path file = data.resolve(path).normalize();
            if (file.startsWith(data.resolve("files")) && Files.isRegularFile(file)) {
                Http.send(exchange, 200, Http.mimeType(path), Files.readAllBytes(file));
            } else {
                Http.json(exchange, 404, errors("Couldn't find " + path));
            }
            return;
        }
        if (path.startsWith("users/")) {
            String page = "<!DOCTYPE html><html><body><h1>@" + path.substring("users/".length())
                    + "</h1><p>A local Unsplash profile page (stubs/).</p></body></html>";
            Http.send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String key = System.getProperty(KEY_SETTING);
        if (key == null || !("Client-ID " + key).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            Http.json(exchange, 401, errors("OAuth error: The access token is invalid"));
            return;
        }
        try {
            Map<String, String> query = Http.query(exchange);
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            int perPage = Math.min(30, Integer.parseInt(query.getOrDefault("per_page", "10")));
            if (page < 1 || perPage < 1) {
                throw new NumberFormatException("page and per_page start at 1");
            }
            if (path.equals("photos")) {
                Http.json(exchange, 200, page(photos, page, perPage, base));
            } else if (path.equals("search/photos")) {
                List<JsonObject> found = search(query.getOrDefault("query", ""));
                JsonObject answer = new JsonObject();
                answer.addProperty("total", found.size());
                answer.addProperty("total_pages", (found.size() + perPage - 1) / perPage);
                answer.add("results", page(found, page, perPage, base));
                Http.json(exchange, 200, answer);
            } else if (path.matches("photos/[^/]+/download")) {
                download(exchange, path.split("/")[1], base);
            } else {
                Http.json(exchange, 404, errors("Couldn't find " + path));
            }
        } catch (NumberFormatException e) {
            Http.json(exchange, 400, errors(e.getMessage()));
        }
    }

    private List<JsonObject> search(String query) {
        List<JsonObject> found = new ArrayList<>();
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        // Results keep the newest-first order of the photo list, unlike Unsplash search, which
        // orders by relevance by default.
        for (JsonObject photo : photos) {
            String text = (photo.get("description").getAsString() + " " + photo.get("tags")).toLowerCase(Locale.ROOT);
            boolean all = !query.isBlank();
            for (String word : words) {
                all &= text.contains(word);
            }
            if (all) {
                found.add(photo);
            }
        }
        return found;
    }

    private void download(HttpExchange exchange, String id, String base) throws IOException {
        for (JsonObject photo : photos) {
            if (photo.get("id").getAsString().equals(id)) {
                downloads.merge(id, 1, Integer::sum);
                JsonObject answer = new JsonObject();
                answer.addProperty("url", base + "files/" + id + ".png");
                Http.json(exchange, 200, answer);
                return;
            }
        }
        Http.json(exchange, 404, errors("Couldn't find photo " + id));
    }

    private JsonArray page(List<JsonObject> list, int page, int perPage, String base) {
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(list.size(), page * perPage); i++) {
            items.add(item(list.get(i), base));
        }
        return items;
    }

    /** One photo as UnSplashResponse.UnSplashResponseItem reads it; sizes from the image file. */
    private JsonObject item(JsonObject photo, String base) {
        String id = photo.get("id").getAsString();
        byte[] header = new byte[24];
        try (var in = Files.newInputStream(data.resolve("files").resolve(id + ".png"))) {
            in.readNBytes(header, 0, 24);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Each item carries only id, created_at, width, height, description, urls, user and links,
        // a subset of an Unsplash photo object, which also sends fields such as color, blur_hash
        // and likes.
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("created_at", photo.get("created_at").getAsString());
        item.addProperty("width", readInt(header, 16));
        item.addProperty("height", readInt(header, 20));
        item.addProperty("description", photo.get("description").getAsString());
        JsonObject urls = new JsonObject();
        // Raw, full and regular all point at the same image file here, and small and thumb share
        // one file, whereas Unsplash serves each of these as a differently sized rendition of the
        // photo.
        urls.addProperty("raw", base + "files/" + id + ".png");
        urls.addProperty("full", base + "files/" + id + ".png");
        urls.addProperty("regular", base + "files/" + id + ".png");
        urls.addProperty("small", base + "files/thumb/" + id + ".png");
        urls.addProperty("thumb", base + "files/thumb/" + id + ".png");
        item.add("urls", urls);
        JsonObject user = photo.getAsJsonObject("user").deepCopy();
        JsonObject userLinks = new JsonObject();
        userLinks.addProperty("html", base + "users/" + user.get("username").getAsString());
        user.add("links", userLinks);
        item.add("user", user);
        JsonObject links = new JsonObject();
        links.addProperty("html", base + "photos/" + id);
        links.addProperty("download", base + "files/" + id + ".png");
        links.addProperty("download_location", base + "photos/" + id + "/download");
        item.add("links", links);
        return item;
    }

    private static int readInt(byte[] bytes, int at) {
        return (bytes[at] & 0xff) << 24 | (bytes[at + 1] & 0xff) << 16 | (bytes[at + 2] & 0xff) << 8 | bytes[at + 3] & 0xff;
    }

    private static JsonObject errors(String message) {
        JsonObject answer = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(message);
        answer.add("errors", errors);
        return answer;
    }
}
