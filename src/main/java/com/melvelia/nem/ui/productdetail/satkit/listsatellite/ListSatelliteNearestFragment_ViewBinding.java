/*
 * Binds the nearest-installer list screen. Four view fields on the fragment are filled from the
 * source layout, and the ListView gets an item click listener that forwards the clicked row's
 * position to onSatelliteClick. The ListView is also kept in its own field so that unbind can
 * remove that listener after clearing the target's fields; unbind may run only once.
 */
package com.melvelia.nem.ui.productdetail.satkit.listsatellite;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

/**
 * List Satelitte nearest View Binding
 */
public class ListSatelliteNearestFragment_ViewBinding implements Unbinder {
  private ListSatelliteNearestFragment target;

  private View view2131296819;

  public ListSatelliteNearestFragment_ViewBinding(final ListSatelliteNearestFragment target,
      View source) {
    this.target = target;

    View view;
    target.txtSatelliteListSectionTitle =
        Utils.findRequiredViewAsType(source, R.id.txt_satellite_list_section_title,
            "field 'txtSatelliteListSectionTitle'", TextView.class);
    target.txtListSatelliteEmpty =
        Utils.findRequiredViewAsType(source, R.id.txt_list_satellite_empty,
            "field 'txtListSatelliteEmpty'", TextView.class);
    // Found once as a plain View, then cast to ListView for the field and to AdapterView for the
    // listener.
    view = Utils.findRequiredView(source, R.id.lv_satellite, "field 'lvSatellite' and method 'onSatelliteClick'");
    target.lvSatellite = Utils.castView(view, R.id.lv_satellite, "field 'lvSatellite'", ListView.class);
    view2131296819 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position p2 is passed on; the clicked row view and the row id are ignored.
        target.onSatelliteClick(p2);
      }
    });
    // Uses a raw numeric id and fails if that view is missing or is not a LinearLayout.
    target.layRoot = Utils.findRequiredViewAsType(source, 2131296749, "field 'layRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListSatelliteNearestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSatelliteListSectionTitle = null;
    target.txtListSatelliteEmpty = null;
    target.lvSatellite = null;
    target.layRoot = null;

    ((AdapterView<?>) view2131296819).setOnItemClickListener(null);
    view2131296819 = null;
  }
}
