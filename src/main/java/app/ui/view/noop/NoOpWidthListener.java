package app.ui.view.noop;

/**
 * Width listener that ignores width changes.
 */
public final class NoOpWidthListener implements WidthListener {

  static {
    checkEnabled();
  }

  /**
   * Empty body lets InteractiveView call it before a real listener is set.
   */
  @Override
  public void onWidthChanged(int newWidth) {

  }

  public static boolean checkEnabled() {
    return false;
  }
}
