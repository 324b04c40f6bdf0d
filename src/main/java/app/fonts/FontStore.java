/*
 * Maps font names to files under "<directory>/fonts" and refuses names that would land elsewhere.
 * fontFile builds the path by string concatenation and checks it with isInside, which compares
 * canonical paths, so ".." segments and symbolic links are resolved before the check.
 */
package app.fonts;

import app.ui3.CoroutineDispatchers;
import java.io.File;
import java.io.IOException;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FontStore {
    public final File directory;
    public final FontService service;
    public final CoroutineDispatchers settings;

    public static final List<String> FONT_EXTENSIONS = CollectionsKt.listOf("ttf", "ttc", "otf", "xml");

    public FontStore(CoroutineDispatchers coroutineDispatchers, FontService fontService, File file) {
        // Only the service is null-checked; the dispatchers and directory are stored as given.
        Intrinsics.checkNotNullParameter(fontService, "service");
        this.settings = coroutineDispatchers;
        this.service = fontService;
        this.directory = file;
    }

    public final File fontFile(String str) {
        Intrinsics.checkNotNullParameter(str, "fontName");
        File file = new File(this.directory + "/fonts/" + str);
        if (!isInside(new File(this.directory + "/fonts"), file)) {
            throw new IllegalArgumentException("Invalid font name: " + str);
        }
        return file;
    }

    private static boolean isInside(File base, File file) {
        try {
            // The trailing separator stops a sibling such as "fonts2/a.ttf" from passing as inside
            // "fonts".
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, so fontFile rejects it.
            return false;
        }
    }
}
