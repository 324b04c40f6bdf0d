package app.calvivio;

import androidx.room.RoomDatabase;

import com.cysanix.notification.tags.core.data.TagsDatabase;

import json.JsonConverter;

public final class TagDao {

    public final JsonConverter converter = new JsonConverter();

    public final RoomDatabase database;

    public final TagInsertAdapter insertAdapter;

    public final TagDeleteStatement deleteStatement;

    public TagDao(TagsDatabase tagsDatabase) {
        this.database = tagsDatabase;
        // The insert adapter and the delete statement share this DAO's database, so their writes
        // reach the same tables.
        this.insertAdapter = new TagInsertAdapter(this, tagsDatabase);
        this.deleteStatement = new TagDeleteStatement(tagsDatabase);
    }
}
