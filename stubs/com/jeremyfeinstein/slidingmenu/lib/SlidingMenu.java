// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib): a FrameLayout laid over the activity's
// window, holding the menu layout so activity.findViewById finds the menu's views. The menu comes before
// the activity's content in the view tree, so an id used in both finds the menu's view (BaseActivity casts
// rootLayout, also the id of home's root, to the menu's LinearLayout); it is raised above the content
// only in drawing and touch order. It is hidden until the menu is shown; the behind offset is kept free
// on the right, where the content stays visible and a tap closes the menu.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int SLIDING_WINDOW = 0;

    public interface OnOpenedListener {
        void onOpened();
    }

    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int shadowWidth;
    private int behindOffset;
    private float fadeDegree;
    private View menu;
    private OnOpenedListener onOpenedListener;

    public SlidingMenu(Activity activity) {
        super(activity);
        setVisibility(View.GONE);
        // A tap on the content left visible beside the menu closes it, as on the real menu.
        setOnClickListener(v -> toggle());
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int touchMode) {
        touchModeAbove = touchMode;
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        if (menu != null) placeMenu();
    }

    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // First child of the decor view, drawn and touched above the content through its Z.
        setTranslationZ(1f);
        decor.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutRes) {
        if (menu != null) removeView(menu);
        menu = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        // Taps on the menu's own empty parts stay in the menu instead of closing it.
        menu.setClickable(true);
        addView(menu);
        placeMenu();
    }

    private void placeMenu() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.rightMargin = behindOffset;
        menu.setLayoutParams(params);
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        onOpenedListener = listener;
    }

    public boolean isMenuShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public void showMenu() {
        if (isMenuShowing()) return;
        setVisibility(View.VISIBLE);
        if (onOpenedListener != null) onOpenedListener.onOpened();
    }

    public void toggle() {
        toggle(true);
    }

    /** animate is kept for the callers; the stand-in shows and hides at once. */
    public void toggle(boolean animate) {
        if (isMenuShowing()) {
            setVisibility(View.GONE);
        } else {
            showMenu();
        }
    }
}
