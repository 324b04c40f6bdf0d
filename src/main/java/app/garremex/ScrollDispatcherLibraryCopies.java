package app.garremex;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.jvm.internal.Intrinsics;

/**
 * ScrollDispatcher's branch for Compose's own AndroidComposeView (kinds other than 0 and 1), a
 * library role: it stands twice with androidx.compose.ui:ui and is left out of the build.
 */
final class ScrollDispatcherLibraryCopies {
    static void onScrollChanged(Object target) {
        switch (2) {
            default:
                {
                    // Any kind other than 0 or 1 needs an AndroidComposeView target.
                    AndroidComposeView view = (AndroidComposeView) target;
                    Class viewClass = AndroidComposeView.C0;
                    Intrinsics.checkNotNullParameter(view, "this$0");
                    view.B();
                    return;
                }
        }
    }
}
