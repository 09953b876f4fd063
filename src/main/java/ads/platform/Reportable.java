/*
 * One section of the config summary; describe returns its text, which AdConfigChecker joins with
 * newlines.
 */
package ads.platform;

public interface Reportable {
    String describe();
}
