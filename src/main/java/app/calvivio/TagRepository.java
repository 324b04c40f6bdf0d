/*
 * Exposes tags, a Room flow over the tag table, and stores the sync dependencies, which this
 * constructor does not use. The constructor builds a SELECT over every row and a callable that
 * maps each cursor row to an EntityTag, decoding value through the DAO's converter.
 * CoroutinesRoom.createFlow runs that callable first and again whenever Room reports a change to
 * the tag table.
 */
package app.calvivio;

import android.content.SharedPreferences;
import android.database.Cursor;

import androidx.room.util.DBUtil;

import com.cysanix.notification.tags.core.data.models.EntityTag;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.flow.Flow;

import support.TagSyncState;

public final class TagRepository {

    public final SharedPreferences sharedPreferences;

    public final UserDevicesApi service;

    public final TagDao dao;

    public final String clientId;

    public final String deviceId;

    public final TagSyncState syncState;

    // Emits the stored tags whenever the tag table changes
    public final Flow tags;

    public TagRepository(SharedPreferences sharedPreferences, UserDevicesApi service, TagDao dao, String clientId, String deviceId) {
        this.syncState = new TagSyncState();
        this.sharedPreferences = sharedPreferences;
        this.service = service;
        this.dao = dao;
        this.clientId = clientId;
        this.deviceId = deviceId;
        // Zero bind arguments, because the query has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tag", 0);
        String[] tableNames = {"tag"};
        // Reads every stored tag; the value column holds the tag value as JSON.
        Callable<List<EntityTag>> queryCallable = () -> {
            Cursor cursor = DBUtil.query(dao.database, query, false, null);
            try {
                // The list is pre-sized from the cursor's row count, and an empty table gives an
                // empty list.
                List<EntityTag> stored = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // expiry is nullable, so it is checked with isNull first, while name and value
                    // are read directly because the schema declares both NOT NULL.
                    String expiry = cursor.isNull(cursor.getColumnIndexOrThrow("expiry")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("expiry"));
                    stored.add(new EntityTag(cursor.getString(cursor.getColumnIndexOrThrow("name")), dao.converter.toValue(cursor.getString(cursor.getColumnIndexOrThrow("value"))), expiry));
                }
                return stored;
            } finally {
                cursor.close();
            }
        };
        // false makes the query run without wrapping it in a transaction, and the tag table name
        // is what Room watches for changes.
        this.tags = CoroutinesRoom.createFlow(dao.database, false, tableNames, queryCallable);
    }
}
