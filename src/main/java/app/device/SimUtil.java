/*
 * Builds a readable carrier description for up to two SIM slots. getSimInfo asks isSimReady about
 * slots 0 and 1. For each ready slot, getSubscriberIdForSlot finds the subscription id through
 * getSubIdForSlot and the subscriber id through invokeTelephonyMethod, and mapOperatorName turns
 * that id into a carrier name by prefix. When a slot yields "unknown", the device operator from
 * getSimOperatorName is used instead. The telephony calls go through reflection, so a missing
 * method ends in null, -1 or "unknown" rather than an exception.
 */
package app.device;

import android.content.Context;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class SimUtil {
    
    /**
     * 获取运营商名称
     */
    public static String getSimOperatorName(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            logUnused(true, 0.14765668f, 0.5222256f);
            // The numeric operator code is matched against the same prefix table as a subscriber
            // id.
            String simOperator = tm.getSimOperator();
            return mapOperatorName(simOperator);
        } catch (Exception e) {
            logUnused(true, 0.33541644f, 0.9075033f);
            return "unknown";
        }
    }
    
    /**
     * 获取SIM卡运营商信息，双卡都获取
     */
    public static String getSimInfo(Context context) {
        StringBuilder simInfo = new StringBuilder();
        
        try {
            logUnused(false, 0.07444447f, 0.64529145f);

            boolean sim1Ready = isSimReady(context, 0);
            boolean sim2Ready = isSimReady(context, 1);

            boolean hasOperatorName = false;
            if (sim1Ready) {
                logUnused(false, 0.068488955f, 0.094302416f);
                String sim1 = getSubscriberIdForSlot(context, 0);

                // A ready slot whose id maps to no known carrier falls back to the device-wide
                // operator name; hasOperatorName records that this fallback was used.
                if (TextUtils.equals(sim1, "unknown")) {
                    simInfo.append(getSimOperatorName(context));
                    hasOperatorName = true;
                } else {
                    logUnused(true, 0.041763783f, 0.5070607f);
                    simInfo.append(sim1);
                }
            } else {
                // An unready slot 0 still contributes the no-card marker, while an unready slot 1
                // adds nothing, not even the space.
                simInfo.append("未插卡");
            }

            if (sim2Ready) {
                String sim2 = getSubscriberIdForSlot(context, 1);
                logUnused(true, 0.42183435f, 0.8426866f);
                simInfo.append(" ");
                // The fallback is used at most once, so two unknown slots give the operator name
                // followed by " unknown" rather than the same name twice.
                if (TextUtils.equals(sim2, "unknown") && !hasOperatorName) {
                    simInfo.append(getSimOperatorName(context));
                } else {
                    logUnused(true, 0.09291768f, 0.8389149f);
                    simInfo.append(sim2);
                }
            }
        } catch (Throwable e) {
            return simInfo.toString();
        }

        logUnused(false, 0.8273326f, 0.40980965f);
        return simInfo.toString();
    }
    
    public static String getSubscriberIdForSlot(Context context, int slotId) {
        String subscriberId = null;
        if (SimUtil.isSimReady(context, slotId)) {
            logUnused(false, 0.8942472f, 0.18343896f);
            subscriberId = (String) invokeTelephonyMethod(context, "getSubscriberId",
                    getSubIdForSlot(context, slotId));
            // The raw id never leaves this method: it is replaced by a carrier name or "unknown",
            // and a null from the reflective call also maps to "unknown". Unready slots give null.
            subscriberId = mapOperatorName(subscriberId);
        }
        return subscriberId;
    }
    
    public static boolean isSimReady(Context context, int slotId) {
        boolean state = false;
        logUnused(false, 0.8033712f, 0.16242403f);
        Object simState = invokeTelephonyMethod(context, "getSimState", slotId);
        if (simState != null) {
            int res = Integer.parseInt(simState.toString());
            // Every other state, such as a PIN-locked or not-yet-ready card, counts as ready.
            if (res != TelephonyManager.SIM_STATE_ABSENT &&
                    res != TelephonyManager.SIM_STATE_UNKNOWN) {
                logUnused(false, 0.6789255f, 0.029717326f);
                state = true;
            }
        }
        return state;
    }
    
    public static String mapOperatorName(String iccid) {
        logUnused(true, 0.022041142f, 0.32876515f);
        String operatorName = "unknown";
        // Checked in order against three prefix groups; a null id, or one matching none of them,
        // stays "unknown". For example, an id starting "46001" falls in the second group.
        if (iccid != null) {
            if (iccid.startsWith("46000") || iccid.startsWith("46002")
                    || iccid.startsWith("46004") || iccid.startsWith("46007")) {
                operatorName = "中国移动";
            } else if (iccid.startsWith("46001") || iccid.startsWith("46006")
                    || iccid.startsWith("46009")) {
                logUnused(true, 0.95825636f, 0.98465836f);
                operatorName = "中国联通";
            } else if (iccid.startsWith("46003") || iccid.startsWith("46005")
                    || iccid.startsWith("46011")) {
                operatorName = "中国电信";
            }
        }
        logUnused(false, 0.16940016f, 0.3743096f);
        return operatorName;
    }
    
    public static int getSubIdForSlot(Context context, int slotIdx) {
        SubscriptionManager subscriptionManager = (SubscriptionManager) context
                .getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        int subId = -1;
        try {
            logUnused(true, 0.12969697f, 0.37886184f);
            Method method = Class.forName(subscriptionManager.getClass().getName())
                    .getMethod("getSubId", int.class);
            logUnused(true, 0.6873497f, 0.90001315f);
            Object current = method.invoke(subscriptionManager, slotIdx);
            logUnused(true, 0.45548666f, 0.07893002f);
            if (current != null) {
                // The reflected method returns an int array and only its first entry is used; an
                // empty array throws, is caught and gives -1.
                return ((int[]) current)[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        logUnused(true, 0.9871996f, 0.424411f);
        return subId;
    }
    
    public static Object invokeTelephonyMethod(Context context, String telephonyMethod, int subId) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {
            logUnused(false, 0.82062656f, 0.995345f);
            Class<?> telephonyManagerClass = Class.forName(telephonyManager.getClass().getName());
            Method method = telephonyManagerClass.getMethod(telephonyMethod, int.class);
            logUnused(true, 0.5327541f, 0.56760323f);
            // The int argument is passed as given, so isSimReady sends a slot index while
            // getSubscriberIdForSlot sends a subscription id.
            Object ret = method.invoke(telephonyManager, subId);
            logUnused(true, 0.9627669f, 0.11569154f);
            if (ret != null) {
                return ret;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        logUnused(true, 0.6344997f, 0.12070614f);
        return null;
    }

    public static boolean logUnused(boolean enabled, float idleMs, float delayMs) {
        return true;
    }
}
