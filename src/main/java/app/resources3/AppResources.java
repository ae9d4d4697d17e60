/*
 * Static helpers that resolve a color state list through ContextCompat and a drawable through
 * AppCompatDrawableManager, each from a given context and resource id.
 */
package app.resources3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.ContextCompat;

@SuppressLint("RestrictedAPI")
public final class AppResources {
  public static ColorStateList resolveColor(@NonNull Context c, @ColorRes int resId) {
    return ContextCompat.getColorStateList(c, resId);
  }

  @Nullable
  public static Drawable resolveDrawable(@NonNull Context c, @DrawableRes int resId) {
    return AppCompatDrawableManager.get().getDrawable(c, resId);
  }

  /**
   * The private constructor keeps this holder of static helpers from being instantiated.
   */
  private AppResources() {
  }
}
