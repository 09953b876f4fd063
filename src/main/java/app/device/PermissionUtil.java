/*
 * Answers whether runtime permissions have been granted to this app, one method per permission.
 * Each compares checkSelfPermission against PERMISSION_GRANTED, so any other result reads as
 * false.
 */
package app.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtil {
    
    /**
     * 存储权限检测
     *
     * @param context
     * @return true:已授权 false:未授权
     */
    public static boolean hasStoragePermission(Context context) {
        // DownloadFileStore gates its writes to the public Downloads folder on this result.
        int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permission == PackageManager.PERMISSION_GRANTED;
    }
    
    /**
     * 读取手机状态权限检测
     *
     * @param context
     * @return true:已授权 false:未授权
     */
    public static boolean hasPhoneStatePermission(Context context) {
        int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        return permission == PackageManager.PERMISSION_GRANTED;
    }
    
}
