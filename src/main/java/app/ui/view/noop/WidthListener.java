/*
 * Receives a width in pixels; InteractiveView passes the canvas width on the first layout.
 */
package app.ui.view.noop;

public interface WidthListener {

  void onWidthChanged(int newWidth);

}
