/*
 * A LinkedList whose add(T) appends an element only when no equal element is already present,
 * found by a linear scan with equals. A duplicate returns false and leaves the list unchanged.
 */
package cn.jaldavo.sxz.utils;

import java.util.LinkedList;

/**
 *
 * 实现集合.add()方法，重写，去重item
 * @param <T>
 */
public class SetList<T> extends LinkedList<T> {
    @Override
    public boolean add(T object) {
        if (size() != 0) {
            int count = 0;
            for (T item : this) {
                if (item.equals(object)) {
                    count++;
                    break;
                }
            }
            if (count == 0) {
                return super.add(object);
            } else {
                return false;
            }
        } else {
            return super.add(object);
        }
    }
}
