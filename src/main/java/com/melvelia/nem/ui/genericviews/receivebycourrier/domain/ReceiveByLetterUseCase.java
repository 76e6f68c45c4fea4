/*
 * Runs the letter-based ADSL purchase as a PUT use case: the repository and request given to the
 * constructor are kept and passed unchanged to the repository in executeBackgroundWork.
 */
package com.melvelia.nem.ui.genericviews.receivebycourrier.domain;

import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class ReceiveByLetterUseCase extends AbsUseCase<Response<Void>> {
    private ReceiveByLetterRepository mRepository;
    private ReceiveByLetterParam mRequest;

    public ReceiveByLetterUseCase(ReceiveByLetterRepository mRepository, ReceiveByLetterParam mRequest) {
        this.mRepository = mRepository;
        this.mRequest = mRequest;
    }

    @Override
    public Method getMethod() {
        return Method.PUT;
    }

    @Override
    protected Response<Void> executeBackgroundWork() throws UseCaseException, IOException {
        return mRepository.buyADSLByLetter(mRequest);
    }
}
