// Stand-in for the Baidu map search SDK: the result of a transit route search (never searched).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
