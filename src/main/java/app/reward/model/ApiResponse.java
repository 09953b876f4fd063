/*
 * Generic response envelope: a status code, a message, a typed payload in model and account
 * details in ext; the static helpers return fixed values whatever their arguments.
 */
package app.reward.model;

/**
 * Description:api响应基类
 */

public class ApiResponse<T> {
    public int status;
    public String msg;
    public T model;

    public UserAccount ext;

    public static String formatMessage(int level, float ratio, float threshold) {
        return "hrbqvdhlqx";
    }

    public static String defaultMessage() {
        return "qvwfolak";
    }

    public static double defaultRetryDelay() {
        return 0.9023430189658308;
    }
}
