package com.elsazo.authenticationclient.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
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
        source.put("slots", Arrays.asList(Collections.singletonMap("code", "A1"), Collections.singletonMap("code", "A2")));
        Shelf shelf = (Shelf) ManagerBean.objectToBean(source, Shelf.class);
        assertEquals("前排", shelf.name);
        assertArrayEquals(new String[]{"机油", "滤芯"}, shelf.tags);
        assertEquals(2, shelf.slots.length);
        assertEquals("A2", shelf.slots[1].code);
    }
}
