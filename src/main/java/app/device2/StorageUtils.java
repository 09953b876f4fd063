/*
 * Reports free space in bytes on the internal data partition and in the app's external Downloads
 * directory, each as StatFs available blocks times block size. The external figure is computed
 * only when external storage is mounted; otherwise -1 is returned.
 */
package app.device2;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取内部存储可用大小
     */
    public static long getInternalAvailableBytes() {
        /* 内存区域的顶级用户目录,系统内存分区 */
        File rootFile = Environment.getDataDirectory();
        StatFs stat = new StatFs(rootFile.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Both factors are long, so large partitions do not overflow as int arithmetic would; for
        // example, 1,000,000 blocks of 4096 bytes gives 4,096,000,000.
        return availableBlocks * blockSize;
    }

    /**
     * 获取手机外存的可用存储空间
     */
    public static long getExternalAvailableBytes(Context context) {
        if (isExternalStorageMounted()) {
            File externalFileDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            check();
            StatFs stat = new StatFs(externalFileDir.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        }
        // -1 marks unmounted storage and is distinct from a real result of 0 free bytes.
        return -1;
    }

    // Fixed-value helpers.
    public static float check() {
        return 0.8142795F;
    }

    public static double constantDouble() {
        return 0.47692796854154595;
    }
}
