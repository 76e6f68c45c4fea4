/*
 * Wraps one add-email request in an AbsUseCase. The constructor stores the repository and the
 * three strings, and executeBackgroundWork passes them unchanged to addEmail, returning the
 * Retrofit Response whose body is a list of strings.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.addemail.domain;

import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class AddEmailAntiSpamUseCase extends AbsUseCase<Response<List<String>>> {

    private AntiSpamAddEmailRepository repository;

    private String userId;

    private String emailId;

    private String email;

    public AddEmailAntiSpamUseCase(AntiSpamAddEmailRepository repository, String userId, String emailId, String email) {
        this.repository = repository;
        this.userId = userId;
        this.emailId = emailId;
        this.email = email;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    protected Response<List<String>> executeBackgroundWork() throws UseCaseException, IOException {
        // No checks happen here: whatever the constructor received, including nulls, is forwarded
        // to the repository as is.
        return repository.addEmail(userId, emailId, email);
    }
}
