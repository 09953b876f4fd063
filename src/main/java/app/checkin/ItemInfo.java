/*
 * Plain mutable holder for one key, value, count and tag entry.
 */
package app.checkin;

public class ItemInfo {
    public String key;
    public String value;
    public int count;
    public String tag;

    public ItemInfo(String key, String value, int count,String tag) {
        this.key = key;
        this.value = value;
        this.count = count;
        this.tag = tag;
    }
}
