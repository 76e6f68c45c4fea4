/*
 * Declares the presenter contract for fetching an SSO link for a user's subscription on a site.
 */
package com.melvelia.nem.ui.productdetail.wibox

interface SsoFragmentContract {

    interface Presenter {
        fun getSsoLink(userId:String,site:String,subscriptionId:String)
    }
}
