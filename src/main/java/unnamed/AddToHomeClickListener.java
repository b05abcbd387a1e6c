/*
 * Click listener that keeps one DialogAddToHomePage and forwards every click to its onClickAdd,
 * without looking at the clicked view.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogAddToHomePage;
import com.garralia.light.view.dialog.DialogAddToHomePage_ViewBinding;

public class AddToHomeClickListener extends ViewClickListener {
  public final DialogAddToHomePage dialog;

  public AddToHomeClickListener(DialogAddToHomePage_ViewBinding binding, DialogAddToHomePage dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.onClickAdd();
  }
}
