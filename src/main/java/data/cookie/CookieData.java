/*
 * Defines the Room row kept in the cookies table: a numeric id plus the cookies, username and
 * avatarBase64 strings, with value equality, hashing and a text form built from all four fields.
 */
package data.cookie;

import androidx.room.Entity;
import androidx.room.PrimaryKey;


import kotlin.jvm.internal.Intrinsics;


@Entity(tableName = "cookies")
public final class CookieData {
    /**
     * Room keys rows by id, so one id maps to at most one row in the table.
     */
    @PrimaryKey
    public final long id;
    public final String cookies;
    public final String username;
    public final String avatarBase64;

    /**
     * Throws at once if any of the three strings is null, so every instance holds non-null text
     * and hashCode can hash each string without a null check.
     */
    public CookieData(long id, String cookies, String username, String avatarBase64) {
        Intrinsics.checkNotNullParameter(cookies, "cookies");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(avatarBase64, "avatarBase64");
        this.id = id;
        this.cookies = cookies;
        this.username = username;
        this.avatarBase64 = avatarBase64;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CookieData)) {
            return false;
        } else {
            CookieData other = (CookieData)o;
            if (this.id != other.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.cookies, other.cookies)) {
                return false;
            } else if (!Intrinsics.areEqual(this.username, other.username)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.avatarBase64, other.avatarBase64);
            }
        }
    }

    public int hashCode() {
        long value = this.id;
        // Computed as ((idHash*31 + cookies)*31 + username)*31 + avatarBase64, where idHash folds
        // the high 32 bits of id into the low ones; for example, id 2^32+1 gives idHash 0.
        return this.avatarBase64.hashCode() + (this.username.hashCode() + (this.cookies.hashCode() + ((int)(value ^ value >>> 32)) * 31) * 31) * 31;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("CookieData(id=");
        builder.append(this.id);
        builder.append(", cookies=");
        builder.append(this.cookies);
        builder.append(", username=");
        builder.append(this.username);
        builder.append(", avatarBase64=");
        builder.append(this.avatarBase64);
        builder.append(')');
        return builder.toString();
    }
}
