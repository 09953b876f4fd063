/*
 * An immutable snapshot of one battery broadcast, built by BatteryMonitor.read and passed to its
 * listeners. The getters return the stored values unchanged.
 */
package device.state.battery.model;

/**
 * 一次电池状态广播（ACTION_BATTERY_CHANGED）的读数
 */
public class BatteryInfo {
    /**
     * level is relative to scale, e.g. level 45 of scale 100 is 45 percent; no percentage is
     * computed here.
     */
    private final int level;
    private final int scale;
    private final int voltage;
    private final float temperature;
    /**
     * status and health hold the BatteryManager BATTERY_STATUS_ and BATTERY_HEALTH_ constants, set
     * to UNKNOWN when the broadcast lacks them.
     */
    private final int status;
    private final String technology;
    private final int health;
    private final float current;

    public BatteryInfo(int level, int scale, int voltage, float temperature, int status, String technology, int health, float current) {
        this.level = level;
        this.scale = scale;
        this.voltage = voltage;
        this.temperature = temperature;
        this.status = status;
        this.technology = technology;
        this.health = health;
        this.current = current;
    }

    public int getLevel() {
        return level;
    }

    public int getScale() {
        return scale;
    }

    /**
     * 电压，毫伏
     */
    public int getVoltage() {
        return voltage;
    }

    /**
     * 温度，摄氏度
     */
    public float getTemperature() {
        return temperature;
    }

    public int getStatus() {
        return status;
    }

    public String getTechnology() {
        return technology;
    }

    public int getHealth() {
        return health;
    }

    /**
     * 电流，毫安
     */
    public float getCurrent() {
        return current;
    }
}
