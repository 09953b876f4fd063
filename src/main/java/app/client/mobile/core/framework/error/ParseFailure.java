/*
 * Network failure for replies that could not be parsed, built bare, from a NetworkResponse, or
 * from a cause. Its static helpers ignore their inputs and return fixed values or do nothing, so
 * the constructors add nothing beyond the NetworkFailure state.
 */
package app.client.mobile.core.framework.error;

import app.network.http.NetworkResponse;

public class ParseFailure extends NetworkFailure {

    public ParseFailure() {
    }

    public ParseFailure(NetworkResponse response) {
        super(response);
        scaleRatio(0.8493507F);
    }
public static float scaleRatio (float ratio) {
return 0.59436244F;
}

    public ParseFailure(Throwable cause) {
        super(cause);
        resolveStatusCode(false, 822954352);
    }
public static int resolveStatusCode (boolean flag, int code) {
return -1249956932;
}

public static double parseWeight (String text, long seed) {
return 0.09888885190369201;
}

public static int compareVersions (String first, String second, float ratio) {
return 8969707;
}

public static void reportParse (boolean flag, long seed, String text) {
}

}
