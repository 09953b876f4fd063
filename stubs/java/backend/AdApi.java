// Part of the stand-in for the app's backend: the ad-API host of app.network.http2.ApiService
// (Jbhuowa ad config with its placed codes and union switches, eventreport, binduser, withdrawlist,
// blank, appupdate, the four risk calls, SensorsData/Track), the self-served ads (Ads/List) and the
// event host (sdk/<event>/<appId>/).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import static backend.StandInServer.AD;
import static backend.StandInServer.EVENT;
import static backend.StandInServer.OFFICIAL;
import static backend.StandInServer.TRACK;

final class AdApi {
    /** Ad types as AdStrategy numbers them, and the PlatformBean slot field of each. */
    static final String[] FORMATS = {"feed", "splash", "banner", "interaction", "reward", "fullscreen"};

    private final Store store;
    private final Data data;

    AdApi(Store store) {
        this.store = store;
        this.data = store.data;
    }

    void register(StandInServer s) {
        s.on("/v1/Jbhuowa", this::adConfig, AD);
        s.on("/v1/eventreport", this::eventReport, AD);
        s.on("/v1/binduser", this::bindUser, AD);
        s.on("/v1/withdrawlist", this::withdrawList, AD);
        s.on("/v1/blank", r -> store.ok(store.user(r), new JsonObject()), AD);
        s.on("/v1/appupdate", this::appUpdate, AD);
        s.on("/v1/DefenceBrushConfig", this::riskConfig, AD);
        s.on("/v1/DefenceBrushIsRisk", this::riskCheck, AD);
        s.on("/v1/RiskDeviceCollect", this::riskCollect, AD);
        s.on("/v1/RiskDeviceCheck", r -> store.ok(store.user(r), Json.obj("hasRisk", store.user(r).riskHit)), AD);
        s.on("/SensorsData/Track", this::track, AD, TRACK);
        s.on("/Ads/List", this::adsList, OFFICIAL);
        s.onPrefix("/sdk/", this::sdkEvent, EVENT);
    }

    /** Jbhuowa: the ad config, parsed as sdk.ad.core.data.model.AdConfigBean. */
    private StandInServer.Reply adConfig(Req r) {
        Store.User u = store.user(r);
        JsonObject ads = data.obj("ads");
        String appId = r.str("_appid");
        JsonObject formatChannel = ads.getAsJsonObject("formatChannel");

        JsonArray platforms = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement e : data.arr(ads, "platforms")) {
            String channel = e.getAsString();
            names.add(channel);
            JsonObject p = Json.obj(
                    "channel", channel,
                    "id", channel + "-" + Store.md5(appId + "/" + channel).substring(0, 8),
                    "appKey", Store.md5("key/" + appId + "/" + channel).substring(0, 16));
            for (int type = 0; type < FORMATS.length; type++) {
                p.addProperty(FORMATS[type], slot(appId, channel, type, String.valueOf(type)));
                p.addProperty(FORMATS[type] + "RenderType", renderType(channel, type));
            }
            platforms.add(p);
        }
        // a code placed on a channel of its own (AdConfigBean.PositionBean): its slot, and the
        // union's switch or the channel's weight
        JsonObject placed = ads.has("positions") ? ads.getAsJsonObject("positions") : new JsonObject();
        JsonArray positions = new JsonArray();
        for (String code : placed.keySet()) {
            JsonObject place = placed.getAsJsonObject(code);
            int type = Data.num(place, "type", 0);
            String channel = Data.text(place, "channel");
            JsonObject p = Json.obj("code", code, "type", type, channel, slot(appId, channel, type, code),
                    channel + "RenderType", renderType(channel, type), "originalities", new JsonObject());
            if (channel.endsWith("_un")) {
                p.addProperty(channel + "Enable", 1);
            } else {
                p.add("priority2020", Json.obj("type", type, channel, 10));
            }
            positions.add(p);
        }
        JsonArray priority = new JsonArray();
        for (int type = 0; type < FORMATS.length; type++) {
            JsonObject p = Json.obj("type", type);
            p.addProperty(Data.text(formatChannel, String.valueOf(type)), 10);
            priority.add(p);
        }

        JsonObject template = Json.copy(ads.getAsJsonObject("template"));
        template.addProperty("weChatAppID", "wx" + Store.md5("wechat/" + appId).substring(0, 16));
        template.add("bottomNavigationList", tabs(null));
        template.add("verifyBottomNavigationList", tabs(data.arr(data.obj("tabs"), "verify")));

        ZoneId zone = store.clock.getZone();
        LocalDate registered = java.time.Instant.ofEpochMilli(u.registerMs).atZone(zone).toLocalDate();
        JsonObject model = Json.obj(
                "appId", numeric(appId),
                "channel", r.str("_ch"),
                "turn", Data.num(ads, "turn", 1),
                "adTurn", Data.num(ads, "adTurn", 1),
                "exAdTurn", Data.num(ads, "exAdTurn", 0),
                "adPopConfirm", 0,
                "isForceWaterfall", 0,
                "off", 0,
                "day", ChronoUnit.DAYS.between(registered, store.today()) + 1,
                "register_time", u.registerMs,
                "platform_str", String.join(",", names),
                "platform", platforms,
                "priority", priority,
                "position", positions,
                "template", template);
        // the unions' switches (AdConfigBean.UnitedEnable): 1 for each format the union serves
        JsonObject united = ads.has("united") ? ads.getAsJsonObject("united") : new JsonObject();
        for (String union : united.keySet()) {
            JsonObject enable = new JsonObject();
            for (int type = 0; type < FORMATS.length; type++) {
                enable.addProperty(FORMATS[type] + "Enable", united.getAsJsonArray(union).contains(new JsonPrimitive(type)) ? 1 : 0);
            }
            // the Pangle splash slot that GroMore falls back on: csj's splash slot
            enable.addProperty("splashBottomCode", slot(appId, "csj", 1, "1"));
            model.add(union + "Enable", enable);
        }
        return store.ok(u, model);
    }

    /** A slot id from the app id, the channel and what it serves (a type, or a placed code). */
    private static String slot(String appId, String channel, int type, String what) {
        String hash = Store.md5(appId + "/" + channel + "/" + what).substring(0, 6);
        // Kuaishou slots are numbers (KsScene takes a long); the others are names.
        return channel.equals("ks") ? String.valueOf(Long.parseLong(hash, 16)) : channel + "_" + FORMATS[type] + "_" + hash;
    }

    /** CSJ banners and interstitials come as express templates (render type 1), as its adapters require. */
    private static int renderType(String channel, int type) {
        return channel.equals("csj") && (type == 2 || type == 3) ? 1 : 0;
    }

    private static int numeric(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** One bottom-tab list (AdConfig.BottomNavigationList); only the named tabs when names given. */
    private JsonObject tabs(JsonArray only) {
        JsonObject t = data.obj("tabs");
        JsonArray list = new JsonArray();
        for (JsonElement e : data.arr(t, "list")) {
            JsonObject tab = e.getAsJsonObject();
            String name = Data.text(tab, "name");
            if (only != null && !only.contains(tab.get("name"))) {
                continue;
            }
            JsonObject item = Json.obj(
                    "name", name,
                    "title", Data.text(tab, "title"),
                    "action", 0,
                    "normalColor", Data.text(t, "normalColor"),
                    "selectedColor", Data.text(t, "selectedColor"),
                    "useIconTint", true,
                    "protruding", false);
            String page = Data.text(tab, "page");
            if (!page.isEmpty()) {
                item.addProperty("url", Store.staticUrl(page));
                item.add("ext", Json.obj("toolbar", Json.obj("toolbarStatus", 0, "title", Data.text(tab, "title"))));
            }
            list.add(item);
        }
        return Json.obj("defaultIndex", 0, "defaultIndexV2", 0, "list", list);
    }

    /** eventreport: an ad event (sdk.ad.core.data.model.ReportBuilder); counted per user and day. */
    private StandInServer.Reply eventReport(Req r) {
        Store.User u = store.user(r);
        String key = store.today() + "|" + r.str("className") + "|" + r.str("methodName");
        int count = Store.count(u.events, key);
        return store.ok(u, Json.obj("count", count));
    }

    /** Reward videos the user watched to the end today, from its own event reports. */
    int videosToday(Store.User u) {
        Integer n = u.events.get(store.today() + "|QFQRewardVideoAd|onVideoComplete");
        return n == null ? 0 : n;
    }

    /** binduser (ads.adapter.UserBinder): log in by openid ("id") or by device. */
    private StandInServer.Reply bindUser(Req r) {
        String openid = r.str("id").trim();
        Store.User u = openid.isEmpty() ? store.user(r) : store.login(r, openid);
        JsonObject model = AppApi.userInfo(store, u);
        model.addProperty("id", u.uid);
        model.addProperty("time", store.format(u.registerMs));
        return store.ok(u, model);
    }

    /** withdrawlist: the withdraw levels (app.reward.model.VideoTaskState). */
    private StandInServer.Reply withdrawList(Req r) {
        Store.User u = store.user(r);
        int videos = videosToday(u);
        JsonArray list = new JsonArray();
        for (JsonElement e : data.arr(data.root, "withdraw")) {
            JsonObject level = e.getAsJsonObject();
            int coin = Data.num(level, "coin", 0);
            int need = Data.num(level, "videos", 0);
            boolean meet = videos >= need;
            boolean can = meet && u.coin >= coin;
            String message = can ? "可提现" + Store.cash(coin) + "元"
                    : u.coin < coin ? "还差" + (coin - u.coin) + "金币"
                    : "再看" + (need - videos) + "个视频";
            list.add(Json.obj("coin", coin, "message", message, "status", can ? 1 : 0, "isMeetViewCount", meet));
        }
        return store.ok(u, Json.obj("list", list, "todayVideoTime", videos, "wechat", u.wechatBound ? 1 : 0));
    }

    /** appupdate: a newer version when the request's _av is below the server's. */
    private StandInServer.Reply appUpdate(Req r) {
        Store.User u = store.user(r);
        JsonObject update = data.obj("update");
        String current = r.str("_av");
        String latest = Data.text(update, "version");
        JsonObject model = new JsonObject();
        if (!current.isEmpty() && compareVersions(current, latest) < 0) {
            model = Json.obj(
                    "version", latest,
                    "content", Data.text(update, "content"),
                    "apk", Store.mediaUrl(Data.text(update, "apk")),
                    "must", Data.num(update, "must", 0),
                    "ignore", 0);
        }
        return store.ok(u, model);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** DefenceBrushConfig: the device's risk signals (DeviceRiskInfo as JSON text in "ext"). */
    private StandInServer.Reply riskConfig(Req r) {
        Store.User u = store.user(r);
        JsonObject info = new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(r.str("ext"));
            if (e.isJsonObject()) {
                info = e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // no readable report: no risk signal
        }
        u.riskHit = Data.flag(info, "isSimulator") || Data.flag(info, "isRoot")
                || Data.flag(info, "runInXposed") || Data.flag(info, "isHook");
        return store.ok(u, Json.obj("isImplement", true, "checkTime", Data.num(data.obj("risk"), "checkTime", 3)));
    }

    /** DefenceBrushIsRisk: hit when the device's last risk report showed a risk signal. */
    private StandInServer.Reply riskCheck(Req r) {
        Store.User u = store.user(r);
        u.riskToken = r.str("deviceToken");
        return store.ok(u, Json.obj("isImplement", u.riskHit));
    }

    /** RiskDeviceCollect: the ad SDK reports the device for its ad behaviour; RiskDeviceCheck then answers it risky. */
    private StandInServer.Reply riskCollect(Req r) {
        Store.User u = store.user(r);
        u.riskHit = true;
        return store.ok(u, new JsonObject());
    }

    /** SensorsData/Track (ApiService.reportTrack, AppCountTracker): counted per user and event. */
    private StandInServer.Reply track(Req r) {
        Store.User u = store.user(r);
        String event = r.str("eventName");
        if (event.isEmpty()) {
            return store.fail(u, 1, "eventName为空");
        }
        return store.ok(u, Json.obj("eventName", event, "count", Store.count(u.tracks, event)));
    }

    /** The ad type of a slot id that the ad config makes (channel_format_hash), or -1. */
    static int slotType(String slot) {
        String[] parts = slot.split("_");
        if (parts.length == 3 && parts[2].matches("[0-9a-f]{6}")) {
            for (int type = 0; type < FORMATS.length; type++) {
                if (FORMATS[type].equals(parts[1])) {
                    return type;
                }
            }
        }
        return -1;
    }

    /** Ads/List: one self-served ad for a slot id of the ad config's form. */
    private StandInServer.Reply adsList(Req r) {
        Store.User u = store.user(r);
        String codeId = r.str("codeId");
        int type = slotType(codeId);
        if (type < 0) {
            return store.fail(u, 1, "广告位不存在: " + codeId);
        }
        int shown = Store.count(store.adsServed, codeId);
        JsonObject ads = data.obj("ads");
        JsonArray size = ads.getAsJsonObject("adSize").getAsJsonArray(String.valueOf(type));
        String colour = Data.text(ads.getAsJsonObject("adColors"), String.valueOf(type));
        String content = "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head>"
                + "<body style=\"margin:0\"><div style=\"height:100vh;background:" + colour
                + ";color:#212121;font:16px sans-serif;display:flex;align-items:center;justify-content:center\">"
                + "自营广告 " + FORMATS[type] + " #" + shown + "</div></body></html>";
        JsonObject ad = Json.obj("content", content, "width", size.get(0).getAsInt(),
                "height", size.get(1).getAsInt(), "type", type);
        JsonArray list = new JsonArray();
        list.add(ad);
        return store.ok(u, Json.obj("adsList", list));
    }

    /** The event host's sdk/<event>/<appId>/ (ApiService.reportSdkEvent). */
    private StandInServer.Reply sdkEvent(Req r) {
        Store.User u = store.user(r);
        String[] parts = r.path.split("/");
        if (parts.length < 4 || parts[2].isEmpty()) {
            return store.fail(u, 1, "缺少事件名");
        }
        int count = Store.count(u.tracks, "sdk/" + parts[2]);
        return store.ok(u, Json.obj("event", parts[2], "appId", parts[3], "count", count));
    }
}
