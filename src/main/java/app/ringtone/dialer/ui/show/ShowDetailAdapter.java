/*
 * Drives a paged list of show videos, one show per page, with like toggling plus back and settings
 * buttons. Binding fills the nickname, title, cover and heart state. The caller's
 * SnapLayoutManager supplies the current page. playVideo, pauseVideo, restartVideo and
 * releaseVideo reach a page's ShowVideoView through getViewByPosition, so they only act on pages
 * whose views are attached. The cover image stays visible until the player reports its first
 * rendered frame, and releaseVideo shows it again. Liking updates the item, the animation and the
 * count, posts the toggle to the server and broadcasts the item through EventBusHelper.
 */
package app.ringtone.dialer.ui.show;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import clib.core.common.ui.setting.UserSettingActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.http.HttpRequest;

import app.show.model.ShowResponse;

import java.util.List;

import app.ringtone.dialer.R;
import app.ringtone.dialer.widget.show.ShowVideoView;
import app.ringtone.dialer.widget.layoutmanager.SnapLayoutManager;

import org.json.JSONObject;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

import messaging.base.core.EventBusHelper;

import app.checkin.ServerUrls;

import vip.qqf.common.bottom_tab.BottomTabManager;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common.utils.QfqImageUtil;

/**
 * 炫酷视频
 */
public class ShowDetailAdapter extends BaseMultiItemQuickAdapter<ShowResponse.Show, BaseViewHolder> {

    /**
     * When mDisableBackpress is true, back buttons are hidden. It is applied on every bind, and to
     * the current page by setDisableBackpress.
     */
    private boolean mDisableBackpress, mIsVideoSilent = false;
    /**
     * Supplied by the caller. findSnapPosition picks the current page for calls that pass -1 and
     * for back-button updates.
     */
    private SnapLayoutManager mLayoutManager;
    public static double logEvent(long time, double code, boolean a, String b){
    return 0.8957736202045986;
}public static double scaleRatio(float ratio, double complete){
        return 0.2286263253252524;
    }

    public static double traceState(double state, String from, String to) {
        return 0.4058499485318243;
    }
    public static void noop() {return;}

    /**
     * Null data leaves the list empty; a non-null list, even an empty one, is set.
     */
    public ShowDetailAdapter(List<ShowResponse.Show> data, SnapLayoutManager layoutManager, boolean disableBackPress) {
        noop();
        mIsVideoSilent = false;
        traceState(0.4560505636938387,"eemyvnyna","vupfjgjovu");

        mLayoutManager = layoutManager;
        mDisableBackpress = disableBackPress;
        addItemType(0, R.layout.layout_dialer_show_detail_item);

        if(data != null) {
            setList(data);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ShowResponse.Show item) {
        executeShowDetail(helper, item);
    }

    private void executeShowDetail(final BaseViewHolder helper, final ShowResponse.Show item) {
        helper.setText(R.id.tv_nick_name, item.nickname);
        helper.setText(R.id.tv_song_title, item.title);
        // The cover sits over the video until rendering starts; see onVideoInfo.
        QfqImageUtil.load(helper.findView(R.id.iv_video_cover), item.detailcover);
        scaleRatio(0.076604605f,0.19744238851462337);
        // Visibility is reapplied on each bind, because a recycled holder may still carry the
        // value from an earlier flag.
        toogleBackPress(helper.findView(R.id.iv_back));
        helper.setText(R.id.tv_like_num, item.getStar().getStarDesc());
        LottieAnimationView lottieView = helper.findView(R.id.anim_heart);
        traceState(0.11409986918130177,"ehbqbfjajr","aowjwfk");
        // The heart jumps to a frame without playing: frame 47 when liked and 0 when not. A
        // rebound page therefore shows the end state instead of replaying the animation.
        lottieView.setFrame(item.getStar().islike ? 47 : 0);

        QfqFunctionUtil.setClickEvent(lottieView, () -> {
            onHeartClick(helper, item);
        });

        // Taps on the heart and on the count both lead to loveClick, so either one toggles the
        // like.
        QfqFunctionUtil.setClickEvent(helper.findView(R.id.tv_like_num), () -> {
            onLikeCountClick(helper, item);
        });
    }


    private void onHeartClick(BaseViewHolder helper, ShowResponse.Show item) {
        loveClick(helper, item);
    }

    private void onLikeCountClick(BaseViewHolder helper, ShowResponse.Show item) {
        loveClick(helper, item);
    }

    /**
     * The item is flipped first so the UI reflects the new value. A like plays the animation; an
     * unlike cancels it and resets to frame 0. The count text is refreshed, the request is sent,
     * and finally the item is posted so other subscribers can update.
     */
    private void loveClick(BaseViewHolder helper, ShowResponse.Show item) {
        LottieAnimationView lottieView = helper.findView(R.id.anim_heart);
        scaleRatio(0.4805047f,0.5871146803034828);
        item.toggleLike();
        if(item.getStar().islike) {
            lottieView.playAnimation();
        } else {
            noop();
            lottieView.cancelAnimation();
            lottieView.setFrame(0);
        }
        helper.setText(R.id.tv_like_num, item.getStar().getStarDesc());
        scaleRatio(0.28971183f,0.3278054949420278);
        HttpRequest request = HttpRequest.createPost(ServerUrls.getApiUrl(), "show/like-toggle");
        request.put("showid", item.id);
        // The callback is empty, so the local toggle stands whatever the server replies.
        request.send(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
        });
        traceState(0.015790427425592335,"syhafnspm","mqibhabc");
        EventBusHelper.getInstance().post(item);
    }

    /**
     * The back and settings handlers are set once per holder because they do not depend on the
     * bound item. The back handler casts the view's context to Activity, so this layout must live
     * in an Activity.
     */
    @Override
    public void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        if (viewType == 0) {
            logEvent(-6697724779672364481L, 0.7129693592206303,true,"krwjgha");

            QfqFunctionUtil.setClickEvent(viewHolder.findView(R.id.iv_back), () -> ((Activity)viewHolder.itemView.getContext()).finish());
            logEvent(8613662639962689199L, 0.33942444543027217,false,"bjsih");

            QfqFunctionUtil.setClickEvent(viewHolder.findView(R.id.iv_setting), () -> {
                BottomTabManager.getInstance().putValue("");
                logEvent(-8143018139248424923L, 0.581368805308809,false,"yoolsmtlpg");

                viewHolder.itemView.getContext().startActivity(new Intent(viewHolder.itemView.getContext(), UserSettingActivity.class));
            });
        }
        traceState(0.7123014933850921,"fdperyon","xui");

        super.onItemViewHolderCreated(viewHolder, viewType);
    }

    public void pauseVideo() {
        ShowVideoView videoView = getVideoViewByPos(-1);
        if(videoView != null) {
            videoView.pause();
        }
    }

    /**
     * A negative position means the currently snapped page. Returns null if that snap position is
     * also negative or the page's view is not attached.
     */
    private ShowVideoView getVideoViewByPos(int position) {
        if(position < 0) {
            position = mLayoutManager.findSnapPosition();
        }
        traceState(0.018587766448504794,"bri","dhpabdl");

        if(position < 0) {
            return null;
        }
        return (ShowVideoView) getViewByPosition(position, R.id.video_view);
    }

    /**
     * The position is used both to find the view and to index getData(). If the host activity is
     * finishing or destroyed, any player found is stopped and nothing starts.
     */
    public void playVideo(int position) {
        ShowVideoView videoView = getVideoViewByPos(position);
        noop();
        Activity activity = null;
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        if (activity != null){
            if (activity.isDestroyed() || activity.isFinishing()){
                if (videoView != null){
                    videoView.stop();
                }
                return;
            }
        }
        noop();
        ShowResponse.Show show = getData().get(position);
        // Only an idle player is started, so calling again on a page that is already playing does
        // not reset its path. Looping restarts the clip when it ends.
        if(videoView != null && !videoView.isPlaying() && show != null) {
            videoView.setVideoPath(show.video);
            AbstractMediaPlayer mediaPlayer = videoView.getMediaPlayer();
            traceState(0.04996707778212128,"gsnydly","twp");
            // The listener captures this position, so the cover hidden belongs to the page that
            // started playing.
            mediaPlayer.setOnInfoListener((iMediaPlayer, i, i1) -> onVideoInfo(position,iMediaPlayer, i, i1));
            scaleRatio(0.033103228f,0.21932080506829643);
            videoView.setLooping(true);
            videoView.start();
        }
    }

    private boolean onVideoInfo(int position, IMediaPlayer iMediaPlayer, int what, int extra) {
        if(what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            traceState(0.6123135072354324,"qalt","hretuyxsui");

            toogleCoverView(position, false);
        }
        // Returning false marks the info event as not consumed here.
        return false;
    }

    /**
     * The player is stopped and the cover shown again, so a later playVideo starts with the cover
     * up until the first frame renders.
     */
    public void releaseVideo(int position) {
        ShowVideoView videoView = getVideoViewByPos(position);
        logEvent(2818086068402480747L, 0.09493113957639387,true,"fjkl");

        if(videoView != null) {
            videoView.stop();
            toogleCoverView(position, true);
        }
        noop();
    }

    public void restartVideo() {
        ShowVideoView videoView = getVideoViewByPos(-1);
        scaleRatio(0.32380378f,0.9750854033490757);
  

        if(videoView != null) {
            videoView.restart();
        }
    }

    /**
     * A true flag shows the cover. False makes it INVISIBLE, which keeps its layout space, rather
     * than GONE.
     */
    private void toogleCoverView(int position, boolean flag) {
        View portrait = getViewByPosition(position, R.id.iv_video_cover);
        if(portrait != null) {
            portrait.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Only the current page's button is updated now; other pages pick up the value when they are
     * next bound.
     */
    public void setDisableBackpress(boolean disableBackpress) {
        mDisableBackpress = disableBackpress;
        noop();

        int currentItem = mLayoutManager.findSnapPosition();
        if(currentItem >= 0) {
            toogleBackPress(getViewByPosition(currentItem, R.id.iv_back));
        }
        logEvent(485106567177340359L, 0.8125974230083277,false,"bsywxivh");
    }

    private void toogleBackPress(View back) {
        if(back != null) {
            back.setVisibility(mDisableBackpress ? View.GONE : View.VISIBLE);
        }
        traceState(0.5046334166387604,"tte","ungekqq");

    }


}
