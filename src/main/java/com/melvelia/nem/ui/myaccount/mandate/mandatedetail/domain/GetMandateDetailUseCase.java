/*
 * Wraps one mandate-detail lookup as a use case. The constructor captures the repository and the
 * user and mandate identifiers, and executeBackgroundWork passes both identifiers to the
 * repository and returns its Retrofit response unchanged, while getMethod reports the work as a
 * GET.
 */
package com.melvelia.nem.ui.myaccount.mandate.mandatedetail.domain;

import com.melvelia.nem.ui.myaccount.mandate.domain.data.Mandate;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class GetMandateDetailUseCase extends AbsUseCase<Response<Mandate>> {
    private MandateDetailRepository mandateDetailRepository;
    private String userId;
    private String mandateId;

    public GetMandateDetailUseCase(MandateDetailRepository mandateDetailRepository,
                                   String userId,
                                   String mandateId) {
        this.mandateDetailRepository = mandateDetailRepository;
        this.userId = userId;
        this.mandateId = mandateId;
    }

    @Override
    protected Response<Mandate> executeBackgroundWork() throws UseCaseException, IOException {
        return mandateDetailRepository.getMandateDetail(userId, mandateId);
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }
}
