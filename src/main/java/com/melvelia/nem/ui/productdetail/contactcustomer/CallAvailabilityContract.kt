/*
 * Pairs a view that shows server time with a presenter that fetches it.
 */
package com.melvelia.nem.ui.productdetail.contactcustomer

import java.util.Date

class CallAvailabilityContract {

    interface View {
        fun refreshCurrentTime(dateTimeServer: Date)
    }

    interface Presenter {
        fun getServerTime()
    }
}
