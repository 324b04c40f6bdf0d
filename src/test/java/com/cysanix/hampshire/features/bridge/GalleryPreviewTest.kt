/*
 * Opens a Home article and waits for the gallery's title. It finds the picture cards among the
 * unmerged Compose semantics nodes by their position and taps the second card through its OnClick
 * action. The intent recorded from main must name the preview activity. That intent then builds
 * the preview, because Robolectric only records started intents. The preview must show the tapped
 * picture's caption and the counter 2 / 2.
 */
package com.cysanix.hampshire.features.bridge

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.fixtures.composeNodes
import app.fixtures.shownTexts
import app.fixtures.text
import app.fixtures.StubServerRule
import app.fixtures.openHomeArticle
import app.fixtures.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Tapping a picture of an article's gallery opens the gallery preview at that picture. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class GalleryPreviewTest {
    companion object {
        @ClassRule @JvmField val server = StubServerRule()
    }

    @Test
    fun galleryPictureOpensThePreviewAtThatPicture() {
        val main = openHomeArticle("Season opener: home win")
        val root = main.window.decorView
        assertTrue(waitUntil { "Match pictures" in shownTexts(root) })

        // The gallery's cards: the first row of clickable nodes below its title; tap the second picture.
        val nodes = composeNodes(root, merged = false)
        val title = nodes.first { it.text() == "Match pictures" }.boundsInRoot
        // This keeps clickable nodes whose top is at or below the title's bottom, which also takes
        // in clickable nodes further down the page.
        val cards = nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.top >= title.bottom }
        // Keeps the topmost row only, sorted left to right. For example, tops of 900, 900 and 1400
        // keep the two nodes at 900, so row[1] is the second picture.
        val row = cards.filter { it.boundsInRoot.top == cards.minOf { c -> c.boundsInRoot.top } }.sortedBy { it.boundsInRoot.left }
        // Calls the semantics action directly instead of sending a touch; action!! fails if the
        // node has the key but no lambda.
        row[1].config[SemanticsActions.OnClick].action!!.invoke()

        val intent = shadowOf(main).nextStartedActivity
        assertEquals(BridgeGalleryPreviewActivity::class.java.name, intent.component!!.className)
        // Built from the recorded intent, so the preview gets the extras that main put on it.
        val preview = Robolectric.buildActivity(BridgeGalleryPreviewActivity::class.java, intent).setup().get()
        val previewRoot = preview.window.decorView
        assertTrue(waitUntil { shownTexts(previewRoot).containsAll(listOf("Winning runs", "2 / 2")) })
    }
}
