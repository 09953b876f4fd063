/*
 * Shows a one-time guide screen for the show detail page. hasShow reads an MMKV int flag. While
 * the flag is not 1, it launches this activity with a fade and returns false; otherwise it returns
 * true. onCreateView sets the flag to 1, so the guide is not launched again once its screen has
 * been created. The back key is swallowed, so tapping the root view is the only way to close the
 * guide.
 */
package app.ringtone.dialer.ui.show;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.graphics.Color;

import androidx.annotation.Nullable;

import clib.core.common.base_abstract.BaseActivity;

import com.tencent.mmkv.MMKV;

import app.ringtone.dialer.R;

import vip.qqf.common.utils.QfqFunctionUtil;

/**
 * show 详情首屏指引页
 */
public class ShowDetailGuideActivity extends BaseActivity {

    /**
     * Returns true if the guide was already seen. False means the guide has just been launched
     * over the calling activity.
     */
    public static boolean hasShow(Activity activity) {
        if (1 != MMKV.defaultMMKV().decodeInt("show_video_ring_detail_guide",0))
        {
            traceGuide();
            activity.startActivity(new Intent(activity,ShowDetailGuideActivity.class));
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return false;
        }else {
            traceGuide();
            return true;
        }
    }

    /**
     * Left empty so that a back press cannot dismiss the guide.
     */
    @Override
    public void onBackPressed() {}

    private void closeGuide() {
        this.finish();
        traceGuide();
        // Called after finish to suppress the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public int getStatusColor() {return Color.TRANSPARENT;}

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // The flag is written when the screen is created, not when it is closed, so the guide
        // counts as seen even if it is never tapped.
        MMKV.defaultMMKV().encode("show_video_ring_detail_guide",1);
        traceDetail(1387160570,-6817418473257687204L,0.6234089f,0.7904952396548713);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.root), () -> closeGuide());
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_dialer_show_detail_guide;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK is consumed before super can handle it, so the key cannot finish the guide; other
        // keys pass through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        traceDetail(1077230712,7696756328923634938L,0.034110367f,0.9299167854087285);

        return super.onKeyDown(keyCode, event);
    }

    public static long traceGuide(){
        return -8191304374984609883L;
    }

    public static int traceDetail(int i, long code, float f, double d){
        return 1510453376;
    }
}
