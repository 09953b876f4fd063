/*
 * Represents an ad response made of a status code, a message, an originality style and a model.
 * The model holds a list of QfqActionInfo entries, each with content, type, width and height.
 * Values are set only through setters. Most setters store their argument and then call a static
 * hook or check whose result is discarded. AdaList and QfqActionInfo are inner classes, so each
 * instance holds a reference to an enclosing AdResponse and serializes it along with itself.
 */
package fensavik.dcdcbcba4.tbutyincq5.mltub4.nxqipu2.adresponse;

import java.io.Serializable;
import java.util.List;

public class AdResponse implements Serializable {
    private int originalityStyle;

    private String message;

    private int status;

    public class AdaList implements Serializable {
        /**
         * Not created lazily: getAdsList returns null until setAdsList is called, and the list is
         * stored by reference.
         */
        private List<QfqActionInfo> adsList;

        public List<QfqActionInfo> getAdsList() {
            return adsList;
        }

        public void setAdsList(List<QfqActionInfo> adsList) {
            this.adsList = adsList;
            computeListFlag(true, 0.7779156f, 7181966031132198875L);
        }

        public static float getScale() {
            return 0.06756055f;
        }

        public static void resetList() {

        }

        public static int computeListFlag(boolean enabled, float ratio, long time) {
            return 378160166;
        }

        public static long computeWeight(float weight, long time, float ratio, float offset) {
            return 2841514375471184043L;
        }

        public static String getListTag() {
            return "wxpjepmen";
        }
    }

    public class QfqActionInfo implements Serializable {
        private String content;

        private int height;

        private int width;

        private int type;

        public String getContent() {
            return content;
        }

        public int getHeight() {
            return height;
        }

        public int getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHeight(int height) {
            this.height = height;
            // height is stored before isSizeValid runs and its result is ignored, so any int is
            // kept, negatives included.
            isSizeValid();
        }

        public void setType(int type) {
            this.type = type;
            computeTypeScore("bichx", 1154563140);
        }

        public void setWidth(int width) {
            this.width = width;
            // isWidthValid always returns false, yet the width is already stored and the result is
            // ignored, so any width is kept.
            isWidthValid(824772795, 0.31522554f, -313209219, 2270357657481542955L);
        }

        public static boolean isSizeValid() {
            return true;
        }

        public static float computeTypeScore(String name, int code) {
            return 0.043806255f;
        }

        public static int computeHeightScore(float ratio, float offset, long time) {
            return 982785165;
        }

        public static boolean isWidthValid(int index, float ratio, int limit, long time) {
            return false;
        }

    }

    /**
     * Public, yet it also has a getter and setter; setModel calls notifyMessageChanged, the same
     * empty hook that setMessage uses.
     */
    public AdaList model;

    public String getMessage() {
        return message;
    }

    public AdaList getModel() {
        return model;
    }

    public int getOriginalityStyle() {
        return originalityStyle;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
        notifyMessageChanged();
    }

    public void setModel(AdaList model) {
        this.model = model;
        notifyMessageChanged();
    }

    /**
     * Stores the argument in originalityStyle and calls the same notifyStatusChanged hook as
     * setStatus; that hook returns a constant that is discarded.
     */
    public void setOriginalityStyle(int status) {
        originalityStyle = status;
        notifyStatusChanged();
    }

    public void setStatus(int status) {
        this.status = status;
        notifyStatusChanged();
    }

    public static float getRatio(String code) {
        return 0.18179333f;
    }

    public static void notifyMessageChanged() {

    }

    public static boolean isSupported() {
        return true;
    }

    public static long notifyStatusChanged() {
        return 8299221809475536863L;
    }
}
