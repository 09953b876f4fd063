// Part of the stand-in for the app's backend: its own data (stubs/backend-data/data.json) and the
// placeholder media files beside it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class Data {
    final JsonObject root;
    final Path media;

    private Data(JsonObject root, Path media) {
        this.root = root;
        this.media = media;
    }

    /** -Dbackend.data=DIR, else stubs/backend-data under the working folder or above the classes. */
    static Path defaultDir() {
        String prop = System.getProperty("backend.data");
        if (prop != null && !prop.isEmpty()) {
            return Path.of(prop);
        }
        Path rel = Path.of("stubs", "backend-data");
        if (Files.isDirectory(rel)) {
            return rel;
        }
        try {
            Path p = Path.of(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; p != null; p = p.getParent()) {
                if (Files.isDirectory(p.resolve(rel))) {
                    return p.resolve(rel);
                }
            }
        } catch (URISyntaxException | RuntimeException ignored) {
            // fall through to the relative path
        }
        return rel;
    }

    static Data load(Path dir) {
        try {
            String text = Files.readString(dir.resolve("data.json"), StandardCharsets.UTF_8);
            return new Data(JsonParser.parseString(text).getAsJsonObject(), dir.resolve("media"));
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in backend: no data.json in " + dir.toAbsolutePath(), e);
        }
    }

    JsonObject obj(String name) {
        return root.getAsJsonObject(name);
    }

    JsonArray arr(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static int num(JsonObject o, String name, int fallback) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsInt() : fallback;
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    static boolean flag(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }
}
