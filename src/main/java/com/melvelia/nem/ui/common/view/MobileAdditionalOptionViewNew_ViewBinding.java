/*
 * Looks up the option row's child views inside a source view by resource id, stores them in the
 * target's fields, and connects the switch and the choose text to the target's onOptionChanged and
 * onActionClick handlers. The two-argument constructor does all the work, and the one-argument
 * form searches the target itself. unbind may run only once. It clears every bound field and
 * detaches both listeners, using the two private view fields that are kept for exactly that step.
 */
package com.melvelia.nem.ui.common.view;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class MobileAdditionalOptionViewNew_ViewBinding implements Unbinder {
  private MobileAdditionalOptionViewNew target;

  /**
   * Kept so unbind can still reach the switch and remove its listener after the target's own field
   * has been nulled.
   */
  private View swtAcceptOptionView;

  private View txtChooseView;

  public MobileAdditionalOptionViewNew_ViewBinding(
      MobileAdditionalOptionViewNew target) {
    this(target, target);
  }

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type.
   * The quoted string only names the field and method in that error.
   */
  public MobileAdditionalOptionViewNew_ViewBinding(
      final MobileAdditionalOptionViewNew target, View source) {
    this.target = target;

    View view;
    target.txtOfferName = Utils.findRequiredViewAsType(source, R.id.txt_offer_name, "field 'txtOfferName'", TextView.class);
    target.txtBigPrice = Utils.findRequiredViewAsType(source, R.id.txt_big_price, "field 'txtBigPrice'", TextView.class);
    target.txtSubPrice = Utils.findRequiredViewAsType(source, R.id.txt_sub_price, "field 'txtSubPrice'", TextView.class);
    target.txtSubInfo = Utils.findRequiredViewAsType(source, R.id.txt_sub_info, "field 'txtSubInfo'", TextView.class);
    // The view is fetched once and cast separately because the same instance is also stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.swt_accept_option, "field 'swtAcceptOption' and method 'onOptionChanged'");
    target.swtAcceptOption = Utils.castView(view, R.id.swt_accept_option, "field 'swtAcceptOption'", SwitchCompat.class);
    swtAcceptOptionView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onOptionChanged(buttonView, isChecked);
      }
    });
    target.laySourceDateBlock = Utils.findRequiredViewAsType(source, R.id.lay_source_date, "field 'laySourceDateBlock'", LinearLayout.class);
    target.laySubscibeOption = Utils.findRequiredViewAsType(source, R.id.lay_subscribe_option, "field 'laySubscibeOption'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_choose, "field 'txtChoose' and method 'onActionClick'");
    target.txtChoose = Utils.castView(view, R.id.txt_choose, "field 'txtChoose'", TextView.class);
    txtChooseView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so onActionClick is not run
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick();
      }
    });
    target.ivWaiting = Utils.findRequiredViewAsType(source, R.id.iv_waiting, "field 'ivWaiting'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken before this.target is nulled, so a second unbind call fails the null
    // check and throws.
    MobileAdditionalOptionViewNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOfferName = null;
    target.txtBigPrice = null;
    target.txtSubPrice = null;
    target.txtSubInfo = null;
    target.swtAcceptOption = null;
    target.laySourceDateBlock = null;
    target.laySubscibeOption = null;
    target.txtChoose = null;
    target.ivWaiting = null;

    ((CompoundButton) swtAcceptOptionView).setOnCheckedChangeListener(null);
    swtAcceptOptionView = null;
    txtChooseView.setOnClickListener(null);
    txtChooseView = null;
  }
}
