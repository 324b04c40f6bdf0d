/*
 * Composable helpers that show CMS forms and content blocks. renderForm starts the form load on
 * its view model, collects the view model's state and passes the state's code to renderFormContent
 * as the url its WebView loads, inside a box joined to nested scrolling. renderContentBlock picks
 * the first BridgeUi component that accepts a block, chooses the padding and lets that component
 * draw it; a block that no component accepts is only logged.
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
import images.ICImageLoader
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import resource.ArticleState
import resource.ResourceStatus
import app.viewstate.load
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
 * Utils2's content-block and form renderers: they wait for the CMS UI component renderer
 * (BridgeUi components with Render); the form renderer loads through BridgeFormViewModel.load.
 */
object Utils2Waiting {

    /**
     * Rendering does not wait for the load. It follows the view model's current state from the
     * first frame, and each later state emission recomposes this function and passes the new code
     * on.
     */
    @JvmStatic
    @Composable
    fun renderForm(
        viewModel: BridgeFormViewModel,
        formId: String,
        clientId: String)
    {
        // Keyed on both ids, so the form reloads when either changes, not on every recomposition.
        LaunchedEffect(formId, clientId) {
            // Note the argument order: load takes clientId first and formId second, the reverse of
            // this function's parameters. Swapping them would ask for the wrong form.
            viewModel.load(clientId, formId)
        }
        // The by delegate reads the state's value during composition, so each new value emitted
        // recomposes this function.
        val state by viewModel.state.collectAsState()

        // The interop connection lets the WebView's scrolling take part in the enclosing nested
        // scroll.
        Box(modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
            // fillMaxWidth with wrapContentHeight gives the view the full width but only the
            // height it measures. imePadding adds bottom space while the keyboard is shown, so the
            // form stays above it.
            renderFormContent(
                Modifier.fillMaxWidth().wrapContentHeight().imePadding(),
                state.code
            )
        }
    }

    /**
     * The caller's modifier comes before verticalScroll in the chain. Any size or padding the
     * caller sets therefore sits outside the Compose scroll container that wraps the WebView.
     */
    @JvmStatic
    @Composable
    fun renderFormContent(
        modifier: Modifier = Modifier,
        url: String,
    ) {
        // The factory builds the WebView once; update calls loadUrl again each time it runs.
        AndroidView(
            factory = { context -> WebView(context) },
            modifier = modifier.verticalScroll(rememberScrollState()),
            update = { webView -> webView.loadUrl(url) }
        )
    }

    /**
     * contentPadding has no default and must be given. debug defaults to true, so image blocks
     * lose their padding unless a caller passes false. scope goes unchanged to the chosen
     * component.
     */
    @JvmStatic
    @Composable
    fun renderContentBlock(
        scope: ContentBlockUiComponentManager,
        contentBlock: ContentBlock,
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues,
        debug: Boolean = true,
    ) {
        // The first component for which isSupported returns true renders the block; list order
        // decides ties.
        val view = BridgeUi.components.firstOrNull { component ->
            component.isSupported(contentBlock)
        }

        // view is null only when no entry in BridgeUi.components accepts the block, which includes
        // an empty list.
        if (view != null) {
            // Image blocks drop the surrounding padding when the flag is set
            val padding = remember(contentPadding, debug, contentBlock) {
                // Example: an ImageBlock with debug left at true gets PaddingValues(0.dp). The
                // same block with debug false, or any other block type, keeps contentPadding.
                // remember recomputes only when one of its three keys changes.
                if (contentBlock is ContentBlock.ImageBlock && debug) {
                    PaddingValues(0.dp)
                } else {
                    contentPadding
                }
            }
            // The component gets the caller's modifier as it is; only the padding may differ from
            // what was passed in.
            view.Render(scope, contentBlock, modifier, padding)
        } else {
            // When no component matches, nothing is drawn and only a log line is left.
            Logger.log("No BridgeUiComponent found for $contentBlock")
        }
    }

}
