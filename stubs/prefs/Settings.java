// Stand-in for the floating (AdFly) ad SDK's settings (the SDK is not available here): the SDK key.
package prefs;

public class Settings {
    public Object key;
}
