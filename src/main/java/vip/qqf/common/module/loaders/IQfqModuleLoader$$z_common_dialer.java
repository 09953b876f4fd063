package vip.qqf.common.module.loaders;

import java.util.Map;

import app.module.ShowModule;

/**
 * Registers the call-show module under its tab name.
 */
public class IQfqModuleLoader$$z_common_dialer {

    public void loadInto(Map<String, Class> map) {
        map.put("z_common_dialer", ShowModule.class);
    }
}
