/*
 * Tests VideoPlayerView, a vertical pager whose pages share one player. The view moves the
 * player's container into the selected page's video slot, which is child 1 of the quiz list-item
 * layout. The test's adapter reports pages as its item count, so a page can exist before its URL.
 * The play-event listener records event codes with their holders, and the pager listener records
 * position pairs. addPages raises the count, hands the URLs over and idles the looper so layout
 * and selection run before the assertions.
 */
package app.player.module.ui.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elmetix.enjoybao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.video.player.PlayerEventListener;
import app.video.player.VodPlayer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerViewTest {

    private VideoPlayerView playerView;
    private int pages;
    /**
     * Each entry is {position, last} as the pager listener reports it; the first selection reports
     * last as -1.
     */
    private final List<int[]> changes = new ArrayList<>();
    private final List<Integer> events = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> eventHolders = new ArrayList<>();
    /**
     * The bundle of the latest play event with code 2005, whose EVT_PLAY_PROGRESS value is
     * checked.
     */
    private Bundle lastProgress;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        playerView = new VideoPlayerView(activity);
        // A fixed 1080 by 1920 size gives the pages and their slots real dimensions to compare.
        activity.setContentView(playerView, new ViewGroup.LayoutParams(1080, 1920));
        // The quiz's own page layout, as ElmeTixFragment binds it.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_video_answer_4_video_listitem, parent, false);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // The count follows the pages field rather than the URL list, which lets a test
                // add a page that has no URL.
                return pages;
            }
        };
        playerView.bindAdapter(adapter, new PlayerEventListener() {
            @Override
            public void onNetStatus(RecyclerView.ViewHolder viewHolder, VodPlayer player, Bundle bundle) {
            }

            @Override
            public void onPlayEvent(RecyclerView.ViewHolder viewHolder, VodPlayer player, int event, Bundle bundle) {
                events.add(event);
                eventHolders.add(viewHolder);
                if (event == 2005) {
                    lastProgress = bundle;
                }
            }
        });
        playerView.setPagerListener((holder, position, last) -> changes.add(new int[]{position, last}));
    }

    private void addPages(String... urls) {
        // The count grows first, so it already covers the new pages when the view lays them out.
        pages += urls.length;
        playerView.addUrls(Arrays.asList(urls));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View pageVideoSlot(int position) {
        RecyclerView.ViewHolder holder = playerView.recyclerView.findViewHolderForLayoutPosition(position);
        assertNotNull(holder);
        // Child 1 of the item layout is the slot that receives the player container.
        return ((ViewGroup) holder.itemView).getChildAt(1);
    }

    @Test
    public void theSelectedPageGetsTheOnePlayerAndItsEventsReachTheListener() {
        addPages("/v/1.mp4", "/v/2.mp4", "/v/3.mp4");

        assertEquals(0, playerView.getCurrent());
        assertSame(pageVideoSlot(0), playerView.container.getParent());
        assertEquals("/v/1.mp4", playerView.getCurrentUrl());
        assertTrue(playerView.getPlayer().isPlaying());
        // The first selection is reported as page 0 with no previous page.
        assertArrayEqualsChange(0, -1, changes.get(0));
        // The video view fills the page.
        View videoView = playerView.container.getChildAt(0);
        // The video view is sized to fill the slot it sits in.
        assertEquals(pageVideoSlot(0).getWidth(), videoView.getWidth());
        assertEquals(pageVideoSlot(0).getHeight(), videoView.getHeight());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second of looper time yields exactly two events, 2004 then 2005, and the second
        // belongs to page 0's holder with progress 1.
        assertEquals(Arrays.asList(2004, 2005), events);
        assertSame(playerView.recyclerView.findViewHolderForLayoutPosition(0), eventHolders.get(1));
        assertEquals(1, lastProgress.getInt("EVT_PLAY_PROGRESS"));

        playerView.setCurrent(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, playerView.getCurrent());
        assertSame(pageVideoSlot(1), playerView.container.getParent());
        // Moving the player to page 1 leaves page 0's slot empty.
        assertEquals(0, ((ViewGroup) pageVideoSlot(0)).getChildCount());
        assertEquals("/v/2.mp4", playerView.getCurrentUrl());
        assertArrayEqualsChange(1, 0, changes.get(changes.size() - 1));
    }

    @Test
    public void aPageWithoutAUrlYetGetsNoPlayer() {
        addPages("/v/1.mp4");
        // A page the adapter shows before its URL arrives.
        pages++;
        // The page is inserted without calling addUrls, so no URL exists for position 1.
        playerView.adapter.notifyItemInserted(1);
        shadowOf(Looper.getMainLooper()).idle();

        playerView.setCurrent(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, playerView.getCurrent());
        // Selecting a page without a URL stops the shared player and puts nothing into the slot.
        assertFalse(playerView.getPlayer().isPlaying());
        assertEquals(0, ((ViewGroup) pageVideoSlot(1)).getChildCount());
    }

    @Test
    public void onlyAnUpwardSwipePages() {
        addPages("/v/1.mp4", "/v/2.mp4");

        move(MotionEvent.ACTION_DOWN, 1000);
        move(MotionEvent.ACTION_MOVE, 900);
        // From y=1000 the finger goes up to 900 and then back down to 950. That downward move
        // turns pager input off, while the later upward move to 800 turns it on again.
        move(MotionEvent.ACTION_MOVE, 950);
        assertFalse(playerView.viewPager.isUserInputEnabled());
        move(MotionEvent.ACTION_MOVE, 800);
        assertTrue(playerView.viewPager.isUserInputEnabled());
        move(MotionEvent.ACTION_MOVE, 900);
        move(MotionEvent.ACTION_UP, 900);
        assertTrue(playerView.viewPager.isUserInputEnabled());
    }

    private void move(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x is fixed at 500 and the down and event times are the same, so only y and the action
        // vary.
        MotionEvent event = MotionEvent.obtain(now, now, action, 500, y, 0);
        playerView.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void assertArrayEqualsChange(int position, int last, int[] change) {
        assertEquals(position, change[0]);
        assertEquals(last, change[1]);
    }
}
