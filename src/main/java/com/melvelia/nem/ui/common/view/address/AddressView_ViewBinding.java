/*
 * Connects the address form's widgets to handlers on an AddressView: a click on the search field,
 * focus and text-change events on the zip code, village, address and complementary address fields,
 * and item selection on the country spinner. The constructor looks up each widget, attaches a
 * listener that forwards each event to the matching target method, and keeps every widget and
 * TextWatcher in a field. unbind() detaches those same listener objects and drops the references;
 * a second call throws.
 */
package com.melvelia.nem.ui.common.view.address;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class AddressView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value is the only sign that bindings
   * were already cleared, so it is what stops unbind() from running twice.
   */
  private AddressView target;

  private View view2131296482;

  private View view2131296485;

  /**
   * Kept so unbind() can pass this exact instance to removeTextChangedListener; a new watcher
   * would not match, and the old one would stay attached.
   */
  private TextWatcher view2131296485TextWatcher;

  private View view2131296484;

  private TextWatcher view2131296484TextWatcher;

  private View view2131296458;

  private TextWatcher view2131296458TextWatcher;

  private View view2131296461;

  private TextWatcher view2131296461TextWatcher;

  private View view2131296927;

  /**
   * Searches the AddressView itself for every id below, so its children must already be in place
   * when this runs.
   */
  public AddressView_ViewBinding(AddressView target) {
    this(target, target);
  }

  public AddressView_ViewBinding(final AddressView target, View source) {
    this.target = target;

    View view;
    // Throws if edt_search_address is absent from the layout, with an error naming the handler it was
    // meant to reach. Every id bound below must exist in the same way.
    view = Utils.findRequiredView(source, R.id.edt_search_address, "method 'onSearchAddressFieldClicked'");
    view2131296482 = view;
    // The debouncing listener drops a click that arrives before the previous one's handling has
    // been reset on the main thread, so a quick double tap calls onSearchAddressFieldClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchAddressFieldClicked();
      }
    });
    // The found view must be a TextView or subclass, because the watcher is attached through a
    // cast; any other widget throws ClassCastException and ends binding.
    view = Utils.findRequiredView(source, R.id.edt_zip_code, "method 'onZipCodeFocusChange' and method 'onZipCodeChange'");
    view2131296485 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // p1 is hasFocus: true when the zip field gains focus, false when it loses it.
        target.onZipCodeFocusChange(p1);
      }
    });
    // Only onTextChanged forwards, and with no arguments, so onZipCodeChange must read the field's
    // text itself; the other two callbacks do nothing. The village, address and complementary
    // address fields follow the same pattern.
    view2131296485TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onZipCodeChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296485TextWatcher);
    // edt_village is routed to onCityFocusChange and onCityChange, not to a village-named method.
    view = Utils.findRequiredView(source, R.id.edt_village, "method 'onCityFocusChange' and method 'onCityChange'");
    view2131296484 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCityFocusChange(p1);
      }
    });
    view2131296484TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCityChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296484TextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_address, "method 'onAddress1FocusChange' and method 'onAddress1Change'");
    view2131296458 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onAddress1FocusChange(p1);
      }
    });
    view2131296458TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAddress1Change();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296458TextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_complementary_address, "method 'onComplementaryAddressFocusChange' and method 'onComplementaryAddressChange'");
    view2131296461 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onComplementaryAddressFocusChange(p1);
      }
    });
    view2131296461TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onComplementaryAddressChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296461TextWatcher);
    // Only the selected position p2 reaches onSpinnerCountrySelected; the row view and id are
    // dropped, and onNothingSelected is empty, so losing the selection calls no handler.
    view = Utils.findRequiredView(source, R.id.sp_country, "method 'onSpinnerCountrySelected'");
    view2131296927 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onSpinnerCountrySelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
  }

  @Override
  public void unbind() {
    // The anonymous listeners hold the constructor's target parameter, not this field, so nulling
    // it does not stop events; only the removals below do, and each one runs before its field is
    // nulled because it needs that reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296485.setOnFocusChangeListener(null);
    ((TextView) view2131296485).removeTextChangedListener(view2131296485TextWatcher);
    view2131296485TextWatcher = null;
    view2131296485 = null;
    view2131296484.setOnFocusChangeListener(null);
    ((TextView) view2131296484).removeTextChangedListener(view2131296484TextWatcher);
    view2131296484TextWatcher = null;
    view2131296484 = null;
    view2131296458.setOnFocusChangeListener(null);
    ((TextView) view2131296458).removeTextChangedListener(view2131296458TextWatcher);
    view2131296458TextWatcher = null;
    view2131296458 = null;
    view2131296461.setOnFocusChangeListener(null);
    ((TextView) view2131296461).removeTextChangedListener(view2131296461TextWatcher);
    view2131296461TextWatcher = null;
    view2131296461 = null;
    ((AdapterView<?>) view2131296927).setOnItemSelectedListener(null);
    view2131296927 = null;
  }
}
