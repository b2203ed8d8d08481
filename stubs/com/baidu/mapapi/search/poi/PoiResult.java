// Stand-in for the Baidu map search SDK (outside code, not served): the places found by a search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    List<PoiInfo> pois;

    public List<PoiInfo> getAllPoi() {
        return pois;
    }
}
