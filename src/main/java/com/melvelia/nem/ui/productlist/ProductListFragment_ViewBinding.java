/*
 * Binds ProductListFragment in Butter Knife style. The constructor finds the product list and the
 * empty-text view in the source view and assigns them to the fragment's fields. It also forwards
 * list item clicks to target.onItemClick with the position. unbind clears those fields and the
 * listener, and it may run only once.
 */
package com.melvelia.nem.ui.productlist;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class ProductListFragment_ViewBinding
        implements Unbinder {
    private ProductListFragment target;
    
    public ProductListFragment_ViewBinding(ProductListFragment target, View source) {
        this.target = target;
        
        // findRequiredView fails with the given description if lv_products is missing from the
        // layout.
        View view = Utils.findRequiredView(source, R.id.lv_products, "field 'lvProducts' and method 'onItemClick'");
        target.lvProducts = Utils.castView(
                view,
                R.id.lv_products,
                "field 'lvProducts'",
                ListView.class
        );
        // The list view is kept separately so unbind can still detach the click listener after the
        // fragment's field has been cleared.
        lvProductsView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Only the position is forwarded; the parent, the row view and the id are dropped.
                target.onItemClick(position);
            }
        });
        target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
    }
    
    @Override
    public void unbind() {
        ProductListFragment target = this.target;
        // A second call throws because target was already cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.lvProducts = null;
        target.txtEmpty = null;
        
        ((AdapterView<?>) lvProductsView).setOnItemClickListener(null);
        lvProductsView = null;
    }
    
    private View lvProductsView;
}
