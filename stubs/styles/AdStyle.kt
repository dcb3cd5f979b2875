// Stand-in for the ad SDK's trigger ad wall style (the SDK is not available here).
package styles

class AdStyle {
    var statusBarColor: Int = 0
}
