/*
 * Static helpers for Android screens. They convert date strings between a server timestamp
 * pattern, a "yyyy-MM-dd" API pattern and a "dd-MMM-yyyy" display pattern, hide the soft keyboard,
 * apply a typeface through a view tree, and wire clickable layouts to a DateSelectDialog. The
 * three date-picker setups share one flow. A click hides the keyboard, seeds a Calendar from the
 * TextView's current display text and opens the dialog at that date. The chosen date is written
 * back to the TextView in the display pattern, so the next click starts from the last choice.
 * Every date pattern uses an English locale, so month abbreviations do not change with the device
 * language.
 */
package app.util2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.callbacks2.ConfirmListener;
import app.callbacks2.HandlerHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class AppUtils2 {

    public static String lastValue;
    public static String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    public static String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Converts a "yyyy-MM-dd HH:mm:ss" timestamp to "dd-MMM-yyyy hh:mma" in 12-hour form; for
     * example, a time part of 14:05:00 comes out as 02:05PM after the day, short month and year.
     * Null or unparseable input gives an empty string rather than an exception.
     */
    public static String formatDateTime(String serverDateTime) {
        // A new formatter is built on each call because SimpleDateFormat instances are not
        // thread-safe.
        final SimpleDateFormat fromServer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date parsed = null;
        if (serverDateTime == null)
            return "";
        try {
            parsed = fromServer.parse(serverDateTime);
        } catch (ParseException ex) {
            ex.fillInStackTrace();
            return "";
        }
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mma", Locale.US);
        return dateFormat.format(parsed);
    }

    /**
     * Converts a "dd-MMM-yyyy" display date to the "yyyy-MM-dd" API form. Null, empty, or "NA" in
     * any letter case returns an empty string.
     */
    public static String toApiDate(String displayDateStr) {
        if (displayDateStr == null || displayDateStr.isEmpty() || displayDateStr.equalsIgnoreCase("NA"))
            return "";
        final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

        // Starts as the current moment, so text that fails to parse yields today's date in API
        // form instead of an empty string or an error.
        Date date = new Date();
        try {
            date = displayDateFormat.parse(displayDateStr);
        } catch (ParseException e) {
            e.fillInStackTrace();
        }
        final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        return apiDateFormat.format(date);

    }

    /**
     * Reverse of toApiDate: "yyyy-MM-dd" becomes "dd-MMM-yyyy", and only null or empty input
     * returns an empty string.
     */
    public static String toDisplayDate(String apiDateStr) {
        if (apiDateStr == null || apiDateStr.isEmpty())
            return "";
        final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        Date date = new Date();
        try {
            date = apiDateFormat.parse(apiDateStr);
        } catch (ParseException e) {
            // falls back to the current date
        }
        final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        return displayDateFormat.format(date);
    }

    public static void showToast(String message, Activity activity) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the soft keyboard using the window token of the activity's focused view. With no
     * focused view nothing is done, and any exception is caught and dropped.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = activity.getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Does the same as hideKeyboard but takes a Context that has to be an Activity. Any failure,
     * including a non-Activity context or no focused view, is caught and leaves the keyboard as it
     * is.
     */
    public static void hideKeyboardFromContext(Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = ((Activity) context).getCurrentFocus();
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Hides the keyboard for the window that holds the given view; flag 0 sets no hide options.
     * Exceptions, such as those from a null view, are caught.
     */
    public static void hideKeyboardForView(Context context, View editText) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }

    /**
     * Walks the view tree depth first, setting tf on each TextView it meets and recursing into
     * nested ViewGroups, so every text widget beneath mContainer ends up with the same typeface.
     */
    public static void applyTypeface(ViewGroup mContainer, Typeface tf) {
        int mCount = mContainer.getChildCount();

        // Loop through all of the children.
        for (int i = 0; i < mCount; ++i) {
            View mChild = mContainer.getChildAt(i);
            if (mChild instanceof TextView) {
                // Set the font if it is a TextView.
                ((TextView) mChild).setTypeface(tf);
            } else if (mChild instanceof EditText) {
                ((EditText) mChild).setTypeface(tf);
            } else if (mChild instanceof Button) {
                ((Button) mChild).setTypeface(tf);
            } else if (mChild instanceof ViewGroup) {
                // Recursively attempt another ViewGroup.
                applyTypeface((ViewGroup) mChild, tf);
            }
        }
    }

    /**
     * Installs a touch listener on every non-EditText view in the tree, containers included, so a
     * touch anywhere outside a text field hides the keyboard.
     */
    public static void setupHideKeyboardOnTouch(View view, final Activity mActivity) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener((v, event) -> {
                hideKeyboard(mActivity);
                // Returning false leaves the touch unconsumed, so the view's own click and scroll
                // handling still runs after the keyboard is hidden.
                return false;
            });

        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                // Each child gets the same treatment, so nested layouts are covered to any depth.
                setupHideKeyboardOnTouch(innerView, mActivity);
            }
        }
    }

    /**
     * Shows message in a ShowAlertDialog. The activity is finished only when the positive action
     * is taken and message is exactly "Assistant created successfully". Any other message, or the
     * negative action, leaves the activity running.
     */
    public static void showAlertAndFinish(String message, Activity activity) {
        ConfirmListener confirmListener = new ConfirmListener() {
            @Override
            public void onPositive() {
                if (message.equals("Assistant created successfully"))
                    activity.finish();
            }

            @Override
            public void onNegative() {

            }
        };
        (new ShowAlertDialog(activity, message, confirmListener)).openDialog();

    }

    /**
     * Works like setupDatePicker, but the picker cannot go past a limit measured back from the
     * current time when the dialog opens.
     */
    public static void setupDatePickerWithMaxDate(Activity mActivity, final RelativeLayout layout, final TextView dateView) {
        layout.setOnClickListener(v -> {
            hideKeyboard(mActivity);

            // A fresh Calendar is made on each click. The selection callback captures it, and it
            // holds first the date the dialog opens on, then the chosen date.
            final Calendar calendar = Calendar.getInstance();

            String dateStr = dateView.getText().toString();
            // Parses the date already shown so the dialog opens on it; empty text or a
            // ParseException leaves the calendar at today.
            if (!TextUtils.isEmpty(dateStr)) {
                final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                try {
                    calendar.setTime(displayDateFormat.parse(dateStr));
                } catch (ParseException ex) {
                    ex.fillInStackTrace();
                }
            }

            final DateSelectDialog dateSelectDialog = new DateSelectDialog(mActivity, datePicker -> {
                // Only year, month and day are overwritten; any time of day left in the calendar
                // does not show, because the display pattern has no time fields.
                calendar.set(Calendar.YEAR, datePicker.getYear());
                calendar.set(Calendar.MONTH, datePicker.getMonth());
                calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());

                final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                dateView.setText(displayDateFormat.format(calendar.getTime()));

            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            // latest selectable date lies about 18 years back
            dateSelectDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 568024668000L);

            // The limit is set before showing, so the picker already enforces it when it appears.
            dateSelectDialog.show();

        });

    }


    /**
     * Resolves the colorPrimary resource to a packed ARGB int through the context's current
     * resources.
     */
    public static int getPrimaryColor(Context context) {
        return context.getResources().getColor(R.color.colorPrimary);
    }

    /**
     * Binds a click on layout to a date dialog whose choice is written to dateView in
     * "dd-MMM-yyyy" form; no date limit is applied.
     */
    public static void setupDatePicker(Activity mActivity, final RelativeLayout layout, final TextView dateView) {
        layout.setOnClickListener(v -> {
            hideKeyboard(mActivity);

            final Calendar calendar = Calendar.getInstance();

            final String dateStr = dateView.getText().toString();
            if (!TextUtils.isEmpty(dateStr)) {
                final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                try {
                    calendar.setTime(displayDateFormat.parse(dateStr));
                } catch (ParseException ex) {
                    ex.fillInStackTrace();
                }
            }

            DateSelectDialog dateSelectDialog = new DateSelectDialog(mActivity, datePicker -> {
                calendar.set(Calendar.YEAR, datePicker.getYear());
                calendar.set(Calendar.MONTH, datePicker.getMonth());
                calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());

                final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                dateView.setText(displayDateFormat.format(calendar.getTime()));

            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            dateSelectDialog.show();
        });
    }

    /**
     * Follows the same flow as setupDatePicker, except that a non-null callback receives the built
     * dialog through setHandler instead of the dialog being shown here, which leaves the caller to
     * decide when or whether it appears. With a null callback the dialog is shown at once.
     */
    public static void setupDatePickerWithCallback(Activity mActivity, final RelativeLayout layout, final TextView dateView, HandlerHolder callback) {
        layout.setOnClickListener(v -> {
            hideKeyboard(mActivity);

            final Calendar calendar = Calendar.getInstance();

            String dateStr = dateView.getText().toString();
            if (!TextUtils.isEmpty(dateStr)) {
                final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                try {
                    calendar.setTime(displayDateFormat.parse(dateStr));
                } catch (ParseException ex) {
                    ex.fillInStackTrace();
                }
            }

            DateSelectDialog dateSelectDialog = new DateSelectDialog(mActivity, datePicker -> {
                calendar.set(Calendar.YEAR, datePicker.getYear());
                calendar.set(Calendar.MONTH, datePicker.getMonth());
                calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());

                final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                dateView.setText(displayDateFormat.format(calendar.getTime()));

            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            if (callback != null) {
                callback.setHandler(dateSelectDialog);
            } else
                dateSelectDialog.show();
        });
    }

    /**
     * Reads Settings.Secure.ANDROID_ID through the application context; if the lookup throws, the
     * empty initial value is returned.
     */
    public static String getAndroidId() {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(EvraVoDoctorApplication.getAppContext().
                            getContentResolver(),
                    Settings.Secure.ANDROID_ID);

        } catch (Exception e) {
            // no id available, an empty string is returned
        }


        return androidId;
    }
}
