/*
 * Connects two clickable views of the target fragment to its click handlers and disconnects them
 * again. The constructor needs the fragment's inflated root view, and unbind may run only once.
 */
package com.melvelia.nem.ui.productdetail.securitoo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class SecuritooMainFragment_ViewBinding implements Unbinder {
    private SecuritooMainFragment target;

    /**
     * Kept only so that unbind can detach the listeners.
     */
    private View dashboardView;
    private View informationAndHelpView;

    public SecuritooMainFragment_ViewBinding(final SecuritooMainFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.btn_view_dashboard,
                "method 'onViewDashboardClicked'");
        dashboardView = view;
        // DebouncingOnClickListener drops taps that arrive right after one it has just handled;
        // the anonymous class captures target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewDashboardClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.txt_information_and_help,
                "method 'onViewInformationAndHelpClicked'");
        informationAndHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewInformationAndHelpClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching the listener stops the view from keeping the fragment reachable through the
        // captured target.
        dashboardView.setOnClickListener(null);
        dashboardView = null;

        informationAndHelpView.setOnClickListener(null);
        informationAndHelpView = null;

    }
}
