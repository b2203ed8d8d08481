package cn.jaldavo.sxz.db;

import java.util.List;

/**
 * Table helper of the app database, keyed by K.
 */
public interface ISxzDbEngine<K, T> {

    void insertOrReplace(List<T> datas);

    boolean replace(T t);

    long getCount();

    void deleteAll();
}
