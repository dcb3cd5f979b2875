// Stand-in for the floating (AdFly) ad SDK's creative download slot (the SDK is not available
// here): the pending download of a creative image, if any.
package adutil;

import java.util.concurrent.Future;

public class Downloader {
    public static Future<?> pending;
}
