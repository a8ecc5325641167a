// Part of the Firebase Realtime Database stand-in: turns the app's values (model objects, maps,
// lists, numbers) into the stored tree of maps and leaves, and back into the types asked for.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ValueMapper {

    /** The database's key order: keys that are 32-bit integers first, by value, then the rest as text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer numberA = asInteger(a);
        Integer numberB = asInteger(b);
        if (numberA != null && numberB != null) return numberA.compareTo(numberB);
        if (numberA != null || numberB != null) return numberA != null ? -1 : 1;
        return a.compareTo(b);
    };

    private ValueMapper() {
    }

    /**
     * The stored form of a value: null, a String, Boolean, Long or Double, or a map of children in
     * key order (never empty). Objects are stored by their getters (getX / isX give key "x"), lists
     * by their indexes.
     */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) {
            double number = ((Number) value).doubleValue();
            return number == Math.rint(number) && Math.abs(number) < 1e15 ? (Object) (long) number : (Object) number;
        }
        if (value instanceof Number) return ((Number) value).longValue();
        Map<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                // Keys of any type are turned into text; the real mapper rejects maps whose keys
                // are not strings.
                putChild(children, String.valueOf(child.getKey()), child.getValue());
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) putChild(children, String.valueOf(i), list.get(i));
        } else {
            // Only public getters are read; public fields and annotations such as @Exclude and
            // @PropertyName, which the real mapper honors, are ignored.
            for (Method getter : value.getClass().getMethods()) {
                String key = getterKey(getter);
                if (key != null) putChild(children, key, invoke(getter, value));
            }
        }
        return children.isEmpty() ? null : children;
    }

    /** A stored value as the given type: a number as any number type, a map as a Map, a List or an object built by its setters. */
    @SuppressWarnings("unchecked")
    static <T> T fromTree(Object value, Class<T> type) {
        return (T) convert(value, type);
    }

    /** A copy of a stored value that later writes do not change. */
    static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) copy.put((String) child.getKey(), copy(child.getValue()));
        return copy;
    }

    private static Object convert(Object value, Type type) {
        if (value == null) return null;
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        Type[] arguments = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : new Type[0];
        Type itemType = arguments.length > 0 ? arguments[arguments.length - 1] : Object.class;
        if (value instanceof Map) {
            Map<?, ?> children = (Map<?, ?>) value;
            if (raw.isAssignableFrom(HashMap.class)) {
                Map<String, Object> map = new HashMap<>();
                for (Map.Entry<?, ?> child : children.entrySet()) map.put((String) child.getKey(), convert(child.getValue(), itemType));
                return map;
            }
            if (raw.isAssignableFrom(ArrayList.class)) {
                List<Object> list = new ArrayList<>();
                for (Object child : children.values()) list.add(convert(child, itemType));
                return list;
            }
            if (!raw.isPrimitive() && !raw.getName().startsWith("java.")) return bean(children, raw);
        } else if (value instanceof Number && number((Number) value, raw) != null) {
            return number((Number) value, raw);
        } else if (raw.isInstance(value) || raw == boolean.class && value instanceof Boolean) {
            return value;
        }
        // Mismatches throw IllegalStateException here, where the real mapper throws
        // DatabaseException.
        throw new IllegalStateException("Failed to convert a value of type " + value.getClass().getName() + " to " + raw.getName());
    }

    private static Object number(Number number, Class<?> type) {
        // A value outside the int range wraps here, so 4294967297 gives 1; the real mapper throws
        // instead.
        if (type == Integer.class || type == int.class) return number.intValue();
        if (type == Long.class || type == long.class) return number.longValue();
        if (type == Double.class || type == double.class) return number.doubleValue();
        if (type == Float.class || type == float.class) return number.floatValue();
        return null;
    }

    /** An object made by its public no-argument constructor, each setter setX given key "x"; other keys are ignored. */
    private static Object bean(Map<?, ?> children, Class<?> type) {
        try {
            Object bean = type.getConstructor().newInstance();
            // Only public setters are used; the real mapper also fills public fields.
            for (Method setter : type.getMethods()) {
                String name = setter.getName();
                if (name.length() > 3 && name.startsWith("set") && setter.getParameterTypes().length == 1
                        && !Modifier.isStatic(setter.getModifiers())) {
                    Object child = children.get(Character.toLowerCase(name.charAt(3)) + name.substring(4));
                    if (child != null) setter.invoke(bean, convert(child, setter.getGenericParameterTypes()[0]));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to make a " + type.getName() + " from the database", e);
        }
    }

    private static String getterKey(Method method) {
        String name = method.getName();
        int start = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
        if (start == 0 || name.length() == start || !Character.isUpperCase(name.charAt(start))
                || method.getParameterTypes().length != 0 || method.getReturnType() == void.class
                || Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class) {
            return null;
        }
        return Character.toLowerCase(name.charAt(start)) + name.substring(start + 1);
    }

    private static Object invoke(Method getter, Object bean) {
        try {
            return getter.invoke(bean);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to read " + getter.getName() + " of " + bean.getClass().getName(), e);
        }
    }

    private static void putChild(Map<String, Object> children, String key, Object value) {
        Object tree = toTree(value);
        if (tree != null) children.put(key, tree);
    }

    private static Integer asInteger(String key) {
        try {
            int number = Integer.parseInt(key);
            return String.valueOf(number).equals(key) ? number : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
