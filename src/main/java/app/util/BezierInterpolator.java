package app.util;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * Easing along a cubic Bezier curve from (0,0) to (1,1), shaped by two control points.
 */
public class BezierInterpolator implements Interpolator {
    public final PointF p1 = new PointF();
    public final PointF p2 = new PointF();
    public int lastIndex = 0;

    //四个参数为贝塞尔曲线的两个控制点坐标
    public BezierInterpolator(float x1, float y1, float x2, float y2) {
        p1.x = x1;
        p1.y = y1;
        p2.x = x2;
        p2.y = y2;
    }

    //三次方贝塞尔曲线在t处的值
    public static double cubicBezier(double t, double b, double p1, double p2, double e) {
        return (1.0 - t) * (1.0 - t) * (1.0 - t) * b + 3.0 * (1.0 - t) * (1.0 - t) * t * p1 + 3.0 * (1.0 - t) * t * t * p2 + t * t * t * e;
    }

    //通过插值时间点计算出曲线中对应的时间并返回
    //input参数为插值时间点[0.0f,1.0f]
    @Override
    public float getInterpolation(float input) {
        final float deta = 1.0f / 4096.0f;
        // The search resumes at lastIndex while input does not decrease between calls. A smaller
        // input, as when an animation is cancelled and started again, searches from step 0.
        int i = lastIndex;
        if (cubicBezier(i * deta, 0.0, p1.x, p2.x, 1.0) > input) i = 0;
        double x = input;
        for (; i < 4096; i++) {
            //以固定数量的步长计算贝塞尔曲线中的每一个间距，找到不小于input的近似值
            x = i * deta;
            //由于X的值是不断增加的，所以为了优化可以存储最近的获得的位置，减少无效循环
            if (cubicBezier(x, 0.0, p1.x, p2.x, 1.0) >= input) {
                lastIndex = i;
                break;
            }
        }
        double y = cubicBezier(x, 0.0, p1.y, p2.y, 1.0);
        // Snapping to 1 lets the animation end exactly at 1 and restarts the search from step 0
        // for the next run.
        if (y > 0.999) {
            y = 1.0;
            lastIndex = 0;
        }
        return (float) y;
    }
}
