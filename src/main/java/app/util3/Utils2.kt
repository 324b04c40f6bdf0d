/*
 * Static helpers for a few separate jobs: throwing argument and state checks, unwrapping Hilt
 * components, sorting a tag entry into a scope, spotting emulator builds, hex encoding, reading
 * and mapping ArticleState, debouncing flows and loading images with Picasso. Most helpers stand
 * alone. The two image wrappers build an ImageLoaderBuilder and pass it to loadImage, which needs
 * ICImageLoader to be initialised before any call.
 */
package app.util3

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.FontsContract
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.ImageView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContentResolverCompat
import androidx.core.content.res.FontResourcesParserCompat
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.core.provider.FontsContractCompat.FontFamilyResult
import androidx.core.provider.FontsContractCompat.FontInfo
import callbacks.ImageLoaderCallback
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.AccessTokenSource
import com.facebook.FacebookException
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel
import com.cysanix.hampshire.R
import app.di.ImageLoaderBuilder
import com.cysanix.network2.image.loader.ImageModel
import com.cysanix.network2.image.loader.ImageTarget
import com.cysanix.notification.tags.core.data.models.cricketAlertList
import com.cysanix.notification.tags.core.data.models.footBallAlertList
import com.cysanix.notification.tags.core.data.models.rugbyAlertList
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import images.ICImageLoader
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import resource.ArticleState
import resource.ResourceStatus
import app.tags.AllTagScope
import app.tags.SportTagPrefix
import app.tags.TagEntry
import app.tags.FixtureTagScope
import app.tags.NoTagScope
import app.tags.TagScope
import app.tags.TeamTagScope
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Date

object Utils2 {

    @JvmStatic
    fun emptyToNull(input: String): String? {
        // Only a zero-length string becomes null. A whitespace string such as " " is returned
        // unchanged.
        return if (input.isEmpty()) null else input
    }

    @JvmStatic
    fun withAlpha(colour: Int, alpha: Int): Int {
        // Keeps the low 24 RGB bits and replaces the top byte. For example, colour 0xFF112233 with
        // alpha 0x80 gives 0x80112233. Alpha is not masked, so 0x180 shifted left by 24 loses its
        // ninth bit and acts like 0x80.
        return (alpha shl 24) or (colour and 0x00FFFFFF)
    }

    const val NO_FLAGS: Int = 0

    @JvmField
    var mainThread: Thread? = null

    @JvmStatic
    fun checkState(expr: Boolean, errorMessageTemplate: String, vararg errorMessageArgs: Any?) {
        // The message is only formatted when the check fails. A template whose specifiers don't
        // match the arguments makes String.format throw its own exception in place of
        // IllegalStateException.
        if (!expr) {
            val message = String.format(errorMessageTemplate, *errorMessageArgs)
            throw IllegalStateException(message)
        }
    }

    @JvmStatic
    fun requireProvided(instance: Any?) {
        if (instance == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    @JvmStatic
    fun requireNonNullResult(result: Any?) {
        // Same null check and message as requireProvided.
        if (result == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    @JvmStatic
    fun requireSet(theClass: Class<*>, instance: Any?) {
        if (instance == null) {
            // canonicalName is null for anonymous and local classes, so the message then reads
            // "null must be set".
            throw IllegalStateException("${theClass.canonicalName} must be set")
        }
    }

    @JvmStatic
    fun unwrapComponent(clazz: Class<*>, componentHolderIn: Any?): Any? {
        if (componentHolderIn is GeneratedComponent) {
            // clazz.cast throws ClassCastException if the component is not an instance of clazz.
            return clazz.cast(componentHolderIn)
        } else if (componentHolderIn is GeneratedComponentManager<*>) {
            val componentHolder = componentHolderIn as GeneratedComponentManager<*>
            // Recurses, so a manager that returns another manager is unwrapped again until a
            // GeneratedComponent is reached.
            return unwrapComponent(clazz, componentHolder.generatedComponent())
        } else {
            // A null holder lands here, and the !! throws NullPointerException before this message
            // is built.
            throw IllegalStateException(String.format("Given component holder %s does not " +
                "implement %s or %s", componentHolderIn!!.javaClass, GeneratedComponent::class.java,
                    GeneratedComponentManager::class.java))
        }
    }

    @JvmStatic
    fun resolveFixtureType(fixture: TagEntry): TagScope {
        // All fixture prefixes are tried before any team prefix, and the first enum constant in
        // declaration order wins. A name equal to some fixtureKey followed by "123" yields
        // FixtureTagScope("123").
        SportTagPrefix.values().firstOrNull { fixture.name.startsWith(it.fixtureKey) }?.let {
            return FixtureTagScope(fixture.name.removePrefix(it.fixtureKey))
        }

        SportTagPrefix.values().firstOrNull { fixture.name.startsWith(it.teamKey) }?.let {
            return TeamTagScope(fixture.name.removePrefix(it.teamKey))
        }

        // Each flag is true when the name is absent from that sport's alert list
        val isListEmptyFootBall = footBallAlertList.none { it == fixture.name }
        val isListEmptyRugby = rugbyAlertList.none { it == fixture.name }
        val isListEmptyCricket = cricketAlertList.none { it == fixture.name }

        return when {
            // NoTagScope only when the name is in none of the three lists. A match in any single
            // list gives AllTagScope.
            isListEmptyFootBall && isListEmptyRugby && isListEmptyCricket -> NoTagScope.instance
            else -> AllTagScope.instance
        }
    }

    @JvmStatic
    fun isEmulator(): Boolean {
        // Because && binds tighter than ||, brand and device must both start with "generic"
        // together to count. The result is a guess from build strings only.
        val result = (Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.startsWith("unknown")
            || Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
            || Build.MANUFACTURER.contains("Genymotion")
            || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
            || "google_sdk" == Build.PRODUCT)
        return result
    }

    @JvmStatic
    fun toHex(bytes: ByteArray): String {
        val result = java.lang.StringBuffer()
        // For a negative Byte, %02x adds 256 first, so the bytes 0x0A and -1 become "0aff". The
        // output is always two characters per byte, and an empty array gives "".
        for (byte in bytes) {
            result.append(String.format("%02x", byte))
        }
        return result.toString()
    }

    @JvmStatic
    fun mapResult(result: ArticleState<*>, transform: (Any?) -> Any?): ArticleState<Any?> {
        // Status and error are copied as they are. The transform runs even for error or loading
        // states and for null data, so it must accept null.
        return ArticleState(result.status, transform.invoke(result.data), result.error)
    }

    @JvmStatic
    fun isLoading(res: ArticleState<*>?) = res?.status == ResourceStatus.LOADING

    @JvmStatic
    fun isError(res: ArticleState<*>?) = res?.status == ResourceStatus.ERROR

    @JvmStatic
    @OptIn(FlowPreview::class)
    fun <T> debounceFlow(flow: Flow<T>): Flow<T> {
        // The lambda returns 250 for every value, so this is a fixed 250 ms quiet window. A value
        // is emitted only after 250 ms with no newer one, and the latest value is still emitted
        // when the upstream completes.
        return flow.debounce { 250L }
    }

    @JvmStatic
    fun loadImage(view: ImageView, builder: ImageLoaderBuilder) {
        // require throws IllegalArgumentException with this message when the loader is not
        // initialised.
        require(ICImageLoader.isInitialized) {
            "Must call ICImageLoader.init() to perform any image loading operations"
        }
        // The target must be ImageTarget.View, or the cast throws ClassCastException. The image is
        // loaded into target.view.
        val target = builder.target as ImageTarget.View
        val picasso = Picasso.get()
        val requestCreator: RequestCreator? = when (val model = builder.model) {
            is ImageModel.URL -> {
                // A blank URL becomes null, because Picasso's load(String) throws on an empty or
                // blank path but accepts null.
                val url = if (model.url.isNullOrBlank()) null else (builder.model as ImageModel.URL).url
                picasso.load(url)
            }
            is ImageModel.Local.Resource -> picasso.load(model.resId)
            // With no model, no request is made, so the view gets no placeholder and the callback
            // is never created.
            ImageModel.Local.None -> null
        }
        if (requestCreator != null) {
            val placeholder = builder.placeholder
            // Only resource-backed placeholder and error images are applied. ImageModel.Local.None
            // leaves Picasso's default.
            if (placeholder is ImageModel.Local.Resource) {
                requestCreator.placeholder(placeholder.resId)
            }
            val errorImage = builder.errorImage
            if (errorImage is ImageModel.Local.Resource) {
                requestCreator.error(errorImage.resId)
            }
            // Fading is on unless the builder turns it off.
            if (!builder.fade) {
                requestCreator.noFade()
            }
            requestCreator.into(target.view, ImageLoaderCallback(builder))
        }
    }

    @JvmStatic
    fun loadImageUrl(view: ImageView, url: String?) {
        // The third argument is ImageModel.Local.None, so this path sets no placeholder.
        loadImage(view, ImageLoaderBuilder(ImageModel.URL(url), ImageTarget.View(view), ImageModel.Local.None))
    }

    @JvmStatic
    fun loadImageWithPlaceholder(
        view: ImageView,
        url: String?,
        fade: Boolean = true,
        placeholder: ImageModel.Local = ImageModel.Local.None,
        errorImage: ImageModel.Local = ImageModel.Local.None,
    ) {
        // The load is queued on the view's message queue, so it runs on the UI thread after the
        // pending work there, such as layout.
        view.post {
            loadImage(
                view,
                ImageLoaderBuilder(
                    ImageModel.URL(url),
                    ImageTarget.View(view),
                    placeholder,
                    errorImage,
                    fade,
                    48
                )
            )
        }
    }
}
