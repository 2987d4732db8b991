/*
 * Builds and shows PopupLayout dialogs from inflated layouts and returns the shown popup so
 * callers can dismiss it later. The info, block and not-block dialogs fill a title and description
 * and close on their single cancel button. The rate and yes/no dialogs report the choice to a
 * DialogListener. Each button click plays a short alpha animation before dismissing.
 */
package com.elretia.app.util;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elretia.app.R;
import com.codingending.popuplayout.PopupLayout;

public class MyAlertDialog {

    /**
     * Centered one-button info dialog. title and desc go into the layout's tvErrorTitle and
     * tvErrorDesc views.
     */
    public static PopupLayout popupLayoutInfo(final Context activity, final String title, final String desc) {
        View viewPopUp = View.inflate(activity, R.layout.popup_info, null);
        final PopupLayout pop = PopupLayout.init(activity, viewPopUp);
        pop.setUseRadius(true);
        pop.setDismissListener(() -> {
        });

        final Button btnCancel = viewPopUp.findViewById(R.id.btnCancel);
        final TextView txtSubject = viewPopUp.findViewById(R.id.tvErrorTitle);
        final TextView txtDesc = viewPopUp.findViewById(R.id.tvErrorDesc);

        txtSubject.setText(title);
        txtDesc.setText(desc);

        // The animation is started and then the popup is dismissed at once in the same click.
        btnCancel.setOnClickListener(view -> {
            AnimationUtil.viewClickAlphaAnimation(btnCancel, 50, 0.5F);
            pop.dismiss();
        });
        pop.show(PopupLayout.POSITION_CENTER);

        return pop;
    }

    /**
     * Same wiring as popupLayoutInfo but with the blocked layout. It opens at POSITION_RIGHT
     * instead of the center.
     */
    public static PopupLayout popupBlock(final Context activity, final String title, final String desc) {
        View viewPopUp = View.inflate(activity, R.layout.popup_blocked, null);
        final PopupLayout pop = PopupLayout.init(activity, viewPopUp);
        pop.setUseRadius(true);
        pop.setDismissListener(() -> {
        });

        final Button btnCancel = viewPopUp.findViewById(R.id.btnCancel);
        final TextView txtSubject = viewPopUp.findViewById(R.id.tvErrorTitle);
        final TextView txtDesc = viewPopUp.findViewById(R.id.tvErrorDesc);

        txtSubject.setText(title);
        txtDesc.setText(desc);

        btnCancel.setOnClickListener(view -> {
            AnimationUtil.viewClickAlphaAnimation(btnCancel, 50, 0.5F);
            pop.dismiss();
        });
        pop.show(PopupLayout.POSITION_RIGHT);

        return pop;
    }

    /**
     * Not-blocked counterpart of popupBlock: same title and description fill, also shown at
     * POSITION_RIGHT.
     */
    public static PopupLayout popupNotBlock(final Context activity, final String title, final String desc) {
        View viewPopUp = View.inflate(activity, R.layout.popup_not_blocked, null);
        final PopupLayout pop = PopupLayout.init(activity, viewPopUp);
        pop.setUseRadius(true);
        pop.setDismissListener(() -> {
        });

        final Button btnCancel = viewPopUp.findViewById(R.id.btnCancel);
        final TextView txtSubject = viewPopUp.findViewById(R.id.tvErrorTitle);
        final TextView txtDesc = viewPopUp.findViewById(R.id.tvErrorDesc);

        txtSubject.setText(title);
        txtDesc.setText(desc);

        btnCancel.setOnClickListener(view -> {
            AnimationUtil.viewClickAlphaAnimation(btnCancel, 50, 0.5F);
            pop.dismiss();
        });
        pop.show(PopupLayout.POSITION_RIGHT);

        return pop;
    }

    /**
     * Rate dialog with two buttons. Unlike popupYesNo it sets no title or description, so the
     * layout's own texts are shown.
     */
    public static PopupLayout popupRate(final Context activity, final DialogListener listener) {
        View viewPopUp = View.inflate(activity, R.layout.popup_rate, null);
        final PopupLayout pop = PopupLayout.init(activity, viewPopUp);
        pop.setUseRadius(true);
        pop.setDismissListener(() -> {
        });

        final Button btnCancel = viewPopUp.findViewById(R.id.btnCancel);
        final Button btnOk = viewPopUp.findViewById(R.id.btnOk);
        final TextView txtSubject = viewPopUp.findViewById(R.id.tvErrorTitle);
        final TextView txtDesc = viewPopUp.findViewById(R.id.tvErrorDesc);


        // The listener runs before dismiss, so a callback that opens another screen does so while
        // this popup is still up.
        btnCancel.setOnClickListener(view -> {
            AnimationUtil.viewClickAlphaAnimation(btnCancel, 50, 0.5F);
            listener.onNegative();
            pop.dismiss();
        });

        btnOk.setOnClickListener(view -> {
            AnimationUtil.viewClickAlphaAnimation(btnOk, 50, 0.5F);
            listener.onPositive();
            pop.dismiss();
        });
        pop.show(PopupLayout.POSITION_CENTER);

        return pop;
    }

    /**
     * Yes/no dialog reusing the rate layout with caller-supplied title and description. Cancel
     * calls onNegative and OK calls onPositive, each then dismissing.
     */
    public static PopupLayout popupYesNo(final Context activity, final String title, final String desc, final DialogListener listener) {
        View viewPopUp = View.inflate(activity, R.layout.popup_rate, null);
        final PopupLayout pop = PopupLayout.init(activity, viewPopUp);
        pop.setUseRadius(true);
        pop.setDismissListener(() -> {
        });

        final Button btnCancel = viewPopUp.findViewById(R.id.btnCancel);
        final Button btnOk = viewPopUp.findViewById(R.id.btnOk);
        final TextView txtSubject = viewPopUp.findViewById(R.id.tvErrorTitle);
        final TextView txtDesc = viewPopUp.findViewById(R.id.tvErrorDesc);

        txtSubject.setText(title);
        txtDesc.setText(desc);

        btnCancel.setOnClickListener(view -> {
            AnimationUtil.viewClickAlphaAnimation(btnCancel, 50, 0.5F);
            listener.onNegative();
            pop.dismiss();
        });

        btnOk.setOnClickListener(view -> {
            AnimationUtil.viewClickAlphaAnimation(btnOk, 50, 0.5F);
            listener.onPositive();
            pop.dismiss();
        });
        pop.show(PopupLayout.POSITION_CENTER);

        return pop;
    }

    /**
     * Callbacks for the two-button dialogs. Exactly one of them runs per button press, and closing
     * the popup any other way calls neither.
     */
    public static abstract class DialogListener {
        protected abstract void onPositive();
        public abstract void onNegative();
    }
}
