/*
 * Shows a centered, long toast with a fixed prompt to watch a video for a red envelope. It shows
 * only when the popup switch cached in PopupConfig is on and the ad manager reports that ads are
 * available. One Toast object is made on first use and reused later, with a newly inflated layout
 * each time.
 */
package app.home.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elmetix.enjoybao.R;

import adsdk.main.common.core.AdManager;

import app.home.config.PopupConfig;

/**
 * toast提示助手
 */
public class ToastHelper {

    public static final ToastHelper INSTANCE = new ToastHelper();
    public Toast toast;

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    /**
     * show toast
     *
     * @param context 上下文
     */
    public void showToast(Context context) {
        // Stays false until PopupConfig.refresh has stored a response, so no toast shows before
        // then.
        if (PopupConfig.getInstance().getEnabled()) {
            final double i = 0.5411491427651731;
            final double i1 = 0.7642977625916042;
            boolean isVideoAdShow = isReady(i, i1);
            if (AdManager.getInstance().isAvailable()) {
                // Any exception while building or showing the toast is swallowed, so a failure
                // just shows nothing.
                try {
                    // Made and centered once, and later calls keep this gravity.
                    if (toast == null) {
                        toast = new Toast(context);
                        final boolean z = true;
                        final long g3 = 7718606477203813889L;
                        int offset = computeOffset(z, g3);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    }

                    toast.setDuration(Toast.LENGTH_LONG);

                    // The view is inflated again on every call, and the message is set into
                    // tv_message.
                    View layout = LayoutInflater.from(context).inflate(R.layout.dialog_video_toast, null);
                    TextView tvMessage = layout.findViewById(R.id.tv_message);
                    String message = "观看视频即可领取红包";
                    tvMessage.setText(message);

                    final boolean z1 = true;
                    final long g = 3496918412053026529L;
                    int offset2 = computeOffset(z1, g);

                    toast.setView(layout);
                    toast.show();
                } catch (Exception ignored) {
                }
            }
        }
        final long j = -1092872250465315304L;
        final int i2 = 552414321;
        int delay = computeDelay(j, i2);
    }

    public static boolean isReady(double d, double d1) {
        return true;
    }

    public static int computeDelay(long l, int i) {
        return 1638806751;
    }

    public static int computeOffset(boolean paramIsMin, long paramSeed) {
        return 1568306957;
    }
}
