// Stand-in for the UT analytics SDK (outside code, not served): a page that describes itself.
package com.ut.mini;

import java.util.Map;

public interface IUTPageTrack {
    String getPageName();

    String getReferPage();

    Map<String, String> getPageProperties();
}
