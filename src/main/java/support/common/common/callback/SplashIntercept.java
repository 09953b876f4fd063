package support.common.common.callback;

/**
 * Asked by SplashManager before a splash starts; false blocks the splash of that code.
 */
public interface SplashIntercept {

    boolean canShow(String code);
}
