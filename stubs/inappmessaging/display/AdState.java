// Stand-in for the floating (AdFly) ad SDK's on switch (the SDK is not available here). Ads stay
// on, so the tracker sends its campaign request, which gets no campaign.
package inappmessaging.display;

public class AdState {
    public static AdState current = new AdState();

    public boolean enabled = true;
}
