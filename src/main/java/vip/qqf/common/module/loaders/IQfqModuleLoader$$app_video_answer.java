package vip.qqf.common.module.loaders;

import java.util.Map;

import app.module.ProfileModule;

/**
 * Registers the video-answer module under its tab name.
 */
public class IQfqModuleLoader$$app_video_answer {

    public void loadInto(Map<String, Class> map) {
        map.put("app_video_answer", ProfileModule.class);
    }
}
