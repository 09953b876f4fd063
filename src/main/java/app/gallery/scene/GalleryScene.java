/*
 * Wires together the queue, renderer, refresh thread and dispatcher for one view, and drives their
 * lifecycle. resize must come before drawing so that rows exist. start launches the thread and the
 * handler once. release stops the thread and detaches the dispatcher. draw and postItem forward to
 * the thread and dispatcher.
 */
package app.gallery.scene;

import android.content.Context;
import android.graphics.Canvas;

import app.gallery.item.GalleryItem;
import app.gallery.render.ItemRenderer;
import app.gallery.render.RefreshThread;
import app.gallery.render.RenderDispatcher;
import app.gallery.render.RenderQueue;
import app.ui.listener.Updatable;
import app.ui.view.noop.WidthListener;
import app.ui.view.text.ItemSelector;

public class GalleryScene {

    public RenderQueue items;

    public ItemRenderer renderer;

    public RenderDispatcher dispatcher;

    public RefreshThread updater;

    public boolean running;

    public GalleryScene(Context context, Updatable view) {

        renderer = new ItemRenderer(context);

        items = new RenderQueue(context);

        updater = new RefreshThread(renderer,view);

        dispatcher=new RenderDispatcher(items,renderer);
    }

    public void setListener(WidthListener listener){
        renderer.onEvent(listener);
    }
    public void resize(int screenWidth, int screenHeight){

        // Queue slots and renderer rows are both sized from the same screen dimensions.
        items.allocSlots(screenWidth,screenHeight);

        renderer.layout(screenWidth,screenHeight);
    }
    public void release(){

        running = false;

        updater.release();

        dispatcher.detach();

        renderer=null;
    }
    public void draw(Canvas canvas){

        updater.drawFrame(canvas);
    }
    public void addItem(ItemSelector item){

        items.setRenderer(item);
    }
    public void postItem(int index, GalleryItem item){

        dispatcher.post(index,item);

    }
    public void start(){
        // The guard keeps a second start call from starting the same Thread again, which would
        // throw. createHandler then needs a calling thread that has a Looper.
        if(!running){
            running=true;;
            updater.start();
            dispatcher.createHandler();
        }

    }
}
