/*
 * Checks RulingCatalog's data by calling every public method it declares through reflection and
 * inspecting each returned list. Law entries must have ids that are unique across all lists, a
 * non-empty bold text, and a text containing the word ماده. Every other entry is taken as a
 * CrimeCategory and its id counted. The final counts fix how many lists exist and how often each
 * screen id appears.
 */
package com.lanvebex.jorme_takhrib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvebex.jorme_takhrib.CaseRecords.Law;

import org.junit.Test;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RulingCatalogTest {

    @Test
    public void everyListHasEntriesAndNoLawIdRepeats() throws Exception {
        Set<Integer> lawIds = new HashSet<>();
        Map<Integer, Integer> screenIds = new HashMap<>();
        int methods = 0;
        // getDeclaredMethods returns only RulingCatalog's own methods; non-public ones are
        // skipped, so private helpers are not invoked.
        for (Method method : RulingCatalog.class.getDeclaredMethods()) {
            if (!Modifier.isPublic(method.getModifiers())) {
                continue;
            }
            methods++;
            // invoke(null) requires each public method to be static and take no arguments,
            // otherwise the test throws.
            java.util.List<?> list = (java.util.List<?>) method.invoke(null);
            assertFalse(method.getName(), list.isEmpty());
            for (Object entry : list) {
                if (entry instanceof Law) {
                    Law law = (Law) entry;
                    assertTrue(method.getName() + " repeats law id " + law.getId(), lawIds.add(law.getId()));
                    assertFalse(law.getBoldText().isEmpty());
                    assertTrue(law.getText().contains("ماده"));
                } else {
                    // Any non-Law entry must be a CrimeCategory or the cast fails; merge adds 1 to
                    // that id's count.
                    screenIds.merge(((CrimeCategory) entry).getId(), 1, Integer::sum);
                }
            }
        }
        // Adding or removing a public list method changes this total.
        assertEquals(150, methods);
        // List_Sub's topic lists and detail lists each name the ids 1 to 13 once, and
        // List_Sub_Details' lists name the ids 1 to 112 once
        for (int id = 1; id <= 112; id++) {
            assertEquals("screen id " + id, Integer.valueOf(id <= 13 ? 3 : 1), screenIds.get(id));
        }
        // Together with the loop above, no screen id outside 1 to 112 may appear.
        assertEquals(112, screenIds.size());
    }
}
