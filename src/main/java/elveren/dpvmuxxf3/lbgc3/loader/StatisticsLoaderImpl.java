package elveren.dpvmuxxf3.lbgc3.loader;

import org.json.JSONObject;

import ad.reward.helper.SensorsTracker;

import vip.qqf.common.loader.QfqStatisticsLoader;

/**
 * Sends the common library's events through the app's analytics.
 */
public class StatisticsLoaderImpl implements QfqStatisticsLoader {

    @Override
    public void onEvent(String event, JSONObject params) {
        SensorsTracker.trackEvent(event, params);
    }
}
