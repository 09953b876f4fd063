/*
 * Shows a full-screen prompt with a withdraw button and a close button. show(listener) opens it; a
 * withdraw tap calls the listener and then closes it, while a close tap only closes it. Touching
 * outside does not cancel it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elmetix.enjoybao.R;

import vip.qqf.common.utils.QfqFunctionUtil;

/**
 * 可提现弹窗
 */
public class CanWithdrawalDialog extends Dialog {

    public TextView withdrawButton;
    public ImageView closeButton;

    public OnConfirmListener listener;

    public CanWithdrawalDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_can_withdrawal);
        WindowManager.LayoutParams lp = getWindow().getAttributes();//获取当前的窗口参数
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        getWindow().setAttributes(lp);

        setCanceledOnTouchOutside(false);

        withdrawButton = findViewById(R.id.tv_withdrawal);
        closeButton = findViewById(R.id.iv_close);
        // The listener field is read at tap time, not when the handler is bound, so storing it
        // after super.show still works; it must be non-null by then.
        QfqFunctionUtil.setClickEvent(withdrawButton, () -> {
            listener.onTriggered();
            dismiss();
        });
        QfqFunctionUtil.setClickEvent(closeButton, () -> dismiss());
    }

    public void show(OnConfirmListener listener) {
        if (isShowing())
            return;

        // Returns without showing, and without storing the listener, if already showing or the
        // host activity is destroyed or finishing.
        if (getContext() != null
                && getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity == null || activity.isDestroyed() || activity.isFinishing())
                return;
        }
        super.show();
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onTriggered();
    }
}
