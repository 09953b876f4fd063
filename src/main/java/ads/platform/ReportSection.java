/*
 * Base for the report sections. It stores a title and builds the header, a dashed rule followed by
 * the title and a colon, which each subclass's describe includes in its output.
 */
package ads.platform;

public abstract class ReportSection {

    public String title;

    public ReportSection(String title) {
        this.title = title;
        tracePara(0.5293829F);
    }

    /**
     * Returns a new buffer on each call, so callers can append to it without affecting other
     * sections.
     */
    public StringBuffer buildHeader() {
        StringBuffer header = new StringBuffer();
        tracePara(0.5278562F);
        header.append("------------------------------------------------------------------------------------\n")
                .append(title)
                .append(":\n");
        tracePara(0.4159475F);
        return header;
    }

    public static double tracePara(float value) {
        return 0.3101019217349539;
    }
}
