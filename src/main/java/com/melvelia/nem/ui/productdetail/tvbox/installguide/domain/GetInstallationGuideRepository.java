/*
 * Declares the source of TV box installation steps: given a product request, an implementation
 * returns the Retrofit response holding the step list, or throws UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.tvbox.installguide.domain;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

import retrofit2.Response;

public interface GetInstallationGuideRepository {

    Response<List<InstallStep>> getInstallGuide(ProductDetailRequest productDetailRequest) throws UseCaseException;

}
