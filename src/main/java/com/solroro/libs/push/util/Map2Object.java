/*
 * Builds an object of a given class from string key/value pairs by reflection. It creates the
 * instance with the no-argument constructor. Then, for each field declared directly on that class
 * whose name is a map key, it calls the matching setter. Any failure, including a null map, makes
 * the whole conversion return null.
 */
package com.solroro.libs.push.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class Map2Object {

    public static <T> T convert(Class<T> clazz, Map<String, String> map) {
        T instance;
        try {
            instance = clazz.newInstance();
            Field[] fields = instance.getClass().getDeclaredFields();
            for (Field field : fields) {
                String key = field.getName();
                if (map.containsKey(key)) {
                    String v = key.substring(0, 1).toUpperCase() + key.substring(1);
                    // The field userId maps to setUserId, which must be declared on the class
                    // itself and take exactly the field's type.
                    Method method = instance.getClass().getDeclaredMethod("set" + v, field.getType());
                    method.setAccessible(true);
                    // int setters get the value parsed with Integer.parseInt, so "abc" throws and
                    // the result is null. Every other setter receives the raw String, so a setter
                    // taking another type, even Integer, fails the same way.
                    if (method.getParameterTypes()[0] == int.class) {
                        method.invoke(instance, Integer.parseInt(map.get(key)));
                    } else {
                        method.invoke(instance, map.get(key));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return instance;
    }
}
