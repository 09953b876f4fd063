/*
 * Recursively copies an asset path into the file system. AssetManager.list returns children for a
 * directory, so each child is copied by a recursive call, while an empty listing is treated as one
 * file and streamed byte for byte. An empty assetsDir or any exception yields false.
 */
package app.common.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 资源拷贝
 */
public class AssetCopier {

    public static boolean copyAssetDir(Context context, String assetsDir, String targetDir) {
        if (TextUtils.isEmpty(assetsDir)) {
            return false;
        }

        try {
            String[] assets = context.getAssets().list(assetsDir);
            // No children: assetsDir is treated as a single file to copy.
            if (assets == null || assets.length <= 0) {
                File fileDestination = new File(targetDir);
                // An existing target counts as success and is never overwritten, so repeated calls
                // are cheap.
                if (fileDestination.exists()) {
                    return true;
                }

                File parent = fileDestination.getParentFile();
                if (!parent.exists() && !parent.mkdirs()) {
                    return false;
                }

                fileDestination = new File(targetDir);
                try (InputStream inputStream = new BufferedInputStream(context.getAssets().open(assetsDir));
                     BufferedOutputStream outputStream = new BufferedOutputStream(
                             new FileOutputStream(fileDestination))) {

                    // Copies in 1 KB chunks until read returns -1 at end of stream.
                    byte[] buffer = new byte[1024];

                    int length;
                    while ((length = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, length);
                    }

                    outputStream.flush();
                }
            } else {
                // Each child keeps its name under targetDir, e.g. "fonts/a.ttf" is copied to
                // targetDir + "/a.ttf".
                for (String asset : assets) {
                    copyAssetDir(context,
                            assetsDir + File.separator + asset,
                            targetDir + File.separator + asset);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
