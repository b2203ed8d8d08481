/*
 * Caches PostMan records in a file, keyed by user id, with the most recent first. One shared
 * instance is created lazily by instance(). Every change edits mDataList and then writes the whole
 * list back through writeCache. update moves a record to the front and replaces any entry with the
 * same user id, while add prepends without checking for duplicates.
 */
package com.milavan.sdk.common.helper;

import com.milavan.sdk.user.entity.PostMan;

/**
 * 用户信息 缓存
 */
public class PersonInfoCacheHelper extends CacheHelper<PostMan>{

    private static PersonInfoCacheHelper instance ;

    public PersonInfoCacheHelper(Class<PostMan> typeParameterClass) {
        super(typeParameterClass);
    }

    public static PersonInfoCacheHelper instance(){
        if (instance == null){
            instance = new PersonInfoCacheHelper(PostMan.class);
        }
        return instance;
    }

    @Override
    String getCacheFileName() {
        return "person_info_cache";
    }

    @Override
    public void update(PostMan data) {
        if (data != null) {
            int existPosition = -1;
            // The scan keeps the last matching index, so if add has left duplicates, only the last
            // one is removed here.
            for (int i = 0; i < mDataList.size(); i++) {
                if (data.getUserId().equals(mDataList.get(i).getUserId())) {
                    existPosition = i;
                }
            }
            if (existPosition >= 0) {
                mDataList.remove(existPosition);
            }
            // An update always lands at index 0, whether or not the record was already present.
            mDataList.add(0, data);
            writeCache(mDataList);
        }
    }

    @Override
    public void add(PostMan data) {
        mDataList.add(0,data);
        writeCache(mDataList);
    }

    @Override
    public void delete(PostMan data) {
        mDataList.remove(data);
        writeCache(mDataList);
    }

    @Override
    public PostMan getData(String id) {
        // A null id returns null before any comparison is made.
        if (id == null) {
            return null;
        }
        int position = -1;
        // As in update, the last entry with a matching user id wins.
        for (int i = 0; i < mDataList.size(); i++) {
            if (id.equals(mDataList.get(i).getUserId())) {
                position = i;
            }
        }
        if (position >= 0) {
            return mDataList.get(position);
        }
        return null;
    }
}
