package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.AdSdkTestEnv;
import app.checkin.ServerUrls;
import app.show.model.ShowResponse;
import start.AppDriver;

/**
 * The app's request builder against the stand-in backend: an answer whose status is not 0 reaches
 * onFailure with the server's message, then onComplete(false), for a GET and for a JSON POST. (Its
 * answers with status 0, and a server that is down, are run by the call-show screens in
 * ShowScreensTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    private final AppDriver driver = new AppDriver();
    private final List<String> events = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        AdSdkTestEnv.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AdSdkTestEnv.stopBackend();
    }

    /** The app sends its requests once the ad SDK has started (with the user's consent). */
    @Before
    public void start() {
        AdSdkTestEnv.startSdk(driver);
    }

    private final HttpRequest.HttpCallback<ShowResponse> callback = new HttpRequest.HttpCallback<ShowResponse>(ShowResponse.class) {
        @Override
        public void onSuccess(ShowResponse result) {
            events.add("success");
        }

        @Override
        public void onFailure(String err) {
            events.add("failure " + err);
        }

        @Override
        public void onComplete(boolean isSuccess) {
            events.add("complete " + isSuccess);
        }
    };

    @Test
    public void aStatusErrorReachesOnFailureThenOnComplete() {
        HttpRequest.createGet(ServerUrls.getApiUrl(), "show/index").put("labelid", 99).send(callback);
        assertTrue(driver.runUntil(() -> events.size() == 2, 5000));
        assertEquals(List.of("failure 分类不存在: 99", "complete false"), events);

        events.clear();
        HttpRequest.createPost(ServerUrls.getApiUrl(), "show/like-toggle").put("showid", 999).send(callback);
        assertTrue(driver.runUntil(() -> events.size() == 2, 5000));
        assertEquals(List.of("failure 视频不存在: 999", "complete false"), events);
    }

    /** A statuscode error without its message still fails, with an empty message. */
    @Test
    public void aStatuscodeErrorWithoutMessageIsAFailure() throws Exception {
        callback.onResponse(new JSONObject("{\"statuscode\":1}"));
        assertEquals(List.of("failure ", "complete false"), events);
    }
}
