/*
 * Retrofit endpoints for a user's boxes: the list call yields Boxes and the single-box call yields
 * BoxProduct, with path segments filled from the arguments.
 */
package com.melvelia.nem.ui.productdetail.box.domain

import retrofit2.Call
import retrofit2.http.GET

interface APIInternetBox {

    @GET("users/{userId}/boxes"  )
    fun getBoxes(
        @retrofit2.http.Path("userId") userId:String

    ): Call<Boxes>

    @GET("users/{userId}/boxes/{boxId}")
    fun getBox(
        @retrofit2.http.Path("userId") userId:String,
        @retrofit2.http.Path("boxId") boxId:String

    ): Call<BoxProduct>
}
