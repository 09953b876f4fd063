/*
 * Holds an ad configuration as a tree of plain mutable holders. AdConfigBean wraps one
 * AdConfigModel, which carries scalar settings, a dimension map, an AdConfig template, two
 * UnitedEnable holders and lists of PriorityBean, PlatformBean and PositionBean. A PositionBean in
 * turn nests its own PriorityBean and Originalities, so each position carries its own priority and
 * style values. Every nested holder is a non-static inner class, so an instance must be created
 * through an enclosing AdConfigBean, as in bean.new PositionBean(). Setters store the given value
 * or reference without checks or copies, and the static helpers they call read and write no
 * instance field, so each setter changes exactly one field. Getters return the stored value, or
 * the Java default of 0, false or null when the setter was never called.
 */
package sdk.ad.core.data.model;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Exposes the configuration only through getModel. This class declares no setter for model, so a
 * freshly built instance returns null from getModel.
 */
public class AdConfigBean extends BaseResponse {

    private AdConfigModel model;

    public AdConfigModel getModel() {
        return model;
    }

    /**
     * Returns the same constant for any first, second and tag, and reads no instance state.
     */
    public static double computeConfigScore(long first, long second, String tag) {
        return 0.5429104456958007;
    }

    /**
     * Reports true unconditionally, whether or not model has been set.
     */
    public static boolean isConfigReady() {
        return true;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObj) {
        return null;
    }

    /**
     * Top-level settings node. It is a non-static inner class, so each instance keeps a hidden
     * reference to the AdConfigBean that created it. Scalar fields default to 0 or null, and list,
     * map and holder fields stay null until their setters run.
     */
    public class AdConfigModel {


        /**
         * Returns a fixed float regardless of its arguments. setAid, setPriority and setTemplate
         * call it after assigning, and none of them keep the result.
         */
        public static float computeTemplateScore(double sample,
                                                 float extra, String key) {
            return 0.6151802F;
        }

        /**
         * Stored by reference. getDimension hands back the same map, so entries the caller adds or
         * removes later are visible through this model.
         */
        private Map<String, String> dimension;

        /**
         * Returns a fixed int for any arguments. It is called from setActivity_platform and
         * setPlatform_str, and the result is not kept.
         */
        public static int countPlatformStr(double count, double score,
                                           double weight, double ratio) {
            return -1660615367;
        }


        private AdConfig template;

        /**
         * Returns a fixed int for any arguments. setAdTurn, setCsite and setTop_unEnable call it,
         * which changes no field.
         */
        public static int resolveTurnCount(long sample,
                                           String label, int count) {
            return 572142344;
        }
        /**
         * Returns a fixed int whatever tag, matched and code are. It is used by setAb_test_groups
         * and setExAdTurn.
         */
        public static int checkTurnFlag(String tag, boolean matched, int code) {
            return 491526142;
        }
        /**
         * Has an empty body, so the several setters that call it after their assignment behave
         * exactly like a plain field store, and call order among setters does not matter.
         */
        public static void refreshAdConfig() {
        }



        /**
         * Kept in the order the caller supplied. The list is not sorted or copied, and getPriority
         * returns this same list object.
         */
        private List<PriorityBean> priority;

        /**
         * exAdTurn, adTurn and turn are three separate ints with their own setters. Setting one
         * never updates the others.
         */
        private int exAdTurn;


        /**
         * top_unEnable and csj_unEnable are independent UnitedEnable holders, and either may be
         * null. Getters return the stored instance, so changing its flags later is seen by every
         * reader of this model.
         */
        private UnitedEnable top_unEnable;

        private List<PositionBean> position;

        public int getTurn() {
            return turn;
        }

        private int day;

        private String platform_str;

        private String ab_test_groups;

        private int appId;

        /**
         * Held as an int rather than a boolean, so any value passes through unchanged. It is 0
         * until setIsForceWaterfall runs.
         */
        private int isForceWaterfall;

        private String activity_platform;

        private UnitedEnable csj_unEnable;

        private List<PlatformBean> platform;

        private int adPopConfirm;

        /**
         * A raw long passed through without any unit conversion. It is 0 when never set.
         */
        private long register_time;

        private int off;

        /**
         * Separate from PlatformBean.channel. Setting either one leaves the other untouched.
         */
        private String channel;

        public int getIsForceWaterfall() {
            return isForceWaterfall;
        }

        private int adTurn;

        public int getDay() {
            return day;
        }

        private String aid;

        private int turn;

        public String getChannel() {
            return channel;
        }

        public String getActivity_platform() {
            return activity_platform;
        }

        public String getCsite() {
            return csite;
        }

        public int getOff() {
            return off;
        }

        public String getPlatform_str() {
            return platform_str;
        }

        public String getAid() {
            return aid;
        }

        public int getExAdTurn() {
            return exAdTurn;
        }

        public UnitedEnable getCsj_unEnable() {
            return csj_unEnable;
        }

        public int getAppId() {
            return appId;
        }

        public int getAdPopConfirm() {
            return adPopConfirm;
        }

        private String csite;

        /**
         * Only aid changes. The following computeTemplateScore call takes constant arguments and
         * touches no field.
         */
        public void setAid(String aid) {
            this.aid = aid;

            computeTemplateScore(0.39636565787137823d, 0.6063F, "wytpboav");
        }

        /**
         * Stores the list reference as given. null is accepted, and getPriority then returns null.
         */
        public void setPriority(List<PriorityBean> priority) {
            this.priority = priority;
            computeTemplateScore(0.24867463313723182d, 0.87854713F, "jtrwgg");

        }

        /**
         * Keeps the AdConfig instance itself, so later changes made to that object show through
         * getTemplate.
         */
        public void setTemplate(AdConfig template) {
            this.template = template;

            computeTemplateScore(0.021027997422937705d, 0.7049073F, "wdhgkvcyyn");

        }

        /**
         * Updates adTurn alone. turn and exAdTurn keep their previous values.
         */
        public void setAdTurn(int adTurn) {
            this.adTurn = adTurn;

            resolveTurnCount(-2149279834465794053L, "vmalww", -376165701);

        }

        /**
         * Plain reference store with no helper call. The same list object comes back from
         * getPlatform.
         */
        public void setPlatform(List<PlatformBean> platform) {
            this.platform = platform;

        }

        public void setCsite(String csite) {
            this.csite = csite;

            resolveTurnCount(1429440301505242043L, "edxyr", 398811495);

        }

        /**
         * Assigns the value, then calls refreshAdConfig. That call has an empty body and does not
         * depend on the new value.
         */
        public void setAdPopConfirm(int adPopConfirm) {
            this.adPopConfirm = adPopConfirm;
            refreshAdConfig();
        }

        public void setDimension(Map<String, String> dimension) {
            this.dimension = dimension;

        }

        public void setOff(int off) {
            this.off = off;

        }

        public void setAppId(int appId) {
            this.appId = appId;

        }

        /**
         * Replaces the holder reference. A previously stored UnitedEnable is not modified; it is
         * just no longer reachable from this model.
         */
        public void setCsj_unEnable(UnitedEnable csj_unEnable) {
            this.csj_unEnable = csj_unEnable;
            refreshAdConfig();
        }

        public void setTop_unEnable(UnitedEnable top_unEnable) {
            this.top_unEnable = top_unEnable;

            resolveTurnCount(8683026213254108928L, "kemqi", -1707785908);

        }

        /**
         * Stores the string unparsed. countPlatformStr only receives constant arguments, so the
         * stored text has no influence on it.
         */
        public void setActivity_platform(String activity_platform) {
            this.activity_platform = activity_platform;
            countPlatformStr(0.34532578123977464d,
                    0.3713373346496104d, 0.42055610532327115d,
                    0.7258897543359881d);
        }

        public void setPosition(List<PositionBean> position) {
            this.position = position;
            refreshAdConfig();
        }

        /**
         * Keeps the raw string. It is not split into groups here, so any parsing is left to the
         * caller of getAb_test_groups.
         */
        public void setAb_test_groups(String ab_test_groups) {
            this.ab_test_groups = ab_test_groups;
            checkTurnFlag("wmebfcwv", true, -565210720);
        }

        public void setExAdTurn(int exAdTurn) {
            this.exAdTurn = exAdTurn;

            checkTurnFlag("spmmw", false, -417638920);
        }

        public void setPlatform_str(String platform_str) {
            this.platform_str = platform_str;
            countPlatformStr(0.020682619976937544d, 0.22168665520843034d, 0.1763794253795039d, 0.8250295686645545d);
        }



        /**
         * Only register_time changes. The value is not validated, so 0 and negative values are
         * stored as given.
         */
        public void setRegister_time(long register_time) {
            this.register_time = register_time;
            refreshAdConfig();
        }

        public void setDay(int day) {
            this.day = day;

        }

        public void setChannel(String channel) {
            this.channel = channel;

        }

        /**
         * Any int is accepted, not only 0 or 1. getIsForceWaterfall returns exactly what was
         * stored.
         */
        public void setIsForceWaterfall(int isForceWaterfall) {
            this.isForceWaterfall = isForceWaterfall;

            refreshAdConfig();
        }

        public AdConfig getTemplate() {
            return template;
        }

        /**
         * Returns the live map rather than a copy, and null if setDimension was never called or
         * was given null.
         */
        public Map<String, String> getDimension() {
            return dimension;
        }

        /**
         * Unlike setAdTurn and setExAdTurn, this setter calls no helper. The effect is the same:
         * only turn is assigned.
         */
        public void setTurn(int turn) {
            this.turn = turn;
        }

        public String getAb_test_groups() {
            return ab_test_groups;
        }

        public int getAdTurn() {
            return adTurn;
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        public List<PriorityBean> getPriority() {
            return priority;
        }

        public List<PlatformBean> getPlatform() {
            return platform;
        }

        public UnitedEnable getTop_unEnable() {
            return top_unEnable;
        }

        public long getRegister_time() {
            return register_time;
        }
    }

    /**
     * Holds six int enable flags and one String, splashBottomCode. Each flag defaults to 0 and is
     * stored as given, so a value other than 0 or 1 is kept.
     */
    public class UnitedEnable {
        private int interactionEnable;

        private int bannerEnable;

        private int feedEnable;

        private int splashEnable;

        private String splashBottomCode;

        private int fullscreenEnable;

        private int rewardEnable;

        /**
         * Has an empty body. setInteractionEnable passes it constant arguments, so no field other
         * than interactionEnable changes.
         */
        public static void logEnableChange(int seed, String type, int count, String tag) {
        }

        /**
         * Has an empty body. setSplashEnable and setFeedEnable call it after assigning.
         */
        public static void refreshEnableFlags() {
        }

        public void setSplashEnable(int splashEnable) {
            this.splashEnable = splashEnable;
            refreshEnableFlags();
        }

        public int getSplashEnable() {
            return splashEnable;
        }

        public void setInteractionEnable(int interactionEnable) {
            this.interactionEnable = interactionEnable;
            logEnableChange(-1592760370, "kpkre", -1442181154, "dchutp");
        }

        public int getInteractionEnable() {
            return interactionEnable;
        }

        public void setFeedEnable(int feedEnable) {
            this.feedEnable = feedEnable;
            refreshEnableFlags();
        }

        public int getFeedEnable() {
            return feedEnable;
        }

        /**
         * Plain store with no helper call. It is independent of the other five flags.
         */
        public void setFullscreenEnable(int fullscreenEnable) {
            this.fullscreenEnable = fullscreenEnable;
        }

        public int getFullscreenEnable() {
            return fullscreenEnable;
        }

        public void setBannerEnable(int bannerEnable) {
            this.bannerEnable = bannerEnable;
        }

        public int getBannerEnable() {
            return bannerEnable;
        }

        public void setRewardEnable(int rewardEnable) {
            this.rewardEnable = rewardEnable;
        }

        public int getRewardEnable() {
            return rewardEnable;
        }

        /**
         * Stored as given. It is unrelated to splashEnable, so setting one does not enable or
         * disable the other.
         */
        public void setSplashBottomCode(String splashBottomCode) {
            this.splashBottomCode = splashBottomCode;
        }

        public String getSplashBottomCode() {
            return splashBottomCode;
        }
    }

    /**
     * Eight int values plus the int array newPriority. Each is set on its own, and no setter
     * derives or validates another field.
     */
    public class PriorityBean {
        private int type;

        /**
         * Returns a fixed double for any sample and extra. setOfficial and setType call it without
         * keeping the result.
         */
        public static double computePriorityScore(int sample, float extra) {
            return 0.5511293970641895;
        }
        public static float getPriorityWeight() {
            return 0.8248478F;
        }


        private int csj;


        private int gdt;

        public int getDk() {
            return dk;
        }

        /**
         * Returns the same string literal whatever tag is passed. setDk calls it, which leaves
         * every field other than dk as it was.
         */
        public static String formatPriorityTag(String tag) {
            return "ysyisn";
        }

        private int official;

        public void setCsj(int csj) {
            this.csj = csj;
            formatPriorityKey("qgreocej",
                    0.49973208F, -6315878138437520618L,
                    -589776526807391818L);
        }

        public int getType() {
            return type;
        }

        public int getOw() {
            return ow;
        }

        public void setOfficial(int official) {
            this.official = official;

            computePriorityScore(429629361, 0.45861107f);
        }

        /**
         * Returns a fixed string for any arguments. setCsj, setTo and setKs call it after
         * assigning.
         */
        public static String formatPriorityKey(String key, float top,
                                               long endRegister, long startRegister) {
            return "widpqvl";
        }

        public int getOfficial() {
            return official;
        }

        public void setType(int type) {
            this.type = type;

            computePriorityScore(-1474292135, 0.7080396F);
        }

        /**
         * Stored by reference and null until set. getNewPriority returns this same array, so
         * writing to its elements changes the stored priorities.
         */
        private int[] newPriority;

        public int[] getNewPriority() {
            return newPriority;
        }

        private int dk;

        private int to;

        private int ks;

        public void setOw(int ow) {
            this.ow = ow;
        }

        private int ow;

        /**
         * No length check and no copy. An empty array or null is stored as given.
         */
        public void setNewPriority(int[] newPriority) {
            this.newPriority = newPriority;
        }

        public void setTo(int to) {
            this.to = to;
            formatPriorityKey("elx", 0.096775115f, -1225528582182703705L,
                    -3295520575613193498L);
        }

        public int getTo() {
            return to;
        }

        public void setKs(int ks) {
            this.ks = ks;
            formatPriorityKey("fmodlo"
                    , 0.63938665f, -6753235582823493456L,
                    -7209694962960300897L);
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;

        }

        public int getKs() {
            return ks;
        }

        public void setDk(int dk) {
            this.dk = dk;
            formatPriorityTag("vdp");
        }

        public int getGdt() {
            return gdt;
        }

        public int getCsj() {
            return csj;
        }
    }

    /**
     * Seven base values, each paired by name with a Style value, all ints defaulting to 0. Base
     * and Style are set independently, so setting one never fills in its partner.
     */
    public class Originalities {
        private int ks;

        private int toStyle;

        private int owStyle;

        /**
         * Returns a fixed int with no side effect. setOwStyle, setTo, setToStyle and setOw call
         * it.
         */
        public static int refreshOwStats() {
            return -1298717659;
        }

        private int csjStyle;

        /**
         * Always returns true. setCsjStyle calls it and ignores the answer, so csjStyle is stored
         * unconditionally.
         */
        public static boolean isStyleActive() {
            return true;
        }

        private int ksStyle;

        public int getDkStyle() {
            return dkStyle;
        }

        private int gdt;

        public void setOwStyle(int owStyle) {
            this.owStyle = owStyle;
            refreshOwStats();
        }

        public int getKsStyle() {
            return ksStyle;
        }

        public int getCsjStyle() {
            return csjStyle;
        }

        public void setDk(int dk) {
            this.dk = dk;
        }

        /**
         * Assigns officialStyle only. The refreshGdtStats call has an empty body and does not
         * touch the gdt fields.
         */
        public void setOfficialStyle(int officialStyle) {
            this.officialStyle = officialStyle;
            refreshGdtStats();
        }

        public int getOw() {
            return ow;
        }

        public void setTo(int to) {
            this.to = to;
            refreshOwStats();
        }

        public void setCsj(int csj) {
            this.csj = csj;
            refreshSourceStats();
        }

        private int dk;

        public void setToStyle(int toStyle) {
            this.toStyle = toStyle;
            refreshOwStats();
        }

        public void setCsjStyle(int csjStyle) {
            this.csjStyle = csjStyle;
            isStyleActive();
        }

        private int official;

        public int getTo() {
            return to;
        }

        private int to;

        /**
         * Has an empty body. It is called from setOfficialStyle, setGdt, setOfficial and
         * setKsStyle.
         */
        public static void refreshGdtStats() {
        }

        public int getOwStyle() {
            return owStyle;
        }

        public void setDkStyle(int dkStyle) {
            this.dkStyle = dkStyle;
        }

        public int getOfficialStyle() {
            return officialStyle;
        }

        public void setKs(int ks) {
            this.ks = ks;
            refreshSourceStats();
        }

        public int getKs() {
            return ks;
        }

        public int getCsj() {
            return csj;
        }

        /**
         * Has an empty body. It is called from setCsj, setKs and setGdtStyle.
         */
        public static void refreshSourceStats() {
        }

        private int ow;

        public void setGdt(int gdt) {
            this.gdt = gdt;
            refreshGdtStats();
        }

        public int getDk() {
            return dk;
        }

        private int csj;

        public int getGdt() {
            return gdt;
        }

        public int getGdtStyle() {
            return gdtStyle;
        }

        public int getToStyle() {
            return toStyle;
        }

        public void setGdtStyle(int gdtStyle) {
            this.gdtStyle = gdtStyle;
            refreshSourceStats();
        }

        private int dkStyle;

        private int gdtStyle;

        private int officialStyle;

        public void setOw(int ow) {
            this.ow = ow;
            refreshOwStats();
        }

        public void setOfficial(int official) {
            this.official = official;
            refreshGdtStats();
        }

        public int getOfficial() {
            return official;
        }

        public void setKsStyle(int ksStyle) {
            this.ksStyle = ksStyle;
            refreshGdtStats();
        }

    }

    /**
     * Three String values, id, appKey and channel, plus six String slot fields. Each slot field
     * has a matching int RenderType field that is set separately, so filling a slot never sets its
     * render type.
     */
    public class PlatformBean {
        private int fullscreenRenderType;

        private String appKey;

        private String splash;

        private String banner;

        private String id;

        public void setInteraction(String interaction) {
            this.interaction = interaction;
        }

        private int splashRenderType;

        public void setInteractionRenderType(int interactionRenderType) {
            this.interactionRenderType = interactionRenderType;

            buildPlatformKey(true, "mrigfqjnn", "khjjckpx");

        }

        /**
         * Returns a fixed long for any inputs. setFullscreenRenderType, setFeed and setSplash call
         * it without keeping the value.
         */
        public static long computePlatformId(float a, String name) {
            return 5390675180707364561L;
        }


        public String getBanner() {
            return banner;
        }

        public void setReward(String reward) {
            this.reward = reward;
            buildPlatformKey(false, "wvartk", "ynfnphwxx");
        }

        /**
         * Plain store with no helper call. The paired reward string is untouched.
         */
        public void setRewardRenderType(int rewardRenderType) {
            this.rewardRenderType = rewardRenderType;

        }

        private int rewardRenderType;

        private int bannerRenderType;

        public String getReward() {
            return reward;
        }

        private String feed;

        private String channel;

        /**
         * Returns a fixed float for any arguments. Several setters call it after their assignment,
         * and it changes no field.
         */
        public static float buildPlatformKey
                (boolean diction, String key, String energen) {
            return 0.0634892F;
        }

        public String getFeed() {
            return feed;
        }

        public void setFeedRenderType(int feedRenderType) {
            this.feedRenderType = feedRenderType;

        }

        private int feedRenderType;

        private String interaction;

        public int getRewardRenderType() {
            return rewardRenderType;
        }

        public int getFullscreenRenderType() {
            return fullscreenRenderType;
        }

        public int getSplashRenderType() {
            return splashRenderType;
        }

        public String getSplash() {
            return splash;
        }

        public String getId() {
            return id;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getChannel() {
            return channel;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public String getInteraction() {
            return interaction;
        }

        public int getFeedRenderType() {
            return feedRenderType;
        }

        public int getBannerRenderType() {
            return bannerRenderType;
        }

        private String reward;

        private String fullscreen;

        public void setSplashRenderType(int splashRenderType) {
            this.splashRenderType = splashRenderType;
        }

        public int getInteractionRenderType() {
            return interactionRenderType;
        }

        public void setFullscreenRenderType(int fullscreenRenderType) {
            this.fullscreenRenderType = fullscreenRenderType;
            computePlatformId(0.51260346f, "gevlgxb");
        }


        /**
         * Only id changes. It is not checked for null or duplicates across the platform list.
         */
        public void setId(String id) {
            this.id = id;
            buildPlatformKey(false, "jnuul", "ogblevcqc");

        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        private int interactionRenderType;

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setFullscreen(String fullscreen) {
            this.fullscreen = fullscreen;
            buildPlatformKey(true, "cnegusppec", "hdghff");
        }

        public void setFeed(String feed) {
            this.feed = feed;
            computePlatformId(0.95654064f, "juxwkvgoec");
        }

        public void setSplash(String splash) {
            this.splash = splash;
            computePlatformId(0.03863573f, "sfocywkoq");
        }

        public void setBannerRenderType(int bannerRenderType) {
            this.bannerRenderType = bannerRenderType;
            buildPlatformKey(true, "gfkxqhai", "alup");
        }

        public String getFullscreen() {
            return fullscreen;
        }
    }

    /**
     * String values per source (gdt, csj, ks, dk, ow, official, csj_un, top_un), descriptive
     * strings, int render types and flags, and two nested holders, priority2020 and originalities.
     * All are set independently.
     */
    public class PositionBean {
        private String gdt;

        private String csj;

        private String ks;

        private String desc;

        private String dk;

        private String csj_un;

        private String top_un;

        public int getOwRenderType() {
            return owRenderType;
        }

        private int csjRenderType;

        /**
         * A PriorityBean of its own, separate from the model's priority list. It is stored by
         * reference, so one PriorityBean can end up shared by several positions.
         */
        private PriorityBean priority2020;

        public String getGdt() {
            return gdt;
        }

        /**
         * Returns a fixed double and reads or writes no field. setCsj, setDesc, setCache and
         * several render-type setters call it after assigning.
         */
        public static double refreshPositionCache() {
            return 0.3222590362961474d;
        }

        public void setCsj(String csj) {
            this.csj = csj;
            refreshPositionCache();
        }

        private String code;

        public int getOfficialRenderType() {
            return officialRenderType;
        }

        /**
         * Returns a fixed float, with true and false giving the same value. It decides nothing for
         * the setters that call it.
         */
        public static float isRenderTypeEnabled(boolean sign) {
            return 0.5116697F;
        }

        private int ksRenderType;

        private int officialRenderType;

        public void setCode(String code) {
            this.code = code;
            computeRenderScore(false, 3055049001071184568L, 0.19413608f, 1150089073409788099L);
        }

        public void setDesc(String desc) {
            this.desc = desc;
            refreshPositionCache();
        }

        /**
         * Has an empty body. setOriginalities and setTop_unEnable call it with constant arguments.
         */
        public static void logOriginalitiesChange(long key, int salt) {
        }

        public void setOfficialRenderType(int officialRenderType) {
            this.officialRenderType = officialRenderType;
            refreshPositionCache();
        }

        private int type;

        private String boardToken;

        private String official;

        /**
         * Returns a fixed double for any arguments. setCode, setTop_un, setBoardName,
         * setPriority2020 and setGdtRenderType call it.
         */
        public static double computeRenderScore(boolean renderType, long customRenderScore, float groundRenderScore, long bottomRenderScore) {
            return 0.28980812554416713;
        }

        public void setCsjRenderType(int csjRenderType) {
            this.csjRenderType = csjRenderType;

            refreshPositionCache();
        }

        public PriorityBean getPriority2020() {
            return priority2020;
        }

        public String getDesc() {
            return desc;
        }

        public String getKs() {
            return ks;
        }

        public String getOfficial() {
            return official;
        }

        public void setOfficial(String official) {
            this.official = official;

            isRenderTypeEnabled(false);
        }

        public String getCsj_un() {
            return csj_un;
        }

        public int getKsRenderType() {
            return ksRenderType;
        }

        public String getDk() {
            return dk;
        }

        public void setDk(String dk) {
            this.dk = dk;
        }

        public String getBoardName() {
            return boardName;
        }

        public void setKsRenderType(int ksRenderType) {
            this.ksRenderType = ksRenderType;

            isRenderTypeEnabled(true);
        }

        /**
         * This is an int flag, whereas AdConfigModel has a UnitedEnable field of the same name.
         * The two are not linked.
         */
        public void setCsj_unEnable(int csj_unEnable) {
            this.csj_unEnable = csj_unEnable;

        }

        public void setOw(String ow) {
            this.ow = ow;
        }

        public String getCsj() {
            return csj;
        }

        public int getCache() {
            return cache;
        }

        public void setTop_un(String top_un) {
            this.top_un = top_un;

            computeRenderScore(false, 8101854090564920285L, 0.84563845f, -4967136184449166254L);
        }

        /**
         * Stores the Originalities reference. Later changes through its setters are visible via
         * getOriginalities.
         */
        public void setOriginalities(Originalities originalities) {
            this.originalities = originalities;
            logOriginalitiesChange(-7782372935451677907L, 1762040765);
        }

        private int csj_unEnable;

        private Originalities originalities;

        public void setBoardName(String boardName) {
            this.boardName = boardName;

            computeRenderScore(false, -7644253188542199611L, 0.12813711f, 6651798318558267553L);
        }

        public String getOw() {
            return ow;
        }

        public void setGdt(String gdt) {
            this.gdt = gdt;
        }

        public void setCsj_un(String csj_un) {
            this.csj_un = csj_un;

            isRenderTypeEnabled(false);
        }

        private String ow;

        private String boardName;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;

            isRenderTypeEnabled(true);
        }

        private int owRenderType;

        public void setTop_unEnable(int top_unEnable) {
            this.top_unEnable = top_unEnable;
            logOriginalitiesChange(7783719865764099787L, 1265737063);
        }

        /**
         * Any int is accepted, and refreshPositionCache stores nothing, so cache holds exactly the
         * value passed.
         */
        public void setCache(int cache) {
            this.cache = cache;
            refreshPositionCache();
        }

        /**
         * The parameter is named priority but the value is written to priority2020. The model's
         * priority list is not affected.
         */
        public void setPriority2020(PriorityBean priority) {
            this.priority2020 = priority;

            computeRenderScore(false, 8265839489885319722L, 0.67525387f, 260138618017076520L);
        }

        public void setBoardToken(String boardToken) {
            this.boardToken = boardToken;

            isRenderTypeEnabled(false);
        }

        public Originalities getOriginalities() {
            return originalities;
        }

        public void setOwRenderType(int owRenderType) {
            this.owRenderType = owRenderType;
            refreshPositionCache();
        }

        public void setGdtRenderType(int gdtRenderType) {
            this.gdtRenderType = gdtRenderType;

            computeRenderScore(false, 7480158380190695705L, 0.58049893f, 8271691747183885046L);
        }

        public int getCsj_unEnable() {
            return csj_unEnable;
        }

        public String getBoardToken() {
            return boardToken;
        }

        public String getTop_un() {
            return top_un;
        }

        private int cache;

        private int top_unEnable;

        public int getTop_unEnable() {
            return top_unEnable;
        }

        public int getCsjRenderType() {
            return csjRenderType;
        }

        public int getGdtRenderType() {
            return gdtRenderType;
        }

        public String getCode() {
            return code;
        }

        public void setKs(String ks) {
            this.ks = ks;
        }

        private int gdtRenderType;

    }
}
