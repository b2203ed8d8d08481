// Stand-in for the Baidu map search SDK (outside code, not served): the address of a position.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
