/*
 * Parses JSON text into HashMaps, ArrayLists and strings, and turns a Map or List back into JSON
 * text, using org.json. jsonToObject reads one value with JSONTokener and converts it recursively:
 * objects become maps with string keys, arrays become lists, and every other value, numbers and
 * booleans included, becomes its text. objectToJson handles only a Map or List and returns an
 * empty string for anything else.
 */
package com.elsazo.authenticationclient.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ManagerJSON {
    public static Object jsonToObject(String json) {
        JSONTokener jsonParser = new JSONTokener(json);
        Object objectJson = null;
        try {
            // Only the first JSON value is read; a parse error leaves objectJson null.
            objectJson = jsonParser.nextValue();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObjectToObject(objectJson);
    }

    public static String objectToJson(Object object) {
        if (object instanceof Map<?, ?>) {
            return mapToJson((Map) object);
        }
        if (object instanceof List<?>) {
            return listToJson((List) object);
        }

        return "";
    }

    private static Object jsonObjectToObject(Object objectJson) {
        if (objectJson == null) {
            // Reached when parsing failed, so callers never receive null.
            return "";
        }
        if (objectJson instanceof JSONObject) {
            Map map = new HashMap();
            // toMap copies the JSONObject's keys into a TreeMap, but they are refilled into a
            // HashMap here, so the sorted key order is not kept.
            Map jsonMap = PKUtils.toMap(objectJson);
            for (Object jsonKey : jsonMap.keySet()) {
                Object jsonValue = jsonMap.get(jsonKey);
                String keyString = PKUtils.toString(jsonKey);
                map.put(keyString, jsonObjectToObject(jsonValue));
            }
            return map;
        } else if (objectJson instanceof JSONArray) {
            List list = new ArrayList();
            JSONArray jsonArray = (JSONArray) objectJson;
            for (int i = 0; i < jsonArray.length(); i++) {
                // opt keeps JSON null as its JSONObject.NULL sentinel, which is then converted to
                // text below.
                list.add(jsonObjectToObject(jsonArray.opt(i)));
            }
            return list;
        } else {
            // For example, 42 becomes "42", true becomes "true" and JSON null becomes "null", so
            // the caller cannot tell these from strings.
            return PKUtils.toString(objectJson);
        }
    }

    private static String mapToJson(Map mapData) {
        JSONObject jsonObject = new JSONObject(mapData);
        return jsonObject.toString();
    }

    private static String listToJson(List listData) {
        JSONArray jsonArray = new JSONArray(listData);
        return jsonArray.toString();
    }
}
