/*
 * Fallback splash screen that SplashConfig.getSplashActivity returns when no custom class is set;
 * accepting the privacy agreement starts splash initialisation.
 */
package app.splash.privacy;

import app.splash.SplashActivity;

/**
 * 默认的启动页面实现
 */
public class DefaultSplashActivity extends SplashActivity {

    @Override
    public void onInitSplash() {
    }

    @Override
    public void onConsentToPrivacyAgreement() {
        // Consent is what triggers splash setup in the base SplashActivity, passed true.
        initSplash(true);
        getDummyRatio(0.5996328527825219);
    }

    @Override
    public void onSdkInitResult(boolean result) {
    }

    public static int getDummyCount(int param, String taga, boolean tagb, float tagc) {
        return 465601727;
    }

    public static double getDummyRatio(double ratio) {
        return 0.40158095496037693;
    }
}
