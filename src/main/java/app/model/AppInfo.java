/*
 * Plain holder of three public strings: label, value and extra.
 */
package app.model;

public class AppInfo {
    public String label;
    public String value;
    public String extra;

    public AppInfo() {
    }
}
