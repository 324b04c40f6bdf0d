/*
 * Writes tags to the Room tag table through one shared database. insertTags runs the insert
 * adapter inside a transaction, and saveTagsInTransaction first empties the table with the shared
 * delete statement and then inserts, so the delete and the insert commit together or not at all. A
 * transaction is committed only if setTransactionSuccessful is reached, so an exception skips it
 * and endTransaction rolls the changes back.
 */
package app.calvivio;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysanix.notification.tags.core.data.models.EntityTag;

import java.util.List;

import com.cysanix.notification.tags.core.data.TagsDatabase;

import converters.Converters;

public final class TagDao {

    /**
     * Decodes the value column's JSON when TagRepository reads rows; neither DAO method uses it.
     */
    public final Converters converter = new Converters();

    public final RoomDatabase database;

    public final TagInsertAdapter insertAdapter;

    public final TagDeleteStatement deleteStatement;

    public TagDao(TagsDatabase tagsDatabase) {
        this.database = tagsDatabase;
        this.insertAdapter = new TagInsertAdapter(this, tagsDatabase);
        this.deleteStatement = new TagDeleteStatement(tagsDatabase);
    }

    public final void insertTags(List<EntityTag> tags) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(tags);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Replaces every stored tag with the given ones in one transaction.
    public final void saveTagsInTransaction(List<EntityTag> tags) {
        this.database.beginTransaction();
        try {
            SupportSQLiteStatement statement = this.deleteStatement.acquire();
            // Releasing in finally returns the pooled statement even if the delete throws.
            try {
                statement.executeUpdateDelete();
            } finally {
                this.deleteStatement.release(statement);
            }
            this.insertAdapter.insert(tags);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
