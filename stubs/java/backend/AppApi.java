// Part of the stand-in for the app's backend: the service and main bases of app.checkin.ServerUrls
// (check-in, newcomer reward, member flag, app configs, AB test, push token, WeChat login and bind,
// user info, share code, user-centre task cards and their click statistics).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import static backend.StandInServer.MAIN;
import static backend.StandInServer.SERVICE;

final class AppApi {
    private final Store store;
    private final Data data;

    AppApi(Store store) {
        this.store = store;
        this.data = store.data;
    }

    void register(StandInServer s) {
        s.on("/Home/GetCheckinSetting", this::checkinSetting, SERVICE);
        s.on("/Home/Checkin", this::checkin, SERVICE);
        s.on("/Charge/MultipleDo", this::multipleDo, SERVICE);
        s.on("/Home/DoFirst", this::doFirst, SERVICE);
        s.on("/Home/SetMemberFlag", this::setMemberFlag, SERVICE);
        s.on("/Home/GetAppJsonConfig", r -> config(r, "appJsonConfig"), SERVICE);
        s.on("/Home/PullUpAppConfigConfig2", r -> config(r, "pullUpConfig"), SERVICE);
        s.on("/Home/AbTest", this::abTest, SERVICE);
        s.on("/Home/UmengDeviceToken", this::pushToken, SERVICE);
        s.on("/WeiXin/GetUserInfo", this::weChatUserInfo, SERVICE);
        s.on("/v1/getuser", r -> {
            Store.User u = store.user(r);
            return store.ok(u, userInfo(store, u));
        }, MAIN);
        s.on("/share/bindwechat", this::bindWeChat, MAIN);
        s.on("/v1/bindsharecode", this::bindShareCode, MAIN);
        s.on("/v1/OtherTabs", this::otherTabs, MAIN);
        s.on("/home/Recommend2Summary0602", this::recommend, MAIN);
    }

    /** app.checkin.UserInfo: icon, nickname, shareCode (the inviter's code bound), isNewMember, wechat. */
    static JsonObject userInfo(Store store, Store.User u) {
        JsonObject profile = store.profile(u);
        String nickname = profile == null ? "用户" + u.uid : Data.text(profile, "nickname");
        String icon = profile == null ? Store.mediaUrl("avatar.png") : Data.text(profile, "headimgurl");
        boolean newMember = java.time.Instant.ofEpochMilli(u.registerMs).atZone(store.clock.getZone())
                .toLocalDate().equals(store.today());
        return Json.obj(
                "icon", icon,
                "nickname", nickname,
                "shareCode", u.boundShareCode,
                "isNewMember", newMember,
                "wechat", u.wechatBound ? 1 : 0);
    }

    private int[] coins() {
        JsonArray list = data.arr(data.obj("checkin"), "coins");
        int[] coins = new int[7];
        for (int i = 0; i < 7 && i < list.size(); i++) {
            coins[i] = list.get(i).getAsInt();
        }
        return coins;
    }

    /** The streak day (1..7) of today's check-in, done or still to do. */
    private int checkinDay(Store.User u) {
        int run;
        if (store.today().equals(u.lastCheckin)) {
            run = u.streak;
        } else {
            run = store.today().minusDays(1).equals(u.lastCheckin) ? u.streak + 1 : 1;
        }
        return (run - 1) % 7 + 1;
    }

    private long secondsToMidnight() {
        LocalDateTime now = LocalDateTime.now(store.clock);
        return Duration.between(now, store.today().plusDays(1).atStartOfDay()).getSeconds();
    }

    private static String masked(String name) {
        return name.length() <= 1 ? name + "**" : name.charAt(0) + "**";
    }

    /** Home/GetCheckinSetting: app.reward.model.CheckinConfig. */
    private StandInServer.Reply checkinSetting(Req r) {
        Store.User u = store.user(r);
        JsonObject checkin = data.obj("checkin");
        JsonObject newcomer = data.obj("newcomer");
        boolean done = store.today().equals(u.lastCheckin);
        int day = checkinDay(u);
        int[] coins = coins();
        JsonArray notices = new JsonArray();
        for (int i = store.checkinLog.size() - 1; i >= 0 && notices.size() < 10; i--) {
            String[] entry = store.checkinLog.get(i);
            notices.add(Json.obj("name", entry[0], "value", entry[1]));
        }
        List<Integer> coinList = new ArrayList<>();
        for (int c : coins) {
            coinList.add(c);
        }
        JsonObject model = Json.obj(
                "ischeckin", true,
                "isautocheckin", false,
                "checkinTimes", u.checkinTimes,
                "checkinCountdown", done ? secondsToMidnight() : 0,
                "checkinIsOpen", true,
                "checkinFromGeneral", coins[day - 1],
                "checkinKeepDays", day,
                "noticeList", notices,
                "checkinCoinList", coinList,
                "isAutoEjectWindow", Data.flag(checkin, "isAutoEjectWindow"),
                "checkinCloseAble", Data.num(checkin, "checkinCloseAble", 1),
                "isDisplayRPBtn", Data.flag(checkin, "isDisplayRPBtn"),
                "npVideoType", Data.num(newcomer, "npVideoType", 2),
                "firstCountdown", Data.num(newcomer, "firstCountdown", 5),
                "firstReward", Data.num(newcomer, "reward", 0),
                "isAutoGetVideo", Data.flag(newcomer, "isAutoGetVideo"),
                "countdown", Data.num(newcomer, "countdown", 5),
                "firstStatus", u.firstRewardClaimed ? 0 : 1,
                "firstTitle", Data.text(newcomer, "title"),
                "checkinRemain", done ? 0 : 1);
        return store.ok(u, model);
    }

    /** Home/Checkin: once a day; type 0 normal (with a doubling key), type 1 red packet. */
    private StandInServer.Reply checkin(Req r) {
        Store.User u = store.user(r);
        int type = r.integer("checkinType", 0);
        if (type != 0 && type != 1) {
            return store.fail(u, 1, "签到类型错误");
        }
        if (store.today().equals(u.lastCheckin)) {
            return store.fail(u, 1, "今天已经签到过了，明天再来吧");
        }
        int day = checkinDay(u);
        u.streak = store.today().minusDays(1).equals(u.lastCheckin) ? u.streak + 1 : 1;
        u.lastCheckin = store.today();
        u.checkinTimes++;
        JsonObject checkin = data.obj("checkin");
        int coin = coins()[day - 1] * (type == 1 ? Data.num(checkin, "redPacketFactor", 2) : 1);
        store.addCoins(u, coin);
        JsonObject profile = store.profile(u);
        String name = profile == null ? "用户" + u.uid : Data.text(profile, "nickname");
        store.checkinLog.add(new String[]{masked(name), "签到获得" + coin + "金币"});
        JsonObject model = Json.obj("coin", coin, "keepDays", day, "checkinTimes", u.checkinTimes);
        if (type == 0) {
            int multiple = Data.num(checkin, "multiple", 2);
            String key = Store.md5(u.uid + "/" + store.now() + "/" + u.checkinTimes).substring(0, 16);
            store.multiples.put(key, new Store.Multiple(u.uid, coin, multiple));
            model.add("mutiple", Json.obj("mutiple", multiple, "key", key));
        }
        return store.ok(u, model);
    }

    /** Charge/MultipleDo: pays a check-in's doubling once, for the key that check-in gave. */
    private StandInServer.Reply multipleDo(Req r) {
        Store.User u = store.user(r);
        Store.Multiple m = store.multiples.get(r.str("code"));
        if (m == null || !m.uid.equals(u.uid)) {
            return store.fail(u, 1, "翻倍码无效");
        }
        if (m.used) {
            return store.fail(u, 1, "奖励已经翻倍过了");
        }
        m.used = true;
        int extra = m.coin * (m.multiple - 1);
        store.addCoins(u, extra);
        return store.ok(u, Json.obj("coin", extra, "mutiple", m.multiple));
    }

    /** Home/DoFirst: the newcomer reward, once per user. */
    private StandInServer.Reply doFirst(Req r) {
        Store.User u = store.user(r);
        if (u.firstRewardClaimed) {
            return store.fail(u, 1, "新人奖励已领取");
        }
        u.firstRewardClaimed = true;
        int coin = Data.num(data.obj("newcomer"), "reward", 0);
        store.addCoins(u, coin);
        return store.ok(u, Json.obj("coin", coin));
    }

    private StandInServer.Reply setMemberFlag(Req r) {
        Store.User u = store.user(r);
        String type = r.str("type");
        if (type.isEmpty()) {
            return store.fail(u, 1, "缺少type");
        }
        u.memberFlags.put(type, r.str("value"));
        return store.ok(u, Json.obj("type", type, "value", r.str("value"), "flags", u.memberFlags.size()));
    }

    /** The two cached app configs; expiredAt is when the app's caches let them go. */
    private StandInServer.Reply config(Req r, String name) {
        Store.User u = store.user(r);
        JsonObject model = Json.copy(data.obj(name));
        model.addProperty("appId", r.str("appId"));
        model.addProperty("expiredAt", store.now() + Data.num(data.root, "configTtlHours", 12) * 3600_000L);
        return store.ok(u, model);
    }

    /** Home/AbTest: the user's group of a test, fixed once drawn. */
    private StandInServer.Reply abTest(Req r) {
        Store.User u = store.user(r);
        int id = r.integer("testid", -1);
        if (id < 0) {
            return store.fail(u, 1, "testid无效");
        }
        int group = u.abGroups.computeIfAbsent(id, t -> Math.floorMod(Integer.parseInt(u.uid) + t, 2));
        long midnight = store.now() + secondsToMidnight() * 1000;
        return store.ok(u, Json.obj("testid", id, "group", group, "expiredAt", midnight));
    }

    private StandInServer.Reply pushToken(Req r) {
        Store.User u = store.user(r);
        String token = r.str("deviceToken");
        if (token.isEmpty()) {
            return store.fail(u, 1, "deviceToken为空");
        }
        boolean changed = !token.equals(u.pushToken);
        u.pushToken = token;
        return store.ok(u, Json.obj("deviceToken", token, "changed", changed));
    }

    /**
     * WeiXin/GetUserInfo: exchanges a WeChat auth code, once, for the user's WeChat profile. A
     * device that logged in with WeChat before keeps its openid; a new one gets an openid from the
     * code.
     */
    private StandInServer.Reply weChatUserInfo(Req r) {
        Store.User u = store.user(r);
        String code = r.str("code");
        if (code.isEmpty()) {
            return store.fail(u, 40029, "invalid code");
        }
        if (store.wxCodes.containsKey(code)) {
            return store.fail(u, 40163, "code been used");
        }
        String openid = u.loginOpenid != null ? u.loginOpenid : "o" + Store.md5("wx/" + code).substring(0, 27);
        store.wxCodes.put(code, openid);
        JsonObject profile = store.wxProfiles.computeIfAbsent(openid, id -> Json.obj(
                "openid", id,
                "unionid", "u" + Store.md5("union/" + id).substring(0, 27),
                "nickname", "微信用户" + id.substring(id.length() - 4),
                "sex", Math.floorMod(id.hashCode(), 2) + 1,
                "province", "",
                "city", "",
                "country", "CN",
                "headimgurl", Store.mediaUrl("avatar.png"),
                "language", "zh_CN"));
        return store.ok(u, Json.copy(profile));
    }

    /** share/bindwechat: binds a WeChat account to the user, one user per account. */
    private StandInServer.Reply bindWeChat(Req r) {
        Store.User u = store.user(r);
        String openid = r.str("openId");
        if (openid.isEmpty()) {
            return store.fail(u, 1, "缺少openId");
        }
        for (Store.User other : store.users) {
            if (other.wechatBound && openid.equals(Data.text(other.wechat, "openid"))) {
                return store.fail(u, 1, other == u ? "该微信号已绑定，无需重复绑定" : "该微信号已绑定其他账号");
            }
        }
        u.wechatBound = true;
        u.wechat = Json.obj(
                "openid", openid,
                "unionid", r.str("unionId"),
                "wechatId", r.str("wechatId"),
                "nickname", r.str("nickname"),
                "sex", r.integer("sex", 0),
                "province", r.str("province"),
                "city", r.str("city"),
                "country", r.str("country"),
                "headimgurl", r.str("headImgUrl"),
                "language", r.str("language"));
        return store.ok(u, Json.obj("wechat", 1, "nickname", r.str("nickname"), "icon", r.str("headImgUrl")));
    }

    /** v1/bindsharecode: binds the invite code of another user, once. */
    private StandInServer.Reply bindShareCode(Req r) {
        Store.User u = store.user(r);
        String code = r.str("shareCode").trim();
        if (code.isEmpty()) {
            return store.fail(u, 1, "邀请码不能为空");
        }
        if (!u.boundShareCode.isEmpty()) {
            return store.fail(u, 1, "已经绑定过邀请码");
        }
        Store.User inviter = store.byInviteCode(code);
        if (inviter == null) {
            return store.fail(u, 1, "邀请码不存在");
        }
        if (inviter == u) {
            return store.fail(u, 1, "不能绑定自己的邀请码");
        }
        u.boundShareCode = inviter.inviteCode;
        inviter.invitees++;
        return store.ok(u, Json.obj("shareCode", inviter.inviteCode, "invitees", inviter.invitees));
    }

    /** v1/OtherTabs: the task cards per flag (only "usercenter" has any). */
    private StandInServer.Reply otherTabs(Req r) {
        Store.User u = store.user(r);
        JsonObject tabs = new JsonObject();
        for (String flag : r.str("flags").split(",")) {
            flag = flag.trim();
            if (flag.isEmpty()) {
                continue;
            }
            JsonArray cards = new JsonArray();
            if (flag.equals("usercenter")) {
                for (JsonElement e : data.arr(data.root, "tasks")) {
                    JsonObject task = e.getAsJsonObject();
                    int id = Data.num(task, "id", 0);
                    Integer clicks = u.recommends.get("usercenter_" + id);
                    String desc = Data.text(task, "desc") + (clicks == null ? "" : "，已参与" + clicks + "次");
                    cards.add(Json.obj(
                            "action", Data.num(task, "action", 6),
                            "id", id,
                            "icon", Store.mediaUrl(Data.text(task, "icon")),
                            "title", Data.text(task, "title"),
                            "subtitle", Data.text(task, "subtitle"),
                            "desc", desc,
                            "actionSetting", Json.obj(
                                    "name", Data.text(task, "title"),
                                    "url", Store.staticUrl(Data.text(task, "page")))));
                }
            }
            tabs.add(flag, cards);
        }
        return store.ok(u, Json.obj("tabs", tabs));
    }

    /** home/Recommend2Summary0602: a task card's click, counted per user. */
    private StandInServer.Reply recommend(Req r) {
        Store.User u = store.user(r);
        String id = r.str("statisticid");
        if (id.isEmpty()) {
            return store.fail(u, 1, "statisticid为空");
        }
        return store.ok(u, Json.obj("statisticid", id, "count", Store.count(u.recommends, id)));
    }
}
