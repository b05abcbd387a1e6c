/*
 * Turns GeckoView prompt requests into Android dialogs hosted by the activity held in the activity
 * field. Choice prompts are built here: addChoices flattens the choices into a ChoiceListAdapter,
 * the adapter is shown in a ListView inside an AlertDialog, and click and button listeners that
 * receive this delegate, the adapter and the ChoiceCallback answer the prompt. Every other prompt
 * kind is handed to DialogPromptHelper together with this delegate, and popup requests return
 * whatever that helper gives. Each dialog built here gets a DialogDismissListener holding the
 * prompt's callback, so closing the dialog is routed to that listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.TypedArray;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AppCompatActivity;

import com.garralia.light.R;

import org.mozilla.geckoview.AllowOrDeny;
import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;

public class ChoicePromptDelegate implements GeckoSession.PromptDelegate {

    /**
     * Public and mutable; onChoicePrompt reads it on every call, and a null value makes choice
     * prompts dismiss at once instead of showing a dialog.
     */
    public AppCompatActivity activity;

    public ChoicePromptDelegate(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Adapter row for one Choice: it copies the choice's selected flag and label into mutable
     * fields, so a row can be re-labelled with an indent or toggled without touching the Choice it
     * wraps.
     */
    static class ChoiceItem {
        public final GeckoSession.PromptDelegate.Choice choice;
        public boolean selected;
        public String label;

        public ChoiceItem(@NonNull final GeckoSession.PromptDelegate.Choice choice) {
            this.choice = choice;
            this.selected = choice.selected;
            this.label = choice.label;
        }
    }

    /**
     * Creates the dialog from the builder and attaches a DialogDismissListener holding this
     * delegate and the alert callback; the caller still has to show the returned dialog.
     */
    public final AlertDialog createAlertDialog(AlertDialog.Builder builder,
                                               final GeckoSession.PromptDelegate.AlertCallback callback) {
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(new DialogDismissListener(this, callback));
        return dialog;
    }

    // Adds the choices to the given adapter. For single and multiple choice prompts the
    // labels of nested choices are prefixed with the given indent.
    public final void addChoices(final int choiceType, final ArrayAdapter<ChoiceItem> adapter,
                                 final GeckoSession.PromptDelegate.Choice[] choices,
                                 final String indent) {
        // 1 = menu
        if (choiceType == 1) {
            // Menus are added flat: each label is kept as is, and nested items are not visited at
            // all.
            for (final GeckoSession.PromptDelegate.Choice choice : choices) {
                adapter.add(new ChoiceItem(choice));
            }
            return;
        }

        for (final GeckoSession.PromptDelegate.Choice choice : choices) {
            final ChoiceItem item = new ChoiceItem(choice);
            final GeckoSession.PromptDelegate.Choice[] subChoices = choice.items;
            // Only leaf choices get the indent; a group that has sub-items keeps its own label.
            // Example for a single choice prompt: group G with child c adds G unchanged, recurses
            // with a one-tab indent, and adds c as a tab followed by c's label.
            if (indent != null && (subChoices == null)) {
                item.label = ConcatUtil
                        .newBuilderWith(indent)
                        .append(item.label)
                        .toString();
            }
            adapter.add(item);

            // Recursion adds sub-choices right after their parent, so the adapter ends up holding
            // a depth-first, flattened list.
            if (subChoices != null) {
                final String subIndent;
                // 2 = single choice, 3 = multiple choice
                if ((choiceType == 2) ||
                        (choiceType == 3)) {
                    // Each nesting level adds one more tab: the top level passes null, so
                    // first-level children get one tab and their children two.
                    subIndent = (indent != null) ? indent + "\t" : "\t";

                } else {
                    // Any other type passes null, so nested leaves are added without indentation.
                    subIndent = null;
                }
                addChoices(choiceType, adapter, subChoices, subIndent);
            }
        }
    }

    @UiThread
    @Override
    public void onAlert(@NonNull final GeckoSession session, @Nullable final String title,
                        @Nullable final String message, @NonNull final AlertCallback callback) {
        // Like the other non-choice prompt methods here, this only forwards to DialogPromptHelper
        // with this delegate as the first argument, so that helper decides how the prompt is shown
        // and answered.
        DialogPromptHelper.onAlert(this, session, title, message, callback);
    }

    @UiThread
    @Override
    public void onButtonPrompt(@NonNull final GeckoSession session, @Nullable final String title,
                               @Nullable final String message, @Nullable final String[] buttons,
                               @NonNull final ButtonCallback callback) {
        DialogPromptHelper.onButtonPrompt(this, session, title, message, buttons, callback);
    }

    @UiThread
    @Override
    public void onTextPrompt(@NonNull final GeckoSession session, @Nullable final String title,
                             @Nullable final String message, @Nullable final String value,
                             @NonNull final TextCallback callback) {
        DialogPromptHelper.onTextPrompt(this, session, title, message, value, callback);
    }

    @UiThread
    @Override
    public void onAuthPrompt(@NonNull final GeckoSession session, @Nullable final String title,
                             @Nullable final String message, @NonNull final AuthOptions options,
                             @NonNull final AuthCallback callback) {
        DialogPromptHelper.onAuthPrompt(this, session, title, message, options, callback);
    }

    @Override
    public void onChoicePrompt(@NonNull final GeckoSession session, @Nullable final String title,
                               @Nullable final String msg, final int type,
                               @NonNull final Choice[] choices,
                               @NonNull final ChoiceCallback callback) {
        final Activity activity = this.activity;
        // A missing or finishing activity cannot host a dialog, so the prompt is answered with
        // dismiss and nothing is built.
        if (activity == null || activity.isFinishing()) {
            callback.dismiss();
            return;
        }

        // Every view below uses the builder's themed context rather than the activity, so the
        // views pick up the dialog style.
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                activity,
                R.style.ChoiceDialogStyle);

        final ScrollView scrollView = new ScrollView(builder.getContext());
        final LinearLayout container = new LinearLayout(builder.getContext());

        final TypedArray attributes =
                builder.getContext().obtainStyledAttributes(new int[]{android.R.attr.listPreferredItemPaddingLeft});
        // Reads the theme's left list-item padding in pixels, falling back to 1 pixel when the
        // attribute is not set; the array is recycled at once because it must not be read after
        // recycling.
        final int padding = attributes.getDimensionPixelSize(0, 1);
        attributes.recycle();
        // Where there's no message text, we can add a bit of extra padding at the top
        final int topPadding = ((msg == null) || msg.isEmpty()) ? padding : 0;
        container.setOrientation(LinearLayout.VERTICAL);
        // The same padding goes on the left and right, and topPadding on both top and bottom, so a
        // dialog with a message gets no vertical padding.
        container.setPadding(padding, topPadding, padding, topPadding);
        scrollView.addView(container);

        builder
                .setTitle(title)
                .setMessage(msg)
                .setView(scrollView);

        final ListView list = new ListView(builder.getContext());
        // 3 = multiple choice
        if (type == 3) {
            // Only multiple choice enables checked rows; menus and single choice keep the default
            // mode, where a tap is handled only by the click listener.
            list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        }

        final ChoiceListAdapter adapter = new ChoiceListAdapter(
                this,
                builder.getContext(),
                android.R.layout.simple_list_item_1,
                type,
                builder,
                list);
        // The top-level call passes a null indent, so first-level labels stay unindented.
        addChoices(type, adapter, choices, null);
        list.setAdapter(adapter);
        builder.setView(list);

        // Scrolls the list to selected choices. The index counts the adapter's flattened rows, and
        // since each match calls setSelection again, the last selected choice wins.
        for (int selectIndex = 0; selectIndex < adapter.getCount(); selectIndex++) {
            if (adapter.getItem(selectIndex).selected) {
                list.setSelection(selectIndex);
            }
        }

        AlertDialog dialog;
        switch (type) {
            case 3:
                // For multiple choice, row taps go to ChoiceItemClickListener, and the answer
                // comes from PositiveButtonListener when OK is pressed; Cancel has a null
                // listener, so it only closes the dialog and the dismiss listener set below runs.
                list.setOnItemClickListener(
                        new ChoiceItemClickListener(this, adapter));

                builder.setNegativeButton(
                        android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok,
                                new PositiveButtonListener(this, adapter, callback));

                dialog = builder.create();
                dialog.setOnDismissListener(new DialogDismissListener(this, callback));
                break;
            case 2:
            case 1:
                // Menus and single choice answer on a row tap, so the dialog is created first:
                // SingleChoiceItemClickListener is given the dialog, the session and the callback.
                dialog = builder.create();
                dialog.setOnDismissListener(new DialogDismissListener(this, callback));
                list.setOnItemClickListener(
                        new SingleChoiceItemClickListener(
                                this, adapter, type, dialog, session, callback));
                break;
            default:
                // Unknown types throw before any dialog exists, and the callback is never
                // answered.
                throw new UnsupportedOperationException();
        }

        // The dialog is shown only after all listeners are attached, so no tap or dismissal can
        // arrive before them.
        dialog.show();
    }

    @UiThread
    @Override
    public void onColorPrompt(@NonNull final GeckoSession session, @Nullable final String title,
                              @Nullable final String value,
                              @NonNull final TextCallback callback) {
        DialogPromptHelper.onColorPrompt(this, session, title, value, callback);
    }

    @UiThread
    @Override
    public void onDateTimePrompt(@NonNull final GeckoSession session, @Nullable final String title,
                                 final int type, @Nullable final String value,
                                 @Nullable final String min, @Nullable final String max,
                                 @NonNull final TextCallback callback) {
        DialogPromptHelper.onDateTimePrompt(
                this,
                session,
                title,
                type,
                value,
                min,
                max,
                callback);
    }

    @UiThread
    @Override
    public void onFilePrompt(@NonNull final GeckoSession session, @Nullable final String title,
                             final int type, @Nullable final String[] mimeTypes,
                             @NonNull final FileCallback callback) {
        DialogPromptHelper.onFilePrompt(this, session, title, type, mimeTypes, callback);
    }

    @Override
    @Nullable
    @UiThread
    public GeckoResult<AllowOrDeny> onPopupRequest(@NonNull final GeckoSession session,
                                                   @Nullable final String targetUri) {
        // Returns the helper's result unchanged, which the annotation allows to be null.
        return DialogPromptHelper.onPopupRequest(this, session, targetUri);
    }
}
