// Stand-in for the Baidu map search SDK (outside code, not served): details of a place.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
