// Part of the stand-in for the app's backend: the call-show list (show/index, pages of videos per
// label from the server's data file) and the like toggle (show/like-toggle).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.StandInServer.API;

final class ShowApi {
    private final Store store;
    private final JsonObject callShow;

    ShowApi(Store store) {
        this.store = store;
        this.callShow = store.data.obj("callShow");
    }

    void register(StandInServer s) {
        // The dialer screens call them on ServerUrls.getApiUrl().
        s.on("/api/show/index", this::index, API);
        s.on("/api/show/like-toggle", this::likeToggle, API);
    }

    private JsonObject find(int id) {
        for (JsonElement e : store.data.arr(callShow, "shows")) {
            if (Data.num(e.getAsJsonObject(), "id", -1) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject star(Store.User u, JsonObject show) {
        int id = Data.num(show, "id", 0);
        long count = Data.num(show, "likes", 0) + store.showLikes.getOrDefault(id, 0);
        return Json.obj("islike", u.likes.contains(id), "count", count);
    }

    /** show/index {labelid, pn}: app.show.model.ShowResponse. */
    private StandInServer.Reply index(Req r) {
        Store.User u = store.user(r);
        JsonArray labels = store.data.arr(callShow, "labels");
        int labelId = r.integer("labelid", Data.num(labels.get(0).getAsJsonObject(), "id", 1));
        boolean known = false;
        for (JsonElement e : labels) {
            known |= Data.num(e.getAsJsonObject(), "id", -1) == labelId;
        }
        if (!known) {
            return store.fail(u, 1, "分类不存在: " + labelId);
        }
        int pn = Math.max(1, r.integer("pn", 1));
        int size = Data.num(callShow, "pageSize", 6);
        List<JsonObject> inLabel = new ArrayList<>();
        for (JsonElement e : store.data.arr(callShow, "shows")) {
            if (Data.num(e.getAsJsonObject(), "labelId", -1) == labelId) {
                inLabel.add(e.getAsJsonObject());
            }
        }
        JsonArray shows = new JsonArray();
        for (int i = (pn - 1) * size; i < inLabel.size() && i < pn * size; i++) {
            JsonObject show = inLabel.get(i);
            String file = Data.text(show, "file");
            shows.add(Json.obj(
                    "id", Data.num(show, "id", 0),
                    "title", Data.text(show, "title"),
                    "labelId", labelId,
                    "nickname", Data.text(show, "nickname"),
                    "cover", Store.mediaUrl(file + ".png"),
                    "detailcover", Store.mediaUrl(file + ".png"),
                    "video", Store.mediaUrl(file + ".mp4"),
                    "star", star(u, show)));
        }
        JsonArray labelList = new JsonArray();
        for (JsonElement e : labels) {
            JsonObject l = e.getAsJsonObject();
            labelList.add(Json.obj("id", Data.num(l, "id", 0), "text", Data.text(l, "text")));
        }
        // The detail opens by itself on the user's first visit only.
        boolean openDetail = u.showIndexCalls++ == 0;
        return store.ok(u, Json.obj("show", shows, "label", labelList, "isOpenDetail", openDetail));
    }

    /** show/like-toggle {showid}: flips the user's like; answers the new state and count. */
    private StandInServer.Reply likeToggle(Req r) {
        Store.User u = store.user(r);
        int id = r.integer("showid", -1);
        JsonObject show = find(id);
        if (show == null) {
            return store.fail(u, 1, "视频不存在: " + id);
        }
        boolean liked = u.likes.add(id);
        if (!liked) {
            u.likes.remove(id);
        }
        store.showLikes.merge(id, liked ? 1 : -1, Integer::sum);
        return store.ok(u, star(u, show));
    }
}
