/*
 * Feeds maps holding a type and params to f.a and checks the class and fields of what comes back
 * for types 1, 2 and 3, and that every input it cannot read gives e_2.
 */
package com.startapp.sdk.f.a;

import com.startapp.sdk.adsbase.infoevents.InfoEventCategory;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class TriggerConfigTest {
    /**
     * Either value may be null, which the last test uses for a missing type.
     */
    static Map<String, Object> config(Object type, Object params) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("params", params);
        return map;
    }

    @Test
    public void typeOneGivesItsNumber() {
        // The double 7.9 is expected as 7, so the fraction is cut off, not rounded.
        assertEquals(7, ((a_2) f.a(config(1, 7.9))).value);
    }

    @Test
    public void typeTwoKeepsTheKnownCategoriesOnly() {
        // Lower-case names match the categories; the unknown name and the non-string 5 are dropped
        // and the rest keep their order.
        c_2 known = (c_2) f.a(config(2, Arrays.asList("error", "no such", 5, "general")));
        assertEquals(Arrays.asList(InfoEventCategory.ERROR, InfoEventCategory.GENERAL), known.categories);
        // A list with no known name is expected to give e_2 rather than an empty list.
        assertSame(e_2.class, f.a(config(2, Arrays.asList("no such", 5))).getClass());
    }

    @Test
    public void typeThreeGivesTheActionWithStringExtras() {
        Map<Object, Object> extras = new HashMap<>();
        extras.put("count", 2);
        extras.put("gone", null);
        // The non-string key is expected to be dropped, and the null value to become the text
        // null.
        extras.put(3, "not a key");
        Map<String, Object> params = new HashMap<>();
        params.put("action", "open");
        params.put("extras", extras);
        b_2 trigger = (b_2) f.a(config(3, params));
        assertEquals("open", trigger.action);
        Map<String, String> expected = new HashMap<>();
        expected.put("count", "2");
        expected.put("gone", "null");
        assertEquals(expected, trigger.extras);
    }

    @Test
    public void anythingElseGivesThePlainConfig() {
        // Covers a non-map input, a null type, a type given as a string, an unknown type, a
        // non-numeric type 1 param and a type 3 action that is not a string.
        for (Object input : new Object[]{"not a map", config(null, 1), config("1", 1), config(9, 1),
                config(1, "x"), config(3, Collections.singletonMap("action", 4))}) {
            assertSame(e_2.class, f.a(input).getClass());
        }
    }
}
