// Stand-in for LiteSuits (outside code, not served): turns a request model's fields into parameters: @HttpParam names, @NonHttpParam and static fields skipped, nulls left out, simple values as text and other values through buildSecondaryValue.
package com.litesuits.http.request.query;

import com.litesuits.http.request.param.HttpParam;
import com.litesuits.http.request.param.NonHttpParam;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class ModelQueryBuilder {

    public LinkedHashMap<String, String> buildPrimaryMap(Object model) throws IllegalAccessException {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (model == null) {
            return map;
        }
        List<Class<?>> classes = new ArrayList<>();
        for (Class<?> c = model.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            classes.add(0, c);
        }
        for (Class<?> c : classes) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                        || field.isAnnotationPresent(NonHttpParam.class)) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(model);
                if (value == null) {
                    continue;
                }
                HttpParam param = field.getAnnotation(HttpParam.class);
                String key = param != null ? param.value() : field.getName();
                map.put(key, isSimple(value) ? String.valueOf(value) : buildSecondaryValue(value));
            }
        }
        return map;
    }

    private static boolean isSimple(Object value) {
        return value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Enum;
    }

    protected abstract String buildSecondaryValue(Object value);
}
