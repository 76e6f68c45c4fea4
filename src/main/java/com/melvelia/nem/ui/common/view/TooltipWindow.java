/*
 * Shows a text bubble in a PopupWindow next to an anchor view, or centred across the screen, and
 * hides it when the bubble is tapped. A show call first places the popup at the root view's far
 * corner, since the content has no size yet. A chain of global-layout listeners then takes over:
 * the first moves the popup once the content is laid out, the second fades it in, and after the
 * fade a third keeps width and position current on later layout passes. Dismissal removes all
 * three.
 */
package com.melvelia.nem.ui.common.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvelia.nem.R;

public class TooltipWindow implements PopupWindow.OnDismissListener, View.OnClickListener {

    private static final int DURATION_ANIMATION_TOOLTIP = 400;
    /**
     * Once set by showToolTipAtCenter it is never cleared, so later showToolTip calls on the same
     * instance also centre horizontally.
     */
    private boolean isShowAtCenterHorizontal = false;

    private PopupWindow popupWindow;
    private Context context;
    private View anchorView;
    private View contentView;
    private TextView txtContent;

    public TooltipWindow(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tooltip_layout, null);
        // The location listener is registered on each show, and onDismiss removes it. Showing
        // the same instance again therefore still gets repositioning and fade-in.
        contentView.setOnClickListener(this);

        txtContent = contentView.findViewById(R.id.txt_tooltip_content);
        updateMaxWidth();
    }

    private static RectF calculateRectInWindow(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new RectF(
                location[0],
                location[1],
                location[0] + view.getMeasuredWidth(),
                location[1] + view.getMeasuredHeight()
        );
    }

    private static void removeOnGlobalLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    private static boolean isTabletScreen(Context context) {
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    public void showToolTip(View anchorView, String textContent) {
        this.anchorView = anchorView;
        initPopupWindow();
        // Removing before adding keeps a repeated show from registering the location listener
        // twice.
        removeOnGlobalLayoutListener(contentView, mLocationLayoutListener);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(mLocationLayoutListener);
        txtContent.setText(textContent);
        // Showing is posted to the root's queue and skipped if the root is no longer shown by
        // then. The x and y are the root's width and height, and clipping is off from
        // initPopupWindow, so the unmeasured popup can sit at or past the bottom-right corner
        // until the location listener moves it.
        final View finalParent = anchorView.getRootView();
        finalParent.post(() -> {
            if (finalParent.isShown()) {
                popupWindow.showAtLocation(finalParent, Gravity.NO_GRAVITY, finalParent.getWidth(), finalParent.getHeight());
            }
        });
    }

    public void showToolTipAtCenter(View anchorView, String textContent) {
        isShowAtCenterHorizontal = true;
        showToolTip(anchorView, textContent);
    }

    /**
     * Re-applied on every show; the content view set here is the one each listener later reaches
     * through getContentView.
     */
    private void initPopupWindow() {
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.TooltipWindowAnimation);
        popupWindow.setContentView(contentView);
    }

    public boolean isShowing() {
        return (null != popupWindow && popupWindow.isShowing());
    }

    public void dismissTooltip() {
        if (isShowing()) popupWindow.dismiss();
    }

    @Override
    public void onDismiss() {
        // All three are removed regardless of which stage of the chain the popup reached.
        removeOnGlobalLayoutListener(popupWindow.getContentView(), mLocationLayoutListener);
        removeOnGlobalLayoutListener(popupWindow.getContentView(), mAnimationLayoutListener);
        removeOnGlobalLayoutListener(popupWindow.getContentView(), mConfigurationChangedListener);
    }

    private void updateMaxWidth() {
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.tooltip_window_margin_side);
        // On a phone this is the screen width minus the side margin, so 1080 px with a 32 px
        // margin gives 1048; on a tablet the menu width is subtracted too, so a 400 px menu leaves
        // 648.
        int maxWidth = isTabletScreen(context) ? (int) (context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimension(R.dimen.menu_w) - margin) : context.getResources().getDisplayMetrics().widthPixels - margin;
        txtContent.setMaxWidth(maxWidth);
    }

    private void updatePopupLocation() { //compute the position of the popup relative to the window
        PointF location = calculatePopupLocation();
        // Clipping is turned on here so the computed position is kept within the screen; the
        // layout request then drives the next listener in the chain.
        popupWindow.setClippingEnabled(true);
        popupWindow.update((int) location.x, (int) location.y, popupWindow.getWidth(), popupWindow.getHeight());
        popupWindow.getContentView().requestLayout();
    }

    private PointF calculatePopupLocation() {
        PointF location = new PointF();
        final RectF anchorRect = calculateRectInWindow(anchorView);
        final PointF windowSize = getWindowSize();
        // The content size is zero until the content has been laid out, which is why this runs
        // only from layout listeners.
        final PointF contentSize = new PointF(popupWindow.getContentView().getWidth(), popupWindow.getContentView().getHeight());
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.tooltip_window_margin_top);
        // show above the anchor when there is not enough room below it
        if ((anchorRect.bottom + contentSize.y) > windowSize.y) {
            // With a 1920 px tall screen, an anchor bottom at 1800 and a 200 px tall bubble, 2000
            // exceeds 1920 so the bubble goes above; either way it is centred on the anchor's
            // middle.
            location.x = anchorRect.centerX() - contentSize.x / 2;
            location.y = anchorRect.top - contentSize.y - margin;
        } else {
            location.x = anchorRect.centerX() - contentSize.x / 2;
            location.y = anchorRect.bottom + margin;
        }

        // Centring replaces only the anchor-based x and keeps the chosen y. On a tablet the side
        // menu is left out: a 2048 px screen, 400 px menu and 600 px bubble give 400 + (2048 - 400
        // - 600) / 2 = 924; on a phone 1080 and 600 give 240.
        if (isShowAtCenterHorizontal) {
            if (isTabletScreen(context)) {
                float menuWidth = context.getResources().getDimension(R.dimen.menu_w);
                location.x = menuWidth + (windowSize.x - menuWidth - contentSize.x) / 2;
            } else {
                location.x = (windowSize.x - contentSize.x) / 2;
            }
        }
        return location;
    }

    private PointF getWindowSize() {
        int w = context.getResources().getDisplayMetrics().widthPixels;
        int h = context.getResources().getDisplayMetrics().heightPixels;
        return new PointF(w, h);
    }

    /**
     * Registered on the content view in the constructor, so tapping the bubble closes it.
     */
    @Override
    public void onClick(View v) {
        dismissTooltip();
    }

    /**
     * Runs once: it queues the fade-in listener, removes itself, then moves the popup, whose
     * update and layout request produce the pass that triggers the fade. If the popup is already
     * gone it only removes itself.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mLocationLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (!isShowing()) {
                removeOnGlobalLayoutListener(popupWindow.getContentView(), this);
                return;
            }
            popupWindow.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(mAnimationLayoutListener);
            removeOnGlobalLayoutListener(popupWindow.getContentView(), this);
            updatePopupLocation();
        }
    };

    private final ViewTreeObserver.OnGlobalLayoutListener mAnimationLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Removing itself first keeps the layout it requests from starting the fade a second
            // time.
            removeOnGlobalLayoutListener(popupWindow.getContentView(), this);
            if (!isShowing()) return;
            startAnimation();
            popupWindow.getContentView().requestLayout();
        }

        private void startAnimation() {
            ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "alpha", 0.0f, 1.0f);
            animator.setDuration(DURATION_ANIMATION_TOOLTIP);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            // The end callback registers the configuration listener, so that listener never runs
            // before the fade completes.
            animator.addListener(new PopupAnimationListenerHelper());
        }
    };

    /**
     * Attaches the configuration changed listener once the fade-in animation has ended.
     */
    private class PopupAnimationListenerHelper extends AnimatorListenerHelper {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (isShowing()) {
                popupWindow.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(mConfigurationChangedListener); //since the popup is shown, we refresh the maxWidth in the listener
            }
        }
    }

    /**
     * Observes layout changes (e.g. orientation) in order to refresh the max width
     * and the position of the tooltip.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mConfigurationChangedListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Stays registered across passes while the popup shows, and removes itself on the
            // first pass after the popup has gone.
            if (!isShowing()) {
                removeOnGlobalLayoutListener(popupWindow.getContentView(), this);
                return;
            }

            updateMaxWidth();
            updatePopupLocation();
        }
    };

    /**
     * Supplies empty bodies for all four callbacks so a subclass overrides only the one it needs.
     */
    private abstract class AnimatorListenerHelper implements Animator.AnimatorListener {
        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }
    }

}
