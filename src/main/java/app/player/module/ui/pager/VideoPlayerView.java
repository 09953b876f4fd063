/*
 * Hosts a vertical ViewPager2 whose pages share one video player. When a page is selected, a
 * shared container holding the player's video view is detached from the previous item and added to
 * the selected item's second child, and the URL at that index starts playing. Player callbacks are
 * passed on to the caller's listener with the view holder of the current page rather than the one
 * they arrive with. bindAdapter must run before addUrls, and setPagerListener before any page is
 * selected. While the finger moves downward, paging is switched off.
 */
package app.player.module.ui.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import app.video.factory.PlayerFactory;
import app.video.player.PlayerEventListener;
import app.video.player.PositionListener;
import app.video.player.VodPlayer;

public class VideoPlayerView extends FrameLayout implements PlayerEventListener {

    public ViewPager2 viewPager;

    public PositionListener pageListener;

    public VodPlayer player;

    public RecyclerView recyclerView;

    public RelativeLayout container;

    public List<String> urls = new ArrayList<>();

    /**
     * Stays -1 until the first page is selected; it is always set before attachToItem reads it.
     */
    public int selectedIndex = -1;

    public String currentUrl;

    public PlayerEventListener itemListener;

    /**
     * A value of -1 means no page has been shown yet, so the first selection has no container to
     * remove.
     */
    public int lastIndex = -1;

    /**
     * Holds the previous move sample, with 0 meaning there is none yet.
     */
    public float touchY;

    public RecyclerView.Adapter adapter;

    public FrameLayout parentLayout;

    public static final String TAG = VideoPlayerView.class.getSimpleName();


    public VideoPlayerView(@NonNull Context context) {
        super(context);
        init(context);
    }



    public VideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Compares each move with the previous sample. For example, 500 then 480 is an
                // upward drag and turns paging on, while 480 then 500 is a downward drag and turns
                // it off.
                if (touchY != 0 && touchY > ev.getY()) {
                    setUserInputEnabled(true);
                } else if (touchY != 0 && touchY < ev.getY()) {
                    setUserInputEnabled(false);
                }
                touchY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling the finger clears the sample and always re-enables paging.
                touchY = 0;
                setUserInputEnabled(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getCurrent() {
        return viewPager.getCurrentItem();
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public float getDuration() {
        if (player != null) return player.getDuration();
        return 0f;
    }

    public VodPlayer getPlayer() {
        return player;
    }


    public void setCurrent(int position) {
        viewPager.setCurrentItem(position, false);

    }

    public void setPagerListener(PositionListener listener) {
        this.pageListener = listener;
    }

    public void setRate(float rate) {
        player.setRate(rate);
    }

    public void setSource(String item) {
        this.currentUrl = item;
        player.startPlay(item);
    }


    @Override
    public void onPlayEvent(RecyclerView.ViewHolder itemHolder, VodPlayer player, int event, Bundle bundle) {
        // Uses the holder of the current pager position, not the itemHolder it is given, and drops
        // the event while that page is not laid out.
        if (recyclerView == null) return;

        if (viewPager.getCurrentItem() < 0) return;
        if (recyclerView.findViewHolderForLayoutPosition(viewPager.getCurrentItem()) == null)
            return;

        if (itemListener != null) {
            itemListener.onPlayEvent(recyclerView.findViewHolderForLayoutPosition(viewPager.getCurrentItem()), player, event, bundle);
        }
    }

    public final void removeContainer() {
        // Playback stops when the list is empty or lastIndex is past its end. Otherwise it stops
        // only if the page really changed. The container is then detached, so attachToItem can add
        // it to a new parent.
        if (urls == null || urls.size() == 0 || lastIndex >= urls.size()) {
            player.stopPlay();
        } else {
            if (player != null && lastIndex != selectedIndex) {
                player.stopPlay();
            }
        }
        if (parentLayout == null) return;

        if (parentLayout instanceof FrameLayout) {
            parentLayout.removeView(container);
        }
    }

    public final void init(Context context) {
        // The player must exist first, because the container embeds its video view.
        initPlayer(context);
        initContainer(context);
        initPager(context);
    }

    public final void initPlayer(Context context) {
        // The player loops, starts as soon as a source is set, and caches into the "videoCache"
        // folder.
        player = PlayerFactory.create(context);
        player.enableHardwareDecode(true);
        player.setLoop(true);
        player.setAutoPlay(true);

        player.setCacheFolder("videoCache", context);
        player.setVideoView(player.getVideoView(context));
        player.setEventListener(this);
    }

    @SuppressLint("ResourceType")
    public final void initContainer(Context context) {
        container = new RelativeLayout(context);
        container.setGravity(Gravity.CENTER);
        container.addView(player.getVideoView(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Setting a listener makes the container clickable, so taps on the video are consumed
        // there.
        container.setOnClickListener(view -> {
        });
    }

    @Override
    public void onNetStatus(RecyclerView.ViewHolder itemHolder, VodPlayer player, Bundle bundle) {
        if (recyclerView == null) return;

        if (viewPager.getCurrentItem() < 0) return;
        if (recyclerView.findViewHolderForLayoutPosition(viewPager.getCurrentItem()) == null)
            return;

        if (itemListener != null) {
            itemListener.onNetStatus(recyclerView.findViewHolderForLayoutPosition(viewPager.getCurrentItem()), player, bundle);
        }
    }


    public final void attachToItem() {
        if (this.player == null) return;

        if (recyclerView == null) return;
        if (urls == null || selectedIndex >= urls.size()) return;
        // This is null while the selected page has not been laid out yet, and then nothing plays.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(selectedIndex);

        if (holder == null) return;

        if (holder.itemView == null) return;
        ViewGroup itemView = (ViewGroup) holder.itemView;
        if (itemView.getChildCount() == 0) return;
        // The item's second child hosts the shared video container
        if (itemView.getChildAt(1) instanceof FrameLayout) {
            parentLayout = (FrameLayout) itemView.getChildAt(1);
            parentLayout.addView(container);
            // Recorded so that getCurrentUrl reports what is playing.
            currentUrl = urls.get(selectedIndex);
            Log.e(TAG, "complete: " + currentUrl);
            player.startPlay(currentUrl + "");
        }
    }

    public final void initPager(Context context) {
        viewPager = new ViewPager2(context);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // The first child of ViewPager2 is its internal RecyclerView, which is used to look up
        // view holders by position.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                Log.e(TAG, "onPageSelected: " + position);
                super.onPageSelected(position);
                selectedIndex = position;
                // Removes the container from the previous page before attaching it to the new one,
                // because a view can have only one parent.
                if (lastIndex != -1) {
                    removeContainer();
                }
                attachToItem();
                if (recyclerView != null && viewPager.getCurrentItem() >= 0) {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
                    // No null check is made, so a PositionListener must already be set.
                    pageListener.onItemChanged(holder, selectedIndex, lastIndex);
                }
                // Updated only after the callback, so onItemChanged receives the old index as
                // lastIndex.
                lastIndex = position;
            }
        });
        addView(viewPager, ViewGroup.LayoutParams.MATCH_PARENT);
    }




    public void addUrls(List<String> list) {
        // The insert range starts at the old size. For example, with 5 URLs, adding 3 notifies
        // positions 5 to 7.
        int start = urls.size();
        if (list != null) {
            urls.addAll(list);
            adapter.notifyItemRangeInserted(start, list.size());
        }
    }

    public void release() {
        player.release();
    }

    public void bindAdapter(RecyclerView.Adapter adapter, PlayerEventListener listener) {
        if (viewPager == null) return;

        itemListener = listener;
        // Keeps up to three pages on each side laid out, so their holders can be found by
        // position.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        // Stored for addUrls, which notifies it directly.
        this.adapter = viewPager.getAdapter();
    }


    public void resume() {
        // Checks the playing state so that only a real state change calls the player.
        if (!player.isPlaying()) {
            player.resume();
        }
    }

    public void pause() {
        if (player.isPlaying()) {
            player.pause();
        }
    }

    public void setUserInputEnabled(boolean input) {
        viewPager.setUserInputEnabled(input);
    }
}
