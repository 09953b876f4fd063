/*
 * Describes how a page's frame looks and behaves. It has a toolbar (status, title, background
 * colour), a status bar (colour, transparency, dark or light style) and button switches for back,
 * close, refresh, pull-to-refresh and blocking the back key. PageConfig holds one instance of
 * each. All three are non-static inner classes, so each one must be created through an existing
 * PageConfig. In the status bar, setDark and isDark depend on isLight, so the order of setDark and
 * setLight calls matters.
 */
package sdk.ad.core.data.model;

public class PageConfig {
    /**
     * toolbar配置
     */
    private QfqToolbar toolbar;

    /**
     * Null until setToolbar is called, so callers must check it before reading toolbar settings.
     */
    public QfqToolbar getToolbar() {
        return toolbar;
    }

    public void setToolbar(QfqToolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * An inner class: creating one needs an enclosing PageConfig, as in config.new QfqToolbar().
     */
    public class QfqToolbar {
        /**
         * toolbar的状态
         */
        private int toolbarStatus;
        /**
         * 标题
         */
        private String title;
        /**
         * toolbar背景色
         */
        private String toolbarBgColor;

        public int getToolbarStatus() {
            return toolbarStatus;
        }

        /**
         * The class gives no meaning to particular values; any int is stored as it is.
         */
        public void setToolbarStatus(int toolbarStatus) {
            this.toolbarStatus = toolbarStatus;
            this.scaleHeight(0.39829817481531327, "bsnvqkhfes");
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
            this.scaleHeight(0.7795875233863535, "cmjv");
        }

        public String getToolbarBgColor() {
            return toolbarBgColor;
        }

        /**
         * The colour string is stored as given; no format check is made here.
         */
        public void setToolbarBgColor(String toolbarBgColor) {
            this.toolbarBgColor = toolbarBgColor;
            this.toolbarScale(-298356350, 0.6499701085630077, "osekyfokg");
        }

        public static float scaleHeight(double factor, String tag) {
            return 0.38086432F;
        }

        public static String formatTitle(String title, long id) {
            return "dhvpoqtrrm";
        }

        public static String defaultTitle(boolean flag) {
            return "okfipkyyf";
        }

        public static double toolbarScale(int scale, double factor, String tag) {
            return 0.08654463612606966;
        }
    }

    /**
     * 状态栏配置
     */
    private QfqStatusbar statusbar;

    public QfqStatusbar getStatusbar() {
        return statusbar;
    }

    public void setStatusbar(QfqStatusbar statusbar) {
        this.statusbar = statusbar;
        this.defaultAlpha();
    }

    /**
     * An inner class like QfqToolbar. isPenetrable, isDark and isLight all read false until set,
     * yet isDark() still returns true at that point.
     */
    public class QfqStatusbar {
        /**
         * 状态栏透明(true,false)
         */
        private boolean isPenetrable;

        /**
         * Written by setDark, but isDark() returns this stored value only while isLight is true.
         */
        private boolean isDark;
        /**
         * 状态栏颜色
         */
        private String statusbarColor;

        private boolean isLight;

        public String getStatusbarColor() {
            return statusbarColor;
        }

        public void setStatusbarColor(String statusbarColor) {
            this.statusbarColor = statusbarColor;
            this.defaultColorCode();
        }

        public void setPenetrable(boolean penetrable) {
            isPenetrable = penetrable;
            this.defaultColorCode();
        }

        public boolean isPenetrable() {
            return this.isPenetrable;
        }

        /**
         * Turning dark on also clears isLight. Turning dark off leaves isLight as it was. Example:
         * setLight(true) then setDark(true) leaves isLight false and isDark true.
         */
        public void setDark(boolean dark) {
            if (dark){
                this.defaultColorCode();
                this.isLight = false;
            }
            isDark = dark;
        }

        /**
         * Leaves isDark alone. After setDark(true) then setLight(true), both stored flags are
         * true, and isDark() returns true from the stored value.
         */
        public void setLight(boolean light) {
            isLight = light;
            this.describeStatus("rwfowncmry", true);
        }

        public boolean isLight() {
            return isLight;
        }

        /**
         * Example: on a new instance isLight is false, so this returns true even though isDark was
         * never set. After setLight(true) and setDark(false) it returns false.
         */
        public boolean isDark() {
            // Anything not set to light counts as dark.
            if (!isLight) {
                this.describeStatus("cyub", true);
                return true;
            }
            return isDark;
        }

        public static String describeStatus(String status, boolean flag) {
            return "qyfoifcib";
        }

        public static int defaultColorCode() {
            return -975920182;
        }

        public static int statusCode(boolean flag, String status) {
            return -1947415742;
        }
    }

    /**
     * buttonInfo配置按钮
     */
    private QfqButtonInfo buttonInfo;

    public QfqButtonInfo getButtonInfo() {
        return buttonInfo;
    }

    public void setButtonInfo(QfqButtonInfo buttonInfo) {
        this.buttonInfo = buttonInfo;
        this.defaultAlpha();
    }

    /**
     * An inner class of switches, each reading false until set. A new instance therefore shows no
     * back arrow, no close button and no refresh button, and it does not block the back key.
     */
    public class QfqButtonInfo {
        /**
         * 有无返回箭头(true,false)
         */
        private boolean hasBack;
        /**
         * 有无关闭按钮(true,false)
         */
        private boolean hasClose;
        /**
         * 有无刷新按钮(true,false)
         */
        private boolean hasRefresh;
        /**
         * 是否支持下拉刷新(true,false)
         */
        private boolean hasPullToRefresh;

        /**
         * 是否禁用后退键
         */
        private boolean hasInterceptBackBtn;

        public boolean isHasBack() {
            return hasBack;
        }

        public void setHasBack(boolean hasBack) {
            this.hasBack = hasBack;
            this.applyBackFlag(true, -9143801482345939250L, true);
        }

        public boolean isHasClose() {
            return hasClose;
        }

        public void setHasClose(boolean hasClose) {
            this.hasClose = hasClose;
            this.applyCloseFlag(1955693365, -8754980488368378402L);
        }

        public boolean isHasRefresh() {
            return hasRefresh;
        }

        public void setHasRefresh(boolean hasRefresh) {
            this.hasRefresh = hasRefresh;
        }

        /**
         * This name drops the isHas prefix the other getters use, so JavaBeans-style property
         * lookup will not pair it with setHasPullToRefresh.
         */
        public boolean hasPullToRefresh() {
            return hasPullToRefresh;
        }

        public void setHasPullToRefresh(boolean hasPullToRefresh) {
            this.hasPullToRefresh = hasPullToRefresh;
            this.applyBackFlag(true, 163994547023962125L, true);
        }

        public boolean isHasInterceptBackBtn() {
            return hasInterceptBackBtn;
        }

        public void setHasInterceptBackBtn(boolean hasInterceptBackBtn) {
            this.hasInterceptBackBtn = hasInterceptBackBtn;
            this.applyCloseFlag(144005011, -2621865216435970620L);
        }

        public static int applyBackFlag(boolean value, long id, boolean flag) {
            return -580325540;
        }

        public static float applyCloseFlag(int flag, long id) {
            return 0.6481201F;
        }

        public static float defaultOpacity(float opacity) {
            return 0.577171F;
        }
    }

    /**
     * Returns a fixed value; setStatusbar and setButtonInfo call it and discard the result.
     */
    public static float defaultAlpha() {
        return 0.044972003F;
    }
}
