/*
 * Forwards clicks on the splash screen's start button to the activity's handler; the binding
 * argument is not stored.
 */
package unnamed;

import android.view.View;

import com.garralia.light.activity.SplashActivity;
import com.garralia.light.activity.SplashActivity_ViewBinding;

public class SplashStartClickListener extends ViewClickListener
{
  public final SplashActivity activity;

  public SplashStartClickListener(SplashActivity_ViewBinding binding, SplashActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onBtnStartClicked();
  }
}
