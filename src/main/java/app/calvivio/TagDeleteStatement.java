/*
 * Holds the one DELETE statement that empties the tag table, which TagDao acquires, runs and
 * releases for reuse.
 */
package app.calvivio;

import androidx.room.SharedSQLiteStatement;

import com.cysanix.notification.tags.core.data.TagsDatabase;

public final class TagDeleteStatement extends SharedSQLiteStatement {
    public TagDeleteStatement(TagsDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM tag";
    }
}
