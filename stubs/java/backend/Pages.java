// Part of the stand-in for the app's backend: the web pages that the app opens (page/... on the web
// base, account/videowithdraw and game/... on the static base) as plain HTML pages titled by their
// path, and the placeholder media files (static base, media/...).
package backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import static backend.StandInServer.STATIC;
import static backend.StandInServer.WEB;

final class Pages {
    private final Store store;

    Pages(Store store) {
        this.store = store;
    }

    void register(StandInServer s) {
        s.onPrefix("/page/", this::page, WEB);
        s.on("/account/videowithdraw", this::page, STATIC);
        s.onPrefix("/game/", this::page, STATIC);
        s.onPrefix("/media/", this::media, STATIC);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A plain page: its title is its path; it answers the calls the app's screens make into it. */
    private StandInServer.Reply page(Req r) {
        String title = escape(r.path.substring(1));
        StringBuilder fields = new StringBuilder();
        for (String key : r.params.keySet()) {
            fields.append("<li>").append(escape(key)).append(" = ").append(escape(r.str(key))).append("</li>");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head>"
                + "<body style=\"font:16px sans-serif;color:#212121;background:#fafafa\">"
                + "<h1>" + title + "</h1><ul>" + fields + "</ul><p id=\"state\"></p>"
                + "<script>function show(t){document.getElementById('state').textContent=t}"
                + "function bindWechatResult(n){show('bindWechatResult '+n)}"
                + "function onShow(){show('onShow')}function onHide(){show('onHide')}"
                + "function onBack(){show('onBack')}</script></body></html>";
        return new StandInServer.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private StandInServer.Reply media(Req r) {
        String name = r.path.substring("/media/".length());
        Path file = store.data.media.resolve(name).normalize();
        if (name.isEmpty() || name.contains("/") || name.contains("..") || !Files.isRegularFile(file)) {
            return new StandInServer.Reply(404, "text/plain; charset=utf-8",
                    ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
        }
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
        try {
            return new StandInServer.Reply(200, type, Files.readAllBytes(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
