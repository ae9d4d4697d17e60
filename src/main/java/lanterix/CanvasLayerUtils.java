/*
 * Static pass-throughs to Canvas.saveLayerAlpha that return the save count the canvas reports;
 * that count can later be given to Canvas.restoreToCount.
 */
package lanterix;

import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasLayerUtils {
  private CanvasLayerUtils() {
    // This class is not instantiable
  }

  public static int saveLayerAlpha(@NonNull final Canvas canvas, final float left, final float top,
      final float right, final float bottom, final int alpha) {
    return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
  }

  /**
   * bounds is nullable and is handed to Canvas unchanged.
   */
  public static int saveLayerAlpha(@NonNull final Canvas canvas, @Nullable final RectF bounds,
      final int alpha) {
    return canvas.saveLayerAlpha(bounds, alpha);
  }
}
