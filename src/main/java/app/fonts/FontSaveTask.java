/*
 * Streams an HTTP response body into a font file as a single coroutine step. create binds the
 * captured store, name and body to a new continuation, and invoke builds that instance and runs
 * invokeSuspend directly, returning Unit. invokeSuspend creates the fonts folder under the store's
 * directory, asks FontStore.fontFile for the checked target path, copies the body into it, then
 * closes both the output stream and the response body.
 */
package app.fonts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.ResponseBody;

public final class FontSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // A first argument that is not a CoroutineScope fails here with ClassCastException.
        FontSaveTask task = (FontSaveTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed resume result is thrown before any file work, but the finally block still
            // closes the body.
            ResultKt.throwOnFailure(obj);
            InputStream font = this.source.source().inputStream();
            FontStore fontStore = this.fontStore;
            // Fails with NullPointerException when the store is missing.
            fontStore.getClass();
            String str = this.fontName;
            Intrinsics.checkNotNullParameter(str, "fontName");
            Intrinsics.checkNotNullParameter(font, "font");
            File file = new File(fontStore.directory + "/fonts");
            if (!file.exists()) {
                // The result of mkdirs is ignored; if the folder still does not exist, opening the
                // output stream below throws.
                file.mkdirs();
            }
            // fontFile throws IllegalArgumentException for a name that resolves outside the fonts
            // folder, before any file is created.
            FileOutputStream fileOutputStream = new FileOutputStream(fontStore.fontFile(str));
            try {
                ByteStreamsKt.copyTo(font, fileOutputStream, 8192);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // Closes the output stream and attaches any close failure to th as a
                    // suppressed exception, so the copy error stays the one reported.
                    CloseableKt.closeFinally(fileOutputStream, th);
                }
            }
            CloseableKt.closeFinally(fileOutputStream, null);
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        } finally {
            // Runs on success and on every failure path, so the body is released whether or not
            // the copy completed.
            this.source.close();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
