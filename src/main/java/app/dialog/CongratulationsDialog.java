/*
 * Shows a full-screen tip with quiz progress: the count done out of the total, how many remain,
 * and a matching progress bar. The values come from the constructor and are written into the views
 * in onCreate, which a dialog runs only on its first show. Changing current or total later does
 * not update the text. Touching outside or tapping the cancel text closes it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elmetix.enjoybao.R;

import vip.qqf.common.utils.QfqFunctionUtil;

/**
 * 答题进度的恭喜提示弹窗
 */
public class CongratulationsDialog extends Dialog {

    public TextView progressText;
    public TextView numberText;
    public ProgressBar progressBar;
    public TextView cancelText;
    public int total;
    public int current;

    public CongratulationsDialog(@NonNull Context context, int themeResId, int current, int total) {
        super(context, themeResId);
        this.current = current;
        this.total = total;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_congratulations_tips);
        WindowManager.LayoutParams lp = getWindow().getAttributes();//获取当前的窗口参数
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        getWindow().setAttributes(lp);

        setCanceledOnTouchOutside(true);

        progressText = findViewById(R.id.tv_progress);
        numberText = findViewById(R.id.tv_number);
        progressBar = findViewById(R.id.progress);
        cancelText = findViewById(R.id.tv_cancel);

        // With current 3 and total 10 this shows "3/10", "7道" and a bar at 3 of 10; a current
        // above total gives a negative remaining count.
        progressText.setText(current + "/" + total);
        numberText.setText((total - current) + "道");
        progressBar.setMax(total);
        progressBar.setProgress(current);

        QfqFunctionUtil.setClickEvent(cancelText, () -> dismissDialog());
    }

    @Override
    public void show() {
        // Does nothing if already showing, or if the host activity is destroyed or finishing.
        if (isShowing())
            return;

        if (getContext() != null
                && getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity == null || activity.isDestroyed() || activity.isFinishing())
                return;
        }
        super.show();
    }

    private void dismissDialog() {
        dismiss();
    }
}
