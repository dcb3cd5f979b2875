// Stand-in for the ad SDK's list ad configuration (the SDK is not available here): the ad unit
// that ListAdAdapter requests and the interval that comes with it.
package adconfig

class RecycleAdConfig(val adUnitId: String, val interval: Int)
