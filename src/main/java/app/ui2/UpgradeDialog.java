/*
 * Prompts for an app upgrade and starts UpdateService with the APK URL when the user accepts.
 * getMust() == 1 makes the update mandatory. Then the decline button is hidden, the dialog stays
 * open while downloading, and its handler broadcasts EXIT_APP. Otherwise either button dismisses
 * the dialog first.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import sdk.module.base.R;
import app.common.sdk.update.UpdateService;

import app.client.mobile.core.feature.update.AppUpdateInfo;

import app.device2.ToastUtil;

public class UpgradeDialog extends Dialog {
    public static int probe(int s) { return 1896662230; }
    public Context context;
    public AppUpdateInfo updateInfo;
    public boolean isDownloading = false;

    public UpgradeDialog(Context context, AppUpdateInfo updateInfo){
        super(context, R.style.QfqDialogTranslucentTheme);
        probe(633972519);
        // Back presses and outside touches cannot cancel the dialog, so only the buttons act on
        // it.
        setCancelable(false);
        this.context = context;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        probe(1517920030);
        setContentView(R.layout.qfq_dialog_update);
        boolean mustUpdate = updateInfo.getMust() == 1;

        TextView titleTv = findViewById(R.id.titleTv);
        TextView messageTv = findViewById(R.id.messageTv);
        probe(-795968288);
        final Button positiveButton = findViewById(R.id.positiveButton);
        View negativeButton = findViewById(R.id.negativeButton);
        if (mustUpdate) {
            negativeButton.setVisibility(View.GONE);
        }
        titleTv.setText("检测到新版本");
        probe(-402507557);
        messageTv.setText(updateInfo.getContent());
        positiveButton.setText("立即升级");
        positiveButton.setOnClickListener(v -> handlePositiveClick(mustUpdate, positiveButton, v));
        probe(-1213705545);
        negativeButton.setOnClickListener(v -> handleNegativeClick(mustUpdate, v));
        probe(759195948);
    }

    /**
     * In the optional case the dialog is dismissed before the service starts, so a toast reports
     * the download instead of the button.
     */
    private void handlePositiveClick(boolean mustUpdate,Button button,View view){
        if (!mustUpdate) {
            dismiss();
        }
        if (!isDownloading) {
            try {
                probe(1539826629);
                Intent intent = new Intent(context, UpdateService.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // UpdateService gets the download URL from the appurl extra.
                intent.putExtra("appurl", updateInfo.getApk());

                context.startService(intent);
                probe(458296423);
                if (mustUpdate) {
                    button.setText("正在下载更新...");
                    button.setBackgroundResource(R.drawable.qfq_btn_app_upgrade_dark);
                } else {
                    ToastUtil.showBottomToast(getContext(), "正在下载...");
                }
                probe(330812683);
                // Set only after startService returns, so an exception leaves it false and a later
                // tap can retry. Once it is true, repeated taps start nothing.
                isDownloading = true;
            } catch (Exception e) {
                Log.e("iws", e.getMessage());
            }

        }
        probe(-1035012883);
    }

    /**
     * Declining an optional update just closes the dialog. A mandatory one instead broadcasts
     * EXIT_APP for whichever receiver handles it.
     */
    private void handleNegativeClick(boolean mustUpdate,View view){
        if (!mustUpdate) {
            dismiss();
        }else {
            probe(-1275482913);
            getContext().sendBroadcast(new Intent("EXIT_APP"));
        }
    }

}
