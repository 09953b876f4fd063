/*
 * Creates a web view fragment from a module config and exposes a JavaScript bridge on it.
 * newInstance stores the module url in the arguments, and also the module's ext as JSON when that
 * JSON is non-empty. initJsEvent then registers a WebJsBridge under the name DRQFQ, whose callback
 * calls onBindWechatListen.
 */
package com.elmetix.withdraw.ui.web;

import android.os.Bundle;
import android.text.TextUtils;

import clib.core.common.ui.web.BaseWebViewFragment;

import app.bridge.WebJsBridge;
import app.callback2.WithdrawCallback;

import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.utils.QfqStringUtil;

public class ModuleWebFragment extends BaseWebViewFragment {

    public static ModuleWebFragment newInstance(QfqModuleConfig module) {
        Bundle bundle = new Bundle();
        bundle.putString("ext_webView_from_url", module.getUrl());
        String ext = QfqStringUtil.toJson(module.getExt());
        // An empty JSON result leaves the page config argument absent rather than blank.
        if (!TextUtils.isEmpty(ext)) {
            bundle.putString("ext_webView_pageconfig", ext);
        }
        ModuleWebFragment fragment = new ModuleWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initJsEvent() {
        // The base JS setup runs first, and only then is this bridge added on top.
        super.initJsEvent();
        getWebView().addJavascriptInterface(new WebJsBridge(this, new WithdrawCallback() {

            @Override
            public void onTriggered() {
                onBindWechatListen();
            }
        }), "DRQFQ");
    }
}
