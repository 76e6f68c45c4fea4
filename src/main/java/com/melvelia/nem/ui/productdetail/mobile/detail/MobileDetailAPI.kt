/*
 * Declares the Retrofit endpoints for a user's mobile contract: line detail, offer lists by type,
 * recharge, migration and option subscription. Each method returns an unexecuted Call. Retrofit
 * fills each @Path placeholder from the argument of the same name and serializes @Body parameters
 * into the request. Methods typed Call<Void> yield only status and headers.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail

import com.melvelia.nem.ui.productdetail.mobile.additionaloptions.domain.AdditionalOptionRequest
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileDetailProduct
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileOptionResponse
import com.melvelia.nem.ui.productdetail.mobile.recharge.domain.ListExtraRequest
import com.melvelia.nem.ui.productdetail.mobile.recharge.domain.OnlinePaymentResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MobileDetailAPI {

    @GET("users/{userId}/mvno/{refContract}/line")
    fun getMobileDetail(@Path("userId") userId: String,
                        @Path("refContract") refContract: String) : Call<MobileDetailProduct>

    /**
     * The type segment selects which offer list is requested. The repository passes "ATTACHEMENT"
     * for linked offers and "MIGRATION" for migration offers.
     */
    @GET("users/{userId}/mvno/{contractId}/offers/type/{type}")
    fun getMobileLinkedOffer(@Path("userId") userId: String,
                             @Path("contractId") contractId: String,
                             @Path("type") type: String) : Call<MobileOptionResponse>

    /**
     * Sends the ListExtraRequest as the body and returns an OnlinePaymentResponse.
     */
    @POST("users/{userId}/mvno/{refContract}/recharge")
    fun postRecharge(@Path("userId") userId: String,
                     @Path("refContract") refContract: String,
                     @Body extras: ListExtraRequest)
                                                                 : Call<OnlinePaymentResponse>

    /**
     * For example, userId u1, refContract c9, offerCode O and optionCode P produce POST
     * users/u1/mvno/c9/migration/O/option/P, with no body.
     */
    @POST("users/{userId}/mvno/{refContract}/migration/{offerCode}/option/{optionCode}")
    fun migrateLine(@Path("userId") userId: String,
                    @Path("refContract") refContract: String,
                    @Path("offerCode") offerCode: String,
                    @Path("optionCode") optionCode: String) : Call<Void>

    /**
     * Uses PUT with the option request as the body, whereas migration carries its codes in the
     * path.
     */
    @PUT("users/{userId}/mvno/{refContract}/subscribe")
    fun subscribeAdditionalOption(@Path("userId") userId: String,
                                  @Path("refContract") refContract: String,
                                  @Body additionalOptionRequest: AdditionalOptionRequest) : Call<Void>
}
