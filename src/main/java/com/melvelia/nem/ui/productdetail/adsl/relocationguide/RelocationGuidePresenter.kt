/*
 * Loads a product's ADSL relocation steps and shows them as a single text block. The constructor
 * reads the customer service number once from static data. getRelocationGuide runs
 * GetRelocationGuideUseCase through the use case handler. On success, a non-null body is turned
 * into text by buildRelocationGuide, and that text is passed to the view along with the number.
 */
package com.melvelia.nem.ui.productdetail.adsl.relocationguide

import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.productdetail.adsl.relocationguide.domain.GetRelocationGuideUseCase
import com.melvelia.nem.ui.productdetail.tvbox.installguide.domain.InstallStep
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.usecase.Response

class RelocationGuidePresenter constructor(
        productsListView: RelocationGuideView,
        private val mFragment: AbsFragment
) : AbsPresenter<RelocationGuideView>(productsListView, mFragment) {

	private val mCustomerServiceNumber: String

	init {
		val constants = StaticDataProvider.getInstance(mActivity).constants
        val globals = constants?.globals
        val customerService = globals?.customerService
		// If any link in the constants chain is missing, the number becomes an empty string
		// instead of null.
		mCustomerServiceNumber = customerService?.number ?: ""
	}

    fun getRelocationGuide(userId: String, productId: String) {
        mUseCaseHandler.newUseCaseCall(GetRelocationGuideUseCase(APIGetRelocationGuideStepRepository(userId, productId)))
            .execute(object : Response.Listener<retrofit2.Response<List<InstallStep>>> {
                override fun onSuccess(response: retrofit2.Response<List<InstallStep>>) {
                    // A null body shows nothing, and no failure handling is supplied here.
                    if(response.body() != null) {
                        showRelocationGuideScreen(response.body())
                    }
                }
            })
    }

    private fun showRelocationGuideScreen(steps: List<InstallStep>?) {
        val relocationGuide = buildRelocationGuide(steps)
        mView.showRelocationGuide(relocationGuide, mCustomerServiceNumber)
    }

    // Description text followed by one bullet line per step.
    private fun buildRelocationGuide(steps: List<InstallStep>?): String {
        val str = StringBuilder()
        str.append(mActivity.getString(R.string.adsl_relocation_guide_description))
            .append("\n\n")

        // Null or empty steps leave only the description and its trailing blank line.
        if(steps != null && !steps.isEmpty()) {
            for(i in 0 until steps.size) {
                // Example: steps with messages A and B give the description, a blank line, then "•
                // A" and "• B", each followed by a blank line.
                str.append('\u2022').append(" ").append(steps[i].message).append("\n\n")
            }
        }

        return str.toString();
    }
}
