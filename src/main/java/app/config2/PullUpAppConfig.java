/*
 * Loads the background pull-up interval once and starts BackgroundLauncher when the interval is
 * positive. exitInterval doubles as the loaded state.
 */
package app.config2;

import org.json.JSONObject;

import app.task.BackgroundLauncher;
import uf00.u1e58.u1e58.u37c2.cache.CacheLoader;

/**
 * 退出后台拉起配置
 */
public class PullUpAppConfig extends CacheLoader {

    public PullUpAppConfig() {
        // -1 marks that no config has been parsed yet, which tells fetchConfig to request it.
        exitInterval = -1;
    }

    public static final PullUpAppConfig instance = new PullUpAppConfig();

    public static PullUpAppConfig getInstance() {
        return instance;
    }

    public int exitInterval;

    @Override
    public String getCacheKey() {
        return "PullUpAppConfigConfig2";
    }

    @Override
    public String getUrl() {
        return "Home/PullUpAppConfigConfig2";
    }


    private void parseConfig(JSONObject json) {
        if(json != null) {

            // A missing key gives 0, which counts as loaded but starts nothing.
            exitInterval = json.optInt("pelraLiaInterval",0);

            if (exitInterval > 0) {
                BackgroundLauncher.startInBackground(exitInterval);
            }
        }
    }

    public void fetchConfig(){

        // After a non-null config is parsed, later calls reuse the stored interval instead of
        // fetching again.
        if (exitInterval == -1){
            notifyHit(json->parseConfig(json));
        }else{
            if (exitInterval > 0) {
                BackgroundLauncher.startInBackground(exitInterval);
            }
        }
    }
}
