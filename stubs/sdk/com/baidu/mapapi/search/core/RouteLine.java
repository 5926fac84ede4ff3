// Stand-in for the Baidu map search SDK: a route from a start to a terminal, its steps and length.
package com.baidu.mapapi.search.core;

import java.util.List;

public class RouteLine<T extends RouteStep> {
	protected RouteNode starting;
	protected RouteNode terminal;
	protected int distance;
	protected List<T> steps;

	public RouteNode getStarting() {
		return starting;
	}

	public RouteNode getTerminal() {
		return terminal;
	}

	public int getDistance() {
		return distance;
	}

	public List<T> getAllStep() {
		return steps;
	}
}
