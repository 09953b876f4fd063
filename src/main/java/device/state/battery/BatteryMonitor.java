/*
 * Keeps one process-wide list of listeners and one ACTION_BATTERY_CHANGED receiver, registered on
 * the application context the first time a listener is added. Each broadcast is turned into a
 * BatteryInfo by read and handed to every listener in the list at that moment. Removing listeners
 * never unregisters the receiver, so it stays for the life of the process.
 */
package device.state.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.blankj.utilcode.util.Utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import device.state.battery.model.BatteryInfo;

/**
 * 监听电量和充电状态的变化，把每次的读数交给已添加的监听
 */
public class BatteryMonitor {

    private static final BatteryMonitor INSTANCE = new BatteryMonitor();

    /**
     * Copy-on-write lets listeners be added or removed while onReceive iterates, without a
     * ConcurrentModificationException; the loop sees the list as it was when the loop began.
     */
    private final List<BatteryListener> listeners = new CopyOnWriteArrayList<>();
    private boolean registered;

    public static BatteryMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * 第一次添加时注册系统的电池广播；系统会立即送来当前状态
     */
    public void addListener(BatteryListener listener) {
        listeners.add(listener);
        if (!registered) {
            registered = true;
            Utils.getApp().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    BatteryInfo info = read(context, intent);
                    for (BatteryListener l : listeners) {
                        l.onBatteryChanged(info);
                    }
                }
            }, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
    }

    public void removeListener(BatteryListener listener) {
        listeners.remove(listener);
    }

    private static BatteryInfo read(Context context, Intent intent) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // Without a BatteryManager the current is reported as 0.
        int currentNow = batteryManager == null ? 0 : batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
        // 不支持时为Integer.MIN_VALUE
        if (currentNow == Integer.MIN_VALUE) {
            currentNow = 0;
        }
        // Temperature arrives in tenths of a degree and current in microamperes, so e.g. 315
        // becomes 31.5 and -450000 becomes -450.0 mA.
        return new BatteryInfo(
                intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
                intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100),
                intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0),
                intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f,
                intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN),
                intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY),
                intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN),
                currentNow / 1000f);
    }

    public interface BatteryListener {
        void onBatteryChanged(BatteryInfo info);
    }
}
