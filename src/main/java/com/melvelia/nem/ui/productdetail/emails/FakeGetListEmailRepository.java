/*
 * Supplies the email list from a bundled JSON resource rather than the network. It parses
 * R.raw.json_list_emails into an EmailProductResponse through ResourceUtil and wraps it as a
 * successful Retrofit response.
 */
package com.melvelia.nem.ui.productdetail.emails;

import android.app.Activity;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.productdetail.emails.domain.ListEmailRepository;
import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProductResponse;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;

import retrofit2.Response;

public class FakeGetListEmailRepository implements ListEmailRepository{
    private final Activity mContext;

    public FakeGetListEmailRepository(Activity context) {
        this.mContext = context;
    }

    @Override
    public Response<EmailProductResponse> getEmails(String p_Token, int pageNumber) throws UseCaseException {
               // The token and page number are not used, so every page request yields the same
               // list.
               return Response.success(ResourceUtil.readObjectFromJson(mContext,
                R.raw.json_list_emails,
                EmailProductResponse.class));
    }

}
