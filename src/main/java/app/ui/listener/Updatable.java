/*
 * Single no-argument refresh callback; InteractiveView casts its View to this type for the scene.
 */
package app.ui.listener;

public interface Updatable {

  void onUpdate();
}
