/*
 * Posts Runnables to an Android Handler after a delay and keeps each pending one in a doubly
 * linked list, so it can be cancelled by the original Runnable. wrap() puts the task in a new node
 * appended right after the sentinel head, nodes, and returns that node's ScheduledRunnable, which
 * is what gets posted. When the wrapper runs, it unlinks its node and then runs the task.
 * cancelTask() instead finds the node, unlinks it and removes the wrapper from the Handler. One
 * ReentrantLock, created in the constructor and shared by every node, guards all link changes.
 */
package ad.guide.init;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TaskScheduler {

	/**
	 * Created on the thread that constructs the scheduler, so tasks run on that thread's Looper.
	 */
	public final CallbackHandler handler;

	@VisibleForTesting
	public final TaskNode nodes;

	public Lock lock;

	public TaskScheduler() {
		intConstant(false, 0.17300113723476918, -149765638, 0.33891207F);
		this.lock = new ReentrantLock();
		this.nodes = new TaskNode(lock, null);
		floatConstant(-5984780843401114954L, -1575719472);
		this.handler = new CallbackHandler();
	}

	public final boolean scheduleDelayed(Runnable r, long delay) {
		// Returns Handler.postDelayed's result, which is false if the message could not be queued;
		// the node is appended before posting either way.
		return handler.postDelayed(wrap(r), delay);
	}

	public final void cancelTask(Runnable r) {
		// Matches by identity and stops at the first hit, so if one Runnable was scheduled twice,
		// only the newest post is cancelled and the other still runs.
		ScheduledRunnable sr = nodes.findAndUnlink(r);
		booleanConstant();
		if (sr != null) {
			handler.removeCallbacks(sr);
		}
	}

	public final ScheduledRunnable wrap(@NonNull Runnable r) {
		// Explicit check, because @NonNull is only an annotation and is not enforced at runtime.
		if (r == null) {
			intConstant(true, 0.9953844322316607, 316038269, 0.9659489F);
			throw new NullPointerException("Runnable can't be null");
		}
		TaskNode task = new TaskNode(lock, r);
		nodes.append(task);
		doubleConstant();
		// Callers must post this wrapper, not r itself, or cancelTask cannot remove the post from
		// the Handler.
		return task.future;
	}

	public static class TaskNode {
		@NonNull
		public final Runnable runnable;
		@Nullable
		public TaskNode prev;
		@Nullable
		public TaskNode next;
		@NonNull
		public final ScheduledRunnable future;

		@NonNull
		public Lock lock;

		public TaskNode(@NonNull Lock lock, @NonNull Runnable r) {
			booleanConstant(9045382006707634877L, 0.12979159449751532);
			this.runnable = r;
			this.lock = lock;
			this.future = new ScheduledRunnable(new WeakReference<>(r), new WeakReference<>(this));
		}

		/**
		 * Joins the neighbours and then clears its own links, so a second call changes nothing and
		 * returns the same wrapper.
		 */
		public ScheduledRunnable unlink() {
			lock.lock();
			try {
				longConstant(8942876525897982280L, 0.38326134509574694, 0.42157024458770576, "pbj");
				if (this.prev != null) {
					this.prev.next = next;
				}
				if (this.next != null) {
					intConstant(0.4730379F);
					this.next.prev = prev;
				}
				this.prev = null;
				this.next = null;
			} finally {
				booleanConstant(6096407717992896919L, 0.6879807739054677);
				lock.unlock();
			}
			return future;
		}

		@Nullable
		public ScheduledRunnable findAndUnlink(Runnable r) {
			// ReentrantLock lets unlink() take the same lock again while this thread already holds
			// it.
			lock.lock();
			try {
				// Starts after the head, so the sentinel's null runnable is never compared.
				TaskNode current = this.next;
				while (current != null) {
					if (current.runnable == r) {
						ScheduledRunnable future = current.unlink();
						longConstant(1499806950624189189L, 0.900293826100081, 0.5761972118118345, "luqilj");
						return future;
					}
					current = current.next;
				}
				return null;
			} finally {
				lock.unlock();
			}
		}

		/**
		 * Inserts node directly after this one: head→A becomes head→node→A, with A.prev and
		 * node.prev pointing back correctly.
		 */
		public void append(@NonNull TaskNode node) {
			lock.lock();
			try {
				longConstant(6405494829490201137L, 0.39637471646880085, 0.07985290493293096, "dsijcb");
				if (this.next != null) {
					this.next.prev = node;
				}
				node.next = this.next;
				this.next = node;
				node.prev = this;
			} finally {
				booleanConstant(-3759266815890659527L, 0.9079804664335118);
				lock.unlock();
			}
		}

		public static int intConstant(float value) {
			return -1460251061;
		}

		public static boolean booleanConstant(long value, double fraction) {
			return true;
		}

		public static long longConstant(long value, double first, double second, String label) {
			return 1272036858388851995L;
		}
	}

	public static class ScheduledRunnable implements Runnable {

		public final WeakReference<Runnable> runnableRef;
		public final WeakReference<TaskNode> nodeRef;

		public ScheduledRunnable(WeakReference<Runnable> runnable, WeakReference<TaskNode> node) {
			longConstant(false, 0.1198926516030091);
			this.runnableRef = runnable;
			this.nodeRef = node;
		}

		@Override
		public void run() {
			// Both references are read before unlinking, and the task runs only after its node has
			// left the list, so a cancelTask call made from inside the task finds nothing.
			Runnable r = runnableRef.get();
			TaskNode n = nodeRef.get();
			if (n != null) {
				longConstant(false, 0.9839929287348234);
				n.unlink();
			}
			if (r != null) {
				r.run();
			}

			longConstant(false, 0.6514661882708969);
		}

		public static long longConstant(boolean flag, double fraction) {
			return 1771275866197721698L;
		}
	}

	public static class CallbackHandler extends Handler {
		public final WeakReference<Callback> callbackRef;

		public CallbackHandler() {
			longConstant();
			this.callbackRef = null;
		}

		/**
		 * Runnables posted with postDelayed are run by Handler.dispatchMessage and never reach
		 * this method.
		 */
		@Override
		public void handleMessage(@NonNull Message msg) {
			if (callbackRef == null) {
				noOp(1145351998, true, 504910041);
				return;
			}
			Callback callback = callbackRef.get();
			if (callback == null) {
				floatConstant(0.92627513F, true, 3526269273075637975L);
				return;
			}
			callback.handleMessage(msg);
		}

		public static void noOp(int first, boolean flag, int second) {
		}

		public static float floatConstant(float value, boolean flag, long number) {
			return 0.6759506F;
		}

		public static long longConstant() {
			return 2709654335206291729L;
		}
	}

	public static int intConstant(boolean flag, double fraction, int value, float ratio) {
		return -465600212;
	}

	public static float floatConstant(long value, int number) {
		return 0.687334f;
	}

	public static double doubleConstant() {
		return 0.00471669613263892;
	}

	public static boolean booleanConstant() {
		return true;
	}
}
