/*
 * Fills Spinners with string adapters. setupSimpleSpinner uses the platform item layouts.
 * setupSimpleSpinnerWithHint treats the first entry as a hint: it cannot be picked from the
 * drop-down and is drawn grey, while the other rows use the body text colour and may wrap.
 */
package com.melvelia.nem.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.melvelia.nem.R;

import java.util.List;

/**
 * Help to setup spinner data/view
 */
public class SpinnerHelper {

    private Context context;

    public SpinnerHelper(Context context) {
        this.context = context;
    }

    public void setupSimpleSpinner(List<String> items, Spinner spinner) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        // This adapter was built without a list, so addAll copies the items into the adapter's own
        // list.
        adapter.addAll(items);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    public void setupSimpleSpinnerWithHint(List<String> items, Spinner spinner) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_with_hint_text_view, items) {
            @Override
            public boolean isEnabled(int position) {
                // Position 0 is the hint, so it cannot be chosen from the drop-down; the spinner
                // still shows it while it is the initial selection.
                return position != 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView checkableTV = (TextView) view;
                // Posted to the view's queue, so it runs after this method returns and lets long
                // entries wrap onto several lines.
                checkableTV.post(() -> checkableTV.setSingleLine(false));
                // Both branches set a colour, because a recycled convertView would otherwise keep
                // the colour of the row it last showed.
                if (position == 0) {
                    checkableTV.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.label_grey, null));
                } else {
                    checkableTV.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.body1_text_color, null));
                }
                return view;
            }
        };
        // The drop-down rows use a multiline layout, separate from the hint layout used for the
        // selected view.
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_multiline_item);
        spinner.setAdapter(adapter);
    }
}
