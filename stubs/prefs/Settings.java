// Stand-in for the floating (AdFly) ad SDK's settings (the SDK is not available here): the SDK key,
// the stand-in's own, so that the tracker goes on to its campaign request (which gets no campaign).
package prefs;

public class Settings {
    public Object key = "stand-in";
}
