/*
 * Appends two cubic curves to a Path that approximate a half circle from p2 to p1. The circle is
 * centred on their midpoint, with radius equal to half their distance. The curves continue from
 * the path's current point, which is expected to be p2.
 */
package com.obnedor.hxg.util;

import android.graphics.Path;
import android.graphics.PointF;

public class DrawHelperUtils {
	public static void drawPartCircle(PointF p2, PointF p1, Path targetPath, boolean clockwise) {
		PointF pLC = new PointF(p2.x + (p1.x - p2.x) / 2, p2.y + (p1.y - p2.y) / 2);
		float radius = (float) Math.sqrt(Math.pow(pLC.x - p2.x, 2) + Math.pow(pLC.y - p2.y, 2));
		// Control-point offset, scaled from the radius.
		float aver = 0.55191505f * radius;
		// Only equal x values take this branch, where the arc bulges along x. Any pair with
		// different x uses the branch below, where the arc bulges along y.
		if (p2.x == p1.x) {
			int tag = p1.y - p2.y > 0 ? 1 : -1;
			if (clockwise) {
				targetPath.cubicTo(p2.x + tag * aver, p2.y, pLC.x + tag * radius
						, pLC.y - tag * aver, pLC.x + tag * radius, pLC.y);
				targetPath.cubicTo(pLC.x + tag * radius, pLC.y + tag * aver
						, p1.x + tag * aver, p1.y, p1.x, p1.y);
			} else {
				targetPath.cubicTo(p2.x - tag * aver, p2.y, pLC.x - tag * radius
						, pLC.y - tag * aver, pLC.x - tag * radius, pLC.y);
				targetPath.cubicTo(pLC.x - tag * radius, pLC.y + tag * aver
						, p1.x - tag * aver, p1.y, p1.x, p1.y);
			}
		} else {//以x轴作为基准
			// Example: p2=(0,0) and p1=(10,0) give a centre of (5,0), a radius of 5 and tag 1. In
			// the clockwise case, the first curve ends at (5,-5) and the second ends at (10,0).
			int tag = p1.x - p2.x > 0 ? 1 : -1;
			if (clockwise) {
				targetPath.cubicTo(p2.x, p2.y - tag * aver, pLC.x - tag * aver
						, pLC.y - tag * radius, pLC.x, pLC.y - tag * radius);
				targetPath.cubicTo(pLC.x + tag * aver, pLC.y - tag * radius
						, p1.x, p1.y - tag * aver, p1.x, p1.y);
			} else {
				targetPath.cubicTo(p2.x, p2.y + tag * aver, pLC.x - tag * aver
						, pLC.y + tag * radius, pLC.x, pLC.y + tag * radius);
				targetPath.cubicTo(pLC.x + tag * aver, pLC.y + tag * radius
						, p1.x, p1.y + tag * aver, p1.x, p1.y);
			}
		}

	}

}
