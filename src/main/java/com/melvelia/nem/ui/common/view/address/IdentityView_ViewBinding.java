/*
 * Connects an IdentityView's first name and last name fields and its civilities spinner to handler
 * methods. The constructor looks up each widget, attaches focus listeners and TextWatchers to the
 * two name fields and an item-selected listener to the spinner. It stores every widget and watcher
 * so unbind() can detach exactly those listeners. unbind() clears all references and throws on a
 * second call.
 */
package com.melvelia.nem.ui.common.view.address;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class IdentityView_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); unbind() uses a null value to reject a repeat
   * call.
   */
  private IdentityView target;

  private View view2131296466;

  private TextWatcher view2131296466TextWatcher;

  private View view2131296468;

  private TextWatcher view2131296468TextWatcher;

  private View view2131296924;

  /**
   * Binds against the IdentityView's own children, so its layout must hold all three ids.
   */
  public IdentityView_ViewBinding(IdentityView target) {
    this(target, target);
  }

  public IdentityView_ViewBinding(final IdentityView target, View source) {
    this.target = target;

    View view;
    // Throws if edt_first_name is absent, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.edt_first_name, "method 'onFirstNameChangeFocus' and method 'onFirstNameChange'");
    view2131296466 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFirstNameChangeFocus(p1);
      }
    });
    // The watcher forwards only onTextChanged, without the text, so onFirstNameChange reads the
    // field itself; it is kept in a field because removal needs this instance. The last name field
    // is bound the same way.
    view2131296466TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onFirstNameChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296466TextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_last_name, "method 'onLastNameChangeFocus' and method 'onLastNameChange'");
    view2131296468 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onLastNameChangeFocus(p1);
      }
    });
    view2131296468TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onLastNameChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296468TextWatcher);
    // spCivilities must be an AdapterView, since the listener is set through a cast; any other
    // widget throws ClassCastException.
    view = Utils.findRequiredView(source, R.id.spCivilities, "method 'onCivilitiesChange'");
    view2131296924 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // No position is passed: onCivilitiesChange gets no arguments, so it must ask the spinner
        // for its selection; onNothingSelected is empty, so losing the selection reaches no
        // handler.
        target.onCivilitiesChange();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target does not silence events, because the listeners hold the constructor
    // parameter; the removals below are what detach them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296466.setOnFocusChangeListener(null);
    ((TextView) view2131296466).removeTextChangedListener(view2131296466TextWatcher);
    view2131296466TextWatcher = null;
    view2131296466 = null;
    view2131296468.setOnFocusChangeListener(null);
    ((TextView) view2131296468).removeTextChangedListener(view2131296468TextWatcher);
    view2131296468TextWatcher = null;
    view2131296468 = null;
    ((AdapterView<?>) view2131296924).setOnItemSelectedListener(null);
    view2131296924 = null;
  }
}
