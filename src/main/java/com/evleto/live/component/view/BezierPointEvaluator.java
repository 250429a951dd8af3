/*
 * Computes points on a cubic Bezier curve for a property animator, which passes the fraction t
 * with the start and end points while the two control points, fixed at construction, bend the path
 * between them.
 */
package com.evleto.live.component.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierPointEvaluator implements TypeEvaluator<PointF> {

    private PointF controlPoint1, controlPoint2;

    public BezierPointEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        float oneMinusT = 1 - t;
        PointF point = new PointF();
        // The four weights are (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3, so t=0 gives startValue
        // and t=1 gives endValue; at t=0.5 they are 0.125, 0.375, 0.375 and 0.125.
        float powOfOne3 = oneMinusT * oneMinusT * oneMinusT;
        float powOfT3 = t * t * t;
        float pow3OneT = oneMinusT * 3;
        float pow3OneTT2 = oneMinusT * pow3OneT * t;
        float pow3OneTT = t * pow3OneT;

        point.x = powOfOne3 * startValue.x + pow3OneTT2 * controlPoint1.x + pow3OneTT * t * controlPoint2.x +
                powOfT3 * endValue.x;
        point.y = powOfOne3 * startValue.y + pow3OneTT2 * controlPoint1.y + pow3OneTT * t * controlPoint2.y +
                powOfT3 * endValue.y;

        return point;
    }
}
