/*
 * Screen that loads host_layout and, once creation has finished, adds a HostCommonThemeFragment
 * into its fragment view, reporting the screen name TRUNK_Base.
 */
package com.melvelia.nem.ui.homepage;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.AbsActivity;

/*
 * Host activity
 *    - Host the common theme
 *
 * */
public class HostActivity extends AbsActivity {


    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();

        getSupportFragmentManager().beginTransaction().add(R.id.fragment,
                HostCommonThemeFragment.newInstance()).commit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.host_layout;
    }

    @Override
    protected String getScreenName() {
        return "TRUNK_Base";
    }

}
