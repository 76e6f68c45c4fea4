package com.melvelia.nem.ui.productdetail.adsl.purchasebyletter.domain;

import com.melvelia.nem.ui.genericviews.receivebycourrier.domain.ReceiveByLetterParam;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

/**
 * Wraps a single buy-by-letter PUT. The repository and request are fixed at construction, so each
 * submission needs a new instance.
 */
public class PutPurchaseADSLByLetterUseCase extends AbsUseCase<Response<Void>> {

    private PurchaseADSLByLetterRepository mRepository;
    private ReceiveByLetterParam mRequest;

    /**
     * Constructor to create new instance of PutPurchaseADSLByLetterUseCase.
     * @param repository an instance of PurchaseADSLByLetterRepository to call api.
     * @param request contains the information to Buy ADSL by letter
     */
    public PutPurchaseADSLByLetterUseCase(PurchaseADSLByLetterRepository repository, ReceiveByLetterParam request) {
        mRepository = repository;
        mRequest = request;
    }

    @Override
    public Method getMethod() {
        // Reported as PUT, matching the verb of the endpoint behind the repository.
        return Method.PUT;
    }

    @Override
    protected Response<Void> executeBackgroundWork() throws UseCaseException, IOException {
        return mRepository.buyADSLByLetter(mRequest);
    }
}
