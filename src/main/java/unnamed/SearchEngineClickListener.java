/*
 * Click listener that passes each clicked view to the DialogSearchEngines instance's onRadioClick,
 * so the dialog receives the exact view that was clicked.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogSearchEngines;
import com.garralia.light.view.dialog.DialogSearchEngines_ViewBinding;

public class SearchEngineClickListener extends ViewClickListener {
  public final DialogSearchEngines dialog;

  public SearchEngineClickListener(DialogSearchEngines_ViewBinding target, DialogSearchEngines dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.onRadioClick(view);
  }
}
