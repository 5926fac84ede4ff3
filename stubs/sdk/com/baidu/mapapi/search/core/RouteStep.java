// Stand-in for the Baidu map search SDK: one step of a route, where it starts and what to do.
package com.baidu.mapapi.search.core;

public class RouteStep {
	protected RouteNode entrance;
	protected String instructions;

	public RouteNode getEntrance() {
		return entrance;
	}

	public String getInstructions() {
		return instructions;
	}
}
