// Stand-in for the ad SDK's trigger ad item (the SDK is not available here): one ad unit id.
package aditems

class AdItem(val adUnitId: String)
