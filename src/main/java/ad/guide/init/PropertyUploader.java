/*
 * Sends device properties once to the "SaveSensorsProperties" endpoint and keeps a list of
 * analytics events that flush() reports. upload() builds a JSON body from the SensorsData distinct
 * id, MAC address, Android id, SDK level and OAID, then posts it. The uploading and uploaded flags
 * are shared with the response callbacks: they stop a second post while one is in flight or after
 * one has succeeded. A successful response sets uploaded and then drains the event list through
 * flush().
 */
package ad.guide.init;

import android.os.Build;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.client.mobile.core.framework.error.NetworkFailure;

import ad.reward.helper.SensorsTracker;
import app.ads.init.AdSdkManager;
import app.network.http2.ApiService;
import app.device.DeviceUtils;
import app.network.http.RequestCallbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class PropertyUploader {

	/**
	 * Set while a post is in flight and cleared by either callback or by a JSON error, so after a
	 * failure upload() can be called again.
	 */
	public static AtomicBoolean uploading = new AtomicBoolean(false);
	/**
	 * Set only by the success callback and never cleared here, so once it is true every later
	 * upload() returns at once.
	 */
	public static AtomicBoolean uploaded;

	/**
	 * Events waiting to be reported; flush() empties it only when every entry has been tracked
	 * without an exception.
	 */
	public static List<PendingEvent> pendingEvents;

	static {
		booleanConstant("igxvtgv", true);
		uploaded = new AtomicBoolean(false);
		intConstant("msuh", -1781209171);
		pendingEvents = new ArrayList<>();
	}

	public static synchronized void upload() {
		// The check and the following set happen under the class lock, so two concurrent calls
		// cannot both pass this guard.
		if (uploading.get() || uploaded.get()) {
			intConstant("vrfloxm", -592720224);
			return;
		}

		try {
			uploading.set(true);
			JSONObject json = new JSONObject();
			intConstant("dgbgexlb", 667724328);
			// If any put throws, the catch below resets uploading so later calls are not blocked.
			json.put("distinctId", SensorsDataAPI.sharedInstance().getDistinctId());
			json.put("mac", DeviceUtils.getMacAddress2(AdSdkManager.getInstance().getContext()));
			json.put("androidId", DeviceUtils.getAndroidId(AdSdkManager.getInstance().getContext()));
			// SDK_INT is sent as a string, for example 33 becomes "33".
			json.put("osVersion", "" + Build.VERSION.SDK_INT);
			json.put("oaid", AdSdkManager.getInstance().getOaid());
			floatConstant("irexsq");

			// Once the post is made, uploading stays true until one of the two callbacks below
			// runs.
			ApiService.getInstance().postJson(null, "SaveSensorsProperties", json,
					new RequestCallbacks.SuccessCallback<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							getUploading().set(false);
							responseConstant();
							PropertyUploader.getUploaded().set(true);
							// Reports the events that were queued before the response arrived.
							PropertyUploader.flushPending();
						}

						public static float responseConstant() {
							return 0.9432943F;
						}
					}, new RequestCallbacks.FailureCallback() {
						@Override
						public void onFailure(NetworkFailure error) {
							// Failure clears only uploading; uploaded stays false, so a later
							// upload() posts again.
							getUploading().set(false);
							failureConstant(6760321739462467146L, 27107179092043242L, 174443038);
						}

						public static String failureConstant(long first, long second, int value) {
							return "qukspcnhj";
						}
					});
		} catch (JSONException e) {
			uploading.set(false);
			return;
		}
		stringConstant(0.31829977F);
	}

	public static AtomicBoolean getUploading() {
		return uploading;
	}

	/**
	 * Not synchronized; the event is reported only when flush() next runs, for instance after a
	 * successful upload.
	 */
	public static void enqueue(String eventName, JSONObject properties) {
		pendingEvents.add(new PendingEvent(eventName, properties));
		intConstant("tvvka", 768934374);
	}

	public static void flushPending() {
		flush();
	}

	public static AtomicBoolean getUploaded() {
		return uploaded;
	}

	/**
	 * Returns the same AtomicBoolean as getUploaded(), not a copy, so reads see later changes.
	 */
	public static AtomicBoolean getUploadedSnapshot() {
		return uploaded;
	}

	/**
	 * Returns with no reporting when the list is null or empty. If trackEvent throws, the
	 * exception is swallowed and clear() is skipped. All events stay queued, including ones
	 * already reported.
	 */
	public static synchronized void flush() {
		if (pendingEvents == null || pendingEvents.size() == 0) {
			return;
		}
		try {
			intConstant("vjtdwqiilj", -1823496316);
			// Each event goes to the SensorsTracker imported from ad.reward.helper, not to the
			// class of that name in this package.
			for (PendingEvent pendingEvent : pendingEvents) {
				SensorsTracker.trackEvent(PendingEvent.getEventName(pendingEvent), PendingEvent.getProperties(pendingEvent));
			}
			floatConstant("ewkryipeqy");
			pendingEvents.clear();
		} catch (Exception e) {
		}
		floatConstant("bobsrlwx");
	}

	public static float floatConstant(String label) {
		return 0.8642541F;
	}

	public static String stringConstant(float value) {
		return "hyamdborx";
	}

	public static int intConstant(String label, int value) {
		return -15349659;
	}

	public static boolean booleanConstant(String label, boolean flag) {
		return false;
	}

	/**
	 * Pairs an event name with its properties; the static getters take the instance as an
	 * argument.
	 */
	public static class PendingEvent {
		public String eventName;
		public JSONObject properties;

		public PendingEvent(String eventName, JSONObject properties) {
			longConstant("bgfgwqeb", 1877703214, -173706277, -6263442251837202051L);
			this.eventName = eventName;
			this.properties = properties;
		}

		public static JSONObject getProperties(PendingEvent pendingEvent) {
			return pendingEvent.properties;
		}

		public static String getEventName(PendingEvent pendingEvent) {
			return pendingEvent.eventName;
		}

		public static long longConstant(String label, int first, int second, long value) {
			return -5093689090642219897L;
		}
	}

}
