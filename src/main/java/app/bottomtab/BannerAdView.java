/*
 * Shows a refreshing banner ad inside this layout, reloading it every interval milliseconds while
 * the host activity is resumed. loadAd creates the BannerAdProvider once, registers a lifecycle
 * observer and asks the provider to show into this view. The handler holds at most one pending
 * refresh, because each scheduling path clears it first. Window attach and detach add or remove
 * the observer and stop refreshes, and detach also destroys the provider. The LoadCallback reports
 * true when an ad shows and false on failure or close.
 */
package app.bottomtab;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.adsdk.library.R;

import sdk.ad.core.data.model.AdEventInfo;

import ad.reward.helper.AdSdkHelper;
import adsdk.main.common.core.AdManager;
import adsdk.main.common.core.BannerAdProvider;

import app.device2.DensityUtil;

public class BannerAdView extends RelativeLayout {

    /**
     * Posts on the main thread; every scheduling call first clears all pending posts, so at most
     * one refresh is waiting.
     */
    public final Handler handler;
    /**
     * Milliseconds, 30000 unless set by XML; it is both the minimum gap between loads and the
     * refresh period.
     */
    public long interval;
    public final String adCode;
    public BannerAdProvider banner;

    /**
     * uptimeMillis of the last show request; 0 means no load has happened yet, which turns off the
     * throttle.
     */
    public long lastLoadTime;

    /**
     * Created lazily by the first loadAd that builds a provider, so attach callbacks before that
     * find it null.
     */
    public LifecycleEventObserver observer;

    public BannerAdView(Context context) {
        this(context, null);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        handler = new Handler(Looper.getMainLooper());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QfqBannerAdView);
        interval = a.getInteger(R.styleable.QfqBannerAdView_qfq_interval, 30000);
        adCode = a.getString(R.styleable.QfqBannerAdView_qfq_banner_ad_code);
        boolean load = a.getBoolean(R.styleable.QfqBannerAdView_qfq_auto_load_banner, false);
        a.recycle();
        // With qfq_auto_load_banner set, loading starts during inflation; the host activity
        // context already exists at this point.
        if (load) {
            loadAd();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach removes the observer, so reattaching must register it again to keep the resume
        // and pause handling.
        if (observer != null && getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getLifecycle().addObserver(observer);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (observer != null && getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getLifecycle().removeObserver(observer);
        }
        // Cancels the pending refresh and destroys the ad, but keeps the provider reference so a
        // later loadAd reuses it.
        handler.removeCallbacksAndMessages(null);
        if (banner != null) {
            banner.destroy();
        }
        super.onDetachedFromWindow();
    }

    public interface LoadCallback {
        /**
         * 加载结果回调
         *
         * @param result 加载结果，{@code true} 表示加载成功，{@code false} 表示加载失败
         */
        void onLoadResult(boolean result);
    }

    public LoadCallback listener;

    public void setCallback(LoadCallback callback) {
        this.listener = callback;
    }

    public void loadAd() {
        final long currentTime = SystemClock.uptimeMillis();
        // A call that comes too early is postponed, not dropped. With interval 30000, last load at
        // 100000 and now 110000, the retry waits 30000 - 110000 + 100000 = 20000 ms.
        if (lastLoadTime != 0 && currentTime - lastLoadTime < interval) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::loadAd, interval - currentTime + lastLoadTime);
            return;
        }
        Context context = getContext();
        // Contexts that are not a FragmentActivity never load anything and never call the
        // callback.
        if (context instanceof FragmentActivity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            // The provider and the observer are built only on the first successful pass; later
            // calls reuse them.
            if (banner == null) {
                FragmentActivity fragmentActivity = (FragmentActivity) context;
                // 我们默认广告位宽度和屏幕宽度等宽
                int widthDp = DensityUtil.getScreenWidth(fragmentActivity.getApplicationContext());
                AdEventInfo builder = new AdEventInfo.Builder()
                        .adCode(adCode)
                        .adViewAcceptedSize(widthDp, 0)
                        .userId(AdSdkHelper.getModelId())
                        .build();
                banner = AdManager.getInstance().createBannerAd(builder, fragmentActivity);
                if (observer == null) {
                    // Resuming reloads through the throttle above, and pausing cancels the pending
                    // refresh so no ads load in the background.
                    observer = (owner, event) -> {
                        if (event == Lifecycle.Event.ON_RESUME) {
                            loadAd();
                        } else if (event == Lifecycle.Event.ON_PAUSE) {
                            handler.removeCallbacksAndMessages(null);
                        }
                    };
                    fragmentActivity.getLifecycle().addObserver(observer);
                }
            }
            // Provider creation failed; the caller hears false, and the next loadAd tries to
            // create it again.
            if (banner == null) {
                if (listener != null) {
                    listener.onLoadResult(false);
                }
                return;
            }
            lastLoadTime = SystemClock.uptimeMillis();
            // The previous ad is released before a new one is shown into the same container.
            banner.destroy();
            banner.show(this, new BannerAdProvider.BannerAdCallback() {
                @Override
                public void onAdShow() {
                    if (listener != null) {
                        listener.onLoadResult(true);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (listener != null) {
                        listener.onLoadResult(false);
                    }
                }

                @Override
                public void onClose() {
                    if (listener != null) {
                        listener.onLoadResult(false);
                    }
                }

                @Override
                public void onAdClicked() {}
            });
            // Schedules the next refresh one full interval after this show request.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::loadAd, interval);
        }
    }
}
