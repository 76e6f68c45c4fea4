/*
 * Binds each ProductViewModel to a product_item row. It fills the name, an optional description
 * and an optional number, and sets both icons. It hides the divider under the last row, and it
 * tints the icons and enables or disables the row according to the model's active flag.
 */
package com.melvelia.nem.ui.productlist;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.adapter.AbsSimpleAdapter;

import java.util.List;

class ProductListAdapterAbs
        extends AbsSimpleAdapter<ProductViewModel> {
    
    ProductListAdapterAbs(Context context, List<ProductViewModel> data) {
        // The base adapter receives the row layout id that bindData later searches for its child
        // views.
        super(context, data, R.layout.product_item);
    }
    
    @Override
    protected void bindData(View convertView, ProductViewModel data, int position) {
        TextView txtProductName = convertView.findViewById(R.id.txt_client_label);
        TextView txtProductDes = convertView.findViewById(R.id.txt_extra_label);
        ImageView imgProductIcon = convertView.findViewById(R.id.img_product_icon);
        ImageView imgRightArrowIcon = convertView.findViewById(R.id.iv_product_right_icon);
        View viewDivider = convertView.findViewById(R.id.view_divider);
        TextView txtPhoneNumber = convertView.findViewById(R.id.txt_number);
        
        // The client label is always shown, even when empty or null.
        txtProductName.setText(data.getClientLabel());
        
        // Product type description label
        if (!TextUtils.isEmpty(data.getDes())) {
            txtProductDes.setVisibility(View.VISIBLE);
            txtProductDes.setText(data.getDes());
        }
        else {
            txtProductDes.setVisibility(View.GONE);
        }
        
        // Phone number
        if (!TextUtils.isEmpty(data.getNumber())) {
            txtPhoneNumber.setVisibility(View.VISIBLE);
            // An empty or null number hides the field instead of leaving a blank gap in the row.
            txtPhoneNumber.setText(data.getNumber());
        }
        else {
            txtPhoneNumber.setVisibility(View.GONE);
        }
        
        // The model's icon getters supply drawable resource ids for both image views.
        imgProductIcon.setImageResource(data.getIcon());
        
        // Icon on the right
        imgRightArrowIcon.setImageResource(data.getIconRight());
        
        // Divider
        displayDivider(position, viewDivider);
        
        // Enable or disable items
        if (data.isActive()) {
            // Active rows use the menu colour for the product icon and the default arrow colour.
            // Inactive rows are disabled and greyed, and the presenter also replaces their
            // description with the inactive status text.
            convertView.setEnabled(true);
            txtProductName.setEnabled(true);
            // SRC_IN paints the tint colour only where the drawable is opaque, so the icon keeps
            // its shape and loses its own colours.
            imgProductIcon.setColorFilter(ResourcesCompat
                    .getColor(convertView.getContext().getResources(), R.color.text_menu_de_active, null), PorterDuff.Mode.SRC_IN);
            imgRightArrowIcon
                    .setColorFilter(ResourcesCompat.getColor(convertView.getContext().getResources(), R.color.right_arrow_default_color, null),
                            PorterDuff.Mode.SRC_IN);
        }
        else {
            // Disabling the row view as well as the name keeps the disabled look consistent across
            // the whole row.
            convertView.setEnabled(false);
            txtProductName.setEnabled(false);
            imgProductIcon.setColorFilter(ResourcesCompat
                    .getColor(convertView.getContext().getResources(), R.color.text_light_grey, null), PorterDuff.Mode.SRC_IN);
            imgRightArrowIcon
                    .setColorFilter(ResourcesCompat.getColor(convertView.getContext().getResources(), R.color.right_arrow_disable_color, null),
                            PorterDuff.Mode.SRC_IN);
        }
    }
    
    private void displayDivider(int position, View viewDivider) {
        // Shows the divider on every row except the last. With 5 items, positions 0 to 3 get a
        // divider and position 4 does not.
        if (position != getCount() - 1) {
            viewDivider.setVisibility(View.VISIBLE);
        }
        else {
            viewDivider.setVisibility(View.GONE);
        }
    }
}
