package fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.adsdk.core.R;

import ads.gmnative.ResponseCallback;
import ads.loader.AdLoaderHelper;

/**
 * The ad page that TransparentAdLauncher starts (extras ad_code and is_transparent): shows the
 * reward ad of that code over the caller and finishes once the ad has closed or failed. A
 * transparent page lets the caller show through; otherwise the page is black behind the ad.
 */
public class PopAdActivity extends AppCompatActivity {
    public String adCode;
    public boolean isTransparent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adCode = getIntent().getStringExtra("ad_code");
        isTransparent = getIntent().getBooleanExtra("is_transparent", false);
        // The page always has its (empty) layout: the loading view of the ad is put into it.
        setContentView(R.layout.qfq_activity_pop_ad);
        if (!isTransparent) {
            findViewById(android.R.id.content).setBackgroundColor(Color.BLACK);
        }
        AdLoaderHelper.loadRewardedVideoSimple(this, adCode, true, true, new ResponseCallback() {
            @Override
            public void onResponse(boolean success, String msg) {
                finish();
            }
        });
    }

    // The page closes with its ad.
    @Override
    public void onBackPressed() {
    }
}
