/*
 * Handles splash load results for SplashAdAdapter2. On success it wraps the ad in a fragment wired
 * to a SplashInteractionListener and places it into the container through the activity's support
 * fragment manager. On error it reports the SDK code and message and calls onError with 8100.
 */
package ads.adapter;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

import adsdk.main.common.core.SplashAd;

/**
 * 快手开屏广告加载监听
 */

public class SplashLoadListener implements KsLoadManager.SplashScreenAdListener {

    public final SplashAdAdapter2 adapter;
    public final SplashAd.Callback callback;
    public final ViewGroup container;

    public SplashLoadListener(SplashAdAdapter2 adapter, SplashAd.Callback callback, ViewGroup container) {
        this.adapter = adapter;
        this.callback = callback;
        this.container = container;
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        // The fragment is made before the activity check, so it is created even when it cannot be
        // shown.
        Fragment fragment = ad.getFragment(new SplashInteractionListener(SplashLoadListener.this));
        if (adapter.getActivity() instanceof AppCompatActivity) {
            FragmentManager fm = ((AppCompatActivity) adapter.getActivity()).getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // replace needs the container to have a view id, and it removes any fragment already
            // in that container.
            ft.replace(container.getId(), fragment);
            // commitAllowingStateLoss lets the commit go ahead after the activity state is saved,
            // instead of throwing IllegalStateException.
            ft.commitAllowingStateLoss();
        } else {
            callback.onError(-10, "快手激励视频需要传入AppCompatActivity", adapter.getChannel2());
        }
    }

    @Override
    public void onRequestResult(int i) {
    }

    @Override
    public void onError(int code, String msg) {
        adapter.reportSimpleEvent("QFQSplashAd", "onError", String.format("%d,%s", code, msg));
        // The caller always gets the fixed code 8100; the SDK code and message appear only in the
        // report.
        callback.onError(8100, "启动图异常", adapter.getChannel2());
    }
}
