package com.milavan.sdk.common.module;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One page of a paged list answer: the items, the index of the next page and whether it was the last.
 */
public class ResultList<T> {
    private transient List<T> listData;

    private transient T[] emptyData;

    @JSONField(name = "next_index")
    private long nextIndex;

    @JSONField(name = "is_end")
    private boolean end;

    @SuppressWarnings("unchecked")
    @JSONField(serialize = false, deserialize = false)
    public T[] getListData() {
        T[] empty = emptyData == null ? (T[]) new Object[0] : emptyData;
        return (listData == null ? new ArrayList<T>() : listData).toArray(empty);
    }

    @JSONField(serialize = false, deserialize = false)
    public void setListData(T[] data) {
        emptyData = Arrays.copyOf(data, 0);
        listData = new ArrayList<>();
        for (T t : data) {
            listData.add(t);
        }
    }

    public long getNextIndex() {
        return nextIndex;
    }

    public void setNextIndex(long nextIndex) {
        this.nextIndex = nextIndex;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }
}
