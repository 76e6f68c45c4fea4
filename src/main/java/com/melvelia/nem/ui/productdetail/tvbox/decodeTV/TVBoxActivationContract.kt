/*
 * Defines the view's success callback and the presenter call that starts an activation.
 */
package com.melvelia.nem.ui.productdetail.tvbox.decodeTV

class TVBoxActivationContract {

    interface View {

        fun updateSuccess()


    }

    interface Presenter {
        fun active(userId: String,productId: String,is4k:Boolean)
    }

}
