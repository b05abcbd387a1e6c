/*
 * Click listener that passes each clicked view to the DialogSearchEngines instance's onRadioClick,
 * so the dialog receives the exact view that was clicked.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogSearchEngines;
import com.garralia.light.view.dialog.DialogSearchEngines_ViewBinding;

public class YandexClickListener extends ViewClickListener {
  public final DialogSearchEngines dialog;

  public YandexClickListener(DialogSearchEngines_ViewBinding binding, DialogSearchEngines dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.onRadioClick(view);
  }
}
