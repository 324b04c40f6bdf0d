/*
 * Downloads a font through the owner's service and saves it via FontSaveTask on the owner's IO
 * dispatcher, skipping unrecognised extensions.
 */
package app.fonts

import kotlinx.coroutines.withContext

internal class RemoteFontLoader(
    private val owner: FontStore,
    private val url: String,
    private val fontName: String
) {

    suspend fun load() {
        // Everything after the last dot counts as the extension, so a trailing query string would
        // become part of it.
        val extension = url.split('.').last()

        if (extension !in FontStore.FONT_EXTENSIONS) return

        val file = owner.service.fetchFont(url)

        withContext(owner.settings.ioDispatcher) {
            FontSaveTask(owner, fontName, file, null).invokeSuspend(Unit)
        }
    }
}
