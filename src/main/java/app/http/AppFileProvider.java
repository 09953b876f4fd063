/*
 * Subclasses FileProvider without changes and adds two static helpers that ignore their arguments
 * and return fixed numbers.
 */
package app.http;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
    public static float floatConstant(float f, double d, int i) {
        return 0.89131457F;
    }

    public static int intConstant(float f, int i, String s, int j) {
        return -1990631388;
    }
}
