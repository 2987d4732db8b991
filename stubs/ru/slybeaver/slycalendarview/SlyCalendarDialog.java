// Stand-in for SlyCalendarView's SlyCalendarDialog (ru.slybeaver.slycalendarview): a dialog with a date
// picker. Single mode hands back the picked day; range mode takes two picks, the first and the last day
// (swapped when picked in reverse order). Cancel or back calls onCancelled.
package ru.slybeaver.slycalendarview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class SlyCalendarDialog extends DialogFragment {

    public interface Callback {
        void onCancelled();

        void onDataSelected(Calendar firstDate, Calendar secondDate, int hours, int minutes);
    }

    private boolean single = true;
    private Callback callback;
    private Calendar firstDate;

    public SlyCalendarDialog setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public SlyCalendarDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePicker datePicker = new DatePicker(requireContext());
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(single ? "Date" : "First day")
                .setView(datePicker)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, (shown, which) -> callback.onCancelled())
                .create();
        // The OK button is handled here so that, in range mode, the first pick keeps the dialog open.
        dialog.setOnShowListener(shown -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            if (single) {
                dismiss();
                callback.onDataSelected(picked, null, 0, 0);
            } else if (firstDate == null) {
                firstDate = picked;
                dialog.setTitle("Last day");
            } else {
                dismiss();
                if (picked.before(firstDate)) {
                    callback.onDataSelected(picked, firstDate, 0, 0);
                } else {
                    callback.onDataSelected(firstDate, picked, 0, 0);
                }
            }
        }));
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        callback.onCancelled();
    }
}
