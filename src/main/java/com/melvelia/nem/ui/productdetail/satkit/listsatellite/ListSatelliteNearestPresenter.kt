/*
 * Loads the installers near a subscription through a use case and keeps the returned list for
 * later taps. The result goes to the view as either an empty view, or a section title followed by
 * the list. The section title comes from the satellite equipment set by setSatelliteEquipment. If
 * that equipment is not set before the result arrives, the title is an empty string.
 * showDetailSatellite reads from the same list to open a detail fragment for the tapped row.
 */
package com.melvelia.nem.ui.productdetail.satkit.listsatellite

import androidx.fragment.app.FragmentActivity

import com.melvelia.nem.R
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.fragment.AbsPresenter
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.satkit.listsatellite.domain.ListNearSatelliteUseCase
import com.melvelia.nem.ui.productdetail.satkit.listsatellite.satellitedetail.SatelliteDetailFragment
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.Installer
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.SatelliteEquipment
import com.melvelia.nem.usecase.Response

class ListSatelliteNearestPresenter(view: ListSatelliteNearestContract.View, fragment: AbsFragment) : AbsPresenter<ListSatelliteNearestContract.View>(view, fragment), ListSatelliteNearestContract.Presenter {

    /**
     * Stays null until setSatelliteEquipment is called. While it is null, sectionTitle is empty.
     */
    private var mSatelliteEquipment: SatelliteEquipment? = null

    /**
     * Holds the last response body. Both the list display and the detail lookup by position read
     * from it.
     */
    private var satellites: List<Installer>? = null

    private val sectionTitle: String
        get() {
            var sectionTitle = ""
            if (mSatelliteEquipment != null) {
                // The string resource takes the equipment's city first and its zip code second.
                sectionTitle = String.format(mActivity.getString(R.string.satellite_list_distance_near), mSatelliteEquipment!!.city, mSatelliteEquipment!!.zipCode)
            }

            return sectionTitle
        }

    fun setSatelliteEquipment(satelliteEquipment: SatelliteEquipment) {
        this.mSatelliteEquipment = satelliteEquipment
    }

    override fun getListNearestSatellite(subscriptionId: String) {
        mUseCaseHandler.newUseCaseCall(ListNearSatelliteUseCase(APIListSatelliteRepository(), AuthRepository.getInstance().userId, subscriptionId))
                .execute(object : Response.Listener<retrofit2.Response<List<Installer>>> {

                    override fun onSuccess(response: retrofit2.Response<List<Installer>>) {
                        // When the response has no body, this stays null and handleListSatellite
                        // shows nothing, not even the empty view.
                        satellites = response.body()
                        handleListSatellite()
                    }

                })
    }

    private fun handleListSatellite() {
        satellites?.let { list ->
            if (list.isEmpty()) {
                mView.showEmptyView()
            } else {
                mView.showFirstSectionTitle(sectionTitle)
                mView.showListSatellite(list)
            }
        }
    }

    override fun showDetailSatellite(position: Int) {
        satellites?.let {
            // Positions at or beyond the list size are ignored. For example, with 3 installers a
            // tap at position 3 does nothing.
            if (position < it.size) {
                val selectedSatellite = it[position]
                // Passes the same section title shown above the list, so the detail screen repeats
                // the city and zip line.
                HomeFragmentTransaction(mActivity as FragmentActivity).add(SatelliteDetailFragment.newInstance(sectionTitle, selectedSatellite))
            }
        }
    }

}
