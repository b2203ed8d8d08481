/*
 * Describes where an event opens: a handle name with an optional page url and tab, plus a
 * "limited" set of the same three values that replaces them during a time window. toTargetUrl()
 * chooses between the two sets using the current clock and builds a URI string. The choice is made
 * again on every call, so the same Target can give different URLs at different times. equals() and
 * hashCode() cover all eight fields.
 */
package com.milavan.phoenix;

import android.net.Uri;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 目标内容映射关系
 */
@Keep
public class Target {
    // 该参数用于区分 {@link Target} 是否为降级结果, 若为该值说明没有降级
    static final long DEFAULT_TIME = -1;
    // 正常打开事件的目标，必须存在
    @NonNull
    private final String handleName;
    // 降级打开事件的目标
    @Nullable
    private final String limitedHandleName;
    // 正常打开事件的页面url参数，可以为空
    @Nullable
    private final String pageUrl;
    // 降级打开事件的页面url参数，可以为空
    @Nullable
    private final String limitedPageUrl;
    // 降级开始时间
    private final long startTime;
    // 降级结束时间
    private final long endTime;
    // 打开事件时tab参数，可以为空
    @Nullable
    private final String tabName;
    // 降级打开事件时tab参数，可以为空
    @Nullable
    private final String limitedTabName;

    /**
     * The parameters come in a different order from the fields: the tab names come before
     * startTime and endTime.
     */
    Target(@NonNull String handleName, @Nullable String limitedHandleName, @Nullable String pageUrl,
            @Nullable String limitedPageUrl, @Nullable String tabName,
            @Nullable String limitedTabName, long startTime, long endTime) {
        this.handleName = handleName;
        this.limitedHandleName = limitedHandleName;
        this.pageUrl = pageUrl;
        this.limitedPageUrl = limitedPageUrl;
        this.startTime = startTime;
        this.endTime = endTime;
        this.tabName = tabName;
        this.limitedTabName = limitedTabName;
    }

    /**
     * 该 {@link Target} 所指向 java 目标页面的完整 url 地址
     */
    @NonNull
    public String toTargetUrl() {
        // 默认正常打开目标地址
        String newHandleName = handleName;
        String newPageUrl = pageUrl;
        String newTabName = tabName;

        // 若降级开始与结束时间都不为默认值, 说明可能会有降级
        if (startTime != DEFAULT_TIME && endTime != DEFAULT_TIME) {
            // Wall-clock milliseconds, compared directly with startTime and endTime, so both must
            // use that same unit.
            long nowTime = System.currentTimeMillis();
            // 若当前时间小于降级开始时间或者大于降级结束时间, 则不降级
            // 若当前时间大于降级开始时间且小于降级结束时间, 则降级
            if (nowTime >= startTime && nowTime <= endTime) {
                newHandleName = limitedHandleName;
                newPageUrl = limitedPageUrl;
                newTabName = limitedTabName;
            }
        }
        // The chosen handle name is parsed as a URI, and the query parameters are appended to
        // whatever query it already has.
        Uri uri = Uri.parse(newHandleName);
        Uri.Builder uriBuilder = uri.buildUpon();
        // Null and empty strings are treated the same and add no parameter.
        if (newPageUrl != null && !newPageUrl.isEmpty()) {
            uriBuilder.appendQueryParameter("url", newPageUrl);
        }
        if (newTabName != null && !newTabName.isEmpty()) {
            uriBuilder.appendQueryParameter("tab", newTabName);
        }
        return uriBuilder.build().toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass() rather than instanceof, so a subclass instance never equals a plain
        // Target.
        if (o == null || getClass() != o.getClass()) return false;

        Target target = (Target) o;

        // The primitive times are checked first. The nullable strings count as equal when both are
        // null.
        if (startTime != target.startTime) return false;
        if (endTime != target.endTime) return false;
        if (!handleName.equals(target.handleName)) return false;
        if (limitedHandleName != null ? !limitedHandleName.equals(target.limitedHandleName) : target
                .limitedHandleName != null)
            return false;
        if (pageUrl != null ? !pageUrl.equals(target.pageUrl) : target.pageUrl != null)
            return false;
        if (limitedPageUrl != null ? !limitedPageUrl.equals(target.limitedPageUrl) : target
                .limitedPageUrl != null)
            return false;
        if (tabName != null ? !tabName.equals(target.tabName) : target.tabName != null)
            return false;
        return limitedTabName != null ? limitedTabName.equals(target.limitedTabName) : target
                .limitedTabName == null;
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals(), so equal Targets always get the same hash.
        int result = handleName.hashCode();
        result = 31 * result + (limitedHandleName != null ? limitedHandleName.hashCode() : 0);
        result = 31 * result + (pageUrl != null ? pageUrl.hashCode() : 0);
        result = 31 * result + (limitedPageUrl != null ? limitedPageUrl.hashCode() : 0);
        // Folds the 64-bit time into an int by XOR-ing its high and low halves.
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        result = 31 * result + (tabName != null ? tabName.hashCode() : 0);
        result = 31 * result + (limitedTabName != null ? limitedTabName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Field labels are written in snake_case, and null fields appear as the text null inside
        // the quotes.
        final StringBuilder sb = new StringBuilder("Target {");
        sb.append("handle_name='").append(handleName).append('\'');
        sb.append(", limited_handle_name='").append(limitedHandleName).append('\'');
        sb.append(", page_url='").append(pageUrl).append('\'');
        sb.append(", limited_page_url='").append(limitedPageUrl).append('\'');
        sb.append(", start_time=").append(startTime);
        sb.append(", end_time=").append(endTime);
        sb.append(", tab_name='").append(tabName).append('\'');
        sb.append(", limited_tab_name='").append(limitedTabName).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @NonNull
    public String getHandleName() {
        return handleName;
    }

    @Nullable
    public String getLimitedHandleName() {
        return limitedHandleName;
    }

    @Nullable
    public String getPageUrl() {
        return pageUrl;
    }

    @Nullable
    public String getLimitedPageUrl() {
        return limitedPageUrl;
    }

    /**
     * Returns DEFAULT_TIME (-1) when no limited window is set.
     */
    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @Nullable
    public String getTabName() {
        return tabName;
    }

    @Nullable
    public String getLimitedTabName() {
        return limitedTabName;
    }
}
