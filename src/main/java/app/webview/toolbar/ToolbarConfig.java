/*
 * Holds web-page toolbar settings and turns them into a JSON page config string through toString.
 * The fluent setters return the same object so calls can be chained, and the constructor sets the
 * default button and status bar values. Only the statusbar and buttonInfo groups are written, plus
 * the toolbar group for pages that are not immersive. The url, bottomTabName and activityClass
 * fields are carried but never serialized.
 */
package app.webview.toolbar;

import org.json.JSONObject;

/**
 * 工具栏配置类
 */
public class  ToolbarConfig {

    public String title;
    public String url;
    public String bottomTabName;
    public String statusbarColor;
    public String toolbarBgColor;
    public boolean hasBack;

    public boolean hasClose;
    public boolean hasRefresh;
    public boolean isPenetrable; // 是否开启沉浸式
    public boolean hasInterceptBackBtn; // 是否拦截回退

    public boolean hasPullToRefresh; // 设置页面是否启用下拉刷新

    public Class activityClass;

    /**
     * Defaults: back, refresh, immersive mode and pull-to-refresh are on; close and back
     * interception are off; the string fields stay null.
     */
    public ToolbarConfig() {
        placeholderLabel(0.31817439350296095);
        this.hasBack = true;
        this.hasClose = false;
        this.hasRefresh = true;
        this.isPenetrable = true;
        this.hasInterceptBackBtn = false;
        placeholderRatio();
        this.hasPullToRefresh = true;
        noopLog(true, "nxcj");
        this.activityClass = null;
    }

    @Override
    public String toString(){
        // Example with the defaults: the output has statusbar with isPenetrable true and a
        // buttonInfo group in which hasRefresh, hasBack and hasPullToRefresh are true and the
        // other two are false. No toolbar group is written.
        JSONObject jsonO = new JSONObject();
        try {
            placeholderRatio();
            JSONObject jsonO_statusBar = new JSONObject();
            jsonO_statusBar.put("isPenetrable", this.isPenetrable);
            // A null color does not appear in the output, because org.json removes a key when its
            // value is put as null; the same applies to a null title or background color.
            jsonO_statusBar.put("statusbarColor", this.statusbarColor);
            // 非沉浸式时才输出工具栏信息
            if (!this.isPenetrable) {
                placeholderLabel(0.14847524208609864);
                JSONObject jsonO_toolbar = new JSONObject();
                jsonO_toolbar.put("title", this.title);
                jsonO_toolbar.put("toolbarBgColor", this.toolbarBgColor);
                jsonO.put("toolbar", jsonO_toolbar);
            }
            JSONObject jsonO_buttonInfo = new JSONObject();
            placeholderLabel(0.8339906008535275);
            jsonO_buttonInfo.put("hasRefresh", this.hasRefresh);
            jsonO_buttonInfo.put("hasBack", this.hasBack);
            jsonO_buttonInfo.put("hasClose", this.hasClose);
            jsonO_buttonInfo.put("hasInterceptBackBtn", this.hasInterceptBackBtn);
            jsonO_buttonInfo.put("hasPullToRefresh", this.hasPullToRefresh);
            placeholderTag(-2026886235, 0.64367026F, -998466514);
            // The groups are attached only at the end, so an exception caught below returns just
            // the parts added before it.
            jsonO.put("statusbar", jsonO_statusBar);
            jsonO.put("buttonInfo", jsonO_buttonInfo);
        } catch (Exception e) {
            // Ignore exception
        }

        return jsonO.toString();
    }

    public ToolbarConfig setTitle(String title) {
        this.title = title;
        noopLog(true, "aloya");
        return this;
    }

    public String getBottomTabName() {
        return this.bottomTabName;
    }

    public String getUrl() {
        return this.url;
    }

    public Class getActivityClass() { return this.activityClass;}

    public ToolbarConfig setUrl(String url) {
        this.url = url;
        noopTrack(true, 1362079593423369694L);
        return this;
    }

    public ToolbarConfig setActivityClass(Class activityClass) {
        this.activityClass = activityClass;
        placeholderRatio();
        return this;
    }

    public ToolbarConfig setStatusbarColor(String statusbarColor) {
        this.statusbarColor = statusbarColor;
        return this;
    }

    public ToolbarConfig setHasRefresh(boolean hasRefresh) {
        this.hasRefresh = hasRefresh;
        noopTrack(false, -1774802938835548997L);
        return this;
    }

    /**
     * These helpers ignore their arguments and have no effect, and the callers discard any value
     * they return.
     */
    public static void noopTrack(boolean flag, long seed) {}

    public static void noopLog(boolean flag, String text) {}

    static public String placeholderLabel(double factor){
        return "vracb";
    }

    static public String placeholderTag(int offsetA, float factor, int offsetB){
        return "hte";
    }

    static public double placeholderRatio() {
        return 0.2200262616125226;
    }
}
