/*
 * Binds the start button of a RequestNewMeasureFragment to its no-argument onClick through a
 * debouncing listener and removes that listener on unbind. The button must be in the layout, or
 * binding throws.
 */
package com.melvelia.nem.ui.productdetail.satkit.requestnewmeasure;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class RequestNewMeasureFragment_ViewBinding implements Unbinder {
    private RequestNewMeasureFragment target;

    private View startView;

    public RequestNewMeasureFragment_ViewBinding(final RequestNewMeasureFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClick'");
        startView = view;
        // Debouncing drops a second tap that comes before the first is posted, so a quick double
        // tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A repeated unbind throws IllegalStateException.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        startView.setOnClickListener(null);
        startView = null;
    }
}
