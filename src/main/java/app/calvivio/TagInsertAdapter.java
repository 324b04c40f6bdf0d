/*
 * Binds each EntityTag into an INSERT OR REPLACE on the tag table, so a tag whose name already
 * exists overwrites that row. Room's EntityInsertionAdapter calls bind once per item before it
 * runs the statement, and TagDao calls insert only inside its transactions.
 */
package app.calvivio;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.cysanix.notification.tags.core.data.TagsDatabase;
import com.cysanix.notification.tags.core.data.models.EntityTag;

public final class TagInsertAdapter extends EntityInsertionAdapter<EntityTag> {

    public final TagDao dao;

    public TagInsertAdapter(TagDao tagDao, TagsDatabase tagsDatabase) {
        super(tagsDatabase);
        this.dao = tagDao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, EntityTag entityTag) {
        EntityTag value = entityTag;
        // Parameter indexes 1 to 3 follow the name, value, expiry column order in createQuery.
        if (value.getName() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getName());
        }
        // The value is stored as JSON text using a new Gson for each row, and TagRepository
        // decodes it through the DAO's converter.
        Object tagValue = value.getValue();
        String json = new Gson().toJson(tagValue);
        if (json == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, json);
        }
        if (value.getExpiry() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getExpiry());
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `tag` (`name`,`value`,`expiry`) VALUES (?,?,?)";
    }
}
