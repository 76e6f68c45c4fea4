/*
 * EmailAntivirusRepository without network access. Reading the config parses the bundled raw
 * resource json_antivirus_config into an Antivirus with ResourceUtil and wraps it in a successful
 * Retrofit response, ignoring the request parameters.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.antivirus;

import android.app.Activity;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.productdetail.emails.detail.antivirus.domain.AntivirusRequestParameter;
import com.melvelia.nem.ui.productdetail.emails.detail.antivirus.domain.EmailAntivirusRepository;
import com.melvelia.nem.ui.productdetail.emails.domain.data.Antivirus;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;

import retrofit2.Response;

public class FakeGetAntivirusConfiglRepository implements EmailAntivirusRepository {
    /**
     * Activity used as the context for reading the raw JSON resource.
     */
    Activity context;

    public FakeGetAntivirusConfiglRepository(Activity context) {
        this.context = context;
    }

    @Override
    public Response<Antivirus> getEmailAntivirusConfig(AntivirusRequestParameter requestParameter)
            throws UseCaseException {
        return Response.success(
                ResourceUtil.readObjectFromJson(context,
                        R.raw.json_antivirus_config,
                        Antivirus.class));
    }

    @Override
    public Response<Void> updateEmailAntivirusConfig(AntivirusRequestParameter requestParameter)
            throws UseCaseException {
        return null;
    }
}
