/*
 * Rebuilds Facebook access tokens from their JSON form and checks the current token from the SDK's
 * singleton manager against the clock. Font lookup resolves a provider authority, confirms its
 * package, matches the package's signing certificates against the request's certificate sets using
 * signatureComparator and listsEqual, then queries the provider for font rows. The
 * pooling-container helper keeps a single listener holder per view in a view tag. Root-view lookup
 * is guarded by CrashShieldHandler. The remaining helpers build a Compose check icon and name
 * integer modes.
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
import androidx.customview.poolingcontainer.PoolingContainerListenerHolder
import bridgeui.BridgeUi
import bridgeui.ContentBlockUiComponentManager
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
import handlers.IndexedHandler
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

/**
 * Library roles of the merged Utils2 whose only callers are library copies (Facebook SDK access
 * token, androidx core font provider, customview pooling container, Compose icons and font loading,
 * handler pool): they stand twice with those libraries. Left out of the build.
 */
object Utils2LibraryCopies {

    @JvmField
    val defaultHandler = IndexedHandler(1)

    /**
     * Orders byte arrays by the text of Arrays.toString, not numerically: "[1, 2]" sorts before
     * "[10]" because ',' comes before '0'.
     */
    @JvmField
    val signatureComparator = Comparator<ByteArray> { l, r ->
        Arrays.toString(l).compareTo(Arrays.toString(r))
    }

    @JvmField
    var checkIcon: ImageVector? = null

    /**
     * Builds the Filled.Check path when the checkIcon field read at entry is null.
     */
    @JvmStatic
    fun getFilledCheckIcon(): ImageVector {
        var checkIcon = checkIcon
        if (checkIcon == null) {
            checkIcon = materialIcon(name = "Filled.Check") {
                materialPath {
                    moveTo(9.0f, 16.17f)
                    lineTo(4.83f, 12.0f)
                    lineToRelative(-1.42f, 1.41f)
                    lineTo(9.0f, 19.0f)
                    lineTo(21.0f, 7.0f)
                    lineToRelative(-1.41f, -1.41f)
                    close()
                }
            }
            Utils2.checkIcon = checkIcon
        }
        return checkIcon
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun accessTokenFromJson(jsonObject: JSONObject): AccessToken {
        // Only versions 0 and 1 are accepted; higher versions throw FacebookException before any
        // other field is read.
        if (jsonObject.getInt("version") > 1) {
            throw FacebookException("Unknown AccessToken serialization format.")
        }
        // A missing required key throws JSONException from its getter, and an unknown source name
        // makes valueOf throw IllegalArgumentException.
        val token = jsonObject.getString("token")
        val expiresAt = Date(jsonObject.getLong("expires_at"))
        val permissionsArray = jsonObject.getJSONArray("permissions")
        val declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions")
        // expired_permissions is optional and becomes an empty list when absent.
        val expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions")
        val lastRefresh = Date(jsonObject.getLong("last_refresh"))
        val source = AccessTokenSource.valueOf(jsonObject.getString("source"))
        val applicationId = jsonObject.getString("application_id")
        val userId = jsonObject.getString("user_id")
        // data_access_expiration_time defaults to 0, which gives the epoch Date.
        val dataAccessExpirationTime = Date(jsonObject.optLong("data_access_expiration_time", 0L))
        val graphDomain = jsonObject.optString("graph_domain", null)
        val permissions = Utility.jsonArrayToStringList(permissionsArray)
        val declinedPermissions = Utility.jsonArrayToStringList(declinedPermissionsArray)
        val expiredPermissions = if (expiredPermissionsArray == null) {
            ArrayList()
        } else {
            Utility.jsonArrayToStringList(expiredPermissionsArray)
        }
        return AccessToken(
            token,
            applicationId,
            userId,
            permissions,
            declinedPermissions,
            expiredPermissions,
            source,
            expiresAt,
            lastRefresh,
            dataAccessExpirationTime,
            graphDomain,
        )
    }

    /**
     * Asks the manager's singleton on each read; nothing is kept here.
     */
    @JvmStatic
    val currentAccessToken: AccessToken?
        get() = AccessTokenManager.getInstance().currentAccessToken

    @JvmStatic
    fun isAccessTokenValid(): Boolean {
        val currentToken = currentAccessToken
        // A token counts as valid up to and including its expiry instant, because after() is false
        // at the exact same time.
        return currentToken != null && !Date().after(
            currentToken.expires,
        )
    }

    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun queryFontProvider(context: Context, request: FontRequest): FontFamilyResult {
        val packageManager = context.packageManager
        val resources = context.resources
        var providerInfo: ProviderInfo? =
            packageManager.resolveContentProvider(request.providerAuthority, 0)
        // The authority must resolve to a provider, and that provider must belong to the requested
        // package, or NameNotFoundException is thrown.
        if (providerInfo == null) {
            throw PackageManager.NameNotFoundException("No package found for authority: " + request.providerAuthority)
        }
        if (providerInfo.packageName != request.providerPackage) {
            throw PackageManager.NameNotFoundException("Found content provider " + request.providerAuthority +
                ", but package was not " + request.providerPackage)
        }
        val packageInfo = packageManager.getPackageInfo(providerInfo.packageName, 64)
        val requestSignature: MutableList<ByteArray> = ArrayList()
        // The package's signatures are sorted so that comparing them with each certificate set
        // does not depend on order.
        val signatures: Array<Signature> = packageInfo.signatures!!
        for (signature in signatures) {
            requestSignature.add(signature.toByteArray())
        }
        Collections.sort(requestSignature, signatureComparator)

        // Certificates given in the request take precedence; otherwise they are read from the
        // request's array resource.
        val certificates = request.certificates
            ?: FontResourcesParserCompat.readCerts(resources, request.certificatesArrayResId)

        var match = false
        // A match needs the same number of signatures with equal bytes after both sides are
        // sorted, so a provider signed with [A, B] matches a set listed as [B, A].
        for (signature in certificates) {
            val observedSignature = ArrayList(signature)
            Collections.sort(observedSignature, signatureComparator)
            if (listsEqual(requestSignature, observedSignature)) {
                match = true
                break
            }
        }
        if (!match) {
            providerInfo = null
        }

        // No matching certificate set yields STATUS_WRONG_CERTIFICATES with no fonts.
        providerInfo ?: return FontFamilyResult(FontFamilyResult.STATUS_WRONG_CERTIFICATES, null)

        val fontInfos = mutableListOf<FontInfo>()
        val providerAuthority = providerInfo.authority

        // Font rows come from the provider's root URI; rows with a file id point into the "file"
        // path instead.
        val uri = Uri.Builder()
            .scheme("content")
            .authority(providerAuthority).build()
        val fileUri = Uri.Builder()
            .scheme("content")
            .authority(providerAuthority)
            .appendPath("file").build()

        var cursor: Cursor? = null
        try {
            cursor = ContentResolverCompat.query(
                context.contentResolver,
                uri,
                arrayOf(
                    FontsContract.Columns._ID,
                    FontsContract.Columns.FILE_ID,
                    FontsContract.Columns.TTC_INDEX,
                    FontsContract.Columns.VARIATION_SETTINGS,
                    FontsContract.Columns.WEIGHT,
                    FontsContract.Columns.ITALIC,
                    FontsContract.Columns.RESULT_CODE
                ),
                "query = ?",
                arrayOf(request.query),
                null,
                null
            )

            // An empty or null cursor still gives STATUS_OK, with an empty font array.
            if (cursor != null && cursor.count > 0) {
                val resultCodeColumnIndex = cursor.getColumnIndex(FontsContract.Columns.RESULT_CODE)
                fontInfos.clear()
                val idColumnIndex = cursor.getColumnIndex(FontsContract.Columns._ID)
                val fileIdColumnIndex = cursor.getColumnIndex(FontsContract.Columns.FILE_ID)
                val ttcIndexColumnIndex = cursor.getColumnIndex(FontsContract.Columns.TTC_INDEX)
                val weightColumnIndex = cursor.getColumnIndex(FontsContract.Columns.WEIGHT)
                val italicColumnIndex = cursor.getColumnIndex(FontsContract.Columns.ITALIC)
                while (cursor.moveToNext()) {
                    // Missing columns fall back to defaults: RESULT_CODE_OK, ttc index 0, weight
                    // 400 and not italic.
                    val resultCode =
                        if (resultCodeColumnIndex != -1) cursor.getInt(resultCodeColumnIndex) else FontsContractCompat.Columns.RESULT_CODE_OK
                    val ttcIndex =
                        if (ttcIndexColumnIndex != -1) cursor.getInt(ttcIndexColumnIndex) else 0
                    val fontUri = if (fileIdColumnIndex == -1) {
                        val id = cursor.getLong(idColumnIndex)
                        ContentUris.withAppendedId(uri, id)
                    } else {
                        val id = cursor.getLong(fileIdColumnIndex)
                        ContentUris.withAppendedId(fileUri, id)
                    }
                    val weight =
                        if (weightColumnIndex != -1) cursor.getInt(weightColumnIndex) else 400
                    val italic =
                        italicColumnIndex != -1 && cursor.getInt(italicColumnIndex) == 1
                    fontInfos.add(FontInfo(fontUri, ttcIndex, weight, italic, resultCode))
                }
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor?.close()
        }

        return FontFamilyResult(FontFamilyResult.STATUS_OK, fontInfos.toTypedArray())
    }

    /**
     * True only when both lists have the same size and the arrays at each index hold equal bytes.
     */
    private fun listsEqual(inputA: List<ByteArray>, inputB: List<ByteArray>): Boolean {
        if (inputA.size != inputB.size) {
            return false
        }
        for (i in inputA.indices) {
            if (!Arrays.equals(inputA[i], inputB[i])) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun getPoolingContainerListener(containerView: View): PoolingContainerListenerHolder {
        // The first call for a view stores a new holder in its tag; later calls return that same
        // holder.
        val holder = containerView.getTag(R.id.pooling_container_listener_holder_tag)
        if (holder != null) {
            return holder as PoolingContainerListenerHolder
        }
        val newHolder = PoolingContainerListenerHolder()
        containerView.setTag(R.id.pooling_container_listener_holder_tag, newHolder)
        return newHolder
    }

    @JvmStatic
    fun getRootView(activity: Activity?): View? {
        // Returns null while CrashShieldHandler marks this class as crashing, for a null activity
        // or for one without a window.
        if (CrashShieldHandler.isObjectCrashing(Utils2::class.java)) {
            return null
        }
        if (activity == null) {
            return null
        }
        // Any Exception gives null silently; other Throwables are passed to CrashShieldHandler and
        // also give null.
        try {
            val window: Window = activity.window ?: return null
            return window.decorView.rootView
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, Utils2::class.java)
        }
        return null
    }

    @JvmStatic
    fun toModeName(mode: Int): String {
        // Modes 0, 1 and 2 have names; any other value is reported as, for example,
        // "Invalid(value=5)".
        return when (mode) {
            0 -> "Blocking"
            1 -> "Optional"
            2 -> "Async"
            else -> "Invalid(value=$mode)"
        }
    }

}
