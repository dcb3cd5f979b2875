/*
 * These are the two orientations the controller passes to onScale.
 */
package sf

enum class ScreenOrientation { PORTRAIT, LANDSCAPE }
