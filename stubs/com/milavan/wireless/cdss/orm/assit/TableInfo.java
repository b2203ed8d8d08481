// Stand-in for the CDSS ORM (outside code, not served): how an entity class maps to its table: the table is named after the class,
// each instance field is a column named in snake case (templateId -> template_id).
package com.milavan.wireless.cdss.orm.assit;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class TableInfo {
    private TableInfo() {
    }

    public static String tableName(Class<?> clazz) {
        return clazz.getSimpleName();
    }

    public static List<Field> fields(Class<?> clazz) {
        List<Field> list = new ArrayList<Field>();
        for (Field field : clazz.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            list.add(field);
        }
        return list;
    }

    public static String column(Field field) {
        return field.getName().replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }

    public static String bindValue(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        }
        return value == null ? null : String.valueOf(value);
    }
}
