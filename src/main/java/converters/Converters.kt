package converters

import androidx.room.TypeConverter
import com.google.gson.Gson

/** Room converters of TagsDatabase: a tag's value is stored as its JSON text. */
class Converters {
    @TypeConverter
    fun fromValue(value: Any): String = Gson().toJson(value)

    @TypeConverter
    fun toValue(value: String): Any = Gson().fromJson(value, Any::class.java)
}
