/*
 * Checks that GuideHelper.showGuideView lays a guide overlay over an activity's content and that a
 * tap on it reaches the answer underneath. A plain Activity gets the video-show layout, and a
 * counting click handler is put on the left answer. After the call, the test expects three things:
 * pendingCongrats is set, one child is added to the content frame, and the overlay's first child
 * sits exactly on the left answer. A tap at the answer's centre, sent to the overlay, must run the
 * answer's click once and remove the overlay.
 */
package app.video.answer.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elmetix.enjoybao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vip.qqf.common.utils.QfqFunctionUtil;

@RunWith(RobolectricTestRunner.class)
public class GuideHelperTest {

    @Test
    public void theHintCoversTheLeftAnswerAndATapThereAnswersIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.fragment_video_show);
        // Runs the queued main-looper work so the layout is measured and placed before screen
        // positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        View leftAnswer = activity.findViewById(R.id.rl_answer_one);
        // A one-element array, because the lambda may only capture an effectively final local; its
        // slot counts clicks.
        int[] picked = new int[1];
        QfqFunctionUtil.setClickEvent(leftAnswer, () -> picked[0]++);
        // Cleared first, so the later check proves this call set the static flag rather than an
        // earlier value.
        GuideHelper.pendingCongrats = false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The overlay is expected as the next child, so its index equals this count.
        int before = content.getChildCount();

        GuideHelper.showGuideView(activity, leftAnswer);
        // Lets any work the guide posted run before its child is measured.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(GuideHelper.pendingCongrats);
        assertEquals(before + 1, content.getChildCount());
        View guide = content.getChildAt(before);
        View highlight = ((ViewGroup) guide).getChildAt(0);
        int[] at = new int[2];
        int[] target = new int[2];
        highlight.getLocationOnScreen(at);
        leftAnswer.getLocationOnScreen(target);
        // Screen coordinates are compared, so the check holds whatever parents and offsets lie
        // between.
        assertEquals(target[0], at[0]);
        assertEquals(target[1], at[1]);
        assertEquals(leftAnswer.getWidth(), highlight.getWidth());

        // The centre of the answer, e.g. at (40, 300) with size 200×100 it is (140, 350); the
        // events go to the overlay, not to the answer.
        tap(guide, target[0] + leftAnswer.getWidth() / 2f, target[1] + leftAnswer.getHeight() / 2f);

        assertEquals(1, picked[0]);
        // Back to the original count: the tap also took the overlay away.
        assertEquals(before, content.getChildCount());
    }

    /**
     * Sends an ACTION_DOWN then an ACTION_UP at the same point, sharing one down and event time
     * and no meta state, which a standard view takes as a click; each event is recycled after
     * dispatch.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
