/*
 * Room's open-helper delegate for the tags database at schema version 1. Room calls
 * createAllTables on a new file, onValidateSchema to compare the live tag table with the expected
 * shape, dropAllTables on a destructive migration, and onOpen once the connection is ready. The
 * create, drop and open hooks also pass the event on to the RoomDatabase callbacks registered on
 * TagsDatabase_Impl, which are read through its static accessors.
 */
package app.calvivio;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cysanix.notification.tags.core.data.TagsDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class TagsDatabaseOpenHelper extends RoomOpenHelper.Delegate {

    public final TagsDatabase_Impl databaseImpl;

    public TagsDatabaseOpenHelper(TagsDatabase_Impl tagsDatabase_Impl) {
        super(1);
        this.databaseImpl = tagsDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase db) {
        // name is the primary key, so TagInsertAdapter's INSERT OR REPLACE overwrites by name, and
        // expiry is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tag` (`name` TEXT NOT NULL, `value` TEXT NOT NULL, `expiry` TEXT, PRIMARY KEY(`name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that Room checks on later opens to confirm the file matches
        // this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '057f40ae1de2173ee4d9f0878d43dc75')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tag`");
        TagsDatabase_Impl databaseImpl = this.databaseImpl;
        // Callbacks are notified only when the list exists, and each one receives
        // onDestructiveMigration after the table is gone.
        if (TagsDatabase_Impl.callbacksCheckedOnDrop(databaseImpl) != null) {
            int size = TagsDatabase_Impl.callbacksCountedOnDrop(databaseImpl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) TagsDatabase_Impl.callbacksNotifiedOnDrop(databaseImpl).get(i)).onDestructiveMigration(db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase db) {
        TagsDatabase_Impl databaseImpl = this.databaseImpl;
        if (TagsDatabase_Impl.callbacksCheckedOnCreate(databaseImpl) != null) {
            int size = TagsDatabase_Impl.callbacksCountedOnCreate(databaseImpl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) TagsDatabase_Impl.callbacksNotifiedOnCreate(databaseImpl).get(i)).onCreate(db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase db) {
        TagsDatabase_Impl databaseImpl = this.databaseImpl;
        // Setting the database and the invalidation tracker before the callbacks lets them use a
        // ready connection, and the tracker is what lets Room flows such as TagRepository.tags
        // re-query after changes.
        TagsDatabase_Impl.setDatabase(databaseImpl, db);
        databaseImpl.internalInitInvalidationTracker(db);
        if (TagsDatabase_Impl.callbacksCheckedOnOpen(databaseImpl) != null) {
            int size = TagsDatabase_Impl.callbacksCountedOnOpen(databaseImpl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) TagsDatabase_Impl.callbacksNotifiedOnOpen(databaseImpl).get(i)).onOpen(db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before a migration, although this schema defines no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap hashMap = new HashMap(3);
        // The arguments are column name, type, NOT NULL flag, primary-key position (1 makes name
        // the key, 0 means not part of it) and default value, followed by a final 1 that all three
        // columns share.
        hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        hashMap.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        hashMap.put("expiry", new TableInfo.Column("expiry", "TEXT", false, 0, null, 1));
        HashSet foreignKeys = new HashSet(0);
        HashSet indices = new HashSet(0);
        TableInfo tableInfo = new TableInfo("tag", hashMap, foreignKeys, indices);
        TableInfo read = TableInfo.read(db, "tag");
        // Any difference in columns, keys or indices fails validation, and the message shows the
        // expected and found table info side by side.
        if (!tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(false, "tag(com.cysanix.notification.tags.core.data.models.EntityTag).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
