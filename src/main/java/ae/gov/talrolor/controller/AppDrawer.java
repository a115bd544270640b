/*
 * Lazily created shared helper for common UI chores: long toasts, a fade-in animation, hiding the
 * keyboard, item-list dialogs and date pickers that open on today's date, optionally limited to
 * past or future days. The methods keep no state between calls. Each acts only on the Context,
 * view or listener passed in, and results reach callers only through the listeners they supply.
 */
package ae.gov.talrolor.controller;

import ae.gov.drarito.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;

public class AppDrawer {
    /**
     * static instance declaration
     */
    protected static AppDrawer instance = null;

    /**
     * get static instance of class
     *
     */
    public static synchronized AppDrawer getInstance() {
        //check if instance is null or not
        if (instance == null) {
            // The method is synchronized on the class, so two threads calling at once cannot both
            // see null and create separate instances.
            instance = new AppDrawer();
        }
        //return instance of class
        return instance;
    }


    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void animateFadeIn(Context context, View view) {
        // Loads the fade_in resource afresh on every call, so each view gets its own Animation
        // object.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        view.setAnimation(animation);
        animation.start();
    }

    public void hideSoftKeyboard(Activity context) {
        // getCurrentFocus returns null when no view in the window has focus; without this check
        // the getWindowToken call below would throw.
        if (context.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void showDialog(Context context, String Title, CharSequence[] msgs, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(context);
        aBuilder.setTitle(Title);
        // setItems shows msgs as a tappable list, and the listener receives the index of the
        // tapped item within msgs.
        aBuilder.setItems(msgs, onClickListener);
        aBuilder.show();
    }

    public void showDatePicker(Context context, String Title, DatePickerDialog.OnDateSetListener datePickerListener) {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects, so March is
        // passed as 2 with no adjustment.
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);

        System.out.println("the selected " + day);

        DatePickerDialog dialog = new DatePickerDialog(context, datePickerListener, year, month, day);
        dialog.setTitle(Title);
        dialog.show();
    }

    public void showpastDatePicker(Context context, String Title, DatePickerDialog.OnDateSetListener datePickerListener) {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);

        System.out.println("the selected " + day);

        DatePickerDialog dialog = new DatePickerDialog(context, datePickerListener, year, month, day);
        // Caps selection at the current moment, which disables every later day.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.setTitle(Title);
        dialog.show();
    }

    public void showfutureDatePicker(Context context, String Title, DatePickerDialog.OnDateSetListener datePickerListener) {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);

        System.out.println("the selected " + day);

        DatePickerDialog dialog = new DatePickerDialog(context, datePickerListener, year, month, day);
        // The minimum is one second before now, so today stays selectable while earlier days are
        // disabled.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.setTitle(Title);
        dialog.show();
    }
}
