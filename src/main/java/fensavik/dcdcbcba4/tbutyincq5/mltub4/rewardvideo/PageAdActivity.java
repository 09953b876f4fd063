package fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.adsdk.core.R;

import ads.gmnative.AbstractAdListener2;
import ads.loader.AdLoaderHelper;

/**
 * The page ad that the pages open (openPageAd, extra codeId): the feed ad of that code on a page of
 * its own with a close button. A failed ad closes the page.
 */
public class PageAdActivity extends AppCompatActivity {
    public String codeId;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_page_ad_layout);
        codeId = getIntent().getStringExtra("codeId");
        adContainer = findViewById(R.id.qfq_page_ad_container);
        findViewById(R.id.qfq_page_ad_close_iv).setOnClickListener(v -> finish());
        AdLoaderHelper.loadFeed(this, adContainer, false, 0, 0, codeId, true, new AbstractAdListener2() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                finish();
            }
        });
    }
}
