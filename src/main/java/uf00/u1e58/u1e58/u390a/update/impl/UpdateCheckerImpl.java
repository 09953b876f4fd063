/*
 * Asks the SDK's update checker for update info and reacts in its callback. It does nothing if the
 * activity is gone, shows the current version name in a toast when a manual check gets no APK, and
 * otherwise opens an upgrade dialog unless the info is marked ignored.
 */
package uf00.u1e58.u1e58.u390a.update.impl;

import android.app.Activity;
import android.text.TextUtils;

import ad.reward.helper.ServiceLocator;

import app.ui2.UpgradeDialog;
import uf00.u1e58.u1e58.u390a.update.UpdateChecker;
import app.device2.AppInfo;
import app.device2.ToastUtil;

/**
 * Default host-app implementation that fetches update metadata through the SDK,
 * shows a version dialog, and gives the user explicit feedback for manual checks.
 */
public class UpdateCheckerImpl implements UpdateChecker {
    @Override
    public void checkUpdate(Activity activity, boolean manual) {
        try {
            // 通过 sdk 返回的更新信息
            ServiceLocator.getAppUpdateChecker().handle(updateInfo -> {
                // The callback can run later, so a finishing activity gets no toast or dialog.
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                // 若用户主动触发，并且接口返回为空
                if ((updateInfo == null || TextUtils.isEmpty(updateInfo.getApk())) && manual) {
                    // 给用户反馈，已经是最新版本
                    ToastUtil.showShort(activity.getApplicationContext(), "当前已是最新版本" + AppInfo.getVersionName(activity.getApplicationContext()));
                    return;
                }
                // An ignore flag of 1 hides the dialog even when an APK is given.
                if (updateInfo != null && updateInfo.getIgnore() == 1) {
                    return;
                }
                if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getApk())) {
                    new UpgradeDialog(activity, updateInfo).show();
                }
            });
        } catch (Exception e) {
            // Exceptions thrown by the handle call are only logged.
            e.printStackTrace();
        }
    }
}
