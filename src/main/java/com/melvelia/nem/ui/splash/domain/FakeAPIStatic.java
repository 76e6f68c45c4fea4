/*
 * Supplies the splash data from JSON files bundled as raw resources instead of the network. Each
 * method parses one resource into its model through ResourceUtil and wraps the result in a
 * successful Retrofit Response.
 */
package com.melvelia.nem.ui.splash.domain;

import android.app.Activity;

import com.google.gson.JsonSyntaxException;
import com.melvelia.nem.R;
import com.melvelia.nem.ui.splash.domain.data.StaticResponse;
import com.melvelia.nem.ui.splash.domain.data.Version;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;
import com.melvelia.nem.utils.XLogger;

import retrofit2.Response;

public class FakeAPIStatic implements GetDataStaticRepository {

    /**
     * Used only to reach the resources. Holding the Activity here keeps it referenced for as long
     * as this object lives.
     */
    Activity context;

    public FakeAPIStatic(Activity context) {
        this.context = context;
    }

    @Override
    public Response<StaticResponse> getStaticData() throws UseCaseException {
        // When the JSON is malformed, the error is only logged and the body stays null, so the
        // caller gets a success Response with a null body. Any other exception propagates.
        StaticResponse staticFake = null;
        try {
            staticFake = ResourceUtil.readObjectFromJson(context, R.raw.static_response_update_empty_product_in_contactus, StaticResponse.class);
        } catch (JsonSyntaxException e) {
            XLogger.e(e);
        }
        return Response.success(staticFake);
    }

    @Override
    public Response<Version> getVersion() throws UseCaseException {
        Version version = null;
        try {
            // Follows the same rule as getStaticData: a JsonSyntaxException yields a successful
            // Response whose body is null.
            version = ResourceUtil.readObjectFromJson(context, R.raw.get_version, Version.class);
        } catch (JsonSyntaxException e) {
            XLogger.e(e);
        }
        return Response.success(version);
    }
}
