/*
 * Immutable group of four corner size sources, one per corner of a shape.
 */
package button;

import shape.CornerSizeSource;
import shape.FixedCornerSize;

public final class CornerSet {
   public final CornerSizeSource topLeft;
   public final CornerSizeSource topRight;
   public final CornerSizeSource bottomLeft;
   public final CornerSizeSource bottomRight;

   public static final FixedCornerSize ZERO_SIZE = new FixedCornerSize(0.0f);

   /**
    * Arguments come as top-left, bottom-right, top-right, bottom-left, unlike the field order, so
    * callers must pass them in that sequence.
    */
   public CornerSet(CornerSizeSource topLeftCorner, CornerSizeSource bottomRightCorner, CornerSizeSource topRightCorner, CornerSizeSource bottomLeftCorner) {
      this.topLeft = topLeftCorner;
      this.topRight = topRightCorner;
      this.bottomLeft = bottomLeftCorner;
      this.bottomRight = bottomRightCorner;
   }
}
