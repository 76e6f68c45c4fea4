package com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.domain;

import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

/**
 * Repository pour Historique mobile (mois en cours)
 */
public interface DetailConsumptionRepository {
    /**
     * Obtenir les conversations de mobile c'est mois en cours
     *
     * @param userId      numero contract
     * @param refContrat contract
     * @return reponse contenant le detail de consommation
     * @throws UseCaseException use case exception
     */
    Response<DetailConsumption> getDetailConsumption(String userId, String refContrat) throws UseCaseException;
}
