package app.theme;

import androidx.compose.ui.platform.x0_2;

import com.cysanix.hampshire.R;

import functions.Function2;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ProvidableCompositionLocal;
import runtime.ProvidedValue;
import runtime.RecomposeScopeImpl;

import intrinsics.Intrinsics;

import collections.ArrayUtils;

import utils.RxUtils;

import lambdas.ProvideBlock;

import resources.FontResources;

import font.Font;
import font.FontListFontFamily;
import font.FontWeight;

import app.analytics2.FixtureViewHelper;

public abstract class TypographyKt {
    /**
     * Barlow in three weights, built once when the class loads.
     */
    public static final FontListFontFamily BarlowFontFamily;
    public static final ProvidableCompositionLocal LocalTypography = RxUtils.staticCompositionLocalOf(x0_2.P);

    static {
        // The regular, medium and bold resources are registered as Normal, Medium and Bold.
        Font[] fonts = {FontResources.font(R.font.barlow_regular, FontWeight.Normal), FontResources.font(R.font.barlow_medium, FontWeight.Medium), FontResources.font(R.font.barlow_bold, FontWeight.Bold)};
        BarlowFontFamily = new FontListFontFamily(ArrayUtils.asList(fonts));
    }

    /**
     * Keeps a remembered TypographyStyles and, on every pass, copies each of the eleven styles
     * from the argument into it, then composes content under LocalTypography.
     */
    public static final void ProvideTypography(TypographyStyles typographyStyles, Function2 content, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(typographyStyles, "typography");
        Intrinsics.checkNotNullParameter(content, "content");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(383091743);
        // Change bits for the styles argument: 4 means changed and 2 means unchanged, asked only
        // when the caller left them unset.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(typographyStyles) ? 4 : 2) | changed;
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
            // The first argument itself is remembered, not a copy. On the first pass the copies
            // below therefore write each state onto itself.
            if (remembered == FixtureViewHelper.numberFormatter) {
                remembered = typographyStyles;
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.end(false);
            TypographyStyles typographyStyles2 = (TypographyStyles) remembered;
            typographyStyles2.getClass();
            // Later passes copy all eleven styles from the new argument into the remembered
            // instance. A field left out here would keep its first value there.
            typographyStyles2.headline.setValue(typographyStyles.headline.getValue());
            typographyStyles2.title.setValue(typographyStyles.title.getValue());
            typographyStyles2.subtitle.setValue(typographyStyles.subtitle.getValue());
            typographyStyles2.body.setValue(typographyStyles.body.getValue());
            typographyStyles2.bodySmall.setValue(typographyStyles.bodySmall.getValue());
            typographyStyles2.label.setValue(typographyStyles.label.getValue());
            typographyStyles2.caption.setValue(typographyStyles.caption.getValue());
            typographyStyles2.button.setValue(typographyStyles.button.getValue());
            typographyStyles2.overline.setValue(typographyStyles.overline.getValue());
            typographyStyles2.subhead.setValue(typographyStyles.subhead.getValue());
            typographyStyles2.footnote.setValue(typographyStyles.footnote.getValue());
            RxUtils.compositionLocalProvider(new ProvidedValue[]{LocalTypography.provides(typographyStyles)}, content, composerImpl, (dirty & 112) | 8);
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Captures the caller's original changed bits so a restart replays this call with the
            // same arguments.
            scope.block = new ProvideBlock(typographyStyles, content, changed, 21);
        }
    }
}
