package vip.qqf.common;

import org.json.JSONException;
import org.json.JSONObject;

import vip.qqf.common.loader.QfqStatisticsLoader;

/**
 * Event builder: create(event), then params(key, value) as often as needed, then send(). The
 * event goes to the loader given to init; before init, send() drops it.
 */
public class QfqStatistics {
    public static QfqStatisticsLoader loader;

    public final String event;
    public final JSONObject params = new JSONObject();

    public QfqStatistics(String event) {
        this.event = event;
    }

    public static void init(QfqStatisticsLoader statisticsLoader) {
        loader = statisticsLoader;
    }

    public static QfqStatistics create(String event) {
        return new QfqStatistics(event);
    }

    public QfqStatistics params(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
        }
        return this;
    }

    public void send() {
        if (loader != null) {
            loader.onEvent(event, params);
        }
    }
}
