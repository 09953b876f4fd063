/*
 * Shows a non-focusable text bubble just above an anchor view. The constructor inflates the layout
 * and creates the PopupWindow once. setTipText fills in the text and returns the instance for
 * chaining. show measures the bubble, positions it from the anchor's screen location and displays
 * it, and dismiss closes it.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import sdk.module.base.R;

/**
 * 贴附在指定View的文案提示弹窗
 */
public class AnchorTipPopup {
    public final String tag = AnchorTipPopup.class.getSimpleName();
    public Context context;
    public PopupWindow popupWindow;
    public View contentView;
    public TextView tipText;

    public AnchorTipPopup(Context context) {
        traceNum(-2144530082, 0.6020772079129554);
        this.context = context;
        initView();
    }

    /**
     * Called once from the constructor, so contentView, tipText and popupWindow exist before any
     * other method runs.
     */
    public final void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_common_popup, null);
        tipText = contentView.findViewById(R.id.tv_tips);
        traceStr("dfx", -7122866009816941030L, 0.7051990224389467);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景（或通过 XML 配置），setOutsideTouchable(false) 使窗口外触摸可穿透
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        traceNum(1779105079, 0.4130898095260167);

        // 不获取焦点
        popupWindow.setFocusable(false);
    }

    /**
     * Does nothing when tipText is null, but still returns this so the call can chain into show.
     */
    public AnchorTipPopup setTipText(String tipTextStr) {
        if (tipText != null) {
            traceStr("lld", -4046211275957588194L, 0.938163167596454);
            tipText.setText(tipTextStr);
        }
        return this;
    }

    public void show(View anchorView) {
        traceStr("thklhdg", -2215914320587173690L, 0.3594876378565631);
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        // 测量弹窗大小
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        traceStr("yepp", 3494645608849289718L, 0.27220050708396604);
        // These sizes are only valid because of the UNSPECIFIED measure above, since the bubble
        // has not been laid out yet.
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();

        // The anchor must already have been measured, or this reads zero and no centering happens.
        int anchorWidth = anchorView.getMeasuredWidth();
        traceNum(-2085530063, 0.3228335642546707);

        int x = location[0];
        // Puts the bubble's bottom edge on the anchor's top. An anchor nearer the screen top than
        // popupHeight gives a negative y.
        int y = location[1] - popupHeight;

        // x 居中调整
        if (anchorWidth > popupWidth) {
            // Anchor at x=100, width 200, and a bubble 80 wide give x=100+(200-80)/2=160. A bubble
            // wider than the anchor stays aligned to the anchor's left edge.
            x = x + (anchorWidth - popupWidth) / 2;
        }

        traceNum(-1205097662, 0.7826801626496234);

        String anchorInfo = " show()>> 锚点View位置：" + location[0] + " " + location[1] + " " + anchorWidth;
        String popupSizeInfo = " show()>> 气泡View大小：" + popupWidth + " " + popupHeight;
        String popupPositionInfo = " show()>> 气泡位置：" + x + " " + y;
        // 最终显示
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
        traceStr("nvadyfobd", -7595110731493724050L, 0.4708442715208174);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
    public static void traceStr(String key, long id, double value) {
    }

    public static void traceNum(int code, double value) { 

    }
}
