/*
 * Abstracts where fixed-IP price info comes from, so the use case can take any source, such as the
 * network or bundled JSON.
 */
package com.melvelia.nem.ui.productdetail.adsl.buyafixip.domain;

import com.melvelia.nem.ui.productdetail.adsl.buyafixip.domain.data.BuyAFixIPInfo;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface BuyAFixIPRepository {

    Response<BuyAFixIPInfo>  getBuyAFixIPInfo( BuyAFixIPInfoRequest fixIPInfoRequest) throws UseCaseException;

}
