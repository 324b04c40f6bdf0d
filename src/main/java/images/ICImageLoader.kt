package images

import android.content.Context
import com.squareup.picasso.Picasso

/**
 * View image loading goes through Picasso's singleton; init installs it once.
 */
object ICImageLoader {

    var isInitialized: Boolean = false
        private set

    @JvmStatic
    fun init(context: Context) {
        if (isInitialized) return
        Picasso.setSingletonInstance(Picasso.Builder(context.applicationContext).build())
        isInitialized = true
    }
}
