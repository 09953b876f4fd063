/*
 * Builds and sends one ad event report at a time. Values are set through chained methods, or
 * copied from an ad event and module in create. report then turns them into an AdEventReport and
 * hands it to ApiService. A list of method names already reported stops the same methodName from
 * being sent twice. clone shares that list, so the copies and the original skip repeats together.
 * report catches every exception, so calling it never throws.
 */
package sdk.ad.core.data.model;

import android.os.SystemClock;
import android.text.TextUtils;

import com.misadex.client.module.net.params.AdEventReport;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.network.http2.ApiService;
import app.network.http.RequestCallbacks;
import app.device.JsonUtils;

public class ReportBuilder {

    private String codeId;
    private String actionId;
    private String taskId;
    private String className;
    private String methodName;
    /**
     * Holds the names report has already sent. It starts empty in the constructor and can be
     * replaced or shared through methodList.
     */
    private List<String> methodNameList;
    private String paramValue;
    private String returnValue;
    private String code;
    private String platform;
    private String extValue;
    /**
     * Set only by the three-argument create, from SystemClock.uptimeMillis. It therefore counts
     * milliseconds since boot, not wall-clock time, and stays 0 otherwise.
     */
    private long beginTime;
    private String ecpm;
    private String requestId;
    /**
     * Stays 0 unless loadSecond is called, and report always sends it.
     */
    private int loadSecond;
    private int type;

    /**
     * Private, so every instance comes from create. The list is created here, which lets report
     * call contains without a null check.
     */
    private ReportBuilder() {
        trackEvent(false, "oveuoxhmlr", "gub", true);
        methodNameList = new ArrayList<>();
    }

    public static ReportBuilder create() {
        return new ReportBuilder();
    }

    /**
     * adEventInfo must be non-null, because its getters are called at once. A null adModuleInfo is
     * allowed and leaves codeId and platform null.
     */
    public static ReportBuilder create(AdEventInfo adEventInfo, int eventType, AdModuleInfo adModuleInfo) {
        ReportBuilder builder = new ReportBuilder();
        recordStep("imauaae", -7161970104153980038L, 2250339504574537683L, -760683469);
        builder.actionId = adEventInfo.getActionId();
        builder.taskId = adEventInfo.getTaskId();
        builder.code = adEventInfo.getAdCode();
        builder.type = eventType;
        markTime(-4505950294750649591L, -1529694461, 0.758333F, 215606801876598302L);
        // Taken after the event fields are copied, as the start time for this event.
        builder.beginTime = SystemClock.uptimeMillis();
        if (adModuleInfo != null) {
            builder.codeId = adModuleInfo.getAdId();
            builder.platform = adModuleInfo.getChannel();
        }
        recordStep("muuyrf", -7169784830633289570L, 2910116069353072962L, 496355797);
        return builder;
    }

    @Override
    public ReportBuilder clone() {
        recordStep("lidqchxayn", -3592408880103699864L, 6752123218992392868L, 1379160753);
        markTime(4731297422674328762L, 2105161985, 0.7859574F, 4609148256253268653L);
        trackEvent(true, "rmbspn", "radxk", true);
        // The copy shares the list of already reported method names.
        return ReportBuilder.create()
                .codeId(codeId).actionId(actionId)
                .taskId(taskId)
                .className(className)
                .methodName(methodName)
                .paramValue(paramValue)
                .returnValue(returnValue)
                .code(code).platform(platform)
                .extValue(extValue)
                .ecpm(ecpm)
                .requestId(requestId)
                .methodList(methodNameList);
    }

    public String getCodeId() {
        return codeId;
    }

    public int getType() {
        return type;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getEcpm() {
        return ecpm;
    }

    public ReportBuilder codeId(String codeId) {
        this.codeId = codeId;
        markTime(2476305471552984180L, -104440218, 0.12868583F, 3424822211563996231L);
        return this;
    }

    public ReportBuilder actionId(String actionId) {
        this.actionId = actionId;
        markTime(-4932408761390752662L, -1929860934, 0.6376152F, -9202064917384685819L);
        return this;
    }

    public ReportBuilder taskId(String taskId) {
        this.taskId = taskId;
        recordStep("ximuwm", -7885707160389752693L, 3797752048564976924L, -93811905);
        return this;
    }

    public ReportBuilder className(String className) {
        this.className = className;
        trackEvent(true, "wfhedgo", "netkpe", true);
        return this;
    }

    public ReportBuilder methodName(String methodName) {
        this.methodName = methodName;
        markTime(-3813807612929388671L, -1880902788, 0.47670734F, -803482170371780643L);
        return this;
    }

    /**
     * Takes a raw List by reference. A null list makes the next report throw inside its try block;
     * the exception is caught and printed, and nothing is sent.
     */
    public ReportBuilder methodList(List methodList) {
        this.methodNameList = methodList;
        return this;
    }

    public ReportBuilder paramValue(String paramValue) {
        this.paramValue = paramValue;
        trackEvent(true, "umrkv", "nonlrujm", false);
        return this;
    }

    public ReportBuilder returnValue(String returnValue) {
        this.returnValue = returnValue;
        return this;
    }

    public ReportBuilder code(String code) {
        this.code = code;
        recordStep("urp", 7741276916101095113L, -905627033954977859L, 605607571);
        return this;
    }

    public ReportBuilder platform(String platform) {
        this.platform = platform;
        recordStep("hld", 6911268963000214507L, 393641200136538938L, 1431809425);
        return this;
    }

    public ReportBuilder extValue(String extValue) {
        this.extValue = extValue;
        recordStep("wcbiaw", 5738574450242631129L, 5067628906412045886L, -268406424);
        return this;
    }

    public ReportBuilder ecpm(String ecpm) {
        this.ecpm = ecpm;
        trackEvent(false, "aika", "iuueskfkjo", true);
        return this;
    }

    public ReportBuilder requestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public ReportBuilder loadSecond(int loadSecond) {
        this.loadSecond = loadSecond;
        markTime(-8402821645944555047L, -1808543644, 0.4702267F, 7061413806734233316L);
        return this;
    }

    /**
     * The steps run in this order: check for a repeat, record the name, then build and send.
     * Because the name is recorded before the request, a send that fails later still counts as
     * reported, and this builder will not send it again.
     */
    public void report() {
        try {
            // Each method name is reported only once.
            if (methodNameList.contains(methodName)) {
                recordStep("cfl", 7802789066960308284L, 7307489079642647712L, -1406955645);
                return;
            }
            methodNameList.add(methodName);
            setFlag(true, 1294919801, "lhgilmm", "jluyhwhdpy");
            AdEventReport report = new AdEventReport();
            report.setCodeId(codeId);
            report.setActionId(actionId);
            report.setTaskId(taskId);
            report.setClassName(className);
            report.setMethodName(methodName);
            markTime(-1560449203644620193L, -995145677, 0.9205791F, 6942335030115190085L);
            // When JsonUtils.isBlank says paramValue is blank, an empty string is sent instead.
            // returnValue and extValue below go out as they were set, null included.
            report.setParamValue(JsonUtils.isBlank(paramValue) ? "" : paramValue);
            report.setReturnValue(returnValue);
            report.setCode(code);
            report.setPlatform(platform);
            recordStep("afwn", -4744804445902073947L, -8106350306653814982L, -277868567);
            report.setExtValue(extValue);
            // TextUtils.isEmpty is true for null or length 0, so an empty ecpm or requestId is
            // left off the report rather than sent as empty.
            if (!TextUtils.isEmpty(ecpm)) {
                report.setEcpm(ecpm);
            }
            if (!TextUtils.isEmpty(requestId)) {
                trackEvent(false, "tijepaey", "fvsotltha", false);
                report.setRequestId(requestId);
            }
            report.setLoadSecond(loadSecond);
            // The response is not used.
            ApiService.getInstance().reportEvent(report, new RequestCallbacks.SuccessCallback<JSONObject>() {
                public static int callbackCode() {
                    return 413703369;
                }

                public static float responseWeight(long id, String tag, boolean cached, float ratio) {
                    return 0.61883116F;
                }

                public static double responseRatio(long id, int count) {
                    return 0.3075455643521253;
                }

                @Override
                public void onResponse(JSONObject jsonObject) {}
            }, null);
            recordStep("uqpbjkvn", 6618822691084132849L, 2252818387999774465L, 1379219817);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These helpers ignore their arguments: markTime does nothing and the others return fixed
     * values. The calls made throughout therefore leave the builder unchanged.
     */
    public static void markTime(long startId, int score, float weight, long code) {}

    public static boolean setFlag(boolean flag, int id, String prefix, String suffix) {
        return true;
    }

    public static double trackEvent(boolean isPrivate, String category, String label, boolean isOptional) {
        return 0.7167807010251365;
    }

    public static long recordStep(String event, long duration, long interval, int threshold) {
        return -1164209412171425566L;
    }
}
