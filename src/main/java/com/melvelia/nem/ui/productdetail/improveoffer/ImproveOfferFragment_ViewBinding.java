/*
 * Wires the two text views of ImproveOfferFragment to its click handlers and later removes that
 * wiring. The constructor finds each required view in the source layout, keeps it in a field and
 * attaches a debouncing listener that calls the fragment; unbind clears the target and detaches
 * both listeners.
 */
package com.melvelia.nem.ui.productdetail.improveoffer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class ImproveOfferFragment_ViewBinding implements Unbinder {
    private ImproveOfferFragment target;

    private View view2131297369;
    private View view2131297370;

    public ImproveOfferFragment_ViewBinding(final ImproveOfferFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the handler in that error.
        view = Utils.findRequiredView(source, R.id.txt_receive_by_email, "method 'onTxtReceiveViaEmailClicked'");
        view2131297369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTxtReceiveViaEmailClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_receive_by_letter, "method 'onTxtReceiveViaLetterClicked'");
        view2131297370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTxtReceiveViaLetterClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131297369.setOnClickListener(null);
        view2131297369 = null;
        view2131297370.setOnClickListener(null);
        view2131297370 = null;
    }
}
