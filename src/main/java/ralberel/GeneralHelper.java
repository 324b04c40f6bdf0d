/*
 * Static helpers plus several one-method interface implementations. The helpers are index and
 * range guards that throw with the offending values, a growth rule for array capacity, class
 * probing that turns every load failure into null, and a writer that sends an io.sentry event's
 * fields under fixed keys. value affects only toString: 9 prints as IdentityFunction, which
 * matches apply returning its argument. getLanguage reports the default locale's language with
 * legacy codes replaced.
 */
package ralberel;

import app.util.Helpers;
import io.reactivex.functions.Function;
import io.sentry.c0_2;
import io.sentry.g2_2;
import io.sentry.h2_2;
import io.sentry.p2_2;
import io.sentry.s1_2;
import io.sentry.v1;
import io.sentry.w0_2;
import io.sentry.w1_2;
import language.LanguageSource;
import transport.RequestInfo;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class GeneralHelper implements LanguageSource, Function, io.sentry.j0_2, w1_2, io.sentry.hints.d_2 {
    // Selects the role of this instance; 9 marks the identity function.
    public int value;

    public GeneralHelper() {
        // The default role 7 has no special case in toString.
        this(7);
    }

    public GeneralHelper(int value) {
        this.value = value;
    }

    /**
     * obj is ignored; only value is stored.
     */
    public GeneralHelper(int value, Object obj) {
        this.value = value;
    }

    /**
     * Valid positions run from 0 to size-1, so with size 3 an index of 3 or -1 throws.
     */
    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(Helpers.concatIntStringInt("index: ", index, ", size: ", size));
        }
    }

    /**
     * The index may equal size, which is the slot just past the end, so with size 3 the indices 0
     * through 3 pass.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(Helpers.concatIntStringInt("index: ", index, ", size: ", size));
        }
    }

    public static void checkRange(int fromIndex, int toIndex, int size) {
        // Bounds are checked before order. fromIndex 2, toIndex 4 with size 3 throws
        // IndexOutOfBoundsException. fromIndex 3, toIndex 2 with size 3 passes this check and then
        // throws IllegalArgumentException. Equal indices, an empty range, are accepted.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(Helpers.concatIntStringInt("fromIndex: ", fromIndex, " > toIndex: ", toIndex));
        }
    }

    public static boolean isClassAvailable(String className, p2_2 options) {
        // Null options means there is no logger, so failures return null without any log.
        return loadClass(className, options != null ? options.getLogger() : null) != null;
    }

    public static Class loadClass(String className, c0_2 logger) {
        try {
            // forName also runs static initializers, so a class whose initializer throws ends up
            // in the Throwable branch.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            if (logger != null) {
                // A missing class is logged only at DEBUG; link and initializer failures are
                // logged at ERROR.
                logger.d(g2_2.DEBUG, "Class not available:".concat(className), e);
                return null;
            }
            return null;
        } catch (UnsatisfiedLinkError e2) {
            if (logger != null) {
                logger.d(g2_2.ERROR, "Failed to load (UnsatisfiedLinkError) ".concat(className), e2);
                return null;
            }
            return null;
        } catch (Throwable th2) {
            if (logger != null) {
                logger.d(g2_2.ERROR, "Failed to initialize ".concat(className), th2);
                return null;
            }
            return null;
        }
    }

    // Grows by half, at least to minimumCapacity, capped near Integer.MAX_VALUE.
    public static int growCapacity(int capacity, int minimumCapacity) {
        // The shift halves with rounding down, so capacity 10 grows to 15.
        int newCapacity = capacity + (capacity >> 1);
        // The comparison uses subtraction. With capacity 10 and minimum 20, 15 - 20 is negative,
        // so 20 is chosen.
        if (newCapacity - minimumCapacity < 0) {
            newCapacity = minimumCapacity;
        }
        // 2147483639 is Integer.MAX_VALUE minus 8. Because the test is a subtraction, a sum that
        // overflowed to a negative value also lands in this cap branch.
        if (newCapacity - 2147483639 > 0) {
            // Only a minimum above the cap gets the full Integer.MAX_VALUE.
            if (minimumCapacity > 2147483639) {
                newCapacity = Integer.MAX_VALUE;
            } else {
                newCapacity = 2147483639;
            }
        }
        return newCapacity;
    }

    public static void writeEvent(s1_2 event, w0_2 writer, c0_2 logger) throws IOException {
        // Each optional field is written only when it is non-null, as a call with its key string
        // followed by a call with its value, so an absent field leaves no key.
        if (event.a != null) {
            writer.I("event_id");
            writer.L(logger, event.a);
        }
        // contexts is written even when event.e is null.
        writer.I("contexts");
        writer.L(logger, event.e);
        if (event.o != null) {
            writer.I("sdk");
            writer.L(logger, event.o);
        }
        if (event.p != null) {
            writer.I("request");
            writer.L(logger, event.p);
        }
        Map map = event.q;
        // tags, breadcrumbs and extra are also skipped when they are empty.
        if (map != null && !map.isEmpty()) {
            writer.I("tags");
            writer.L(logger, event.q);
        }
        if (event.r != null) {
            // release, environment, platform, server_name and dist go through writer.v without the
            // logger; the other values go through writer.L with it.
            writer.I("release");
            writer.v(event.r);
        }
        if (event.s != null) {
            writer.I("environment");
            writer.v(event.s);
        }
        if (event.t != null) {
            writer.I("platform");
            writer.v(event.t);
        }
        if (event.u != null) {
            writer.I("user");
            writer.L(logger, event.u);
        }
        if (event.w != null) {
            writer.I("server_name");
            writer.v(event.w);
        }
        if (event.x != null) {
            writer.I("dist");
            writer.v(event.x);
        }
        List list = event.y;
        if (list != null && !list.isEmpty()) {
            writer.I("breadcrumbs");
            writer.L(logger, event.y);
        }
        if (event.z != null) {
            writer.I("debug_meta");
            writer.L(logger, event.z);
        }
        Map map2 = event.A;
        if (map2 != null && !map2.isEmpty()) {
            writer.I("extra");
            writer.L(logger, event.A);
        }
    }

    @Override
    public io.sentry.transport.g_2 a(p2_2 options, RequestInfo requestInfo) {
        // Each call builds a new instance from options, the transport gate of those options and
        // requestInfo.
        return new io.sentry.transport.d_2(options, new io.sentry.transport.n_2(options), options.getTransportGate(), requestInfo);
    }

    @Override
    public Object apply(Object e) {
        // An identity function: the input is returned unchanged.
        return e;
    }

    @Override
    public v1 e() {
        return new h2_2();
    }

    @Override
    public String getLanguage() {
        String language = Locale.getDefault().getLanguage();
        // Locale can report the legacy codes iw, in and ji, and these are mapped to he, id and yi.
        switch (language) {
            case "iw":
                return "he";
            case "in":
                return "id";
            case "ji":
                return "yi";
            case "zh":
                // For Chinese, the default country is added after the "-" passed to
                // Helpers.newBuilder. If no country is set, nothing follows it.
                return Helpers.newBuilder(language, "-").append(Locale.getDefault().getCountry()).toString();
            default:
                return language;
        }
    }

    @Override
    public String toString() {
        // Only value 9 has a name; every other value uses Object.toString.
        switch (this.value) {
            case 9:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }
}
