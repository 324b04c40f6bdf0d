package app.calvivio;

import android.content.SharedPreferences;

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
        // The 0 is the count of bound arguments, since the query has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tag", 0);
        String[] tableNames = {"tag"};
        androidx.loader.content.g_2 queryCallable = new androidx.loader.content.g_2(dao, query, 3);
        // Only writes to the tag table make this flow query again. false runs the query outside a
        // transaction.
        this.tags = CoroutinesRoom.createFlow(dao.database, false, tableNames, queryCallable);
    }
}
