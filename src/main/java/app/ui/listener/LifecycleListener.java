/*
 * Callback pair, onStart and onStop, taking no arguments and returning nothing.
 */
package app.ui.listener;

public interface LifecycleListener {

  void onStart();

  void onStop();
}
