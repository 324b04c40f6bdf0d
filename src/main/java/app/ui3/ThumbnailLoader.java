/*
 * Coroutine body that turns an image Uri into a 400 by 400 PNG thumbnail and returns its bytes.
 * create copies the context and Uri into a new instance for each run, and invoke starts it.
 * invokeSuspend decodes the image, rotates it by its EXIF orientation, scales it to cover the
 * square, crops the overflow evenly on both sides and encodes the result. It never suspends, so it
 * returns the byte array directly.
 */
package app.ui3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public final class ThumbnailLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final Uri $uri;

    public ThumbnailLoader(Context context, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThumbnailLoader(this.$context, this.$uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThumbnailLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        float max;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        InputStream openInputStream;
        try {
            openInputStream = this.$context.getContentResolver().openInputStream(this.$uri);
        } catch (FileNotFoundException e) {
            // passed on unchecked, as Kotlin callers see it
            throw ThumbnailLoader.<RuntimeException>sneakyThrow(e);
        }
        Bitmap decodeStream;
        try {
            // The stream is closed whether decoding succeeds or throws; a null bitmap ends in
            // IllegalArgumentException below.
            decodeStream = BitmapFactory.decodeStream(openInputStream, null, null);
        } finally {
            CloseableKt.closeFinally(openInputStream, null);
        }
        if (decodeStream == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        try {
            String path = this.$uri.getPath();
            if (path == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // A second stream is opened because the first was consumed and closed by the decode.
            InputStream exifStream = this.$context.getContentResolver().openInputStream(this.$uri);
            int readOrientation;
            try {
                readOrientation = new ExifInterface(exifStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            } finally {
                CloseableKt.closeFinally(exifStream, null);
            }
            // Orientation 3 turns the bitmap 180°, 6 turns it 90° and 8 turns it 270°; any other
            // value, including the default 0 when the tag is absent, keeps it as is. Any exception
            // in this block also keeps the unrotated bitmap.
            decodeStream = (readOrientation == 3 ? AvatarReader.rotate(decodeStream, 180.0f) : readOrientation == 6 ? AvatarReader.rotate(decodeStream, 90.0f) : readOrientation == 8 ? AvatarReader.rotate(decodeStream, 270.0f) : decodeStream);
        } catch (Exception unused) {
        }
        float width = decodeStream.getWidth();
        float height = decodeStream.getHeight();
        float f10 = 400;
        // Cover scaling: the larger ratio makes both sides at least 400. Example: 800×600 gives
        // max(0.5, 0.667) = 0.667, so 533×400 with left edge at -67 and right edge at 467; the
        // parts outside 0 to 400 are clipped.
        max = Math.max(f10 / width, f10 / height);
        float f11 = width * max;
        float f12 = max * height;
        float f13 = (f10 - f11) / 2.0f;
        RectF rectF = new RectF(f13, (f10 - f12) / 2.0f, f11 + f13, f12 + ((f10 - f12) / 2.0f));
        Bitmap createBitmap = Bitmap.createBitmap(400, 400, decodeStream.getConfig());
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        // A null source rect draws the whole bitmap into rectF; the new bitmap keeps the decoded
        // bitmap's config.
        new Canvas(createBitmap).drawBitmap(decodeStream, (Rect) null, rectF, (Paint) null);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // PNG is lossless, so the quality value 0 does not lower the output quality.
            createBitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(byteArrayOutputStream, th);
            }
        }
        // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the written
        // bytes.
        CloseableKt.closeFinally(byteArrayOutputStream, null);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Throws the given Throwable as is. The unchecked cast to T is erased, so a checked exception
     * passes without a throws clause, and the RuntimeException return type lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
