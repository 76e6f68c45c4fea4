/*
 * Attaches AutomationTestFragment's edit field and result text by id and type, and clears both on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.melvelia.nem.ui.common.view.auto.completion;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class AutomationTestFragment_ViewBinding implements Unbinder {
  private AutomationTestFragment target;

  public AutomationTestFragment_ViewBinding(AutomationTestFragment target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_auto_completion_keyword, "field 'editText'", EditText.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txtResult'", TextView.class);
  }

  @Override
  public void unbind() {
    AutomationTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.txtResult = null;
  }
}
