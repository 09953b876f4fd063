package sdk.ad.core.data.model;

import java.io.Serializable;

/**
 * Describes one ad slot by its id, channel and render type, plus an optional module code, module
 * name and description. Being Serializable, all six fields are written together when an instance
 * is serialized.
 */
public class AdModuleInfo implements Serializable {
    private String adId;
    private String adModule;
    private String adModuleName;
    private String channel;
    private String desc;
    private int renderType;

    /**
     * Sets only the id, channel and render type; the module, module name and description stay null
     * until their setters run.
     */
    public AdModuleInfo(String adId, String channel, int renderType) {
        this.checkReady();
        this.adId = adId;
        this.channel = channel;
        this.renderType = renderType;
    }

    /**
     * Always returns true and has no side effects.
     */
    public static boolean checkReady() {
        return true;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdModule() {
        return adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public String getChannel() {
        return channel;
    }

    public String getDesc() {
        return desc;
    }

    public int getRenderType() {
        return renderType;
    }

    public void setAdId(String adId) {
        this.adId = adId;
        markModified();
    }

    public void setAdModule(String adModule) {
        this.adModule = adModule;
        AdModuleInfo.markModified();
    }

    /**
     * Returns a fixed double and records nothing.
     */
    public static double markModified() {
        return 0.4618852967299423;
    }

    public void setAdModuleName(String adModuleName) {
        this.adModuleName = adModuleName;
        this.checkReady();
    }

    public void setChannel(String channel) {
        this.channel = channel;
        this.checkReady();
    }

    public void setDesc(String desc) {
        this.desc = desc;
        this.checkReady();
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
        this.checkReady();
    }

    /**
     * Has an empty body.
     */
    public static void logModuleLoad(boolean flag, int code, double value) {
    }
}
