/*
 * Pairs a download request with the folder its result should go to, as an immutable value whose
 * equality, hashing and text all use both fields.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;

import model.DownloadRequest;

public final class DownloadResource {
    public final DownloadRequest resource;
    public final String destFolder;

    public DownloadResource(DownloadRequest resource, String destFolder) {
        this.resource = resource;
        this.destFolder = destFolder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder().append("DownloadResource(resource=").append(this.resource).append(", destFolder=");
        return builder.append(this.destFolder).append(')').toString();
    }

    public int hashCode() {
        // Combines both fields with the usual 31 multiplier; unlike equals, which handles nulls
        // through Intrinsics.areEqual, this throws NullPointerException when either field is null.
        int result = this.resource.hashCode();
        return result * 31 + this.destFolder.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DownloadResource) {
                DownloadResource otherResource = (DownloadResource)other;
                if (Intrinsics.areEqual(this.resource, otherResource.resource) && Intrinsics.areEqual(this.destFolder, otherResource.destFolder)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
