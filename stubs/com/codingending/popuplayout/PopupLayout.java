// Stand-in for PopupLayout (com.codingending.popuplayout): shows the given view in a Dialog placed at the
// given position of the screen.
package com.codingending.popuplayout;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class PopupLayout {

    public static final int POSITION_CENTER = 0;
    public static final int POSITION_RIGHT = 1;

    public interface DismissListener {
        void onDismiss();
    }

    private final Context context;
    private final View contentView;
    private Dialog dialog;
    private DismissListener dismissListener;
    private boolean useRadius;

    private PopupLayout(Context context, View contentView) {
        this.context = context;
        this.contentView = contentView;
    }

    public static PopupLayout init(Context context, View contentView) {
        return new PopupLayout(context, contentView);
    }

    public void setUseRadius(boolean useRadius) {
        this.useRadius = useRadius;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void show(int position) {
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        // The view brings its own background; the dialog frame around it stays invisible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(position == POSITION_RIGHT ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.CENTER);
        dialog.setOnDismissListener(shown -> {
            if (dismissListener != null) dismissListener.onDismiss();
        });
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
