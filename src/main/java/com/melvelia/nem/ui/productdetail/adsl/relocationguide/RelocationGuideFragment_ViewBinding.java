/*
 * Connects RelocationGuideFragment's annotated fields and click handler to a view tree. The
 * constructor looks up the guide text and root views and puts a debouncing click listener on the
 * call area that forwards to onLayCallClicked, and unbind undoes all of it. Each binding can be
 * unbound only once.
 */
package com.melvelia.nem.ui.productdetail.adsl.relocationguide;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class RelocationGuideFragment_ViewBinding implements Unbinder {
    private RelocationGuideFragment target;

    private View layCall;

    public RelocationGuideFragment_ViewBinding(RelocationGuideFragment target, View source) {
        this.target = target;

        // These required lookups fail at once if the layout lacks the id, and the error message
        // names the field or method.
        target.txtRelocationGuide = Utils.findRequiredViewAsType(source, R.id.txt_relocation_guide, "field 'txtRelocationGuide'", TextView.class);
        target.layRoot = Utils.findRequiredView(source, R.id.lay_root, "field 'layRoot'");
        View view;
        view = Utils.findRequiredView(source, R.id.lay_call, "method 'onLayCallClicked'");
        // Kept so that unbind can detach the listener later.
        layCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onLayCallClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RelocationGuideFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtRelocationGuide = null;
        target.layRoot = null;

        // Removing the listener stops clicks from reaching a fragment whose view fields have been
        // cleared.
        layCall.setOnClickListener(null);
        layCall = null;
    }
}
