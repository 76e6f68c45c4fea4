/*
 * Attaches the four views of AutoCompletionFragment from its inflated layout and clears them on
 * unbind. The constructor looks up each view by id and type and fails if one is missing or of
 * another type. unbind works once; a second call throws IllegalStateException because the target
 * is already null.
 */
package com.melvelia.nem.ui.common.view.auto.completion;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.view.TextInputCustomized;

public class AutoCompletionFragment_ViewBinding implements Unbinder {
  private AutoCompletionFragment target;

  public AutoCompletionFragment_ViewBinding(AutoCompletionFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the error message when this view is missing or has the wrong
    // type.
    target.inputAutoCompletion = Utils.findRequiredViewAsType(source, R.id.inputlayout_auto_completion, "field 'inputAutoCompletion'", TextInputLayout.class);
    target.edtAutoCompletionKeywords = Utils.findRequiredViewAsType(source, R.id.edt_auto_completion_keyword, "field 'edtAutoCompletionKeywords'", TextInputCustomized.class);
    target.lvAutocompletion = Utils.findRequiredViewAsType(source, R.id.lv_auto_completion, "field 'lvAutocompletion'", ListView.class);
    target.pgSearching = Utils.findRequiredViewAsType(source, R.id.pg_searching, "field 'pgSearching'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AutoCompletionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputAutoCompletion = null;
    target.edtAutoCompletionKeywords = null;
    target.lvAutocompletion = null;
    target.pgSearching = null;
  }
}
