/*
 * Converts between loosely typed data (maps, lists, org.json objects) and bean objects by
 * reflection. objectToBean reads input through PKUtils.toMap, instantiates the class and fills
 * each non-static declared field by name. Strings go through PKUtils.toString, primitive and
 * java.* values are set as given, and arrays go through listToBeans and toArray. Other types are
 * built by recursing with the current bean as parent, so non-static inner classes get their outer
 * instance. beanToObject goes the other way, building a HashMap tree of plain values, lists and
 * maps. Reflection errors are printed and swallowed, showing up as null results or unset fields.
 */
package com.elsazo.authenticationclient.common;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerBean {

    /**
     * Top-level entry: with no parent, the class needs an accessible no-argument constructor, or
     * construction fails and null is returned.
     */
    public static Object objectToBean(Object object, Class classBean) {
        return objectToBean(object, classBean, null);
    }

    /**
     * Returns a Map of field names despite the Object type; the argument must not be null, since
     * beanToMap calls getClass on it.
     */
    public static Object beanToObject(Object classBean) {
        return beanToMap(classBean);
    }

    private static Object objectToBean(Object object, Class classBean, Object parentBean) {
        // Anything other than a Map or JSONObject, null included, yields an empty map, so the
        // fields take the defaults described below.
        Map<String, Object> map = PKUtils.toMap(object);
        Object bean = null;
        if (parentBean == null) {
            try {
                bean = classBean.newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Checks whether the nested class is static by reading the text of its modifiers; a
                // top-level class is built as a static one.
                String modifiers = PKUtils.toString(Modifier.toString(classBean.getModifiers()));
                if (modifiers.contains("static") || classBean.getEnclosingClass() == null) {
                    bean = classBean.newInstance();
                } else {
                    // non-static inner classes take the enclosing instance as constructor argument
                    Constructor constructor = classBean.getDeclaredConstructor(parentBean.getClass());
                    constructor.setAccessible(true);
                    bean = constructor.newInstance(parentBean);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        if (bean == null) {
            return null;
        }
        // getDeclaredFields lists only this class's own fields, so inherited fields are never
        // filled.
        Field[] fields = classBean.getDeclaredFields();
        for (Field field : fields) {
            String fName = field.getName();
            if (fName == null) {
                continue;
            }
            // Skips the synthetic field that a non-static inner class uses to point at its outer
            // instance, and static fields, which belong to no bean.
            if ("this$0".equals(fName) || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            boolean acc = field.isAccessible();
            field.setAccessible(true);
            Class fieldClass = field.getType();
            if (fieldClass.isArray()) {

                Class componentType= fieldClass.getComponentType();
                Object objValue=map.get(fName);
                // The array class itself is passed, not its component type, because listToBeans
                // returns an empty list for any non-array class and reads the component type on
                // its own.
                List beans=listToBeans(objValue,fieldClass,bean);
                try {
                    field.set(bean, toArray(beans,componentType));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                field.setAccessible(acc);
            } else {
                // isAssignableFrom(String.class) also holds for String's supertypes, so an Object
                // or CharSequence field receives text too; a missing key gives an empty string,
                // not null.
                if (fieldClass.isAssignableFrom(String.class)) {
                    String fValue = PKUtils.toString(map.get(fName));
                    try {
                        field.set(bean, fValue);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    field.setAccessible(acc);
                } else if (fieldClass.isPrimitive() || fieldClass.getName().startsWith("java.")) {
                    // Primitives, boxed numbers, lists and other java.* types are values: set as
                    // they are when the field can hold them, else left at their default.
                    Object value = map.get(fName);
                    // A null or missing value leaves the field at its default. A value of the
                    // wrong type, such as the String "5" for an int field, throws
                    // IllegalArgumentException, which is printed and leaves the field at 0.
                    if (value != null) {
                        try {
                            field.set(bean, value);
                        } catch (IllegalAccessException | IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                    field.setAccessible(acc);
                } else {
                    // Every other field type is built recursively as a nested bean. If that fails,
                    // the whole result becomes null.
                    Object value = map.get(fName);
                    // A missing key reaches the recursive call as null, which gives an empty map
                    // and so a nested bean with default fields rather than null.
                    Object nestedBean = objectToBean(value, fieldClass, bean);
                    if (nestedBean == null) {
                        return null;
                    }
                    try {
                        field.set(bean, nestedBean);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    field.setAccessible(acc);

                }
            }
        }
        return bean;
    }

    /**
     * Converts each element of a list or JSONArray for an array class: strings by
     * PKUtils.toString, nested arrays recursively, and other types as beans built with parentBean.
     * Elements whose bean cannot be built are skipped, so the result may be shorter than the
     * input.
     */
    public static List listToBeans(Object object,Class classBean,Object parentBean){
        if(!classBean.isArray()){
            return new ArrayList();
        }
        // From a JSONArray, only object elements survive toArrayList, so a JSONArray of plain
        // strings gives an empty result here, while a List keeps every element.
        List list=PKUtils.toArrayList(object);
        if(list.size()==0){
            return new ArrayList();
        }
        List beans=new ArrayList();
        Class componentType=classBean.getComponentType();
        if(componentType.isAssignableFrom(String.class)){
            for(Object obj:list){
                beans.add(PKUtils.toString(obj));
            }
            return beans;
        }
        if(componentType.isArray()){
            for(Object obj:list){
                // For a String[][] field the component type is String[]: each element goes through
                // this method again and is packed into a String[] by toArray.
                beans.add(toArray(listToBeans(obj,componentType,parentBean),componentType.getComponentType()));
            }
            return beans;
        }

        for(Object obj:list){
            Object objectBean=objectToBean(obj,componentType,parentBean);
            if(objectBean==null){
                continue;
            }
            beans.add(objectBean);
        }
        return beans;
    }

    /**
     * Copies converted values into an array of the given component type.
     */
    private static Object toArray(List beans,Class componentType){
        // Array.newInstance also accepts primitive component types, and Array.set unwraps boxed
        // values into them; an element of the wrong type throws IllegalArgumentException to the
        // caller.
        Object array=Array.newInstance(componentType,beans.size());
        for(int i=0;i<beans.size();i++){
            Array.set(array,i,beans.get(i));
        }
        return array;
    }

    /**
     * Null field values and static fields are left out. Strings, numbers, booleans and characters
     * are kept as they are, and every other value is recursed into as a bean.
     */
    private static Map<String, Object> beanToMap(Object classBean) {
        Map<String, Object> map = new HashMap<>();
        Class cls = classBean.getClass();
        Field[] fields = cls.getDeclaredFields();
        for (Field field : fields) {
            String fName = field.getName();
            if (fName == null) {
                continue;
            }
            if ("this$0".equals(fName) || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            boolean acc = field.isAccessible();
            field.setAccessible(true);
            Object fieldValue = null;
            try {
                // If the read fails, the value stays null and the field is skipped below.
                fieldValue = field.get(classBean);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            field.setAccessible(acc);
            if (fieldValue == null) {
                continue;
            }
            if (fieldValue instanceof Map<?, ?>) {
                map.put(fName, mapBeanToObject(fieldValue));
            } else if (fieldValue instanceof List<?>) {
                map.put(fName, listBeanToObject(fieldValue));
            } else if (isPlain(fieldValue)) {
                map.put(fName, fieldValue);
            } else {
                // Any other object is treated as a bean and turned into a nested map of its own
                // fields.
                map.put(fName, beanToMap(fieldValue));
            }
        }
        return map;
    }

    /**
     * Strings, numbers, booleans and characters are values, not beans.
     */
    private static boolean isPlain(Object value) {
        return value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Character;
    }

    /**
     * Converts each element by the same rules as beanToMap; a null element stays null.
     */
    private static List listBeanToObject(Object classBean) {
        // Only reached with a List, which toArrayList returns unchanged, so every element, null
        // included, is kept in order.
        List source = PKUtils.toArrayList(classBean);
        List result = new ArrayList();
        for (Object itemValue : source) {
            if (itemValue == null || isPlain(itemValue)) {
                result.add(itemValue);
            } else if (itemValue instanceof List<?>) {
                result.add(listBeanToObject(itemValue));
            } else if (itemValue instanceof Map<?, ?>) {
                result.add(mapBeanToObject(itemValue));
            } else {
                result.add(beanToMap(itemValue));
            }
        }
        return result;
    }

    /**
     * Map keys are turned into strings. A null key becomes "", and a null value stays null.
     */
    private static Map mapBeanToObject(Object objectBean) {
        // Only reached with a Map, which toMap returns as is.
        Map beanMap = PKUtils.toMap(objectBean);
        Map map = new HashMap();
        for (Object key : beanMap.keySet()) {
            Object value = beanMap.get(key);
            // Keys with equal text, such as the Integer 1 and the String "1", collide, and the one
            // visited later replaces the earlier.
            String keystr = PKUtils.toString(key);
            if (value == null || isPlain(value)) {
                map.put(keystr, value);
            } else if (value instanceof List<?>) {
                map.put(keystr, listBeanToObject(value));
            } else if (value instanceof Map<?, ?>) {
                map.put(keystr, mapBeanToObject(value));
            } else {
                map.put(keystr, beanToMap(value));
            }
        }
        return map;
    }
}
