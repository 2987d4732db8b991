package com.elretia.app.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A spinner dialog that appears only when the work lasts longer than a short delay, so quick
 * requests finish without a flash. dismiss() and cancel() drop a pending show; both may be called
 * before show(), without it, and more than once.
 */
public class DelayedProgressDialog extends DialogFragment {

    private static final String TAG = "DelayedProgressDialog";
    private static final long DELAY_MILLISECONDS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showRunnable = this::showNow;
    private FragmentManager fragmentManager;
    private boolean showPending;
    private boolean shown;

    public DelayedProgressDialog() {
        setCancelable(false);
    }

    public void addFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Schedules the dialog; a second call while it is pending or showing does nothing.
     */
    public void show() {
        if (showPending || shown) {
            return;
        }
        showPending = true;
        handler.postDelayed(showRunnable, DELAY_MILLISECONDS);
    }

    private void showNow() {
        showPending = false;
        // A fragment manager that saved its state or is gone cannot take the dialog any more.
        if (fragmentManager.isStateSaved() || fragmentManager.isDestroyed()) {
            return;
        }
        shown = true;
        show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(new ProgressBar(requireContext()));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    public void cancel() {
        handler.removeCallbacks(showRunnable);
        showPending = false;
        // Tracked by its own flag: right after show() the fragment is committed but not yet added.
        if (shown) {
            shown = false;
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        cancel();
    }
}
