// Stand-in for the Baidu map search SDK: a walking route and its step type.
package com.baidu.mapapi.search.route;

import java.util.List;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

public class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {
	WalkingRouteLine(RouteNode starting, RouteNode terminal, int distance, List<WalkingStep> steps) {
		this.starting = starting;
		this.terminal = terminal;
		this.distance = distance;
		this.steps = steps;
	}

	public static class WalkingStep extends RouteStep {
		WalkingStep(RouteNode entrance, String instructions) {
			this.entrance = entrance;
			this.instructions = instructions;
		}
	}
}
