/*
 * Checks that QfqStringUtil.fromJson returns null, without throwing, for null, blank, truncated,
 * wrongly shaped or malformed JSON, whether it is given a Class or a Gson TypeToken type.
 * Well-formed JSON is read into a list.
 */
package vip.qqf.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class QfqStringUtilTest {

    @Test
    public void fromJsonAnswersNullForNullBlankOrBadJson() {
        assertNull(QfqStringUtil.fromJson(null, Map.class));
        assertNull(QfqStringUtil.fromJson("  ", Map.class));
        assertNull(QfqStringUtil.fromJson("{\"a\":", Map.class));
        // An array read as a Map is valid JSON of the wrong shape, and it also gives null.
        assertNull(QfqStringUtil.fromJson("[1,2]", Map.class));
        assertNull(QfqStringUtil.fromJson("{oops", new TypeToken<List<String>>() {
        }.getType()));
    }

    @Test
    public void fromJsonReadsGoodJson() {
        List<String> list = QfqStringUtil.fromJson("[\"x\",\"y\"]", new TypeToken<List<String>>() {
        }.getType());
        assertEquals(2, list.size());
        assertEquals("y", list.get(1));
    }
}
