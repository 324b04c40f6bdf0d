/*
 * File name filter for crash report files, choosing its test from kind.
 */
package filter;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class ReportFileFilter implements FilenameFilter {
    // 0 and 1 delegate to Crashlytics; any other value matches Sentry envelope files
    public final int kind;

    public ReportFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file, String str) {
        switch (kind) {
            case 0:
                return CrashlyticsReportPersistence.b(file, str);
            case 1:
                return CrashlyticsReportPersistence.d(file, str);
            default:
                Charset charset = io.sentry.cache.a.r;
                // The default case ignores the directory and tests only the name suffix:
                // "a.envelope" passes, "a.envelope.tmp" does not.
                return str.endsWith(".envelope");
        }
    }
}
