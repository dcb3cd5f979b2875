/*
 * Defines a Room row for select_table that holds only an id, with equality, hashing and text form
 * all based on that id.
 */
package data.cookie;

import androidx.room.Entity;
import androidx.room.PrimaryKey;


@Entity(tableName = "select_table")
public final class CookieItem {
    @PrimaryKey
    public long id;

    public CookieItem(long id) {
        this.id = id;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CookieItem)) {
            return false;
        } else {
            return this.id == ((CookieItem)o).id;
        }
    }

    public int hashCode() {
        long value = this.id;
        // Folds the high 32 bits into the low ones, as Long.hashCode does; for example, id 5
        // hashes to 5.
        return (int)(value ^ value >>> 32);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("CookieItem(id=");
        builder.append(this.id);
        builder.append(')');
        return builder.toString();
    }
}
