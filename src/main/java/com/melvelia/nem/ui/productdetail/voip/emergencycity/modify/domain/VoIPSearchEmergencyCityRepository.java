/*
 * Declares the data access used by the emergency-city use cases: a lookup of cities by zip code
 * and a save of one city. Both are keyed by user and product ID and return Retrofit responses.
 */
package com.melvelia.nem.ui.productdetail.voip.emergencycity.modify.domain;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.EmergencyCity;
import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

import retrofit2.Response;

public interface VoIPSearchEmergencyCityRepository {
    Response<List<EmergencyCity>> getEmergencyCity(String userId, String productId, String zipCode) throws UseCaseException;

    Response<Void> saveEmergencyCity(String userId, String productId, EmergencyCity emergencyCity) throws UseCaseException;
}
