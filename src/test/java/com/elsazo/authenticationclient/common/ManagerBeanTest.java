/*
 * Checks ManagerBean's conversion between maps and lists on one side and public-field beans on the
 * other. fillsArrayFieldsFromLists gives objectToBean a map whose list values must become a
 * String[] and an array of Slot beans built from nested maps. The second test sends a Box through
 * beanToObject and back through objectToBean, expecting the same values both ways. Crate sits
 * outside the test class so that a bean type which is not nested is covered too.
 */
package com.elsazo.authenticationclient.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ManagerBeanTest {

    public static class Shelf {
        public String name;
        public String[] tags;
        public Slot[] slots;
    }

    public static class Slot {
        public String code;
    }

    @Test
    public void fillsArrayFieldsFromLists() {
        Map<String, Object> source = new HashMap<>();
        source.put("name", "前排");
        source.put("tags", Arrays.asList("机油", "滤芯"));
        // Each slot is a one-entry map, so objectToBean has to build a Slot from each map by its
        // keys and put the results into the Slot[] field.
        source.put("slots", Arrays.asList(Collections.singletonMap("code", "A1"), Collections.singletonMap("code", "A2")));
        Shelf shelf = (Shelf) ManagerBean.objectToBean(source, Shelf.class);
        assertEquals("前排", shelf.name);
        assertArrayEquals(new String[]{"机油", "滤芯"}, shelf.tags);
        assertEquals(2, shelf.slots.length);
        assertEquals("A2", shelf.slots[1].code);
    }

    public static class Box {
        /**
         * A static final field, which the KIND assertion below expects beanToObject to leave out
         * of the map.
         */
        public static final String KIND = "box";
        public int count;
        public Integer rank;
        public boolean open;
        public List<String> notes;
        public Crate crate;
    }

    @Test
    public void mapsNumbersBooleansListsAndTopLevelBeansBothWays() {
        Box box = new Box();
        box.count = 3;
        box.rank = 2;
        box.open = true;
        // The null entry checks that list elements pass through unchanged, null included, in both
        // directions.
        box.notes = Arrays.asList("前排", null);
        box.crate = new Crate();
        box.crate.label = "A1";
        Map<?, ?> map = (Map<?, ?>) ManagerBean.beanToObject(box);
        assertEquals(3, map.get("count"));
        assertEquals(2, map.get("rank"));
        assertEquals(true, map.get("open"));
        assertEquals(Arrays.asList("前排", null), map.get("notes"));
        assertFalse(map.containsKey("KIND"));

        Box back = (Box) ManagerBean.objectToBean(map, Box.class);
        assertEquals(3, back.count);
        assertEquals(Integer.valueOf(2), back.rank);
        assertTrue(back.open);
        assertEquals(Arrays.asList("前排", null), back.notes);
        assertEquals("A1", back.crate.label);
    }
}

/** A bean class of its own file's top level, not nested in another. */
class Crate {
    public String label;
}
