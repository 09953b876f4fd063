// Part of the stand-in for the app's backend: its in-memory state, per user (uid, token, device
// ids, WeChat openid), and the "ext" balance block that every answer carries.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Request fields that name the device, in the order they are trusted. */
    private static final String[] DEVICE_FIELDS = {"_imei2", "androidId", "androidid", "_imei", "oaid"};

    final Data data;
    final Clock clock;

    final Map<String, User> byToken = new HashMap<>();
    final Map<String, User> byDevice = new HashMap<>();
    final Map<String, User> byOpenid = new HashMap<>();
    final List<User> users = new ArrayList<>();
    /** WeChat: code already exchanged -> openid; openid -> the profile that GetUserInfo gave. */
    final Map<String, String> wxCodes = new HashMap<>();
    final Map<String, JsonObject> wxProfiles = new HashMap<>();
    /** Check-in doubling keys: key -> pending doubling. */
    final Map<String, Multiple> multiples = new HashMap<>();
    /** Every check-in, newest last, for the check-in screen's notice ticker. */
    final List<String[]> checkinLog = new ArrayList<>();
    /** Users' likes per call-show video. */
    final Map<Integer, Integer> showLikes = new HashMap<>();
    /** Self-served ads shown per slot. */
    final Map<String, Integer> adsServed = new HashMap<>();
    private int seq;

    Store(Data data, Clock clock) {
        this.data = data;
        this.clock = clock;
    }

    static final class User {
        String uid;
        String token;
        String inviteCode;
        long registerMs;
        final Set<String> devices = new LinkedHashSet<>();
        final Set<LocalDate> seenDays = new HashSet<>();
        /** Openid that logged in through binduser; the WeChat bind (share/bindwechat) is separate. */
        String loginOpenid;
        boolean wechatBound;
        JsonObject wechat;
        String boundShareCode = "";
        int invitees;
        int coin;
        LocalDate coinDay;
        int todayCoin;
        LocalDate lastCheckin;
        int streak;
        int checkinTimes;
        boolean firstRewardClaimed;
        final Map<String, String> memberFlags = new HashMap<>();
        final Set<Integer> likes = new HashSet<>();
        int showIndexCalls;
        int quizAnswered;
        int quizServed;
        int quizProgress;
        int quizWrong;
        LocalDate quizRightDay;
        int quizRightToday;
        final Map<String, Integer> events = new HashMap<>();
        final Map<String, Integer> tracks = new HashMap<>();
        final Map<String, Integer> recommends = new HashMap<>();
        final Map<Integer, Integer> abGroups = new HashMap<>();
        String pushToken;
        String riskToken;
        boolean riskHit;
    }

    static final class Multiple {
        final String uid;
        final int coin;
        final int multiple;
        boolean used;

        Multiple(String uid, int coin, int multiple) {
            this.uid = uid;
            this.coin = coin;
            this.multiple = multiple;
        }
    }

    LocalDate today() {
        return LocalDate.now(clock);
    }

    long now() {
        return clock.millis();
    }

    String systime() {
        return LocalDateTime.now(clock).format(TIME);
    }

    String format(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), clock.getZone()).format(TIME);
    }

    private User create() {
        User u = new User();
        u.uid = String.valueOf(100001 + seq++);
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.inviteCode = "Q" + Integer.toString(Integer.parseInt(u.uid) * 7 + 13, 36).toUpperCase();
        u.registerMs = now();
        users.add(u);
        byToken.put(u.token, u);
        return u;
    }

    private List<String> deviceKeys(Req r) {
        List<String> keys = new ArrayList<>();
        for (String field : DEVICE_FIELDS) {
            String v = r.str(field).trim();
            if (!v.isEmpty() && !v.equals("null")) {
                keys.add((field.startsWith("android") ? "android" : field) + ":" + v);
            }
        }
        if (keys.isEmpty()) {
            keys.add("anonymous");
        }
        return keys;
    }

    /** The user of a request: its token, else its device ids; a new user for a new device. */
    User user(Req r) {
        User u = byToken.get(r.str("_token"));
        List<String> keys = deviceKeys(r);
        for (int i = 0; u == null && i < keys.size(); i++) {
            u = byDevice.get(keys.get(i));
        }
        if (u == null) {
            u = create();
        }
        for (String key : keys) {
            if (!byDevice.containsKey(key)) {
                byDevice.put(key, u);
                u.devices.add(key);
            }
        }
        u.seenDays.add(today());
        return u;
    }

    /** binduser with a WeChat openid: that openid's user, else the device's user takes it. */
    User login(Req r, String openid) {
        User u = byOpenid.get(openid);
        if (u == null) {
            User device = user(r);
            u = device.loginOpenid == null ? device : create();
            u.loginOpenid = openid;
            byOpenid.put(openid, u);
        }
        for (String key : deviceKeys(r)) {
            User old = byDevice.put(key, u);
            if (old != null && old != u) {
                old.devices.remove(key);
            }
            u.devices.add(key);
        }
        u.seenDays.add(today());
        return u;
    }

    User byInviteCode(String code) {
        for (User u : users) {
            if (u.inviteCode.equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    void addCoins(User u, int coins) {
        LocalDate today = today();
        if (!today.equals(u.coinDay)) {
            u.coinDay = today;
            u.todayCoin = 0;
        }
        u.coin += coins;
        u.todayCoin += coins;
    }

    int todayCoin(User u) {
        return today().equals(u.coinDay) ? u.todayCoin : 0;
    }

    static double cash(int coin) {
        return Math.round(coin / 100.0) / 100.0;
    }

    /** The balance block (app.reward.model.UserAccount; BaseResponse.ResExt reads bonusCash). */
    JsonObject ext(User u) {
        double cash = cash(u.coin);
        return Json.obj(
                "coin", u.coin,
                "cash", cash,
                "bonusCash", cash,
                "sc", u.inviteCode,
                "token", u.token,
                "today", todayCoin(u),
                "ts", String.valueOf(now() / 1000),
                "uid", u.uid,
                "ltype", u.loginOpenid != null ? 1 : 0,
                "systime", systime());
    }

    StandInServer.Reply ok(User u, JsonElement model) {
        return StandInServer.Reply.json(Json.envelope(0, "", model, ext(u)));
    }

    StandInServer.Reply fail(User u, int status, String msg) {
        return StandInServer.Reply.json(Json.error(status, msg, u == null ? null : ext(u)));
    }

    /** The WeChat profile the user shows: the bound one, else the one of the openid it logged in with. */
    JsonObject profile(User u) {
        if (u.wechat != null) {
            return u.wechat;
        }
        return u.loginOpenid == null ? null : wxProfiles.get(u.loginOpenid);
    }

    static String mediaUrl(String file) {
        return "http://" + StandInServer.STATIC + "/media/" + file;
    }

    static String staticUrl(String path) {
        return "http://" + StandInServer.STATIC + "/" + path;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static int count(Map<String, Integer> counts, String key) {
        return counts.merge(key, 1, Integer::sum);
    }
}
