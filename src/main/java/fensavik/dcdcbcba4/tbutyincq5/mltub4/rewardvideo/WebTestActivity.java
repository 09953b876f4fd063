/*
 * Hosts a QfqWebViewFragment, passing it the start URL and page config JSON from the launching
 * intent under the same keys that ExtWebActivity reads.
 */
package fensavik.dcdcbcba4.tbutyincq5.mltub4.rewardvideo;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.adsdk.core.R;
import com.adsdk.core.module.webview.fragment.QfqWebViewFragment;

public class WebTestActivity extends AppCompatActivity {

    private String fromUrl;
    private String configJson;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_test_activity);

        fromUrl = getIntent().getStringExtra("ext_webView_from_url");
        configJson = getIntent().getStringExtra("ext_webView_pageconfig");
        QfqWebViewFragment mWebViewFragment = new QfqWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ext_webView_from_url", fromUrl);
        bundle.putString("ext_webView_pageconfig", configJson);
        mWebViewFragment.setArguments(bundle);
        // The fragment is added only on first creation, because the fragment manager restores the
        // earlier one on recreation; the instance built above is then left unused.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, mWebViewFragment, null).commit();
        }
    }
}
