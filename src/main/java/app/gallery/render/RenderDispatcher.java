/*
 * Bridges a RenderQueue and an ItemRenderer through an Android Handler bound to the Looper of the
 * thread that calls createHandler. Building the handler posts message 1. That message drains a
 * batch from the queue into the renderer and, while owner and renderer are set, schedules itself
 * again 100 ms later. post sends message 2 with a PostRequest, which inserts an item into the
 * queue on the handler's thread. detach clears the renderer, removes pending polls and empties the
 * queue.
 */
package app.gallery.render;

import android.os.Handler;
import android.os.Message;

import app.gallery.item.GalleryItem;

import java.util.ArrayList;

public class RenderDispatcher {

    public RenderQueue item;

    public DispatchHandler handler;

    public ItemRenderer renderer;

    public RenderDispatcher(RenderQueue item, ItemRenderer renderer) {

        isBusy();

        this.renderer = renderer;

        this.item = item;
    }

    public void post(int index, GalleryItem item) {
        // Before createHandler has run, posts are dropped without any error.
        if (handler != null) {

            EnableDebug(8758157489175151925L, 974701643, "xbddjlcaf");

            PostRequest request = new PostRequest();

            request.index = index;

            request.item = item;

            Message message = handler.obtainMessage();

            threshold();

            message.obj = request;

            // what=2 routes to the insert branch; 1 belongs to the polling loop.
            message.what = 2;

            handler.sendMessage(message);
        }

        EnableDebug(-4210020894635900727L, 157387204, "ssidohlf");
    }

    public void createHandler() {

        // The no-argument Handler constructor binds to the calling thread's Looper and throws if
        // that thread has none.
        handler = new DispatchHandler(this);

        EnableDebug(5011749094780997013L, 2126940347, "hojbtiivm");
    }

    public void detach() {

        renderer = null;

        threshold();

        if (handler != null) {

            // After detach, any poll still in flight finds a null renderer or owner, so it neither
            // drains nor reschedules.
            handler.removeMessages(1);

            handler.cleanup();
        }
    }

    public static class DispatchHandler extends Handler {

        public RenderDispatcher owner;

        public DispatchHandler(RenderDispatcher owner) {

            score(2606170849364012723L, -2793169267005251413L);

            seedK("ruag");

            this.owner = owner;

            // Starts the polling loop as soon as the handler exists.
            obtainMessage(1).sendToTarget();
        }

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            nextKey(0.5780442141784556, 8012568525705477565L, 0.3587137F);

            switch (msg.what) {

                case 1: {

                    // This is the only place that reschedules, so the loop ends once detach clears
                    // the renderer or cleanup clears owner.
                    if (owner != null && owner.renderer != null) {

                        if (owner.item != null) {

                            nextKey(0.9983750368106264, 2870207403856913412L, 0.17972857F);

                            ArrayList<GalleryItem> a = owner.item.drainBatch();

                            if (a != null) {

                                owner.renderer.enqueue(a);
                            }
                        }
                        Message message = this.obtainMessage();

                        seedK("qdyxpocufw");

                        message.what = 1;

                        this.sendMessageDelayed(message, 100);
                    }
                }

                break;
                case 2: {

                    nextKey(0.3523772284382942, 2192371811552118436L, 0.2793082F);

                    if (owner != null) {

                        if (msg.obj instanceof PostRequest) {

                            PostRequest request = (PostRequest) msg.obj;

                            // Runs on the handler's thread, so inserts never interleave with the
                            // drains done in case 1.
                            owner.item.insertAt(request.index, request.item);
                        }
                    }

                }

                break;

            }

            seed(false, true);

        }

        public void cleanup() {

            if (owner != null) {

                score(-1544620260179184390L, -4066130061063311953L);

                if (owner.item != null) {

                    // Items still queued but not yet drained are discarded here.
                    owner.item.clear();
                }

                owner = null;
            }
        }

        public static long nextKey(double value, long key, float factor) {

            return -2682182376200624533L;
        }

        public static float score(long first, long second) {

            return 0.15927827F;
        }

        public static String seedK(String tag) {
            return "ydbo";
        }

        public static boolean seed(boolean first, boolean second) {
            return true;
        }
    }

    /**
     * Carries the target index and the item from post to case 2 of the handler.
     */
    public static class PostRequest {
        public int index;
        public GalleryItem item;
    }

    public static boolean isBusy() {
        return false;
    }

    public static float threshold() {
        return 0.18531555F;
    }

    public static boolean EnableDebug(long key, int code, String tag) {
        return false;
    }
}
