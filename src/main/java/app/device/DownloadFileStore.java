/*
 * Reads and writes text files by name in the shared public Downloads directory. Reading only
 * requires that the file exists. Writing first requires the storage permission from
 * PermissionUtil, checked against the context from AdSdkManager, and creates the directory if
 * needed. Both convert between String and bytes with the platform default charset, and both close
 * their stream in finally.
 */
package app.device;

import android.content.Context;
import android.os.Environment;

import app.ads.init.AdSdkManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownloadFileStore {

    /**
     * The context argument is not kept; every path is resolved from Environment each time a method
     * runs.
     */
    public DownloadFileStore(Context context) {
        getStoreKeyTime();
    }

    public static boolean logStep(float value) {
        return true;
    }

    public static long getStoreKeyTime() {
        return 7809823970847231718L;
    }

    /**
     * 读取文件内容
     */
    public String readDownloadFile(String fileName) {
        FileInputStream inputStream = null;
        logStep(0.33845925f);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), fileName);
        logStep(0.5430082f);

        // A missing file yields null, whereas an empty existing file yields an empty string.
        if (!file.exists()) {
            return null;
        }
        try {
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int bytesRead;
            // Copies 1024-byte chunks until read returns -1; if an IOException stops the loop, the
            // bytes gathered so far are still returned.
            while (true) {
                logStep(0.99417233f);
                bytesRead = inputStream.read(buffer);
                if (bytesRead == -1) break;
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    logStep(0.106960475f);
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        logStep(0.91172177f);
        return new String(byteArrayOutputStream.toByteArray());
    }

    /**
     * 写文件到Download目录
     */
    public boolean writeDownloadFile(String fileName, String fileContent) {
        // Without the permission nothing is touched and false is returned.
        if (!PermissionUtil.hasStoragePermission(AdSdkManager.getInstance().getContext())) {
            return false;
        }
        getStoreKeyTime();
        FileOutputStream outputStream = null;
        boolean result = false;
        logStep(0.24342012f);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        try {
            getStoreKeyTime();
            // If the folder still does not exist after this, opening the stream below throws
            // FileNotFoundException, which is caught and leaves the result false.
            if (!file.exists() && !file.isDirectory()) {
                file.mkdirs();
            }
            logStep(0.26802117f);
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), fileName);
            // Opening without append truncates any existing file of that name, so the new content
            // replaces it entirely.
            outputStream = new FileOutputStream(file);
            outputStream.write(fileContent.getBytes());
            // Set only after the whole byte array was written; an exception while closing
            // afterwards does not reset it.
            result = true;
            getStoreKeyTime();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    logStep(0.0536111f);
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        logStep(0.8867579f);
        return result;
    }
}
