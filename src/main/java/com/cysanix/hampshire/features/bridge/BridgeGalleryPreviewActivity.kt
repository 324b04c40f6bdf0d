/*
 * Wraps the gallery preview content in BridgeTheme by overriding the base activity's showContent
 * hook.
 */
package com.cysanix.hampshire.features.bridge

import androidx.compose.runtime.Composable

import app.article.BridgeTheme
import app.gallery.preview.GalleryPreviewActivity

class BridgeGalleryPreviewActivity : GalleryPreviewActivity() {

    @Composable
    override fun showContent(content: @Composable () -> Unit) {
        BridgeTheme.renderContent {
            content()
        }
    }
}
