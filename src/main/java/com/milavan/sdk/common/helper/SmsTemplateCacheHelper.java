/*
 * Caches SMS templates in a file whose name ends with the current user's id, so each account gets
 * its own list. When no user is present, the name has no suffix. update replaces an entry with the
 * same template private id in place or appends it, add prepends, and each change is written back
 * via writeCache. getSortedList orders templates by type and then creation time, and
 * resetSectionIndex marks where runs of equal template ids begin. resetData re-resolves the file
 * for the current account and reloads mDataList from it.
 */
package com.milavan.sdk.common.helper;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.model.SmsTemplate;
import com.milavan.sdk.user.entity.User;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 模板 缓存
 */
public class SmsTemplateCacheHelper extends CacheHelper<SmsTemplate> {
    private static SmsTemplateCacheHelper instance;

    public SmsTemplateCacheHelper(Class<SmsTemplate> typeParameterClass) {
        super(typeParameterClass);
    }

    public static SmsTemplateCacheHelper instance() {
        if (instance == null) {
            instance = new SmsTemplateCacheHelper(SmsTemplate.class);
        }
        return instance;
    }

    @Override
    String getCacheFileName() {
        // The account is looked up on every call, so the name follows whoever is logged in at that
        // moment.
        User account = CourierSDK.instance().accountService().userInfo();
        return "sms_template_cache" + (account == null ? "" : account.getUserId());
    }

    @Override
    public void update(SmsTemplate data) {
        if (data != null) {
            int existPosition = -1;
            // The last match wins if several entries share a private id.
            for (int i = 0; i < mDataList.size(); i++) {
                if (data.getTemplatePrivateId().equals(mDataList.get(i).getTemplatePrivateId())) {
                    existPosition = i;
                }
            }
            if (existPosition >= 0) {
                // Replaces in place and keeps the template's position, whereas
                // PersonInfoCacheHelper moves updated records to the front.
                mDataList.set(existPosition, data);
            } else {
                mDataList.add(data);
            }
            writeCache(mDataList);
        }
    }

    @Override
    public void add(SmsTemplate data) {
        mDataList.add(0, data);
        writeCache(mDataList);
    }

    @Override
    public void delete(SmsTemplate data) {
        mDataList.remove(data);
        writeCache(mDataList);
    }

    @Override
    public SmsTemplate getData(String id) {
        int position = -1;
        // Returns the last entry with a matching private id, or null when none matches.
        for (int i = 0; i < mDataList.size(); i++) {
            if (id.equals(mDataList.get(i).getTemplatePrivateId())) {
                position = i;
            }
        }
        if (position >= 0) {
            return mDataList.get(position);
        }
        return null;
    }

    public List<SmsTemplate> getSortedList() {
        // Sorts the list returned by getDataListFromCache rather than mDataList.
        List<SmsTemplate> tempList = getDataListFromCache();
        Collections.sort(tempList, new Comparator<SmsTemplate>() {
            @Override
            public int compare(SmsTemplate lhs, SmsTemplate rhs) {
                // Type compares ascending first; within the same type createTime compares
                // ascending, so templates created at 100 and 200 come out in that order.
                int siCompare = lhs.getType().compareTo(rhs.getType());
                if (siCompare == 0) {
                    if (rhs.getCreateTime() < lhs.getCreateTime()) {
                        return 1;
                    } else if (lhs.getCreateTime() < rhs.getCreateTime()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
                return siCompare;
            }
        });
        return tempList;
    }

    public List<SmsTemplate> resetSectionIndex(List<SmsTemplate> tempList) {
        for (int i = 0; i < tempList.size(); i++) {
            // Only adjacent equal ids share a header. For example, template ids A, A, B, A give
            // headers true, false, true, true.
            if (i != 0 && tempList.get(i).getTemplateId().equals(tempList.get(i - 1).getTemplateId())) {
                tempList.get(i).setIsSectionHeader(false);
            } else {
                tempList.get(i).setIsSectionHeader(true);
            }
        }
        return tempList;
    }

    public void resetData() {
        // The cache file is re-resolved first so the reload below reads the current account's
        // file.
        cache = CourierSDK.instance().getApplicationContext().getFileStreamPath(getCacheFileName());
        mDataList = getDataListFromCache();
    }
}
