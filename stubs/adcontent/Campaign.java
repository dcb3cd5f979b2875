// Stand-in for the floating (AdFly) ad SDK's campaign (the SDK is not available here). The
// stand-in campaign source answers no campaign, so none is ever made.
package adcontent;

import java.util.List;

public class Campaign {
    public List<Creative> creatives;
    public long intervalSeconds;
    public String url;
    public String imgTrackerUrl;
    public String closeTrackerUrl;
    public String clickTrackerUrl;
}
