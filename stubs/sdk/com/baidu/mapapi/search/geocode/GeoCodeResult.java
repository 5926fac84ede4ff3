// Stand-in for the Baidu map search SDK: the result of a forward geocode (never searched).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
