// Stand-in for the Baidu map search SDK (outside code, not served): indoor places.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
