/*
 * Applies each value of a snap animation to the controller's layout params: LEFT and RIGHT write
 * the left margin, TOP and BOTTOM write the top margin. The view's params are then updated, so the
 * view moves on every animation frame.
 */
package app.dramevel;

import android.animation.ValueAnimator;

public class EdgeSnapListener implements ValueAnimator.AnimatorUpdateListener {
    public final DrameVelController controller;
    public final EdgeConfig.Edge edge;

    public EdgeSnapListener(DrameVelController ctrl, EdgeConfig.Edge edge) {
        this.controller = ctrl;
        this.edge = edge;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        switch (edge) {
            case LEFT: controller.layoutParams.leftMargin = animatedValue; break;
            case TOP: controller.layoutParams.topMargin = animatedValue; break;
            case RIGHT: controller.layoutParams.leftMargin = animatedValue; break;
            case BOTTOM: controller.layoutParams.topMargin = animatedValue; break;
        }
        controller.updateLayoutParams();
    }
}
