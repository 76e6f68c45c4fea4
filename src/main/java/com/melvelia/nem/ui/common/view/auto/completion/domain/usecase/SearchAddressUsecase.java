/*
 * Wraps one address search as a use case. The repository and keywords are fixed at construction,
 * and executeBackgroundWork passes the keywords to repository.searchAddress. It returns the raw
 * Retrofit response, so callers can inspect both the status and the body.
 */
package com.melvelia.nem.ui.common.view.auto.completion.domain.usecase;

import com.melvelia.nem.ui.common.view.auto.completion.SearchAddressRepository;
import com.melvelia.nem.ui.common.view.auto.completion.domain.model.AddressItem;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

public class SearchAddressUsecase extends AbsUseCase<Response<ArrayList<AddressItem>>> {

    SearchAddressRepository repository;
    /**
     * Never changes after construction, so each new query needs a new use case instance.
     */
    String keywords;

    public SearchAddressUsecase(SearchAddressRepository repository, String keywords) {
        this.repository = repository;
        this.keywords = keywords;
    }

    @Override
    protected Response<ArrayList<AddressItem>> executeBackgroundWork() throws UseCaseException, IOException {
        return repository.searchAddress(keywords);
    }

    @Override
    public boolean isOpenNewScreen() {
        return false;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }
}
