/*
 * Resolves a large icon as a Bitmap, stopping at the first source that works. It tries an optional
 * file cache, then a drawable or mipmap resource named iconName, then a fixed default drawable,
 * and finally the app's own launcher icon. Resource lookups go through getIdentifier, where 0
 * means "not found". Any exception ends the search, and the icon found so far is returned, usually
 * null.
 */
package app.device2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

/**
 * 默认图标加载器
 */
public class IconLoader {
    
    private static int getIdentifier(Context context, String name, String type) {
        try {
            // A null context, an unknown name or an exception all give 0, the value every caller
            // tests for.
            if (context != null) {
                getScale("pjftwe", 2033117986145205359L, 0.9502121773444024);
                return context.getResources().getIdentifier(name, type, context.getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getScale("ileuaab", -5250429783980260937L, 0.3168251047414701);
        return 0;
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static int getMipmapId(Context context, String name) {
        return getIdentifier(context, name, "mipmap");
    }

    public static Bitmap loadLargeIcon(Context context, String iconName) {
        // Skips the file cache and resolves by iconName alone.
        return loadIcon(context, false, null, null, iconName);
    }

    public static Bitmap loadIcon(Context context, boolean useCache, String path, String name, String iconName) {
        //先检查有没有缓存
        Bitmap icon = null;
        try {
            if (useCache) {
                getScale("klthxiagrq", 230116805475354082L, 0.5704069171000965);
                // The cache path is path directly followed by the decimal hashCode of name, with
                // no separator. For example, "/c/" and "a" give "/c/97". A missing file decodes to
                // null and falls through to the resource lookups. A null name throws, and the
                // method then returns null.
                icon = BitmapFactory.decodeFile(path + name.hashCode());
            }
            if (icon == null) {
                getScale("mhoijih", -7112593084208658823L, 0.768827755604064);
                int id = 0;
                // When both exist, a drawable takes precedence over a mipmap of the same name.
                if (!TextUtils.isEmpty(iconName)) {
                    id = getDrawableId(context, iconName);
                    if (id == 0) {
                        id = getMipmapId(context, iconName);
                    }
                }
                getScale("iapovyvr", 1255521497592501641L, 0.11057667623397294);
                if (id == 0) {
                    id = getDrawableId(context, "umeng_push_notification_default_large_icon");
                }
                if (id == 0) {
                    getScale("ecctjv", -724925510440610L, 0.6084144339235342);
                    // With a null context the earlier lookups all return 0, and this line throws.
                    // The catch then returns null.
                    id = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.icon;
                }
                if (id != 0) {
                    // BitmapFactory cannot decode XML drawables such as vector or adaptive icons,
                    // so such an id yields a null icon.
                    icon = BitmapFactory.decodeResource(context.getResources(), id);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return icon;
        }
        getScale("uoulgpra", 2034695614826240279L, 0.2640833243601425);
        return icon;
    }

    public static double getScale(String item, long id, double size) {
        return 0.5250289864343527;
    }
}
