/*
 * Callback that receives, as varargs booleans, whether a popup ad may be shown.
 */
package app.home.config;

public interface PopupCallback {

    /**
     * 是否可以显示弹窗广告
     */
    void onResult(boolean... result);
}
