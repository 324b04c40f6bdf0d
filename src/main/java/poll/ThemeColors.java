package poll;

import androidx.compose.runtime.State;

import graphics.Color2;

import rx.RxUtils;

/**
 * Each colour is kept as a Color2 inside its own State. Getters unwrap the packed long value.
 */
public final class ThemeColors {
   public final State accent$delegate;

   public final State background$delegate;

   public final State border$delegate;

   public final State error$delegate;

   public final State onBackground$delegate;

   public final State surface$delegate;

   public final State text$delegate;

   /**
    * All seven parameters are long, so swapped arguments still compile. Argument order alone
    * decides which State receives each colour.
    */
   public ThemeColors(long surface, long onSurface, long accent, long error, long text, long label, long bridge) {
      this.accent$delegate = RxUtils.stateOf(new Color2(surface));
      this.onBackground$delegate = RxUtils.stateOf(new Color2(onSurface));
      this.background$delegate = RxUtils.stateOf(new Color2(accent));
      this.border$delegate = RxUtils.stateOf(new Color2(error));
      this.surface$delegate = RxUtils.stateOf(new Color2(text));
      this.text$delegate = RxUtils.stateOf(new Color2(label));
      this.error$delegate = RxUtils.stateOf(new Color2(bridge));
   }

   public final long getAccent() {
      return ((Color2)this.border$delegate.getValue()).value;
   }

   public final long getBackground() {
      return ((Color2)this.accent$delegate.getValue()).value;
   }

   public final long getBorder() {
      return ((Color2)this.surface$delegate.getValue()).value;
   }

   public final long getOnBackground() {
      return ((Color2)this.onBackground$delegate.getValue()).value;
   }

   public final long getSurface() {
      return ((Color2)this.background$delegate.getValue()).value;
   }
}
