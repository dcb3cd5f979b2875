/*
 * Value object holding the cap on items downloading at once, five both through DEFAULT and the
 * no-argument constructor; equality and hashing depend only on that number.
 */
package app.download;

public final class DownloadManagerConfig {
    /**
     * The constructor accepts any int, including zero or negative values.
     */
    public final int maxDownloadingItem;

    public static final DownloadManagerConfig DEFAULT = new DownloadManagerConfig(5);

    public int hashCode() {
        // The count itself serves as the hash, so equal configs always hash equally.
        return this.maxDownloadingItem;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DownloadManagerConfig(maxDownloadingItem=");
        builder.append(this.maxDownloadingItem);
        builder.append(')');
        return builder.toString();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DownloadManagerConfig) {
                DownloadManagerConfig config = (DownloadManagerConfig)other;
                if (this.maxDownloadingItem == config.maxDownloadingItem) {
                    return true;
                }
                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    public DownloadManagerConfig(int maxDownloadingItem) {
        this.maxDownloadingItem = maxDownloadingItem;
    }

    public DownloadManagerConfig() {
        this(5);
    }


}
