/*
 * Pairs the directory-setting screen with its presenter: the presenter loads or saves a Directory
 * for a request, and the view either shows the loaded setting or returns after a save.
 */
package com.melvelia.nem.ui.productdetail.voip.directoriessetting;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Directory;

interface DirectorySettingContract {
	interface View {

		void backToPreviousScreen(Directory directory);

		void showDirectorySetting(Directory directory);
	}

	interface Presenter {

		void getDirectorySetting(ProductDetailRequest request);

		void saveDirectorySetting(ProductDetailRequest request, Directory directory);
	}
}
