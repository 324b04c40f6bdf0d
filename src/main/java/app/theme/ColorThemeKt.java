package app.theme;

import androidx.compose.ui.platform.x0_2;

import lambdas.ProvideBlock;

import functions.Function2;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ProvidableCompositionLocal;
import runtime.ProvidedValue;
import runtime.RecomposeScopeImpl;

import intrinsics.Intrinsics;

import sentinel.Empty;

import utils.RxUtils;

import app.analytics2.FixtureViewHelper;

import graphics.Color;

public abstract class ColorThemeKt {
    public static final ProvidableCompositionLocal LocalColors = RxUtils.staticCompositionLocalOf(x0_2.O);

    /**
     * Provides one remembered BrandColors per call site under LocalColors and keeps its four
     * colours in step with the colors argument on every recomposition.
     */
    public static final void ProvideColors(BrandColors colors, Function2 content, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(colors, "colors");
        Intrinsics.checkNotNullParameter(content, "content");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1722782144);
        // These are the change bits for colors: 4 means changed and 2 means unchanged. The
        // composer is only asked when the caller left these bits unset.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(content) ? 32 : 16;
        }
        // Skips only when both arguments are known to be unchanged and the composer allows
        // skipping.
        if ((dirty & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceableGroup(-492369756);
            Object remembered = composerImpl.rememberedValue();
            Empty empty = FixtureViewHelper.numberFormatter;
            // On first composition the four colours are copied into a new instance. Later passes
            // reuse it, so the provided object keeps the same identity.
            if (remembered == empty) {
                remembered = new BrandColors(colors.getPrimary(), ((Color) colors.secondary.getValue()).value, ((Color) colors.tertiary.getValue()).value, ((Color) colors.background.getValue()).value);
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.end(false);
            ProvidedValue[] providedValueArr = new ProvidedValue[1];
            BrandColors brandColors = (BrandColors) remembered;
            brandColors.getClass();
            // Writes the current colours into the remembered states on every pass. Readers of
            // LocalColors then see new values without a new object being provided.
            brandColors.primary.setValue(new Color(colors.getPrimary()));
            brandColors.secondary.setValue(new Color(((Color) colors.secondary.getValue()).value));
            brandColors.tertiary.setValue(new Color(((Color) colors.tertiary.getValue()).value));
            brandColors.background.setValue(new Color(((Color) colors.background.getValue()).value));
            providedValueArr[0] = LocalColors.provides(brandColors);
            RxUtils.compositionLocalProvider(providedValueArr, content, composerImpl, (dirty & 112) | 8);
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Captures the caller's original changed bits, not dirty, so a restart replays this
            // call with the same arguments.
            scope.block = new ProvideBlock(colors, content, changed, 20);
        }
    }
}
