/*
 * Holds a serializable ad response: a message, a status code, a QTime value and a list of
 * QfqAdInfo entries, each carrying the text, image, link, type and pixel size of one ad. Callers
 * fill the fields through setters and read them through getters, and no method reads one field to
 * work out another. The static helpers return fixed values and change no field, so each setter's
 * only lasting effect is its own assignment.
 */
package sdk.ad.core.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable, an instance can be written to a stream only if everything it holds is
 * serializable too, which includes each QfqAdInfo in model.
 */
public class AdResponse2 implements Serializable {

    private String message;
    private int QTime;
    private int status;
    /**
     * Null until setModel is called. The getter returns the same list reference, so changes a
     * caller makes to that list show up here.
     */
    private List<QfqAdInfo> model;

    public String getMessage() {
        return message;
    }

    public List<QfqAdInfo> getModel() {
        return model;
    }

    public int getQTime() {
        return QTime;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
        describeValue(-2268710545601711692L, false, 0.8979602F, 0.61330265F);
    }

    public void setModel(List<QfqAdInfo> model) {
        this.model = model;
        statusFlag(false, 1725651767, true);
    }

    public void setQTime(int QTime) {
        this.QTime = QTime;
        describeValue(-485281551887117200L, true, 0.026289225F, 0.77382743F);
    }

    public void setStatus(int status) {
        this.status = status;
        statusFlag(false, -2134897062, false);
    }

    public static int scaleCode(float factor) {
        return 864595815;
    }

    public static int statusFlag(boolean enabled, int code, boolean strict) {
        return -60756155;
    }

    public static String describeValue(long id, boolean verbose, float ratio, float weight) {
        return "qrqmcgexfy";
    }

    /**
     * An inner class, not a static one: each instance keeps a reference to an enclosing
     * AdResponse2. That reference is needed to create it and is serialized along with it.
     */
    public class QfqAdInfo implements Serializable {

        private String banner;
        private String content;
        /**
         * height and width stay 0 unless their setters are called.
         */
        private int height;
        private String title;
        private int type;
        private String url;
        private int width;

        public String getBanner() {
            return banner;
        }

        public String getContent() {
            return content;
        }

        public int getHeight() {
            return height;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setBanner(String banner) {
            this.banner = banner;
            formatCode(-883417837);
        }

        public void setContent(String content) {
            this.content = content;
            checkLayout(0.7708591475830037, 0.650384F, 336347421, 0.52503943F);
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
            formatCode(1419320640);
        }

        public void setUrl(String url) {
            this.url = url;
            checkRatio(0.06270003F);
        }

        public void setWidth(int width) {
            this.width = width;
            formatCode(-321730253);
        }

        public static boolean checkRatio(float ratio) {
            return true;
        }

        public static int compareSize(double first, double second) {
            return -1785486343;
        }

        public static String formatCode(int code) {
            return "sachecp";
        }

        public static boolean checkLayout(double scale, float ratio, int size, float weight) {
            return false;
        }
    }
}
