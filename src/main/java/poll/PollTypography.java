package poll;

import androidx.compose.runtime.State;

import androidx.compose.ui.text.TextStyle;

import rx.RxUtils;

/**
 * Ten text styles, each held in its own State. Getters cast the stored value back to TextStyle.
 */
public final class PollTypography {
   public final State body;

   public final State button;

   public final State caption;

   public final State caption2;

   public final State footnote;

   public final State headline;

   public final State label;

   public final State overline;

   public final State subtitle;

   public final State title;

   /**
    * Every parameter has the same type, so argument order alone decides which State holds each
    * style. Swapped arguments compile without error.
    */
   public PollTypography(TextStyle textStyle, TextStyle textStyle2, TextStyle textStyle3, TextStyle textStyle4, TextStyle textStyle5, TextStyle textStyle6, TextStyle textStyle7, TextStyle textStyle8, TextStyle textStyle9, TextStyle textStyle10) {
      this.title = RxUtils.stateOf(textStyle);
      this.subtitle = RxUtils.stateOf(textStyle2);
      this.caption = RxUtils.stateOf(textStyle3);
      this.label = RxUtils.stateOf(textStyle4);
      this.caption2 = RxUtils.stateOf(textStyle5);
      this.overline = RxUtils.stateOf(textStyle6);
      this.body = RxUtils.stateOf(textStyle7);
      this.headline = RxUtils.stateOf(textStyle8);
      this.button = RxUtils.stateOf(textStyle9);
      this.footnote = RxUtils.stateOf(textStyle10);
   }

   public final TextStyle getBody() {
      return (TextStyle)this.headline.getValue();
   }

   public final TextStyle getCaption() {
      return (TextStyle)this.caption2.getValue();
   }

   public final TextStyle getHeadline() {
      return (TextStyle)this.body.getValue();
   }
}
