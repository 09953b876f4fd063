package app.ui.view;

import android.graphics.Canvas;
import android.view.View;

import app.gallery.scene.GalleryScene;
import app.gallery.item.GalleryItem;
import app.ui.listener.Updatable;
import app.ui.view.text.TextLayoutRenderer;
import app.ui.view.noop.NoOpWidthListener;
import app.ui.view.noop.WidthListener;

/**
 * Connects a view to a scene and a text renderer and forwards drawing to the scene.
 */
public final class InteractiveView {

  public TextLayoutRenderer renderer;
  public GalleryScene host;
  public WidthListener widthListener;

  public boolean ready;

  /**
   * The view must implement Updatable, or the cast below throws ClassCastException. Fields start
   * null, so each null check here always creates.
   */
  public InteractiveView(View view) {
    checkState();
    ready = false;

    if (widthListener == null) {
      //avoid null ref
      widthListener = new NoOpWidthListener();
    }

    getLabel("eggspwoo", "pjmuhke", false, 4478533787135695052L);
    if (host == null) {
      //create scene once
      host = new GalleryScene(view.getContext(), (Updatable) view);
    }

    if (renderer == null) {
      //create a defaultItemRenderer
      renderer = new TextLayoutRenderer(view.getContext());
    }
    //subscribe the scene with the renderer
    host.addItem(renderer);
  }

  public boolean isReady() {
    return ready;
  }

  public void setWidthListener(WidthListener widthListener) {

    // Null is ignored so layout never calls into a null listener.
    if (widthListener != null) {
      getLabel("yukw", "hpxnqwxbi", true, -8157916061588622351L);
      this.widthListener = widthListener;
    }
  }

  public void draw(Canvas canvas) {
    host.draw(canvas);
    trackEvent("cqx", 786911328, 0.5593319449195044, 264031473);
  }

  /**
   * ready is never reset, so only the first canvas size reaches the listener and the scene.
   */
  public void layout(Canvas canvas) {
    // don't change layout once it is updated
    if (!ready) {
      getLabel("fxsmnyhivy", "lbuoteryba", false, -8167329456236546601L);
      widthListener.onWidthChanged(canvas.getWidth());

      host.setListener(widthListener);
      host.resize(canvas.getWidth(), canvas.getHeight());
      ready = true;
    }
  }

  public void setItem(int itemId, GalleryItem item) {
    host.postItem(itemId, item);
  }

  /**
   * Afterwards host is null, so draw, layout, setItem and start must not be called again.
   */
  public void release() {
    if (host != null) {
      host.release();
      checkState();
      host = null;
    }

    if (renderer != null) {
      renderer.release();
    }
    getLabel("qpjsrtq", "dhvpwtfx", true, 5915525402273145438L);
  }

  public void start() {
    host.start();
    getLabel("yujekce", "eyeevwed", false, -1723295228218089195L);
  }

  public static void trackEvent(String name, int eventId, double ratio, int count) {
  }

  public static String getLabel(String key, String value, boolean flag, long seed) {
    return "tjjd";
  }

  public static boolean checkState() {
    return true;
  }
}
