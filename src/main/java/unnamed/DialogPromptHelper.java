/*
 * Shows the page prompts that ChoicePromptDelegate hands over, each as an AlertDialog on the
 * delegate's activity: alert, button, text, login, colour, date and time, file, and pop-up. A
 * dialog answers its prompt through the callback (the pop-up request through the returned
 * GeckoResult); closing it without an answer dismisses the prompt (denies the pop-up). With no
 * activity to show a dialog on, the prompt is dismissed at once.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.mozilla.geckoview.AllowOrDeny;
import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.GeckoSession.PromptDelegate.AlertCallback;
import org.mozilla.geckoview.GeckoSession.PromptDelegate.AuthCallback;
import org.mozilla.geckoview.GeckoSession.PromptDelegate.AuthOptions;
import org.mozilla.geckoview.GeckoSession.PromptDelegate.ButtonCallback;
import org.mozilla.geckoview.GeckoSession.PromptDelegate.FileCallback;
import org.mozilla.geckoview.GeckoSession.PromptDelegate.TextCallback;

public final class DialogPromptHelper {

    // The colours a colour prompt offers after the page's current one.
    public static final String[] COLORS = {"#000000", "#808080", "#ffffff", "#ff0000", "#ffa500",
            "#ffff00", "#008000", "#00ffff", "#0000ff", "#800080"};

    public static void onAlert(ChoicePromptDelegate delegate, GeckoSession session, String title, String msg,
                               AlertCallback callback) {
        AlertDialog.Builder builder = builderFor(delegate, callback);
        if (builder != null) {
            builder.setTitle(title).setMessage(msg).setPositiveButton(android.R.string.ok, null);
            delegate.createAlertDialog(builder, callback).show();
        }
    }

    // buttons holds the labels of the positive (0), neutral (1) and negative (2) buttons; a null
    // label leaves that button out. The answer is the index of the tapped button.
    public static void onButtonPrompt(ChoicePromptDelegate delegate, GeckoSession session, String title, String msg,
                                      String[] buttons, ButtonCallback callback) {
        AlertDialog.Builder builder = builderFor(delegate, callback);
        if (builder == null) {
            return;
        }
        builder.setTitle(title).setMessage(msg);
        for (int i = 0; buttons != null && i < buttons.length && i < 3; i++) {
            final int button = i;
            DialogInterface.OnClickListener listener = answering((dialog, which) -> callback.confirm(button));
            if (i == 0 && buttons[i] != null) {
                builder.setPositiveButton(buttons[i], listener);
            } else if (i == 1 && buttons[i] != null) {
                builder.setNeutralButton(buttons[i], listener);
            } else if (i == 2 && buttons[i] != null) {
                builder.setNegativeButton(buttons[i], listener);
            }
        }
        delegate.createAlertDialog(builder, callback).show();
    }

    public static void onTextPrompt(ChoicePromptDelegate delegate, GeckoSession session, String title, String msg,
                                    String value, TextCallback callback) {
        AlertDialog.Builder builder = builderFor(delegate, callback);
        if (builder == null) {
            return;
        }
        EditText editText = new EditText(builder.getContext());
        editText.setText(value);
        builder.setTitle(title).setMessage(msg).setView(editText)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok,
                        answering((dialog, which) -> callback.confirm(editText.getText().toString())));
        delegate.createAlertDialog(builder, callback).show();
    }

    // Asks for a user name and password, filled with those the options already hold.
    public static void onAuthPrompt(ChoicePromptDelegate delegate, GeckoSession session, String title, String msg,
                                    AuthOptions options, AuthCallback callback) {
        AlertDialog.Builder builder = builderFor(delegate, callback);
        if (builder == null) {
            return;
        }
        LinearLayout container = new LinearLayout(builder.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        EditText username = new EditText(builder.getContext());
        username.setHint("Username");
        username.setText(options.username);
        EditText password = new EditText(builder.getContext());
        password.setHint("Password");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setText(options.password);
        container.addView(username);
        container.addView(password);
        builder.setTitle(title).setMessage(msg).setView(container)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, answering((dialog, which) ->
                        callback.confirm(username.getText().toString(), password.getText().toString())));
        delegate.createAlertDialog(builder, callback).show();
    }

    // Offers the page's current colour (when it is a #rrggbb value) and COLORS, each row painted in
    // its colour; a tap answers with that colour's #rrggbb text.
    public static void onColorPrompt(ChoicePromptDelegate delegate, GeckoSession session, String title, String value,
                                     TextCallback callback) {
        AlertDialog.Builder builder = builderFor(delegate, callback);
        if (builder == null) {
            return;
        }
        List<String> colors = new ArrayList<>();
        if (value != null && value.matches("#[0-9a-fA-F]{6}")) {
            colors.add(value);
        }
        for (String color : COLORS) {
            if (!colors.contains(color)) {
                colors.add(color);
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(builder.getContext(),
                android.R.layout.simple_list_item_1, colors) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                view.setBackgroundColor(Color.parseColor(getItem(position)));
                return view;
            }
        };
        builder.setTitle(title).setNegativeButton(android.R.string.cancel, null)
                .setAdapter(adapter, answering((dialog, which) -> callback.confirm(colors.get(which))));
        delegate.createAlertDialog(builder, callback).show();
    }

    // type: 1 date, 2 month, 3 week, 4 time, 5 local date and time, answered in the HTML value
    // forms 2024-05-31, 2024-05, 2024-W22, 13:45 and 2024-05-31T13:45. The pickers start at the
    // page's value (or now) and the date picker keeps within min and max.
    public static void onDateTimePrompt(ChoicePromptDelegate delegate, GeckoSession session, String title, int type,
                                        String value, String min, String max, TextCallback callback) {
        AlertDialog.Builder builder = builderFor(delegate, callback);
        if (builder == null) {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat(type == 1 ? "yyyy-MM-dd" : type == 2 ? "yyyy-MM"
                : type == 3 ? "yyyy-'W'ww" : type == 4 ? "HH:mm" : "yyyy-MM-dd'T'HH:mm", Locale.US);
        // Weeks as HTML counts them: they start on Monday, and week 1 holds the year's first Thursday.
        format.getCalendar().setFirstDayOfWeek(Calendar.MONDAY);
        format.getCalendar().setMinimalDaysInFirstWeek(4);
        Calendar calendar = (Calendar) format.getCalendar().clone();
        calendar.setTimeInMillis(System.currentTimeMillis());
        LinearLayout container = new LinearLayout(builder.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = null;
        TimePicker timePicker = null;
        try {
            if (value != null && !value.isEmpty()) {
                calendar.setTime(format.parse(value));
            }
        } catch (ParseException e) {
            // an unreadable value starts the pickers at now
        }
        if (type != 4) {
            datePicker = new DatePicker(builder.getContext());
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            try {
                if (min != null && !min.isEmpty()) {
                    datePicker.setMinDate(format.parse(min).getTime());
                }
                if (max != null && !max.isEmpty()) {
                    datePicker.setMaxDate(format.parse(max).getTime());
                }
            } catch (ParseException e) {
                // an unreadable bound leaves the picker unbounded on that side
            }
            container.addView(datePicker);
        }
        if (type == 4 || type == 5) {
            timePicker = new TimePicker(builder.getContext());
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
            container.addView(timePicker);
        }
        final DatePicker date = datePicker;
        final TimePicker time = timePicker;
        builder.setTitle(title).setView(container)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, answering((dialog, which) -> {
                    if (date != null) {
                        calendar.set(date.getYear(), date.getMonth(), date.getDayOfMonth());
                    }
                    if (time != null) {
                        calendar.set(Calendar.HOUR_OF_DAY, time.getCurrentHour());
                        calendar.set(Calendar.MINUTE, time.getCurrentMinute());
                    }
                    String answer = format.format(calendar.getTime());
                    if (type == 3) {
                        // The week's year can differ from the calendar year around New Year.
                        int week = calendar.get(Calendar.WEEK_OF_YEAR);
                        int year = calendar.get(Calendar.YEAR);
                        if (week == 1 && calendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
                            year++;
                        } else if (week >= 52 && calendar.get(Calendar.MONTH) == Calendar.JANUARY) {
                            year--;
                        }
                        answer = String.format(Locale.US, "%04d-W%02d", year, week);
                    }
                    callback.confirm(answer);
                }));
        delegate.createAlertDialog(builder, callback).show();
    }

    // Offers the files of the Downloads directory that fit the accepted types (a MIME type such as
    // image/png, a family such as image/*, or an extension such as .pdf; no types fit every file).
    // type 1 answers with the tapped file, type 2 with the files checked when OK is tapped.
    public static void onFilePrompt(ChoicePromptDelegate delegate, GeckoSession session, String title, int type,
                                    String[] mimeTypes, FileCallback callback) {
        AlertDialog.Builder builder = builderFor(delegate, callback);
        if (builder == null) {
            return;
        }
        Activity activity = delegate.activity;
        List<File> files = new ArrayList<>();
        File[] listed = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        for (int i = 0; listed != null && i < listed.length; i++) {
            if (listed[i].isFile() && accepts(mimeTypes, listed[i].getName(), AppUtils.getMimeType(listed[i].getPath(), activity))) {
                files.add(listed[i]);
            }
        }
        String[] names = new String[files.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = files.get(i).getName();
        }
        builder.setTitle(title).setNegativeButton(android.R.string.cancel, null);
        if (type == 2) {
            boolean[] checked = new boolean[names.length];
            builder.setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                    .setPositiveButton(android.R.string.ok, answering((dialog, which) -> {
                        List<Uri> uris = new ArrayList<>();
                        for (int i = 0; i < checked.length; i++) {
                            if (checked[i]) {
                                uris.add(Uri.fromFile(files.get(i)));
                            }
                        }
                        callback.confirm(activity, uris.toArray(new Uri[0]));
                    }));
        } else {
            builder.setItems(names, answering((dialog, which) -> callback.confirm(activity, Uri.fromFile(files.get(which)))));
        }
        delegate.createAlertDialog(builder, callback).show();
    }

    // Asks whether the page may open targetUri in a new window: OK allows it, any other close
    // denies it.
    public static GeckoResult<AllowOrDeny> onPopupRequest(ChoicePromptDelegate delegate, GeckoSession session,
                                                          String targetUri) {
        Activity activity = delegate.activity;
        if (activity == null || activity.isFinishing()) {
            return GeckoResult.fromValue(AllowOrDeny.DENY);
        }
        GeckoResult<AllowOrDeny> result = new GeckoResult<>();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Open pop-up window?")
                .setMessage(targetUri)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, answering((d, which) -> result.complete(AllowOrDeny.ALLOW)))
                .create();
        dialog.setOnDismissListener(d -> result.complete(AllowOrDeny.DENY));
        dialog.show();
        return result;
    }

    // A builder on the delegate's activity, or null after dismissing the prompt when there is no
    // activity that can show a dialog.
    public static AlertDialog.Builder builderFor(ChoicePromptDelegate delegate, AlertCallback callback) {
        Activity activity = delegate.activity;
        if (activity == null || activity.isFinishing()) {
            callback.dismiss();
            return null;
        }
        return new AlertDialog.Builder(activity);
    }

    // Wraps an answer: the dialog's dismiss listener is detached first, so the closing that follows
    // the answer doesn't dismiss the prompt as well.
    public static DialogInterface.OnClickListener answering(DialogInterface.OnClickListener answer) {
        return (dialog, which) -> {
            ((Dialog) dialog).setOnDismissListener(null);
            answer.onClick(dialog, which);
        };
    }

    public static boolean accepts(String[] mimeTypes, String name, String fileType) {
        if (mimeTypes == null || mimeTypes.length == 0) {
            return true;
        }
        for (String accepted : mimeTypes) {
            accepted = accepted.toLowerCase(Locale.US);
            if (accepted.startsWith(".") ? name.toLowerCase(Locale.US).endsWith(accepted)
                    : fileType != null && (accepted.endsWith("/*")
                    ? fileType.startsWith(accepted.substring(0, accepted.length() - 1)) : fileType.equals(accepted))) {
                return true;
            }
        }
        return false;
    }
}
