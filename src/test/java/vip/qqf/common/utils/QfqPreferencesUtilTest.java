/*
 * Checks QfqPreferencesUtil against Robolectric's application context. On a key never written,
 * getters without a default give false for booleans and null for strings, and three-argument
 * getters return the default they are given. After remove, a written key reads as if it had never
 * been written.
 */
package vip.qqf.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QfqPreferencesUtilTest {

    @Test
    public void twoArgumentGettersDefaultToFalseAndNull() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(QfqPreferencesUtil.getBoolean(context, "never_written"));
        assertNull(QfqPreferencesUtil.getString(context, "never_written"));
        assertTrue(QfqPreferencesUtil.getBoolean(context, "never_written", true));
        assertEquals("", QfqPreferencesUtil.getString(context, "never_written", ""));
    }

    @Test
    public void removedKeysReadAsDefaultsAgain() {
        Context context = RuntimeEnvironment.getApplication();
        QfqPreferencesUtil.putBoolean(context, "flag", true);
        QfqPreferencesUtil.putString(context, "text", "v");
        // The written values are read back first, so the later false and null show that remove
        // took effect rather than that the puts failed.
        assertTrue(QfqPreferencesUtil.getBoolean(context, "flag"));
        assertEquals("v", QfqPreferencesUtil.getString(context, "text"));
        QfqPreferencesUtil.remove(context, "flag");
        QfqPreferencesUtil.remove(context, "text");
        assertFalse(QfqPreferencesUtil.getBoolean(context, "flag"));
        assertNull(QfqPreferencesUtil.getString(context, "text"));
    }
}
