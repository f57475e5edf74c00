/*
 * Builds an AlertDialog holding two NumberPickers, one for the month shown by its Indonesian name
 * and one for the year from 1970 to 2099. The picker layout is inflated once per instance and
 * reused: each show call detaches it from any earlier dialog, sets the pickers' ranges and
 * starting values, and wires the title and both button listeners. show only creates the dialog and
 * stores it in the dialog field; displaying it is left to the caller. The chosen values are read
 * from monthPicker and yearPicker, while the month and year fields hold the current calendar month
 * and year.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;


import com.galvavan.pakuattendance.R;

import java.util.Calendar;
import java.util.Locale;

import androidx.appcompat.app.AlertDialog;

@SuppressLint("InflateParams")
public class MonthYearPickerDialog
{
    public final static String MONTH_NAMES[];
    static {
        String[] shortMonthNames = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul","Aug", "Sep", "Oct", "Nov", "Dec" };
        String[] longMonthNames = { "Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli","Agustus", "September", "Oktober", "November", "Desember" };

        // The long Indonesian names are used, indexed 0 to 11 like Calendar.MONTH, so index 0 is
        // Januari.
        MONTH_NAMES = longMonthNames;
    }

    public int month;
    public int year;
    public Activity activity;
    public boolean shown = false;
    public View view;
    public AlertDialog.Builder builder;
    public AlertDialog dialog;
    public NumberPicker monthPicker;
    public NumberPicker yearPicker;


    public MonthYearPickerDialog(Activity activity)
    {
        this.activity = activity;

        // Inflated with no parent so the same view can be placed into a new dialog on each show
        // call.
        view = activity.getLayoutInflater().inflate(R.layout.layout_month_year_picker, null);
    }

    public void show(int month, int year,
                     DialogInterface.OnClickListener onPositiveButtonClickListener,
                     DialogInterface.OnClickListener onNegativeButtonClickListener)
    {
        // The current month and year, taken in the Indonesian locale, become the defaults for
        // invalid or -1 arguments.
        Calendar calendar = Calendar.getInstance(new Locale("id", "ID"));

        this.month = calendar.get(Calendar.MONTH);
        this.year = calendar.get(Calendar.YEAR);

        // Out-of-range input falls back to today: month 12 or -2 becomes the current month, and
        // year 1969 or -1 becomes the current year. A month of -1 passes this check and is mapped
        // to today on the next lines, so -1 means "use current".
        if(month>11||month<-1)
            month = this.month;
        if(year<1970||year>2099)
            year = this.year;

        if(month==-1) month = this.month;
        if(year==-1) year = this.year;

        builder = new AlertDialog.Builder(activity);

        // use the picker layout as the dialog's content view, taken off an earlier dialog first
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        builder.setView(view);

        monthPicker = view.findViewById(R.id.monthNumberPicker);
        monthPicker.setDisplayedValues(MONTH_NAMES);
        monthPicker.setMinValue(0);
        // Max is 11, so the value range exactly matches the twelve displayed names; NumberPicker
        // needs at least max - min + 1 displayed values.
        monthPicker.setMaxValue(MONTH_NAMES.length-1);

        yearPicker = view.findViewById(R.id.yearNumberPicker);
        yearPicker.setMinValue(1970);
        yearPicker.setMaxValue(2099);

        // Values are set after the ranges because NumberPicker clamps a value to its current min
        // and max.
        monthPicker.setValue(month);
        yearPicker.setValue(year);

        // Blocking focus on the pickers' inner text fields keeps the soft keyboard closed, so
        // values change only by scrolling or tapping.
        monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // dialog title
        builder.setTitle(activity.getString(R.string.alert_dialog_title));

        builder.setPositiveButton(activity.getString(R.string.positive_button_text), onPositiveButtonClickListener);

        // negative button text and listener
        builder.setNegativeButton(activity.getString(R.string.negative_button_text), onNegativeButtonClickListener);

        shown = true;


        // create builds the dialog without displaying it.
        dialog = builder.create();
    }

}
