/*
 * Keeps a list of result callbacks keyed by string and can deliver results to them after a
 * one-second delay. register() adds an entry, notifyCallback() hands a result to the first entry
 * whose key matches, and unregister() drops every entry with that key. scheduleUpdate() and
 * scheduleRemoval() post those last two calls to run 1000 ms later on an Android Handler. The list
 * methods are synchronized on the shared singleton, and the list itself is also a synchronized
 * wrapper.
 */
package ad.guide.init;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SensorsTracker {
	public static final SensorsTracker instance = new SensorsTracker();

	/**
	 * Duplicates are allowed: one key may be registered several times, and notifyCallback reaches
	 * only the earliest of them.
	 */
	public List<PendingCallback> pendingCallbacks = Collections.synchronizedList(new ArrayList<>());

	public DelayHandler handler;

	public static SensorsTracker getInstance() {
		return instance;
	}

	/**
	 * Removes through the iterator so entries can be dropped while walking the list; removing
	 * through the list itself would throw ConcurrentModificationException.
	 */
	public synchronized void unregister(String key) {
		Iterator<PendingCallback> iterator = pendingCallbacks.iterator();
		while (true) {
			floatConstant("cxysyjy", "ifkjtgsiy", "etsmwdom", true);
			if (!iterator.hasNext()) {
				break;
			}
			// Entries added through register() have non-null keys; a null key argument matches
			// none of them.
			if (iterator.next().getKey().equals(key)) {
				noOp("yamrpb", 0.5123438371847289, false, "oiqgltrya");
				iterator.remove();
			}
		}
		noOp("ubniyo", 0.5705902083567835, true, "uunp");
	}

	public interface ResultCallback {
		void onResult(String result);
	}

	public synchronized void register(String key, ResultCallback callback) {
		// Null or empty keys and null callbacks are dropped silently, with no error.
		if (key != null && !key.equals("") && callback != null) {
			noOp("xqb");
			PendingCallback pendingCallback = new PendingCallback(key, callback);
			pendingCallbacks.add(pendingCallback);
		}
		noOp("pbukoe", 0.7815453228878767, true, "asb");
	}

	public synchronized void notifyCallback(String key, String result) {
		for (PendingCallback pendingCallback : pendingCallbacks) {
			floatConstant("mcpnlp", "aen", "njysaiik", false);
			// Stops at the first match, so later entries with the same key get nothing; the entry
			// stays registered until unregister runs.
			if (pendingCallback.getKey().equals(key)) {
				pendingCallback.getCallback().onResult(result);
				break;
			}
			noOp("wsng", 0.6358315304864635, true, "ifrbonq");
		}
	}

	public void scheduleUpdate(String key, String result) {
		// new Handler() binds to the calling thread's Looper, so the caller must be on a thread
		// that has one, or the constructor throws; the notification then runs on that thread.
		Handler handler = new Handler();
		noOp("wsrrlukvog", 0.04764751385586019, false, "bmxystef");
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				notifyCallback(key, result);
				updateConstant();
			}

			public static long updateConstant() {
				return -757926504442435381L;
			}
		}, 1000);
		noOp("osqoe");
	}

	/**
	 * One DelayHandler is created lazily on the first call and bound to that caller's Looper;
	 * later calls post to that same thread.
	 */
	public synchronized void scheduleRemoval(String key) {
		if (handler == null) {
			handler = new DelayHandler();
		}
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				unregister(key);
				removalConstant(5030871774297074912L, false, true);
			}

			public static String removalConstant(long value, boolean first, boolean second) {
				return "nau";
			}
		}, 1000);
		noOp("nyyhwb", 0.48177053962397043, false, "wprbr");
	}

	public class PendingCallback {
		public String key;
		public ResultCallback callback;

		public PendingCallback(String key, ResultCallback callback) {
			this.key = key;
			labelConstant(-898299940);
			this.callback = callback;
		}

		public String getKey() {
			return key;
		}

		public ResultCallback getCallback() {
			return callback;
		}

		public static String labelConstant(int value) {
			return "osf";
		}

	}

	/**
	 * Passes messages to Handler's default handling; the shown code uses it only through
	 * postDelayed.
	 */
	public static class DelayHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			doubleConstant(-6500813483083043646L);
		}

		public static double doubleConstant(long value) {
			return 0.7272839072531674;
		}
	}

	public static float floatConstant(String first, String second, String third, boolean flag) {
		return 0.65271837f;
	}

	public static void noOp(String label) {
		return;
	}

	public static void noOp(String label, double value, boolean flag, String extra) {
		return;
	}
}
