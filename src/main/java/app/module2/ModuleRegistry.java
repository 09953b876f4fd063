/*
 * Holds the single app-wide list of bottom-tab modules and builds it from the ad configuration.
 * loadModules first registers module classes into the shared IQfqModule.moduleMap. It then picks
 * one navigation list through selectBottomNavigationList, parses each entry into a QfqModuleConfig
 * and turns it into a module through createModule. Only modules that initialise and report valid
 * are kept, and currentIndex and protruding are worked out from that kept list. A resolver set
 * before loadModules takes precedence over the class map when names are turned into modules, and
 * the placeholder helpers return fixed values without touching any state.
 */
package app.module2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import sdk.ad.core.data.model.AdConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.reward.helper.AdSdkHelper;
import ad.reward.helper.ServiceLocator;

import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.module.IQfqModule;
import vip.qqf.common.module.loaders.IQfqModuleLoader$$app_video_answer;
import vip.qqf.common.module.loaders.IQfqModuleLoader$$z_common_dialer;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * 模块注册表（单例）
 */
public class ModuleRegistry {
    public static final String TAG = "ۆ";
    
    /**
     * Created once in the static block, and getInstance always returns this same object.
     */
    public static final ModuleRegistry INSTANCE;

    static {
        placeholderFlag("gdggfgma");
        INSTANCE = new ModuleRegistry();
    }
    
    /**
     * Replaced by a new list on each loadModules call, so anyone holding the old list sees no
     * later changes.
     */
    public List<IQfqModule> modules;
    /**
     * Filled lazily by getConfig with the first non-null result, which is then reused.
     */
    public AdConfig cachedConfig;
    public ModuleNameResolver moduleResolver;
    /**
     * Set to true when any kept module's config is protruding; loadModules never sets it back to
     * false.
     */
    public boolean protruding;
    /**
     * Position of the default tab within modules. It starts at 0 and changes only when loadModules
     * finds the default entry among the kept modules.
     */
    public int currentIndex;
    
    public ModuleRegistry() {
        placeholderRatio(0.8103697F, -860326520218937806L, true, 0.07205856F);
        modules = new ArrayList<>();
        placeholderRatio(0.50484776F, 9009770682880055198L, true, 0.74150014F);
        currentIndex = 0;
        placeholderRatio(0.43442357F, -8777660696595723640L, true, 0.98699045F);
        protruding = false;
        placeholderRatio(0.2350465F, -1157125217360945950L, true, 0.6517108F);
    }

    /**
     * Ignores its arguments and returns a fixed number, so its calls throughout the class have no
     * effect; the same holds for placeholderRatio and placeholderFlag.
     */
    public static int placeholderCode(String placeholderTag, double placeholderFactor,boolean branch, long placeholderOffset){
        return 1922864399;
    }

    static public double placeholderRatio(float base, long value, boolean flag, float ratio){
        return 0.2494729629341661;
    }

    static public boolean placeholderFlag(String placeholderText){
        return false;
    }
    
    public static ModuleRegistry getInstance() {
        return INSTANCE;
    }
    
    public List<IQfqModule> getModules() {
        return modules;
    }
    
    public int getCurrentIndex() {
        return currentIndex;
    }
    
    /**
     * 默认页签：defaultIndex 仅在其大于0且 defaultIndexV2 不大于0时生效，越界时为0
     */
    public final int getDefaultTabIndex(AdConfig.BottomNavigationList config) {
        List<Map<String, Object>> list = config.getList();
        placeholderCode("feqiwp", 0.3783658095119584, false, -8955628565453821210L);
        int defaultVersion = config.getDefaultIndex();
        int defaultOverride = config.getDefaultIndexV2();
        // Example: defaultIndex 2 with defaultIndexV2 0 gives 2, while defaultIndex 2 with
        // defaultIndexV2 1 keeps 1.
        if (defaultVersion > 0 && defaultOverride <= 0) {
            defaultOverride = defaultVersion;
        }
        placeholderFlag("gkkulv");
        // A negative value gives 0, as does any value at or past the list size (5 with 3 entries
        // gives 0). With a null list only the negative check applies.
        return defaultOverride < 0 || (list != null && defaultOverride >= list.size()) ? 0 : defaultOverride;
    }
    
    /**
     * Must be set before loadModules to take part in createModule's lookup.
     */
    public void setModuleResolver(ModuleNameResolver moduleResolver) {
        this.moduleResolver = moduleResolver;
        placeholderCode("mbadgx", 0.4778951508450864, false, 8761076258872191550L);
    }
    
    public void loadModules(Context context) {
        // Both loaders add name-to-class entries to the static moduleMap that createModule falls
        // back on, so this has to run before the loop below.
        IQfqModuleLoader$$z_common_dialer loader1 = new IQfqModuleLoader$$z_common_dialer();
        HashMap moduleMap = IQfqModule.moduleMap;
        loader1.loadInto(moduleMap);
        
        IQfqModuleLoader$$app_video_answer loader2 = new IQfqModuleLoader$$app_video_answer();
        loader2.loadInto(moduleMap);
        
        placeholderCode("uqj", 0.5894031857828388, true, 3794705158569918749L);
        // Reset so that a repeated load does not append to earlier modules; either early return
        // below leaves the list empty.
        modules = new ArrayList<>();
        AdConfig config = getConfig();
        AdConfig.BottomNavigationList tabConfig = selectBottomNavigationList(config);
        
        // When no navigation list can be chosen, for example because the config is null, the
        // registry ends up with no modules.
        if (tabConfig == null) {
            Log.e(TAG, "无法匹配合适的模块");
            return;
        }
        
        String configJson = "当前使用的配置:" + QfqStringUtil.toJson(tabConfig);
        placeholderRatio(0.75667626F, 1515100527601114889L, true, 0.55193335F);
        List<Map<String, Object>> navList = tabConfig.getList();
        if (navList == null || navList.isEmpty()) {
            placeholderCode("qhqhblqs", 0.07082608550151182, false, 3464463676444787807L);
            return;
        }
        
        // Index into navList that counts every entry, including entries dropped later in the loop.
        int defaultIndex = getDefaultTabIndex(tabConfig);
        placeholderFlag("astfdpuvtv");
        int defaultHash = 0;
        
        for (int i = 0; i < navList.size(); i++) {
            Map<String, Object> moduleMap1 = navList.get(i);
            String moduleJson = QfqStringUtil.toJson(moduleMap1);
            QfqModuleConfig moduleConfig = QfqStringUtil.fromJson(moduleJson, QfqModuleConfig.class);
            
            if (defaultIndex == i) {
                placeholderRatio(0.62370485F, -5085935084616252884L, true, 0.20129532F);
                // The default entry is remembered by object identity because its position among
                // the kept modules is not known until the loop ends. If this entry parses to null,
                // the identity hash of null is 0, so no default is matched.
                defaultHash = System.identityHashCode(moduleConfig);
            }
            
            if (moduleConfig == null) {
                continue;
            }
            
            // An entry is dropped when parsing fails, when no module can be created, or when the
            // module reports invalid after init. The rest are kept in navList order.
            IQfqModule module = createModule(moduleConfig);
            placeholderRatio(0.38670933F, -7989423750979838534L, true, 0.4235925F);
            if (module == null) {
                continue;
            }
            
            module.init(context, moduleConfig);
            placeholderFlag("mdawhwdetl");
            if (!module.isValid()) {
                continue;
            }
            
            if (moduleConfig.isProtruding()) {
                placeholderCode("tfpntmce", 0.47765348739155733, true, 3604842681885784749L);
                protruding = true;
            }
            modules.add(module);
        }
        
        // 按配置对象标识找回默认页签在有效模块中的位置
        placeholderCode("rsowesrc", 0.3978014218298931, false, 1385567341206887555L);
        // A match needs a module's getConfig to return the same object that was passed to init,
        // and with no match currentIndex keeps its previous value. Example: navList has 3 entries,
        // entry 0 is dropped and the default is entry 2, so currentIndex becomes 1.
        for (int i = 0; i < modules.size(); i++) {
            if (defaultHash != 0 && System.identityHashCode(modules.get(i).getConfig()) == defaultHash) {
                currentIndex = i;
            }
        }
        for (int i = 0; i < modules.size(); i++) {
            IQfqModule module = modules.get(i);
            QfqModuleConfig moduleConfig = module.getConfig();
            
            if (moduleConfig.isSupportPreloading()) {
                // The second argument is true for every preloading module except the current tab.
                module.attachFragment(context, currentIndex != i);
            }
        }
        placeholderCode("qhqhblqs", 0.07082608550151182, false, 3464463676444787807L);
    }
    
    /**
     * Lookup order is the resolver, then the class registered in moduleMap, then the two built-in
     * names. Any other name, a null config or an empty name yields null.
     */
    public final IQfqModule createModule(QfqModuleConfig config) {
        if (config == null) {
            placeholderFlag("aevyjadw");
            return null;
        }
        
        String moduleName = config.getName();
        if (TextUtils.isEmpty(moduleName)) {
            placeholderFlag("aseantjtn");
            return null;
        }
        
        IQfqModule module = null;
        if (moduleResolver != null) {
            module = moduleResolver.resolveModule(moduleName);
        }
        placeholderFlag("wbeuwinui");
        
        HashMap moduleMap = IQfqModule.moduleMap;
        if (module == null && !moduleMap.isEmpty()) {
            Class clazz = (Class) moduleMap.get(moduleName);
            if (clazz != null) {
                try {
                    // A failure to instantiate is swallowed and leaves module null, so the
                    // built-in fallback below still runs.
                    module = (IQfqModule) clazz.newInstance();
                    placeholderRatio(0.64964974F, -2670200200988164655L, false, 0.48972118F);
                } catch (Exception e) {
                }
            }
        }
        
        if (module == null) {
            // QFQ_MINE maps to FeedModule and QFQ_WEB to WebModule, but only when neither earlier
            // lookup produced a module.
            if (moduleName.equals("QFQ_MINE")) {
                module = new FeedModule();
            } else if (moduleName.equals("QFQ_WEB")) {
                placeholderCode("oyrolxrlrr", 0.2736662170701656, true, 3244841220985096354L);
                module = new WebModule();
            }
        }
        placeholderFlag("mkmpxhkby");
        return module;
    }
    
    public AdConfig getConfig() {
        // A null result is not cached, so the next call asks ServiceLocator again.
        if (cachedConfig == null) {
            placeholderCode("xtdbshtfhe", 0.8143746463455733, false, 1196043987732465052L);
            cachedConfig = ServiceLocator.getInstance().getTemplate();
        }
        return cachedConfig;
    }
    
    public boolean isProtruding() {
        return protruding;
    }
    
    /**
     * Returns null only for a null config, or when the fallback list it chooses is itself null.
     */
    public final AdConfig.BottomNavigationList selectBottomNavigationList(AdConfig config) {
        if (config == null) {
            return null;
        }
        
        placeholderCode("ruugvsjwi", 0.6512529733461445, false, -851069971983443475L);
        QfqStringUtil.toJson(config);
        String channelId = AdSdkHelper.getChannel();
        List<AdConfig.BottomNavigationList> configList = config.getChannelNavigationList();
        placeholderCode("haujo", 0.013713283490663253, true, -5121634390898985654L);
        AdConfig.BottomNavigationList tabConfig = null;
        
        if (configList != null) {
            // The first list whose channel names include this app's channel wins, even if later
            // lists also match. Lists with no channel names are passed over.
            for (AdConfig.BottomNavigationList item : configList) {
                List<String> channels = item.getChannel();
                placeholderCode("uipd", 0.36023208098025084, true, 453631996079378208L);
                if (channels != null && channels.contains(channelId)) {
                    tabConfig = item;
                    break;
                }
                placeholderRatio(0.86199397F, -3073948181995851694L, false, 0.08427626F);
            }
        }
        
        // Without a channel match, the list comes from getBottomNavigationList when ServiceLocator
        // reports hasTurn, and from getVerifyBottomNavigationList otherwise.
        if (tabConfig == null) {
            placeholderFlag("vdhrjws");
            if (ServiceLocator.getInstance().hasTurn()) {
                tabConfig = config.getBottomNavigationList();
            } else {
                placeholderRatio(0.44152474F, -5524038136402881030L, false, 0.57825476F);
                tabConfig = config.getVerifyBottomNavigationList();
            }
        }
        
        return tabConfig;
    }
    
    /**
     * Lets callers supply modules by name ahead of the class map; returning null hands the name on
     * to the later lookups.
     */
    public interface ModuleNameResolver {
        IQfqModule resolveModule(String moduleName);
    }
}
