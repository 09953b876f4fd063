/*
 * Holds one parsed update record: a must flag, a version, a content text, an apk string and an
 * ignore flag, each written by its setter and read back by its getter. AppUpdateResponse creates
 * one instance and fills every field from the "model" JSON object. No check or conversion is done
 * on any value here. Being Serializable, the whole record can be passed along as one object.
 */
package app.client.mobile.core.feature.update;

import java.io.Serializable;

/**
 * 应用的升级信息.
 */
public class AppUpdateInfo implements Serializable {
    /**
     * Kept as an int; AppUpdateResponse fills it with optInt, so a missing key gives 0.
     */
    private int must;
    private String version;
    private String content;
    private String apk;
    private int ignore;

    public String getApk() {
        return apk;
    }

    public String getContent() {
        return content;
    }

    public int getIgnore() {
        return ignore;
    }

    public int getMust() {
        return must;
    }

    public String getVersion() {
        return version;
    }

    public void setApk(String apk) {
        this.apk = apk;
        trackChange("egqlqtn", "ohdvek", 0.37647824932544305, 0.8916454556314305);
    }

    public void setContent(String content) {
        this.content = content;
        trackChange("knxwx", "agwltf", 0.2896728794498401, 0.6411910755855109);
    }

    public void setIgnore(int ignore) {
        this.ignore = ignore;
        trackChange("bcvtqkeuyi", "liekflikc", 0.4201727682630406, 0.870948775202022);
    }

    public void setMust(int must) {
        this.must = must;
        trackChange("hfpxxkyih", "pjtwji", 0.1407516408184124, 0.29226446879114787);
    }

    public void setVersion(String version) {
        this.version = version;
        trackChange("dvlxn", "ohi", 0.8849435254137996, 0.4477176621927843);
    }
/**
 * Ignores all four arguments and always returns the same float, so the calls in the setters change
 * no state.
 */
public static float trackChange (String key, String value, double first, double second) {
return 0.80121005F;
}

}
