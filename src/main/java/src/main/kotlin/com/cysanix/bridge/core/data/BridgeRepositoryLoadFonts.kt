package com.cysanix.bridge.core.data

import app.fonts.RemoteFontLoader
import com.cysanix.bridge.core.domain.models.BridgeThemeFont
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Finds the fonts that have not been stored locally yet and downloads each of them
 * individually, in parallel.
 */
internal suspend fun BridgeRepository.downloadMissingFonts(fonts: List<BridgeThemeFont>) = coroutineScope {
    // Each URL is downloaded at most once per call, and fonts already stored under their name are
    // skipped. One failed download cancels the rest.
    fonts
        .distinctBy { it.url }
        .filter { font -> !fontHelper.fontFile(font.name).exists() }
        .map { font -> async { downloadFont(font) } }
        .awaitAll()
}

private suspend fun BridgeRepository.downloadFont(font: BridgeThemeFont) =
    RemoteFontLoader(fontHelper, font.url, font.name).load()
