/*
 * Title and description pair for a popup, set either through the two-argument constructor or
 * through the setters.
 */
package app.reward.model;

public class PopupContent {
    private String title;
    private String desc;

    public PopupContent() {
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        notifyChanged();
    }

    public void setTitle(String title) {
        this.title = title;
        notifyChanged();
    }

    /**
     * Unlike the setters, this constructor does not call notifyChanged; notifyChanged has an empty
     * body, so either path changes only the two fields.
     */
    public PopupContent(String title, String desc) {
        isEnabled();
        this.title = title;
        this.desc = desc;
    }

    public static void notifyChanged() {
    }

    public static boolean isEnabled() {
        return true;
    }

    public static float defaultAlpha() {
        return 0.5144658F;
    }
}
