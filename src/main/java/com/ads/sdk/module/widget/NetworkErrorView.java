/*
 * An error panel whose image, title and reload button are looked up by id once the layout has
 * inflated it. The public fields stay null until onFinishInflate runs, so callers read them only
 * after inflation.
 */
package com.ads.sdk.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ads.sdk.R;

/**
 * 网页加载失败时的错误面板：图片、提示文字和重新加载按钮（布局中的子 View）
 */
public class NetworkErrorView extends LinearLayout {

    public Button reloadButton;
    public ImageView errorImage;
    public TextView errorTitle;

    public NetworkErrorView(Context context) {
        super(context);
    }

    public NetworkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // findViewById returns null when the inflated layout lacks the id.
        reloadButton = findViewById(R.id.reloadPageBtn);
        errorImage = findViewById(R.id.errorImage);
        errorTitle = findViewById(R.id.errorTitle);
    }
}
