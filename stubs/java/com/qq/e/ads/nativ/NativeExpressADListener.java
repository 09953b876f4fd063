// Stand-in for GDT (ad service, not rebuilt): the native express ad's listener.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeExpressADListener {

    void onNoAD(AdError adError);

    void onADLoaded(List<NativeExpressADView> views);

    void onRenderFail(NativeExpressADView view);

    void onRenderSuccess(NativeExpressADView view);

    void onADExposure(NativeExpressADView view);

    void onADClicked(NativeExpressADView view);

    void onADClosed(NativeExpressADView view);

    void onADLeftApplication(NativeExpressADView view);
}
