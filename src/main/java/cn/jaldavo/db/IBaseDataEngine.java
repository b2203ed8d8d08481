package cn.jaldavo.db;

import java.util.List;

/**
 * A base-data table filled by the download: rows are replaced by key, the highest version number
 * asks the server for newer rows only, and rows marked invalid are removed afterwards.
 */
public interface IBaseDataEngine<T> {

    void insertOrReplace(List<T> data);

    boolean replace(T t);

    long getCount();

    void deleteAll();

    String getMaxVersion();

    void deleteInvalidData();
}
