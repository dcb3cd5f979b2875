/*
 * Drives the reverse run of an AnimatedPanel from ValueAnimator updates, and branches on the
 * panel's animationState. The only public constructor sets kind to 1, and every kind takes the
 * single else branch.
 */
package player.anim

import android.animation.ValueAnimator
import sf.AnimatedPanel

class ProgressAnimationListener private constructor(
    private val kind: Int, private val target: Any
) : ValueAnimator.AnimatorUpdateListener {
    constructor(animatedPanel: AnimatedPanel) : this(1, animatedPanel)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            else -> {

                (target as AnimatedPanel).apply {
                    val position = animation.animatedValue as Float
                    // Reverse run: progress counts down from the end value.
                    when {
                        // When the end value is reached, the range resets to the full 0 to 1 span
                        // and the state moves to 5.
                        position == this.progressTo -> {
                            this.progressFrom = 0F
                            this.progressTo = 1F
                            this.animationState = 5
                        }
                        this.animationState == 4 -> {

                            // Subtracting maps the rising animator value onto falling progress:
                            // progressTo 0.8 with position 0.3 applies 0.5.
                            this.applyProgress(progressTo-position)
                        }
                        // In state 2 the reverse run is abandoned midway. The reverse animator is
                        // cancelled, and the forward one restarts from the current progress, e.g.
                        // 0.8 minus 0.3 resumes from 0.5 to 1.
                        this.animationState == 2 -> {
                            this.progressFrom = progressTo-position
                            this.progressTo = 1F
                            this.reverseAnimator?.cancel()
                            this.prepareForwardAnimator(this.progressFrom, this.progressTo)

                            this.forwardAnimator?.start()

                        }
                    }
                }
            }

        }
    }
}
