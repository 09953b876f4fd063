/*
 * Looks up a mipmap resource id by name through the device icon helper.
 */
package vip.qqf.common.utils;

import android.content.Context;

import app.device2.IconLoader;

public class QfqResourceUtil {

    public static int getMipmapId(Context context, String name) {
        return IconLoader.getMipmapId(context, name);
    }
}
