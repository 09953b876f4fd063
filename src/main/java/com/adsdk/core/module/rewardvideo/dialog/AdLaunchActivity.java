package com.adsdk.core.module.rewardvideo.dialog;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import adsdk.main.common.core.InteractionAd;
import ads.loader.AdLoaderHelper;

/**
 * The transparent page that AdSdkHelper.launchAdActivity starts (extras type and code): shows the
 * interstitial ad of that code and type over the caller and finishes once it is dismissed or fails.
 */
public class AdLaunchActivity extends AppCompatActivity {
    public int type;
    public String code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        code = getIntent().getStringExtra("code");
        AdLoaderHelper.loadInteractionWithCallback(this, type, code, false, new InteractionAd.Callback() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onError(int code, String message) {
                finish();
            }

            @Override
            public void onDismiss() {
                finish();
            }
        });
    }
}
