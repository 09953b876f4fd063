/*
 * Downloads an APK from a URL passed in the start intent, shows progress in a custom notification,
 * and opens the system package installer once the file is complete. onStartCommand builds and
 * posts the notification, then starts DownloadTask, whose background step calls download. download
 * checks free space through hasSpaceFor, which picks a folder through prepareFile and sets apkFile
 * before any bytes are written. The task's onPostExecute turns download's result code into a final
 * notification and stops the service. The notification, its content view and apkFile are fields
 * shared by all of these steps.
 */
package app.common.sdk.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import app.common.sdk.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

import app.device2.IconLoader;
import app.device2.StorageUtils;

public class UpdateService extends Service {
   /**
    * Set from the "appurl" extra in onStartCommand and read later by DownloadTask on its worker
    * thread.
    */
   public String appUrl = null;
   /**
    * Read from the app_name resource; used in every notification text and as the APK file name.
    */
   public String appName = null;
   public File downloadDir = null;
   /**
    * Assigned only by prepareFile, so it stays null until hasSpaceFor has succeeded.
    */
   public File apkFile = null;
   public NotificationManager notificationManager = null;
   /**
    * A single notification that every stage changes and reposts with id 0, so each notify replaces
    * the one before.
    */
   public Notification notification = null;
   public Intent notifyIntent = null;
   public PendingIntent pendingIntent = null;

   public UpdateService() {
   }

   @Override
   @Nullable
   public IBinder onBind(Intent intent) {
      return null;
   }

   /**
    * Returns START_REDELIVER_INTENT on both the success path and the exception path, so if the
    * process is killed the system restarts the service with the same intent and the download runs
    * again.
    */
   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      try {
         appName = getResources().getString(R.string.app_name);
         // If the extra is missing, appUrl is null, and download then returns -2 because new
         // URL(null) throws inside its try block.
         appUrl = intent.getStringExtra("appurl");
         notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
         int iconId = IconLoader.getMipmapId(this.getApplicationContext(), "ic_launcher");
         Bitmap largeIcon = IconLoader.loadLargeIcon(this.getApplication(), "ic_launcher");
         // Custom layout whose name and progress text views are updated by the later stages.
         RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.qfq_download_notification);
         contentView.setImageViewBitmap(R.id.imageIv, largeIcon);
         NotificationCompat.Builder builder = createBuilder(this, notificationManager)
                 .setSmallIcon(iconId)
                 .setLargeIcon(largeIcon)
                 .setContent(contentView)
                 .setDefaults(8);
         notification = builder.build();
         notification.icon = iconId;
         notification.tickerText = "正在下载 " + appName;
         notification.when = System.currentTimeMillis();
         notifyIntent = new Intent();
         notifyIntent.setClassName(this, "vip.qufenqian.crayfish.application.MyApplication");
         pendingIntent = PendingIntent.getActivity(this, 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE);
         notification.contentIntent = pendingIntent;
         notification.contentIntent.cancel();
         notification.contentView = contentView;
         notification.contentView.setTextViewText(R.id.download_notice_namme_tv, appName + " 正在下载");
         notification.contentView.setTextViewText(R.id.download_notice_speed_tv, "0MB (0%)");  //下载速度
         // Posted before the download starts so that each progress update replaces it rather than
         // adding a new notification.
         notificationManager.notify(0, notification);
         builder.build();
         // The download runs off the main thread, where Android does not allow network access.
         new DownloadTask().execute();
      } catch (Exception e) {
         e.printStackTrace();
         return Service.START_REDELIVER_INTENT;
      }
      return Service.START_REDELIVER_INTENT;
   }

   /**
    * The external choice uses an app-specific Downloads subfolder, which needs no storage
    * permission; otherwise the internal files directory is used. An existing file of the same name
    * is deleted and recreated so every write starts from an empty file; IO errors are only
    * printed.
    */
   public final void prepareFile(boolean useExternal) {
      if (useExternal) {
         downloadDir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                 "daren");
      } else {
         downloadDir = getFilesDir();
      }
      apkFile = new File(downloadDir.getPath(), appName + ".apk");
      if (!downloadDir.exists()) {
         downloadDir.mkdirs();
      }
      if (!apkFile.exists()) {
         try {
            apkFile.createNewFile();
         } catch (IOException e) {
            e.printStackTrace();
         }
      } else {
         apkFile.delete();
         try {
            apkFile.createNewFile();
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * The channel id is the package name, so repeated calls reuse one channel. On API 26+ it is
    * high importance but silent: no lights, vibration or sound, and hidden on the lock screen.
    * Older versions have no channels and get only the builder.
    */
   public final NotificationCompat.Builder createBuilder(Context context, NotificationManager notificationManager) {
      String channelId = context.getPackageName();
      String channelName = context.getString(R.string.app_name);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
         mChannel.enableLights(false);
         mChannel.enableVibration(false);
         long[] vibrate = {0};
         mChannel.setVibrationPattern(vibrate);
         mChannel.setSound(null, null);
         mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
         // Without a manager no channel is created, but the builder is still returned.
         if (notificationManager != null) {
            NotificationChannelGroup channelGroup = new NotificationChannelGroup(channelId, channelName);
            notificationManager.createNotificationChannelGroup(channelGroup);
            mChannel.setGroup(channelGroup.getId());
            notificationManager.createNotificationChannel(mChannel);
         }
      }
      return new NotificationCompat.Builder(context, channelId)
              .setAutoCancel(true)
              .setOngoing(true)
              .setVibrate(new long[]{0}).setSound(null);
   }

   /**
    * Downloads on a worker thread, then handles the result on the main thread, where notification
    * and activity calls are made.
    */
   public class DownloadTask extends AsyncTask<Void, Void, Integer> {
      @Override
      public Integer doInBackground(Void... params) {
         return download(appUrl);
      }

      @Override
      public void onPostExecute(Integer result) {
         super.onPostExecute(result);
         if (result == 1) {
            String command = "chmod 777 " + apkFile.getPath();
            try {
               Runtime.getRuntime().exec(command);
            } catch (IOException e) {
               e.printStackTrace();
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
               uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".component.fileprovider", apkFile);
               intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
               uri = Uri.fromFile(apkFile);
            }
            // NEW_TASK is required because the activity is started from a Service context rather
            // than an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            pendingIntent = PendingIntent.getActivity(UpdateService.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            notification.contentIntent = pendingIntent;
            notification.contentView.setTextViewText(R.id.download_notice_speed_tv, "下载完成");  //下载速度
            notification.tickerText = appName + "下载完成";
            notification.when = System.currentTimeMillis();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(0, notification);
            // The installer opens right away as well as through a tap on the notification.
            startActivity(intent);
            stopSelf();
         } else if (result == -1) {

            notification.tickerText = appName + "下载失败";
            notification.when = System.currentTimeMillis();
            // -1 means hasSpaceFor found too little room.
            notification.contentView.setTextViewText(R.id.download_notice_speed_tv, "内存不足");
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(0, notification);
            stopSelf();
         } else if (result == -2) {
            notification.tickerText = appName + "下载失败";
            notification.when = System.currentTimeMillis();
            notification.contentView.setTextViewText(R.id.download_notice_speed_tv, "下载失败");
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(0, notification);
            stopSelf();
         }
      }
   }

   /**
    * Requires len plus 1 MiB of headroom: for len 20,000,000 more than 21,048,576 bytes must be
    * free. Prefers external storage when it is mounted and large enough, otherwise falls back to
    * internal. On success prepareFile runs as a side effect and sets apkFile. With an unknown
    * length of -1 the check needs just over 1,048,575 bytes.
    */
   public final boolean hasSpaceFor(long len){
      if (StorageUtils.isExternalStorageMounted()){
         if (StorageUtils.getExternalAvailableBytes(getApplicationContext())>len+1024*1024){
            prepareFile(true);
            return true;
         }else if (StorageUtils.getInternalAvailableBytes()>len+1024*1024){
            prepareFile(false);
            return true;
         }else{
            return false;
         }
      }else {
         if (StorageUtils.getInternalAvailableBytes()> len+1024*1024){
            prepareFile(false);
            return true;
         }else{
            return false;
         }
      }
   }

   /**
    * Returns 1 on success, -1 when there is too little space, and -2 for a non-200 response, an
    * exception or a short read. The body is streamed in 4 KB chunks while progress goes to the
    * notification.
    */
   public final int download(String url) {
      HttpURLConnection connection = null;
      int ret = -2;
      //1表示成功，-1表示内存不足 -2表示失败
      FileOutputStream fos = null;
      InputStream is = null;
      try {
         URL urlobj = new URL(url);
         connection = (HttpURLConnection) urlobj.openConnection();
         if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
            // getContentLength gives -1 when the server sends no length.
            long all = connection.getContentLength(); // 文件总大小
            if (!hasSpaceFor(all)){
               ret=-1;
               return ret;
            }
            is = connection.getInputStream();
            if (is != null) {
               //写文件
               fos = new FileOutputStream(apkFile, false);
               byte[] b = new byte[1024 * 4];
               long count = 0;
               int percent = 0;
               int length;
               while ((length = is.read(b)) != -1) {
                  fos.write(b, 0, length);
                  count += length;
                  //每增加5%刷新一次通知
                  if (percent == 0 || (int) (100 * count / all) >= percent) {
                     percent += 5;
                     notification.contentView.setTextViewText(R.id.download_notice_speed_tv, formatProgress(count, all));  //下载速度
                     notificationManager.notify(0, notification);
                  }
               }
               fos.flush();
               // An unknown length counts as success once the stream ends; a known length must be
               // fully received, otherwise the result is -2.
               ret =(all < 0 || count >= all) ? 1 : -2;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         try {
            if (fos != null) {
               fos.close();
            }
            if (is != null) {
               is.close();
            }
            if (connection != null) {
               connection.disconnect();
            }
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
      return ret;
   }

   /**
    * Example: formatProgress(1536, 2048) gives "1.5KB/2.0KB (75.0%)".
    */
   public static String formatProgress(long cur, long max) {
      return new StringBuffer()
              .append(formatSize(cur))
              .append("/")
              .append(formatSize(max))
              .append(" ")
              .append(formatPercent(cur, max)).toString();
   }


   /**
    * Example: 512 of 2048 gives "(25.0%)"; max 0 gives "(0.0%)".
    */
   public static String formatPercent(long cur, long max) {
      String percent = "0.0";
      if (max != 0) {
         percent = new DecimalFormat("0.0").format((double) cur / (double) max * 100);
      }
      return "(" + percent + "%)";
   }

   /**
    * Rounds to one decimal: 500 gives "500.0B" and 1536 gives "1.5KB". Sizes of 1 GiB or more, and
    * negative sizes such as an unknown length of -1, give an empty string.
    */
   public static String formatSize(long size) {
      String srcStr = "";
      if (size >= 0 && size < 1024) {
         srcStr = Math.round(size * 10) / 10.0 + "B";
      } else if ((float) size >= 1024 && (float) size < 1024 * 1024) {
         srcStr = Math.round((float) size / 1024 * 10) / 10.0 + "KB";
      } else if ((float) size >= 1024 * 1024 && (float) size < 1024 * 1024 * 1024) {
         srcStr = Math.round((float) size / (1024 * 1024) * 10) / 10.0 + "MB";
      }
      return srcStr;
   }
}
