/*
 * Text input that shows a clear icon as its right compound drawable while it holds text, and
 * empties itself when that icon's area is tapped. Text changes and focus changes both add or
 * remove the icon, a loading state holds it back, and an optional listener is told after each
 * clear.
 */
package com.melvelia.nem.ui.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.melvelia.nem.R;

public class TextInputCustomized extends TextInputEditText {

    /**
     * Indexes into the four-element array from getCompoundDrawables, ordered left, top, right,
     * bottom.
     */
    private static final int DRAWABLE_LEFT = 0;
    private static final int DRAWABLE_TOP = 1;
    private static final int DRAWABLE_RIGHT = 2;
    private static final int DRAWABLE_BOTTOM = 3;
    boolean isLoading = false;
    View.OnClickListener onClearTextListener;


    public TextInputCustomized(Context context) {
        super(context);
    }

    public TextInputCustomized(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputCustomized(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lifting is tested; other actions take the normal path. A lift inside the
        // rightmost strip as wide as the drawable's bounds is consumed: in a 600 px view with a 54
        // px wide drawable, x from 546 counts. After removal the empty shape occupies the slot, so
        // the test still runs against that shape's bounds.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable rightDrawable = getCompoundDrawables()[DRAWABLE_RIGHT];
            if (rightDrawable != null) {
                // event.getX() is relative to this view, so compare against its own width
                if (event.getX() >= (getWidth() - rightDrawable.getBounds().width())) {
                    onDrawableRightClicked();
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);

    }

    public void setOnClearTextListener(OnClickListener onClearTextListener) {
        this.onClearTextListener = onClearTextListener;
    }

    private void onDrawableRightClicked() {
        // Clearing the text fires onTextChanged, which removes the icon before the listener runs.
        setText("");
        if (onClearTextListener != null) {
            onClearTextListener.onClick(this);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Gaining focus with text shows the icon; losing focus always removes it, even when text
        // remains.
        if (focused && getText().toString().length() >= 1) {
            addClearTextButtonIfNeed();
        } else {
            removeClearTextButton();
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        onTextChange(text.toString());
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    private void onTextChange(String text) {
        if (text.length() > 0) {
            addClearTextButtonIfNeed();
        } else {
            removeClearTextButton();
        }
    }

    private void addClearTextButtonIfNeed() {
        if (!isLoading) {
            // Keeps left, top and bottom, and puts the clear button on the right.
            Drawable[] drawables = getCompoundDrawables();
            setCompoundDrawablesWithIntrinsicBounds(drawables[DRAWABLE_LEFT], drawables[DRAWABLE_TOP], ResourcesCompat.getDrawable(getResources(), R.drawable.clear_grey_54x54, null), drawables[DRAWABLE_BOTTOM]);
        }
    }

    /**
     * While loading, the icon is removed and text changes cannot bring it back; loadDone
     * re-applies the rule for the current text.
     */
    public void startLoading() {
        isLoading = true;
        removeClearTextButton();
    }

    public void loadDone() {
        isLoading = false;
        onTextChange(getText().toString());
    }


    /**
     * The right slot gets the empty shape rather than null, and the other three drawables are
     * kept.
     */
    private void removeClearTextButton() {
        Drawable left = getCompoundDrawables()[DRAWABLE_LEFT];
        Drawable top = getCompoundDrawables()[DRAWABLE_TOP];
        Drawable bottom = getCompoundDrawables()[DRAWABLE_BOTTOM];
        setCompoundDrawablesWithIntrinsicBounds(left, top, ResourcesCompat.getDrawable(getResources(), R.drawable.empty_shape, null), bottom);
    }

}
