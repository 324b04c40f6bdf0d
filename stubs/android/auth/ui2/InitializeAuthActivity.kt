// Stand-in for the InitializeAuthActivity of the outside retail/auth SDK (no registry serves it): the
// activity that hosts the SDK's auth screens in com.cysanix.elratec.auth.R.id.auth_feature_fragment_container.
package auth.ui2

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

class InitializeAuthActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = com.cysanix.elratec.auth.R.id.auth_feature_fragment_container })
    }

    /** The SDK hides its loading overlay here; the stand-in has none. */
    fun hideLoading() {
    }
}
