// Stand-in for the floating (AdFly) ad SDK's creative (the SDK is not available here): one image
// of a campaign.
package adcontent;

public class Creative {
    public byte[] assetData;
    public String assetUrl;
    public String clickTrackerUrl;
}
