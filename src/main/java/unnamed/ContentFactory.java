/*
 * Creates the Content for a drawable's layer, or may return null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public interface ContentFactory {

  @Nullable
  Content createContent(LottieDrawable drawable, BaseLayer layer);
}
