package vip.qqf.common;

import vip.qqf.common.bean.QfqSdkInfo;

/**
 * Keeps the SDK info published once the SDK has started.
 */
public class QfqBaseInitializer {
    public static QfqSdkInfo sdkInfo;

    public static void notifySdkInitSuccess(QfqSdkInfo info) {
        sdkInfo = info;
    }
}
