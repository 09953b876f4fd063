/*
 * Hosts a feed ad on a white rounded card of fixed width that can be centered in its parent. The
 * constructor reads the XML attributes, normalizes the padding and computes fixedWidth, and it may
 * start loadAd at once. Measuring, drawing and layout params all rely on fixedWidth and
 * centerHorizontal. loadAd hands this view to AdLoaderHelper as the ad container, but only while
 * the app is open or the check is ignored, and it forwards show, click and error events to the
 * listener.
 */
package app.bottomtab;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adsdk.library.R;
import ads.loader.AdLoaderHelper;

import ad.reward.helper.ServiceLocator;
import adsdk.main.common.core.FeedAdLoader;

import app.device2.DensityUtil;
import ads.gmnative.AbstractAdListener2;

public class FeedAdView extends FrameLayout {

    /**
     * White anti-aliased fill used to paint the card behind the children.
     */
    public final Paint paint;
    public final int radius;
    public final boolean centerHorizontal;
    public final int fixedWidth;
    public String adCode;
    public boolean ignoreAppOpen;
    public boolean autoCache;

    public FeedAdView(@NonNull Context context) {
        this(context, null);
    }

    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QfqFeedAdView);
        // Corner radius in pixels, 6dp unless set by XML.
        radius = a.getDimensionPixelSize(R.styleable.QfqFeedAdView_qfq_radius, DensityUtil.dp2px(context, 6.0F));
        centerHorizontal = a.getBoolean(R.styleable.QfqFeedAdView_qfq_center_horizontal, true);
        adCode = a.getString(R.styleable.QfqFeedAdView_qfq_ad_code);
        ignoreAppOpen = a.getBoolean(R.styleable.QfqFeedAdView_qfq_ignore_app_open, false);
        // android:padding defaults to 5dp when unset, so the card normally has an inset.
        int padding = a.getDimensionPixelSize(R.styleable.QfqFeedAdView_android_padding, DensityUtil.dp2px(context, 5.0F));
        boolean autoLoad = a.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_load, true);
        autoCache = a.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_cache, true);
        a.recycle();
        // A positive padding is applied on all sides. Otherwise each axis takes the larger of its
        // two existing paddings, which makes the insets symmetric.
        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        } else {
            int h = Math.max(getPaddingStart(), getPaddingEnd());
            int v = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(h, v, h, v);
        }
        // With a screen width of 1080, 76dp giving 228 and 15 per side of padding, fixedWidth =
        // 1080 - 228 + 15 + 15 = 882.
        fixedWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 76.0F) + getPaddingStart() + getPaddingEnd();
        if (autoLoad) {
            loadAd();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        final int height = getHeight();
        // The card is painted only when content adds height beyond the padding, so an empty view
        // shows no blank card. It is drawn before the children so they appear on top.
        if (height - (getPaddingTop() + getPaddingBottom()) > 0) {
            canvas.drawRoundRect(0, 0, fixedWidth, height, radius, radius, paint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any drawn background is cleared after its first draw, leaving the painted card as the
        // only backdrop.
        if (getBackground() != null) {
            setBackground(null);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Whatever width the parent offers, the view is measured at exactly fixedWidth; only
        // height follows the parent spec.
        final int wSpec = MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY);
        super.onMeasure(wSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Centering is written into the params before they are stored, so layout already sees the
        // gravity or rule.
        if (centerHorizontal) {
            applyLayoutParams(params);
        }
        super.setLayoutParams(params);
    }

    /**
     * Params of any other parent type are left unchanged and the view is not centered.
     */
    public final void applyLayoutParams(ViewGroup.LayoutParams params) {
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        } else if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    public void setListener(FeedAdLoader.AdListener listener) {
        this.listener = listener;
    }

    public FeedAdLoader.AdListener listener;

    public void loadAd() {
        // Nothing loads while the app is not open, unless qfq_ignore_app_open is set; there is no
        // retry when the app opens later.
        if (ignoreAppOpen || ServiceLocator.getInstance().isAppOpen()) {
            Context context = getContext();
            if (context instanceof Activity) {
                // The listener field is read when each event fires, so a listener set after an
                // auto-load in the constructor still receives later events.
                AdLoaderHelper.loadBanner((Activity) context, this, adCode, autoCache, new AbstractAdListener2() {
                    @Override
                    public void onAdShow() {
                        super.onAdShow();
                        if (listener != null) {
                            listener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        if (listener != null) {
                            listener.onError(code, message);
                        }
                    }
                });
            }
        }
    }

}
