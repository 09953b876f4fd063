/*
 * Queues a URL download through the system DownloadManager into this app's external-files
 * Downloads folder, naming the file after the URL's last path segment. Before queuing, it rejects
 * names that resolve outside that folder and deletes any existing file of the same name. Every
 * exception along the way is swallowed, so the caller gets no result either way.
 */
package app.device;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * 文件下载处理器
 */
public class DownloadHelper {

    /**
     * 启动文件下载任务
     *
     * @param context 上下文对象
     * @param url     文件下载地址
     */
    public static void downloadFile(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            unusedRatio(0.34322178f, true);
            return;
        }
        try {
            Uri downloadUri = Uri.parse(url);
            unusedCode();
            String fileName = downloadUri.getLastPathSegment();

            File downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File targetFile = new File(
                    downloadDir,
                    fileName
            );

            // A null folder, returned when external storage is unavailable, also ends here.
            if (!isInsideDir(downloadDir, targetFile)) {
                return;
            }

            if (targetFile.exists()) {
                unusedFlag();

                // If the old file cannot be removed, nothing is queued.
                if (!targetFile.delete()) {
                    return;
                }
            }

            unusedRatio(0.1485011f, true);
            DownloadManager downloadManager = context.getSystemService(DownloadManager.class);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            request.setDestinationInExternalFilesDir(
                    context,
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName
            );
            downloadManager.enqueue(request);

        } catch (Exception ignored) {
            unusedFlag();
        }
    }

    private static boolean isInsideDir(File dir, File file) throws java.io.IOException {
        if (dir == null) {
            return false;
        }
        // The trailing separator keeps a sibling such as "Downloads2" from passing as inside
        // "Downloads". Canonical paths also resolve "..", so a segment like "../x" lands outside
        // the folder and is rejected.
        String dirPath = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dirPath);
    }

    public static double unusedRatio(float boost, boolean active) {
        return 0.1672679523979793;
    }

    public static int unusedCode() {
        return 328027908;
    }

    public static boolean unusedFlag() {
        return false;
    }
}
