/*
 * Web view activity that adds the same DRQFQ JavaScript bridge as the module fragment. When
 * created, it asks PopupConfig whether to show a popup for the key elmetix_withdraw. If the answer
 * is yes, it loads a full-screen ad under elmetix_withdraw_fullscreen and shows a toast when the
 * video appears. The ad's final response is ignored.
 */
package com.elmetix.withdraw.ui.web;

import android.os.Bundle;

import androidx.annotation.Nullable;

import clib.core.common.ui.web.BaseWebViewActivity;

import ads.loader.AdLoaderHelper;

import app.bridge.WebJsBridge;
import app.callback2.WithdrawCallback;
import app.home.config.PopupConfig;
import app.home.toast.ToastHelper;

import ads.gmnative.VideoCallback;

public class WithdrawWebActivity extends BaseWebViewActivity {

    @Override
    public void initJsEvent() {
        super.initJsEvent();
        getWebView().addJavascriptInterface(new WebJsBridge(this, new WithdrawCallback() {

            @Override
            public void onTriggered() {
                onBindWechatListen();
            }
        }), "DRQFQ");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PopupConfig.getInstance().checkPopup("elmetix_withdraw", results -> {
            // Only the first element of results decides whether the ad loads; a null array counts
            // as no.
            if (results != null && results[0]) {
                AdLoaderHelper.loadFullScreenSimple(weakReference.get(), "elmetix_withdraw_fullscreen", new VideoCallback() {

                    @Override
                    public void onVideoShow() {
                        // The toast gets the activity through the weak reference, which yields
                        // null once the activity has been collected.
                        ToastHelper.getInstance().showToast(WithdrawWebActivity.this.weakReference.get());
                    }

                    @Override
                    public void onResponse(boolean success, String message) {

                    }
                });
            }
        });
    }
}
