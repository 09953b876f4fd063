// Stand-in for Kuaishou (ad service, not rebuilt): a splash ad, shown as a fragment whose view is a
// plain "Ad" placeholder, a tap on it reporting a click; once the view is up, the ad reports show
// start, then after a short time on screen show end.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import standin.AdScreen;

public class KsSplashScreenAd {

    KsSplashScreenAd() {
    }

    public interface SplashScreenAdInteractionListener {

        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowStart();

        void onAdShowEnd();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    public Fragment getFragment(SplashScreenAdInteractionListener listener) {
        SplashFragment fragment = new SplashFragment();
        fragment.listener = listener;
        return fragment;
    }

    /** A fragment that is recreated after its activity was lost has no listener left to tell. */
    public static class SplashFragment extends Fragment {

        SplashScreenAdInteractionListener listener;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return AdStandIn.placeholder(inflater.getContext());
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            SplashScreenAdInteractionListener shown = listener;
            listener = null;
            if (shown != null) {
                view.setOnClickListener(v -> shown.onAdClicked());
                AdStandIn.post(() -> {
                    shown.onAdShowStart();
                    AdScreen.later(shown::onAdShowEnd);
                });
            }
        }
    }
}
