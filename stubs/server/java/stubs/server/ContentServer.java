// Part of the local replacements of the app's servers (stubs/server), see README.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's content server (https://service.example/), see README. It serves the paths
 * of api.ApiService from the data folder stubs/data/content: each answer is built from the posted form
 * (token check, where/order/limit/page, "with" joins) and the data, and it counts installs, views and
 * downloads while it runs. Files are served under files/: the data's files/, the template zips
 * (zipped from templates/<zip>/) and the fonts (copies of the machine's fonts under the data's names).
 */
final class ContentServer implements HttpHandler {
    /**
     * Read from the system properties on every request by authorised; while it is unset, every
     * POST is refused with 401, whatever token it carries.
     */
    static final String TOKEN_SETTING = "app.token";
    /**
     * Each font record's copy_of names a file in this folder; that file's length is reported as
     * the font's size and its bytes are served under files/fonts/.
     */
    private static final Path MACHINE_FONTS = Paths.get("/usr/share/fonts/truetype/dejavu");
    /**
     * Matches the whole path, such as fonts/3/download; group 1 picks the record list, group 2 the
     * id and group 3 the counter, and they are passed to count in that order.
     */
    private static final Pattern COUNTER = Pattern.compile("(content|fonts|backgrounds)/([^/]+)/(view|download)");
    /**
     * copy drops these keys from every record it returns; the server uses them to build joins,
     * file entries and links, and they never appear in answers.
     */
    private static final Set<String> DATA_ONLY = new HashSet<>(Arrays.asList(
            "tag_ids", "font_ids", "preview", "zip", "file", "copy_of", "policy_page", "purchase_policy_page"));

    private final Path data;
    /**
     * Read once by the constructor and only read afterwards; answers are built from copies, so
     * these lists and their objects stay as loaded.
     */
    private final List<JsonObject> templates, categories, tags, fontCategories, fonts, graphicsCategories,
            graphics, backgroundCategories, backgrounds;
    /**
     * extra.json's top-level object, keyed by module name, which extra() looks up.
     */
    private final JsonObject extra;
    /**
     * Built zips keyed by file name; computeIfAbsent runs the build at most once per key, so each
     * folder is zipped once per run, and an empty result is cached the same way.
     */
    private final Map<String, byte[]> zips = new ConcurrentHashMap<>();
    /**
     * In-memory counts keyed "kind/id/view" or "kind/id/download"; template() adds them to the
     * stored views and downloads, so numbers grow while the server runs and start again from the
     * data on restart.
     */
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();
    /**
     * The latest user/update form for each unique_token; extra() reports user_sync 1 for a token
     * found here.
     */
    private final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
    /**
     * A plain ArrayList of install forms in arrival order, which is why install() locks it around
     * the add and the size read.
     */
    private final List<Map<String, String>> installs = new ArrayList<>();

    /**
     * All nine record files and extra.json must exist and parse, or construction fails with an
     * IOException or a Gson runtime exception.
     */
    ContentServer(Path data) throws IOException {
        this.data = data;
        templates = records("templates.json");
        categories = records("categories.json");
        tags = records("tags.json");
        fontCategories = records("fontcategories.json");
        fonts = records("fonts.json");
        graphicsCategories = records("graphicscategories.json");
        graphics = records("graphics.json");
        backgroundCategories = records("backgroundcategories.json");
        backgrounds = records("backgrounds.json");
        extra = JsonParser.parseString(Files.readString(data.resolve("extra.json"))).getAsJsonObject();
    }

    private List<JsonObject> records(String name) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        // getAsJsonArray and getAsJsonObject throw IllegalStateException when the top level is not
        // an array or an element is not an object.
        for (JsonElement element : JsonParser.parseString(Files.readString(data.resolve(name))).getAsJsonArray()) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            // File downloads are handled before the method and token checks, so any method without
            // a token can fetch them; every other path must be a POST with a valid token.
            String path = Http.path(exchange);
            if (path.startsWith("files/")) {
                file(exchange, path.substring("files/".length()));
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                Http.json(exchange, 405, failure("POST only"));
                return;
            }
            Map<String, String> form = Http.form(exchange);
            if (!authorised(form)) {
                Http.json(exchange, 401, failure("invalid token"));
                return;
            }
            JsonObject answer = answer(exchange, path, form);
            if (answer == null) {
                Http.json(exchange, 404, failure("not found: " + path));
            } else {
                Http.json(exchange, 200, answer);
            }
        } catch (RuntimeException e) {
            Http.json(exchange, 400, failure(String.valueOf(e.getMessage())));
        }
    }

    /** The token is the one RequestBuilder.show() returns (the app.token setting); t is the call's time. */
    private static boolean authorised(Map<String, String> form) {
        String token = System.getProperty(TOKEN_SETTING);
        // Passing needs the exact token, a unique_token key with any value, and a t made only of
        // digits when t is sent: t=1700 passes, while t=-5 and an empty t fail.
        return token != null && token.equals(form.get("token")) && form.containsKey("unique_token")
                && (!form.containsKey("t") || form.get("t").matches("[0-9]+"));
    }

    private JsonObject answer(HttpExchange exchange, String path, Map<String, String> form) {
        // Prefixed to every folder_path and URL in the answers, so the links point back at this
        // server.
        String base = Http.base(exchange);
        Query query = new Query(form);
        // "categories-fonts" asks for both joins; with no "with" field the set holds only the
        // empty string, which matches no join.
        Set<String> with = new HashSet<>(Arrays.asList(form.getOrDefault("with", "").split("-")));
        Matcher counter = COUNTER.matcher(path);
        switch (path) {
            case "content/list":
                return content(query, templates, with, base);
            case "content/tags":
                return list(query, tags, record -> copy(record));
            case "fonts/categories":
                return fontCategories(query, base);
            case "graphics/categories":
                return list(query, graphicsCategories, record -> copy(record));
            case "graphics/list":
                return list(query, graphics, record -> withPreview(record, "graphics", base));
            case "backgrounds/categories":
                return list(query, backgroundCategories, record -> withPreview(record, "backgroundcategories", base));
            case "backgrounds/list":
                return list(query, backgrounds, record -> background(record, with, base));
            case "extra":
                return extra(form, base);
            case "install":
                return install(form);
            case "user/update":
                return updateUser(form);
            default:
                // Checked before the counter pattern, so content/tags/view lists the templates of
                // the tag named view and counts nothing.
                if (path.startsWith("content/tags/")) {
                    return tagDetail(query, path.substring("content/tags/".length()), with, base);
                }
                if (counter.matches()) {
                    return count(counter.group(1), counter.group(2), counter.group(3));
                }
                // handle answers null with a 404.
                return null;
        }
    }

    private JsonObject content(Query query, List<JsonObject> from, Set<String> with, String base) {
        JsonObject answer = list(query, from, record -> template(record, with, base));
        // Added after list, so failure answers carry date as well.
        answer.addProperty("date", System.currentTimeMillis());
        return answer;
    }

    /** The templates of one tag, named by its id or its name. */
    private JsonObject tagDetail(Query query, String tag, Set<String> with, String base) {
        JsonObject found = null;
        // The loop does not stop at a match, so when several tags match, the last one wins; the id
        // is compared as a string and the name ignoring case.
        for (JsonObject record : tags) {
            if (record.get("id").getAsString().equals(tag) || record.get("name").getAsString().equalsIgnoreCase(tag)) {
                found = record;
            }
        }
        List<JsonObject> tagged = new ArrayList<>();
        for (JsonObject template : templates) {
            // An unknown tag leaves found null and this list empty, so the answer is the "No
            // records found" failure; contains uses JSON equality, so a numeric id does not match
            // the string "3".
            if (found != null && template.getAsJsonArray("tag_ids").contains(found.get("id"))) {
                tagged.add(template);
            }
        }
        return content(query, tagged, with, base);
    }

    private JsonObject fontCategories(Query query, String base) {
        boolean withFonts = "fonts".equals(query.get("with_child"));
        // A non-numeric child_limit throws NumberFormatException and the request gets 400; with no
        // child_limit, a category lists all of its fonts.
        int childLimit = query.get("child_limit") == null ? Integer.MAX_VALUE : Integer.parseInt(query.get("child_limit"));
        return list(query, fontCategories, record -> {
            JsonObject category = copy(record);
            if (withFonts) {
                JsonArray children = new JsonArray();
                for (JsonObject font : fonts) {
                    // The limit applies to each category separately, because children starts empty
                    // for every record: child_limit=2 with five fonts gives that category's first
                    // two in fonts.json order.
                    if (children.size() < childLimit && font.get("fontcategory_id").equals(record.get("id"))) {
                        children.add(font(font, base));
                    }
                }
                category.add("fonts", children);
            }
            return category;
        });
    }

    private JsonObject list(Query query, List<JsonObject> from, java.util.function.Function<JsonObject, JsonObject> shape) {
        List<JsonObject> selected = query.select(from);
        JsonArray page = new JsonArray();
        for (JsonObject record : query.page(selected)) {
            page.add(shape.apply(record));
        }
        // As the app's list readers expect: no match is a failure with a message (its count 0)
        JsonObject answer = selected.isEmpty() ? failure("No records found") : envelope();
        // count is the size of the whole selection; data holds only the records that query.page
        // keeps.
        answer.addProperty("count", selected.size());
        answer.add("data", page);
        return answer;
    }

    private JsonObject template(JsonObject record, Set<String> with, String base) {
        JsonObject template = withPreview(record, "templates", base);
        String id = record.get("id").getAsString();
        // Stored count plus the views counted during this run: a stored 10 and two view calls give
        // 12.
        template.addProperty("views", record.get("views").getAsInt() + counts.getOrDefault("content/" + id + "/view", 0));
        template.addProperty("downloads",
                record.get("downloads").getAsInt() + counts.getOrDefault("content/" + id + "/download", 0));
        String zip = record.get("zip").getAsString() + ".zip";
        JsonObject file = new JsonObject();
        file.addProperty("folder_path", base + "files/zips/");
        file.addProperty("mimetype", "application/zip");
        file.addProperty("name", zip);
        // Sizing builds the zip, so the first listing zips each template folder; a missing folder
        // reports 0.
        file.addProperty("size", zip(zip).length);
        template.add("zip", file);
        if (with.contains("categories")) {
            // byId gives null for an unknown category_id, and Gson stores that as JSON null.
            template.add("categories", byId(categories, record.get("category_id")));
        }
        if (with.contains("fonts")) {
            JsonArray list = new JsonArray();
            for (JsonElement fontId : record.getAsJsonArray("font_ids")) {
                JsonObject font = byId(fonts, fontId);
                // Font ids with no matching record are skipped, so the list can be shorter than
                // font_ids.
                if (font != null) {
                    list.add(font(font, base));
                }
            }
            template.add("fonts", list);
        }
        return template;
    }

    private JsonObject font(JsonObject record, String base) {
        JsonObject font = withPreview(record, "fonts", base);
        String name = record.get("file").getAsString();
        Path machineFont = MACHINE_FONTS.resolve(record.get("copy_of").getAsString());
        JsonObject file = new JsonObject();
        file.addProperty("folder_path", base + "files/fonts/");
        file.addProperty("mimetype", Http.mimeType(name));
        file.addProperty("name", name);
        // File.length gives 0 when the machine font is absent, so the font is still listed.
        file.addProperty("size", machineFont.toFile().length());
        font.add("font_file", file);
        font.addProperty("folder_path", base + "files/fonts/");
        return font;
    }

    private JsonObject background(JsonObject record, Set<String> with, String base) {
        JsonObject background = withPreview(record, "backgrounds", base);
        if (with.contains("backgroundcategories")) {
            JsonObject category = byId(backgroundCategories, record.get("primarybackgroundcategory_id"));
            JsonObject shaped = category == null ? null : withPreview(category, "backgroundcategories", base);
            if (shaped != null) {
                // The category's own folder_path points at backgrounds, while its preview_image
                // keeps the backgroundcategories folder.
                shaped.addProperty("folder_path", base + "files/backgrounds/");
            }
            background.add("backgroundcategories", shaped);
        }
        return background;
    }

    private JsonObject extra(Map<String, String> form, String base) {
        JsonObject modules = new JsonObject();
        // Set before the modules, so a module named user_sync in extra.json would replace it.
        modules.addProperty("user_sync", users.containsKey(form.get("unique_token")) ? 1 : 0);
        // Module names not in extra.json are skipped; with no modules field the only name is the
        // empty string.
        for (String module : form.getOrDefault("modules", "").split("-")) {
            JsonObject record = extra.getAsJsonObject(module);
            if (record == null) {
                continue;
            }
            JsonObject shaped = copy(record);
            if (record.has("policy_page")) {
                shaped.addProperty("policy_url", base + "files/pages/" + record.get("policy_page").getAsString());
                // A record with policy_page must also have purchase_policy_page; otherwise get
                // returns null, getAsString throws, and the request gets 400.
                shaped.addProperty("purchase_policy_url",
                        base + "files/pages/" + record.get("purchase_policy_page").getAsString());
            }
            if (record.has("preview")) {
                shaped.add("image", image("shareapp", record.get("preview").getAsString(), base));
            }
            modules.add(module, shaped);
        }
        JsonObject answer = envelope();
        answer.add("data", modules);
        return answer;
    }

    private JsonObject install(Map<String, String> form) {
        int total;
        synchronized (installs) {
            installs.add(form);
            // Read under the same lock as the add, so total is this install's position counting
            // from 1, even when installs arrive at the same time.
            total = installs.size();
        }
        JsonObject data = new JsonObject();
        data.addProperty("installs", total);
        JsonObject answer = envelope();
        answer.add("data", data);
        return answer;
    }

    private JsonObject updateUser(Map<String, String> form) {
        // Replaces any earlier form for the same token; fields counts every form key, token and
        // unique_token included.
        users.put(form.get("unique_token"), form);
        JsonObject data = new JsonObject();
        data.addProperty("unique_token", form.get("unique_token"));
        data.addProperty("fields", form.size());
        JsonObject answer = envelope();
        answer.add("data", data);
        return answer;
    }

    /** Counts a view or a download of a template, a font or a background; the answer holds the new count. */
    private JsonObject count(String kind, String id, String what) {
        // COUNTER allows only three kinds, so any kind other than content or fonts is backgrounds.
        List<JsonObject> from = kind.equals("content") ? templates : kind.equals("fonts") ? fonts : backgrounds;
        // The id is parsed as JSON so that "12" becomes the number 12 and matches numeric ids; an
        // unknown id gives 404 and counts nothing, and unparsable text gives 400.
        if (byId(from, JsonParser.parseString(id)) == null) {
            return null;
        }
        // merge adds atomically, so concurrent calls each get their own total; the first call
        // gives 1.
        int total = counts.merge(kind + "/" + id + "/" + what, 1, Integer::sum);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty(what + "s", total);
        JsonObject answer = envelope();
        answer.add("data", data);
        return answer;
    }

    private void file(HttpExchange exchange, String name) throws IOException {
        // Normalising and then checking the prefix keeps "../" names from leaving files/; a real
        // file under files/ is served ahead of a generated zip or font of the same name.
        Path file = data.resolve("files").resolve(name).normalize();
        byte[] body = null;
        if (file.startsWith(data.resolve("files")) && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
        } else if (name.startsWith("zips/")) {
            // An unknown template folder yields an empty array rather than null, so it is sent as
            // a 200 with an empty body.
            body = zip(name.substring("zips/".length()));
        } else if (name.startsWith("fonts/")) {
            for (JsonObject font : fonts) {
                // There is no break, so the last font whose file matches is served; a missing
                // machine file throws an IOException that leaves handle uncaught.
                if (font.get("file").getAsString().equals(name.substring("fonts/".length()))) {
                    body = Files.readAllBytes(MACHINE_FONTS.resolve(font.get("copy_of").getAsString()));
                }
            }
        }
        if (body == null) {
            Http.json(exchange, 404, failure("no file " + name));
        } else {
            Http.send(exchange, 200, Http.mimeType(name), body);
        }
    }

    /** The zip of templates/<name>/: its JSON and the images that the JSON names. */
    private byte[] zip(String zipName) {
        return zips.computeIfAbsent(zipName, key -> {
            // Only a trailing .zip is removed, so "a.zip" maps to the folder a; the prefix check
            // after normalising keeps "../" names inside templates/.
            Path folder = data.resolve("templates").resolve(key.replaceAll("\\.zip$", "")).normalize();
            if (!folder.startsWith(data.resolve("templates")) || !Files.isDirectory(folder)) {
                return new byte[0];
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.list(folder)) {
                // Each entry directly in the folder is zipped, sorted by name, and every entry's
                // time is set to 0, so repeated builds give the same bytes and size.
                for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                    ZipEntry entry = new ZipEntry(file.getFileName().toString());
                    entry.setTime(0);
                    zip.putNextEntry(entry);
                    try (InputStream in = Files.newInputStream(file)) {
                        in.transferTo(zip);
                    }
                    zip.closeEntry();
                }
            } catch (IOException e) {
                // Wrapped because the lambda cannot throw IOException; computeIfAbsent then stores
                // nothing, and handle answers 400.
                throw new IllegalStateException(e);
            }
            return bytes.toByteArray();
        });
    }

    /** A copy of the record without the data folder's own keys, with its preview_image when it has one. */
    private JsonObject withPreview(JsonObject record, String folder, String base) {
        // copy drops preview along with the other data-only keys; when there is a preview,
        // preview_image takes its place.
        JsonObject shaped = copy(record);
        if (record.has("preview")) {
            shaped.add("preview_image", image(folder, record.get("preview").getAsString(), base));
        }
        return shaped;
    }

    /** An image as the pojos describe it: its folder URL, name and the sizes of its variants. */
    private JsonObject image(String folder, String name, String base) {
        JsonObject files = new JsonObject();
        // Variants are looked up under files/<folder>/128px/ and files/<folder>/50pc/, and the
        // original in the folder itself; each missing one becomes JSON null.
        Path dir = data.resolve("files").resolve(folder);
        files.add("128px", size(dir.resolve("128px").resolve(name)));
        files.add("50pc", size(dir.resolve("50pc").resolve(name)));
        files.add("original", size(dir.resolve(name)));
        JsonObject image = new JsonObject();
        image.add("files", files);
        image.addProperty("folder_path", base + "files/" + folder + "/");
        image.addProperty("mimetype", Http.mimeType(name));
        image.addProperty("name", name);
        image.addProperty("webp", "");
        return image;
    }

    /** Width and height from a PNG's header, and its size in bytes; null when the file is absent. */
    private static JsonElement size(Path png) {
        if (!Files.isRegularFile(png)) {
            return null;
        }
        try {
            byte[] bytes = Files.readAllBytes(png);
            JsonObject size = new JsonObject();
            // The width is read from offset 16 and the height from offset 20; a file shorter than
            // 24 bytes throws ArrayIndexOutOfBoundsException, and the request gets 400.
            size.addProperty("height", readInt(bytes, 20));
            size.addProperty("size", bytes.length);
            size.addProperty("width", readInt(bytes, 16));
            return size;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int readInt(byte[] bytes, int at) {
        // Big-endian: the bytes 00 00 01 E0 give 480.
        return (bytes[at] & 0xff) << 24 | (bytes[at + 1] & 0xff) << 16 | (bytes[at + 2] & 0xff) << 8 | bytes[at + 3] & 0xff;
    }

    private static JsonObject byId(List<JsonObject> records, JsonElement id) {
        for (JsonObject record : records) {
            // JSON equality, so an id of 3 and one of "3" differ; a record with no id throws
            // NullPointerException.
            if (record.get("id").equals(id)) {
                return record;
            }
        }
        return null;
    }

    private static JsonObject copy(JsonObject record) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : record.entrySet()) {
            if (!DATA_ONLY.contains(entry.getKey())) {
                // deepCopy keeps later additions to an answer from changing the stored records.
                copy.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return copy;
    }

    private static JsonObject envelope() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        // Only success answers carry server_time; failure has status false and a message instead.
        answer.addProperty("server_time", System.currentTimeMillis());
        return answer;
    }

    private static JsonObject failure(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", false);
        answer.addProperty("message", message);
        return answer;
    }
}
