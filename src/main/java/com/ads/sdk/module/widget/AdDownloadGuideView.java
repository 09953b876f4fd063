/*
 * Inflates a guide overlay inside an ad SDK's reward or full-screen video activity and, when a
 * remote config flag enables it, shows a coloured tip asking the user to click download or the
 * button for more red-packet reward. initView reads the flag and asks getHookClass which activity
 * delegate hosts the view. For reward video it wraps the SDK's static interaction listener in a
 * proxy, so the overlay appears on video start and hides on most other callbacks. hasPackageSize,
 * given the template parsed from the hosting Intent, picks the download wording when the first ad
 * has a package size.
 */
package com.ads.sdk.module.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwad.components.ad.fullscreen.KsFullScreenVideoActivityProxy;
import com.kwad.components.ad.reward.KSRewardVideoActivityProxy;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import com.ads.sdk.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.json.JSONObject;

import app.ads.init.AdSdkManager;

public class AdDownloadGuideView extends RelativeLayout {
    public TextView tipsView;

    public AdDownloadGuideView(Context context) {
        this(context, null);
    }

    public AdDownloadGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdDownloadGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AdDownloadGuideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Rebuilds the ad template from the JSON string the hosting Activity received under
     * key_template_json. It returns null when the context is not an Activity or the Intent is
     * null, and also when a parse exception is swallowed, which covers an absent extra.
     */
    private AdTemplate getAdTemplate() {
        Context context = getContext();
        if (context instanceof Activity) {
            Intent intent = ((Activity) context).getIntent();
            if (intent != null) {
                String adTemplateJson = intent.getStringExtra("key_template_json");
                AdTemplate adTemplate = new AdTemplate();
                try {
                    adTemplate.parseJson(new JSONObject(adTemplateJson));
                    return adTemplate;
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        return null;
    }

    /**
     * Invokes the Activity class's own declared getDelegate(Context) by reflection, passing the
     * context as the argument, and maps the delegate's type to the listener interface it uses. A
     * class without that method makes getDeclaredMethod throw, and any other delegate type throws
     * explicitly; initView treats both as a reason to skip the guide.
     */
    private Class getHookClass() throws Exception {
        final Context context = getContext();
        Method method = context.getClass().getDeclaredMethod("getDelegate", Context.class);
        method.setAccessible(true);
        Object object = method.invoke(context, context);
        if (object instanceof KSRewardVideoActivityProxy) {
            return KsRewardVideoAd.RewardAdInteractionListener.class;
        }
        if (object instanceof KsFullScreenVideoActivityProxy) {
            return KsFullScreenVideoAd.FullScreenVideoAdInteractionListener.class;
        }
        throw new Exception("不支持其他类型的广告");
    }

    /**
     * The action word (download when shouldDownload, otherwise button) and the reward word are
     * appended in green #21ea21, and SPAN_INCLUSIVE_EXCLUSIVE on each append colours just that
     * text. Does nothing while tipsView is unbound.
     */
    private void setTips(boolean shouldDownload) {
        if (tipsView == null) {
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("点击")
                .append(shouldDownload? "下载" : "按钮", new ForegroundColorSpan(Color.parseColor("#21ea21")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                .append("获得更多").append("红包", new ForegroundColorSpan(Color.parseColor("#21ea21")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE).append("奖励");
        tipsView.setText(spannableStringBuilder);
    }

    public void initView() {
        // Inflation comes before the config check, so the layout is attached even when the feature
        // is off or a later step throws.
        RelativeLayout.inflate(getContext(), R.layout.ksad_guide_view, this);
        tipsView = findViewById(R.id.tv_tips);
        try {
            // The feature runs only when the flag equals the string 1; a null anywhere in the
            // config chain throws and is swallowed below.
            if (!"1".equals(AdSdkManager.getInstance().getAdConfig().getTemplate().getKsDownloadGuide())) {
                return;
            }
            // Only reward video gets the listener hook; full-screen video still gets the tip text,
            // but nothing here toggles its visibility.
            if (getHookClass() == KsRewardVideoAd.RewardAdInteractionListener.class) {
                installRewardListener();
            }
            // Example: a template whose first ad has packageSize 1024 gives the download wording;
            // a null or empty template gives the button wording.
            setTips(hasPackageSize(getAdTemplate()));
        } catch (Exception ignore) {
        }
    }

    /**
     * Only the first AdInfo is inspected; a null template, list or first entry counts as having no
     * package.
     */
    public final boolean hasPackageSize(AdTemplate adTemplate) {
        if (adTemplate == null || adTemplate.adInfoList == null || adTemplate.adInfoList.isEmpty()) {
            return false;
        }
        AdInfo adInfo = adTemplate.adInfoList.get(0);
        if (adInfo != null) {
            return adInfo.adBaseInfo.packageSize > 0;
        }
        return false;
    }

    /**
     * Replaces the static field c of the SDK's nested class KSRewardVideoActivityProxy$a with a
     * dynamic proxy wrapping whatever listener was there. The view reacts first, then the original
     * listener gets the call. Constructing another view wraps the current proxy again, forming a
     * chain.
     */
    public final void installRewardListener() {
        try {
            Class<?> proxyClass;
            proxyClass = Class.forName("com.kwad.components.ad.reward.KSRewardVideoActivityProxy$a");
            final Field f = proxyClass.getDeclaredField("c");
            f.setAccessible(true);
            // get(null) works only because the field is static; the cast expects a reward listener
            // or null.
            KsRewardVideoAd.RewardAdInteractionListener oldListener = (KsRewardVideoAd.RewardAdInteractionListener) f.get(null);
            final KsRewardVideoAd.RewardAdInteractionListener finalOldListener = oldListener;
            KsRewardVideoAd.RewardAdInteractionListener newListener = (KsRewardVideoAd.RewardAdInteractionListener) Proxy.newProxyInstance(proxyClass.getClassLoader(), new Class[]{KsRewardVideoAd.RewardAdInteractionListener.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    // Shown on onVideoPlayStart, left unchanged on the two reward-verify
                    // callbacks, hidden on every other method routed through the proxy.
                    switch (method.getName()) {
                        case "onVideoPlayStart":
                            setVisibility(VISIBLE);
                            break;
                        case "onRewardVerify":
                        case "onRewardStepVerify":
                            break;
                        default:
                            setVisibility(GONE);
                    }
                    // The original listener is called after the visibility change, with the same
                    // arguments; its result is dropped and null is returned in every case.
                    if (finalOldListener != null) {
                        method.invoke(finalOldListener, args);
                    }
                    return null;
                }
            });
            // Writing the proxy back is what activates the hook; if an earlier reflective step
            // throws, the field keeps its old listener.
            f.set(null, newListener);
        } catch (Exception ignore) {
        }
    }

}
