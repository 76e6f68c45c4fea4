/*
 * Renders each AddressItem as a list row with a street line and a city line. Recycled rows are
 * reused through a holder stored in the row's tag.
 */
package com.melvelia.nem.ui.common.view.auto.completion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.adapter.AbsListAdapter;
import com.melvelia.nem.ui.common.view.auto.completion.domain.model.AddressItem;
import com.melvelia.nem.utils.StringUtil;

import java.util.List;

public class SearchAddressAdapter extends AbsListAdapter<AddressItem> {

  public SearchAddressAdapter(Context context, List<AddressItem> objects) {
    super(context, objects);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    AddressHolder addressHolder;
    // A row is inflated only when none is recycled. The holder caches its two TextViews, so
    // findViewById runs once per row.
    if (convertView == null) {

      convertView = inflater.inflate(R.layout.autocompletion_address_layout, parent, false);
      addressHolder = new AddressHolder();
      addressHolder.txtCity = (TextView) convertView.findViewById(R.id.txt_city);
      addressHolder.txtStreetNumber = (TextView) convertView.findViewById(R.id.txt_street_number);
      convertView.setTag(addressHolder);
    } else {
      addressHolder = (AddressHolder) convertView.getTag();

    }

    AddressItem addressItem = getItem(position);

    // address1 is trimmed before display.
    if (!StringUtil.isNullOrEmpty(addressItem.getAddress1())) {
      addressHolder.txtStreetNumber.setText(addressItem.getAddress1().trim());
    } else {
      // Clear text left over from a recycled row
      addressHolder.txtStreetNumber.setText("");
    }

    // The city line comes from AddressItem.buildZipCodeWithCity and is set on every bind.
    addressHolder.txtCity.setText(addressItem.buildZipCodeWithCity());

    return convertView;
  }

  /**
   * Holds one row's two TextViews and is attached to the row with setTag.
   */
  private static class AddressHolder {
    TextView txtStreetNumber;
    TextView txtCity;
  }
}
