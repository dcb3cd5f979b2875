/*
 * Describes a navigation step to the active-account dialog: the action id comes from the generated
 * resource class R, and the two strings travel to the destination as arguments under the keys
 * "userName" and "avatarBase64". Instances are immutable values, equal when both strings match.
 */
package app.download;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.hdvideodownloader.videodownloaderforfacebook.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToActiveAccountDialog implements NavDirections {
    public final String userName;
    public final String avatarBase64;

    public ActionToActiveAccountDialog(String userName, String avatarBase64) {
        this.userName = userName;
        this.avatarBase64 = avatarBase64;
    }

    /**
     * Fills both fields with the same fixed two-quote text; the null checks here always pass
     * because they test literals.
     */
    public ActionToActiveAccountDialog() {
        Intrinsics.checkNotNullParameter("\"\"", "userName");
        Intrinsics.checkNotNullParameter("\"\"", "avatarBase64");
        this.userName = "\"\"";
        this.avatarBase64 = "\"\"";
    }

    public int getActionId() {
         return R.id.action_to_activeAccountDialog;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call, so changes a caller makes to it don't reach this
        // object.
        Bundle bundle = new Bundle();
        bundle.putString("userName", this.userName);
        bundle.putString("avatarBase64", this.avatarBase64);
        return bundle;
    }

    public String toString() {
        return "ActionToActiveAccountDialog(userName=" + this.userName + ", avatarBase64=" + this.avatarBase64 + ")";
    }

    public int hashCode() {
        // Combines both fields with the usual 31 multiplier; a null passed to the two-argument
        // constructor makes this throw NullPointerException, while equals tolerates it through
        // Intrinsics.areEqual.
        int result = this.userName.hashCode();
        return result * 31 + this.avatarBase64.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActionToActiveAccountDialog) {
                ActionToActiveAccountDialog action = (ActionToActiveAccountDialog)other;
                if (Intrinsics.areEqual(this.userName, action.userName) && Intrinsics.areEqual(this.avatarBase64, action.avatarBase64)) {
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
