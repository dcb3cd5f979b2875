/*
 * Forwards ValueAnimator updates to a View's alpha, to the height of an ExpandableItemHolder's
 * view, or to an AnimatedPanel's forward run. Each public constructor fixes kind for its target
 * type, so the casts in onAnimationUpdate match the stored target.
 */
package transformations

import android.animation.ValueAnimator
import android.view.View
import expandable.ExpandableItemHolder
import sf.AnimatedPanel

// One listener type for three animations; kind selects how the target is updated.
class ViewAnimationListener private constructor(
    private val kind: Int,
    private val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    constructor(view: View) : this(0, view)
    constructor(holder: ExpandableItemHolder) : this(1, holder)

    constructor(animatedPanel: AnimatedPanel) : this(2, animatedPanel)
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            // animatedValue must be a Float here but an Int for kind 1, so each animator needs the
            // matching value type or the cast throws.
            0 -> (target as View).alpha = animator.animatedValue as Float
            1 -> (target as ExpandableItemHolder).view.apply {
                val params = layoutParams

                params.height = animator.animatedValue as Int
                // layoutParams is assigned back instead of only mutated, because the setter is
                // what makes the View request a new layout.
                layoutParams = params
            }
            else -> {
                (target as AnimatedPanel).apply {
                    val position = animator.animatedValue as Float
                    // Reaching the end value finishes the run; otherwise apply progress
                    // or hand over to the reverse animator when a reversal was requested.
                    when {
                        // The forward run ends in state 3, while the reverse listener ends in
                        // state 5. Both reset the range to 0 to 1.
                        position == this.progressTo -> {
                            this.progressFrom = 0F
                            this.progressTo = 1F
                            this.animationState = 3
                        }
                        this.animationState == 2 -> {

                            this.applyProgress(position)
                        }
                        // A reversal freezes the current position as the new upper bound. With
                        // position 0.6, the reverse run covers 0 to 0.6, and at animator value 0.2
                        // it applies 0.4.
                        this.animationState == 4 -> {
                            this.progressFrom = 0F
                            this.progressTo = position
                            this.forwardAnimator?.cancel()
                            this.prepareReverseAnimator(this.progressFrom, this.progressTo)

                            this.reverseAnimator?.start()

                        }
                    }
                }
            }
        }
    }
}
