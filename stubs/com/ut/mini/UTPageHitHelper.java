// Stand-in for the UT analytics SDK (outside code, not served): tracks the current page.
package com.ut.mini;

import java.util.HashMap;
import java.util.Map;

public class UTPageHitHelper {
    private static final UTPageHitHelper INSTANCE = new UTPageHitHelper();
    private Object currentPage;
    private String currentPageName;
    private final Map<String, String> pageProperties = new HashMap<>();

    public static UTPageHitHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void pageAppear(Object page) {
        currentPage = page;
        currentPageName = page == null ? null : page.getClass().getSimpleName();
        pageProperties.clear();
    }

    public synchronized void pageDisAppear(Object page) {
        if (page == currentPage) {
            currentPage = null;
            currentPageName = null;
            pageProperties.clear();
        }
    }

    synchronized void setPageName(Object page, String pageName) {
        if (page == currentPage) {
            currentPageName = pageName;
        }
    }

    public synchronized String getCurrentPageName() {
        return currentPageName;
    }

    public synchronized void updatePageProperties(Map<String, String> properties) {
        if (properties != null) {
            pageProperties.putAll(properties);
        }
    }
}
