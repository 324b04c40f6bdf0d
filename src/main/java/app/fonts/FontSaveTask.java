package app.fonts;

import app.coroutine.ArityLambdaImpl;
import continuation.Continuation;
import core.Unit;
import coroutinestate.CoroutineSingletons;
import dagger.hilt.android.internal.managers.f_2;
import functions.Function2;
import helpers.KotlinHelpers;
import http.ResponseBody;
import java.io.File;
import java.io.FileOutputStream;
import kotlinx.coroutines.CoroutineScope;
import streams.SourceInputStream;

/**
 * Coroutine body that writes a response body into the store's fonts directory under fontName;
 * create copies all three fields for each run.
 */
public final class FontSaveTask extends ArityLambdaImpl implements Function2 {
    public final FontStore fontStore;
    public final String fontName;
    public final ResponseBody source;

    public FontSaveTask(FontStore fontStore, String str, ResponseBody responseBody, Continuation continuation) {
        super(2, continuation);
        this.fontStore = fontStore;
        this.fontName = str;
        this.source = responseBody;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FontSaveTask(this.fontStore, this.fontName, this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once and always returns Unit, whatever invokeSuspend yields.
        FontSaveTask task = (FontSaveTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            f_2.a1(obj);
            SourceInputStream font = this.source.source().inputStream();
            FontStore fontStore = this.fontStore;
            fontStore.getClass();
            String str = this.fontName;
            KotlinHelpers.checkNotNullParameter(str, "fontName");
            KotlinHelpers.checkNotNullParameter(font, "font");
            // Creates the fonts directory on demand; if mkdirs fails, opening the output stream
            // below throws instead.
            File file = new File(fontStore.directory + "/fonts");
            if (!file.exists()) {
                file.mkdirs();
            }
            // fontFile throws IllegalArgumentException for names that escape the fonts directory,
            // before any file is created.
            FileOutputStream fileOutputStream = new FileOutputStream(fontStore.fontFile(str));
            try {
                KotlinHelpers.copyTo(font, fileOutputStream);
            } catch (Throwable th) {
                // The stream is closed with the original throwable in hand, then that throwable
                // propagates.
                try {
                    throw th;
                } finally {
                    KotlinHelpers.closeFinally(fileOutputStream, th);
                }
            }
            KotlinHelpers.closeFinally(fileOutputStream, null);
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Checked IO errors leave here unchanged, not wrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
