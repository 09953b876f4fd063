// Part of the stand-in for the app's backend: the video-answer quiz (video-question/index, /list,
// /answer) on the api base, questions from the server's data file, coins and progress per user.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.StandInServer.API;

final class QuizApi {
    private final Store store;
    private final JsonObject quiz;

    QuizApi(Store store) {
        this.store = store;
        this.quiz = store.data.obj("quiz");
    }

    void register(StandInServer s) {
        s.on("/api/video-question/index", this::index, API);
        s.on("/api/video-question/list", this::list, API);
        s.on("/api/video-question/answer", this::answer, API);
    }

    private int total() {
        return Data.num(quiz, "progressTotal", 10);
    }

    /** Questions from position from on; the data's questions repeat in turn. */
    private JsonArray questions(int from, int count) {
        JsonArray all = store.data.arr(quiz, "questions");
        JsonArray out = new JsonArray();
        for (int i = from; i < from + count && !all.isEmpty(); i++) {
            JsonObject q = all.get(i % all.size()).getAsJsonObject();
            String file = Data.text(q, "file");
            out.add(Json.obj(
                    "id", Data.num(q, "id", 0),
                    "question", Data.text(q, "question"),
                    "answerlist", q.get("answerlist").deepCopy(),
                    "answercode", Data.num(q, "answercode", 0),
                    "url", Store.mediaUrl(file + ".mp4"),
                    "pic", Store.mediaUrl(file + ".png"),
                    "choice", -1));
        }
        return out;
    }

    /** video-question/index: the first page from where the user stands, danmaku and progress. */
    private StandInServer.Reply index(Req r) {
        Store.User u = store.user(r);
        int size = Data.num(quiz, "pageSize", 5);
        JsonArray list = questions(u.quizAnswered, size);
        u.quizServed = Math.max(u.quizServed, u.quizAnswered + size);

        JsonArray draws = new JsonArray();
        for (JsonElement e : store.data.arr(quiz, "winners")) {
            JsonObject w = e.getAsJsonObject();
            draws.add(Json.obj("name", Data.text(w, "name"), "money", Data.num(w, "money", 0),
                    "pic", Store.mediaUrl("avatar.png")));
        }
        for (Store.User other : store.users) {
            if (other.quizProgress >= total()) {
                JsonObject p = store.profile(other);
                String name = p == null ? "用户" + other.uid : Data.text(p, "nickname");
                draws.add(Json.obj("name", name.charAt(0) + "**", "money", (int) Store.cash(other.coin),
                        "pic", Store.mediaUrl("avatar.png")));
            }
        }
        int min = Data.num(quiz, "minWithdrawCoin", 3000);
        int remain = Math.max(0, total() - u.quizProgress);
        JsonObject additional = Json.obj(
                "drawcount", Json.obj("current", 0, "total", 1),
                "flag", remain == 0 ? 1 : 0,
                "loginday", Json.obj("current", u.seenDays.size(), "total", Data.num(quiz, "loginDaysTotal", 3)),
                "memberlevel", Json.obj("current", 1, "total", 1),
                "progress", Json.obj("current", u.quizProgress, "total", total()));
        JsonObject mindraw = Json.obj(
                "coin", min,
                "locked", u.coin < min ? 1 : 0,
                "remain", remain,
                "text", remain > 0 ? "再答对" + remain + "题即可提现" : "可以提现了",
                "additional", additional);
        return store.ok(u, Json.obj("questionlist", list, "drawlist", draws, "mindraw", mindraw));
    }

    /** video-question/list {advancecount}: the next questions after those already handed out. */
    private StandInServer.Reply list(Req r) {
        Store.User u = store.user(r);
        int count = Math.max(1, Math.min(20, r.integer("advancecount", Data.num(quiz, "pageSize", 5))));
        int from = Math.max(u.quizServed, u.quizAnswered);
        u.quizServed = from + count;
        return store.ok(u, Json.obj("questionlist", questions(from, count)));
    }

    /**
     * video-question/answer {isRight}: the app posts only whether its choice matched the answer
     * code that this server gave; a right answer earns coins (fewer for each one that day) and a
     * step of progress.
     */
    private StandInServer.Reply answer(Req r) {
        Store.User u = store.user(r);
        int isRight = r.integer("isRight", -1);
        if (isRight != 0 && isRight != 1) {
            return store.fail(u, 1, "isRight参数错误");
        }
        u.quizAnswered++;
        int coin = 0;
        if (isRight == 1) {
            if (!store.today().equals(u.quizRightDay)) {
                u.quizRightDay = store.today();
                u.quizRightToday = 0;
            }
            coin = Math.max(Data.num(quiz, "answerCoinMin", 50),
                    Data.num(quiz, "answerCoin", 300) - Data.num(quiz, "answerCoinStep", 20) * u.quizRightToday);
            u.quizRightToday++;
            u.quizProgress = Math.min(u.quizProgress + 1, total());
            store.addCoins(u, coin);
        } else {
            u.quizWrong++;
        }
        return store.ok(u, Json.obj(
                "coin", coin,
                "isdraw", u.quizProgress >= total(),
                "progress", Json.obj("current", u.quizProgress, "total", total()),
                "wrong", u.quizWrong));
    }
}
