/*
 * Lenient converters from loosely typed values, often org.json objects, into ints, floats,
 * strings, booleans, maps and lists. A null input gives a default of 0, false, an empty string or
 * an empty collection. toInt and toArrayList print parse failures and go on, while toFloat lets a
 * NumberFormatException through.
 */
package com.elsazo.authenticationclient.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PKUtils {

    public static int toInt(Object object) {
        if (object == null) {
            return 0;
        }
        String str = object.toString();
        int value = 0;
        try {
            // Parses the toString text, so 5 or "5" give 5, while "5.0", " 5" or a value past the
            // int range fail and yield 0.
            value = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static float toFloat(Object object) {
        if (object == null) {
            return 0;
        }
        return Float.parseFloat(object.toString());
    }


    public static String toString(Object object) {
        if (object == null) {
            return "";
        }
        return object.toString();
    }

    public static String toString(Object object, String defaultString) {
        String string = toString(object);
        // Both null and an empty string map to defaultString.
        if ("".equals(string)) {
            return defaultString;
        }
        return string;
    }

    public static boolean toBoolean(Object object) {
        if (object == null) {
            return false;
        }
        // Only the text true, in any case, gives true; "1" or "yes" give false.
        return Boolean.parseBoolean(object.toString());
    }

    public static Map toMap(Object object) {
        if (object == null) {
            return new TreeMap();
        }
        if (object instanceof Map) {
            // An existing Map is returned itself, not copied, so later changes reach the caller's
            // map.
            return (Map) object;
        }
        Map map = new TreeMap();
        if (object instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) object;
            Iterator it = jsonObject.keys();
            while (it.hasNext()) {
                String jsonKey = toString(it.next());
                // opt returns JSONObject.NULL for a JSON null, so such keys stay in the map with
                // that sentinel value.
                Object jsonValue = jsonObject.opt(jsonKey);
                map.put(jsonKey, jsonValue);
            }
            return map;
        }
        return new TreeMap();
    }

    public static List toArrayList(Object object) {
        if (object == null) {
            return new ArrayList<>();
        }
        if (object instanceof List<?>) {
            return (List) object;
        }

        if (object instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) object;
            ArrayList list = new ArrayList();
            // only object elements are kept
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = null;
                try {
                    // A non-object element makes getJSONObject throw; the exception is printed and
                    // the element is dropped, so [1,{}] gives a one-element list.
                    jsonObject = jsonArray.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    list.add(jsonObject);
                }
            }
            return list;
        }
        // Any other type, an array included, gives an empty list.
        return new ArrayList<>();
    }
}
