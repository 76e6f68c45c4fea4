/*
 * Binds the text, divider and root views of a chart web-view activity on top of the bindings its
 * WebViewActivity base already makes. The super constructor binds the base views first, and unbind
 * clears this class's fields before delegating to the base unbind.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.graph;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.nem.R;
import com.melvelia.nem.helper.webcontainer.webview.WebViewActivity_ViewBinding;

public final class WebviewDrawConsumptionChartActivity_ViewBinding extends WebViewActivity_ViewBinding {
    private WebviewDrawConsumptionChartActivity target;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's window can be
     * found.
     */
    public WebviewDrawConsumptionChartActivity_ViewBinding(WebviewDrawConsumptionChartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebviewDrawConsumptionChartActivity_ViewBinding(WebviewDrawConsumptionChartActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if an id is missing or has another type; chartBottomDivider is taken as a plain
        // View, so any view type fits there.
        target.txtTopText = Utils.findRequiredViewAsType(source, R.id.txt_webview_top_text, "field 'txtTopText'", TextView.class);
        target.txtBottomText = Utils.findRequiredViewAsType(source, R.id.txt_webview_bottom_text, "field 'txtBottomText'", TextView.class);
        target.chartBottomDivider = Utils.findRequiredView(source, R.id.chart_bottom_divider, "field 'chartBottomDivider'");
        target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_screen_root, "field 'layRoot'", LinearLayout.class);
        target.txtFreezoneDes = Utils.findRequiredViewAsType(source, R.id.txt_freezone_des, "field 'txtFreezoneDes'", TextView.class);
    }

    @Override
    public void unbind() {
        WebviewDrawConsumptionChartActivity target = this.target;
        // Fails on a second call, so the base unbind is only reached on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTopText = null;
        target.txtBottomText = null;
        target.chartBottomDivider = null;
        target.layRoot = null;
        target.txtFreezoneDes = null;

        super.unbind();
    }
}
