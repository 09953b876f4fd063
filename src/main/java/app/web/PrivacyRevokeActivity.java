/*
 * Web page for revoking privacy consent. onCreate adds a red delete button to the toolbar's parent
 * layout and stretches the web container so the button stays at the bottom. Tapping the button
 * opens the disagree dialog. onActivityResult then revokes consent, broadcasts an app exit and
 * closes this screen when that dialog returns cancelled.
 */
package app.web;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.client.main.R;
import app.splash.privacy.PrivacyDialogActivity;

import fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo.ExtWebActivity;

import app.device.ScreenUtil;

import vip.qqf.common.utils.QfqFunctionUtil;

public class PrivacyRevokeActivity extends ExtWebActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 工具栏所在布局设为白色背景
        LinearLayout parentRl = (LinearLayout) findViewById(R.id.toolbar_rl).getParent();
        parentRl.setBackgroundColor(Color.WHITE);

        // 删除按钮
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dp2px(this, 180), ScreenUtil.dp2px(this, 45));
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.topMargin = ScreenUtil.dp2px(this, 15);
        params.bottomMargin = ScreenUtil.dp2px(this, 15);
        TextView deleteTextView = new TextView(this);
        deleteTextView.setText("删除同意政策");
        deleteTextView.setTextSize(18);
        deleteTextView.setTextColor(Color.WHITE);
        deleteTextView.setBackgroundColor(Color.parseColor("#ee4235"));
        deleteTextView.setGravity(Gravity.CENTER);
        // addView appends the button after the existing children, i.e. below the web container.
        parentRl.addView(deleteTextView, params);
        // 设置点击事件
        QfqFunctionUtil.setClickEvent(deleteTextView, () -> showDisagreeDialog());
        // web占满屏幕
        FrameLayout webViewLayout = (FrameLayout) findViewById(R.id.tbsWebview).getParent();
        LinearLayout.LayoutParams webViewLp = (LinearLayout.LayoutParams) webViewLayout.getLayoutParams();
        // Weight 1 with height 0 makes the web container take all vertical space left after the
        // toolbar and the button.
        webViewLp.weight = 1;
        webViewLp.height = 0;
    }


    private void showDisagreeDialog(){
        PrivacyDialogActivity.showDisagreeDialog(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the consent dialog's REQ_CODE returning RESULT_CANCELED revokes consent; any other
        // result leaves the agreement in place.
        if(requestCode == PrivacyDialogActivity.REQ_CODE && resultCode == RESULT_CANCELED){
            // 撤销隐私同意并退出应用
            PrivacyDialogActivity.removePrivacyAgreement(this);
            // The action string must match what receivers listen for; finish runs after the
            // broadcast so this screen also closes.
            sendBroadcast(new Intent("EXIT_APP"));
            finish();
        }
    }


}
