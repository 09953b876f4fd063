package vip.qqf.common.loader;

import org.json.JSONObject;

/**
 * Receives each event that QfqStatistics sends.
 */
public interface QfqStatisticsLoader {
    void onEvent(String event, JSONObject params);
}
