/*
 * Picks a package from the remote ad config's download list and starts a download of its APK.
 * isGuideEnabled requires the config, its template, its download section, and positive adTurn and
 * exAdTurn values before it reads the download on/off flag. findGuideInfo walks the list in order.
 * It skips entries with an empty package name or an already installed package. It returns the
 * first entry whose APK is missing from the app's external Downloads folder (isNewFind true) or
 * already present there (isNewFind false). showGuide hands the chosen URL and package name to
 * DownloadService, and scheduleGuide runs it on a new thread after a ten-second sleep.
 */
package ad.guide.init;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import app.ads.init.AdSdkManager;
import app.device.DeviceUtils;
import sdk.ad.core.data.model.AdConfig;
import fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.addata.PkgDownloadInfo;
import sdk.core.ad.module.download.DownloadService;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class GuideManager {

    /**
     * The lazy singleton uses double-checked locking, so the field is volatile. Without it, a
     * thread could see the reference before construction has finished.
     */
    public volatile static GuideManager instance;

    static {
        nextSeed("wroaxsud", 0.92953336F, -8651988991571835869L, 0.5149503877538969);
        new AtomicBoolean(false);
    }

    public GuideManager() {
        nextSeed("dbseqeux", 0.7878594F, -646118643551605287L, 0.7050391267156628);
        new Handler();
    }

    public static GuideManager getInstance() {
        if (instance == null) {
            isReady(0.28857738F, 1842160635, false, true);
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (GuideManager.class) {
                if (instance == null) {
                    instance = new GuideManager();
                }
                isReady(0.39582425F, -587202286, true, true);
            }
        }
        isPending(-670601042, 2615700372672264333L, -8016330127507873019L, 0.9664524143992633);
        return instance;
    }

    public static void runGuide(GuideManager manager, Context context) {
        manager.showGuide(context);
    }

    public final void showGuide(final Context context) {

        if (isGuideEnabled()) {
            isPending(-662425040, -4964790549316199905L, -1784899350645085032L, 0.31402179859617385);
            AdConfig.GuideInfo guideInfo = findGuideInfo(context, true);
            isPending(877189871, 6548320419419517428L, -123238583541625379L, 0.2506188756943639);

            // A guide entry with an empty URL or package name is dropped, and nothing is
            // downloaded.
            if (null != guideInfo && !TextUtils.isEmpty(guideInfo.getUrl())
                    && !TextUtils.isEmpty(guideInfo.getPackageName())) {
                isReady(0.43681258F, -1714201802, false, false);
                PkgDownloadInfo downloadInfo = new PkgDownloadInfo(guideInfo.getUrl(), guideInfo.getPackageName(), guideInfo.getUrl(), null,
                        0, 1);
                isPending(960753520, -4310956222448424867L, -842258470470408041L, 0.7391781498517599);

                // The application context is passed so the download does not hold on to the
                // caller's context, which may be an activity.
                DownloadService.start(context.getApplicationContext(), downloadInfo);
            }
        }
        nextSeed("wujdibq", 0.9534751F, -7083695151589808650L, 0.9860358522141316);
    }

    public final AdConfig.GuideInfo findGuideInfo(Context context, boolean isNewFind){
        // There are no null checks on the config or template here. showGuide calls this only after
        // isGuideEnabled has confirmed that the config, template and download are non-null.
        AdConfig.Download download = AdSdkManager.getInstance().getAdConfig().getTemplate().getDownload();
        isPending(142016817, -4135148845190569153L, 8948292195775203660L, 0.36716339778818585);

        if(download != null ){
            if(download.getList() != null && download.getList().size() != 0){
                isReady(0.9039111F, -1854160451, true, false);

                List<AdConfig.GuideInfo> list = download.getList();

                // Example: for the list [A installed, B not installed with B.apk present, C not
                // installed with no APK], isNewFind true returns C and isNewFind false returns B.
                // If no entry qualifies, the result is null.
                for (AdConfig.GuideInfo findGuideInfo : list) {
                    if(!TextUtils.isEmpty(findGuideInfo.getPackageName())) {
                        isReady(0.9840832F, -1571654175, false, false);
                        if(! DeviceUtils.isPackageInstalled(context, findGuideInfo.getPackageName())) {
                            isPending(-1136512900, -405949795175928951L, -4589369446296176883L, 0.307077015626109);
                            if(isNewFind){
                                if(!isApkDownloaded(context,findGuideInfo.getPackageName())){
                                    isPending(-369627404, -193852377909389394L, 7568690078058549134L, 0.27830010723013254);
                                    return findGuideInfo;
                                }
                                nextSeed("ruml", 0.3041796F, -6032597181372877723L, 0.46691320808447145);
                            }else{
                                if (isApkDownloaded(context, findGuideInfo.getPackageName())) {
                                    isPending(1496307856, -5613810077480232623L, 221966575798373270L, 0.3625791992604581);
                                    return findGuideInfo;
                                }
                            }
                        } else {
                            isReady(0.8723772F, 1222569761, false, true);
                        }
                    }
                    isPending(18575510, 6788153071981549982L, -7709075579177066506L, 0.8257354571698456);
                }
            }

        }

        return null;
    }

    public void scheduleGuide(final Context context) {

        // Each call starts its own thread, so two calls run showGuide twice. The sleep is 1000 *
        // 10 = 10000 ms.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000 * 10);
                    runGuide(GuideManager.this, context);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        };
        isPending(-763423093, 397249303109585798L, -7335855122512529196L, 0.6026339584752118);
        thread.start();
    }

    public final boolean isGuideEnabled() {

        // The flag starts false, so any missing part of the config leaves the guide off.
        boolean open = false;

        if (AdSdkManager.getInstance().getAdConfig() != null) {
            nextSeed("uxjst", 0.25569278F, -1308024547810087315L, 0.7757110768989661);
            // Both turn counters must be above zero. For example, adTurn 1 and exAdTurn 0 give
            // false even when isOnoff is true.
            if (AdSdkManager.getInstance().getAdConfig().getTemplate() != null
                    && AdSdkManager.getInstance().getAdConfig().getTemplate().getDownload() != null
                    && AdSdkManager.getInstance().getAdConfig().getAdTurn() > 0
                    && AdSdkManager.getInstance().getAdConfig().getExAdTurn() > 0) {
                nextSeed("rropddtc", 0.42699742F, -6712718954468987153L, 0.9316819517632479);
                open = AdSdkManager.getInstance().getAdConfig().getTemplate().getDownload().isOnoff();
            }
        }

        return open;
    }

    public final boolean isApkDownloaded(Context context,String packageName) {
        // The expected path is <app external files>/Download/<packageName>.apk, for example
        // "com.example.app.apk". DeviceUtils.isValidFile decides whether that file counts as
        // downloaded.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), packageName + ".apk");
        nextSeed("bdqjcifisj", 0.011635542F, -4370379927006251896L, 0.36886140589526917);
        return DeviceUtils.isValidFile(file.getAbsolutePath());
    }

    /**
     * isReady always returns true, isPending always returns false and nextSeed always returns the
     * same long. Their arguments are never read.
     */
    public static boolean isReady(float weight, int value, boolean first, boolean second) {
        return true;
    }

    public static boolean isPending(int value, long first, long second, double weight) {
        return false;
    }

    public static long nextSeed(String key, float weight, long seed, double factor) {
        return -1886199234745952618L;
    }
}
