/*
 * A test screen with one address field and a result text. Touching the field opens
 * AutoCompletionFragment with the current text, and the chosen AddressItem comes back over
 * EventBus. The subscriber is registered in onCreateFinished and unregistered in onDestroyView, so
 * selections posted while the view exists reach onAddressSelected.
 */
package com.melvelia.nem.ui.common.view.auto.completion;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.view.auto.completion.domain.model.AddressItem;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AutomationTestFragment extends AbsFragment {
  @BindView(R.id.edt_auto_completion_keyword) EditText editText;
  @BindView(R.id.txt_result) TextView txtResult;


  @Override
  protected int getLayoutResId() {
    return R.layout.input_address_test;
  }

  @Override
  protected String getScreenName() {
    return "AutomationTestFragment";
  }

  @Override
  protected String getScreenTitle() {
    return "Automation Test";
  }

  @Override
  protected void onCreateFinished() {
    super.onCreateFinished();
    EventBus.getDefault().register(this);
    // Returning true consumes every touch, so the field never takes focus itself; only ACTION_UP
    // opens the search screen.
    editText.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {

          new HomeFragmentTransaction(getActivity()).add(
              AutoCompletionFragment.newInstance(editText.getText()
                                                         .toString()));
        }
        return true;
      }
    });

  }

  /**
   * Shows address1, city and fullValue on three lines. Null parts print as "null", as happens for
   * the footer item, which sets only fullValue. The field then gets address1, or is cleared when
   * address1 is null.
   */
  @Subscribe
  public void onAddressSelected(AddressItem addressItem) {
    if (addressItem != null) {

      String address1 = addressItem.getAddress1();
      String city = addressItem.getCity();
      String fullValue = addressItem.getFullValue();

      txtResult.setText(address1 + "\n" + city + "\n" + fullValue);

      if (addressItem.getAddress1() != null) {
        editText.setText(addressItem.getAddress1());
      } else {
        editText.setText("");
      }

    }
  }

  @Override
  public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }
}
