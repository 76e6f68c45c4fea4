/*
 * Contract for saving and reading the StaticResponse data kept between runs.
 */
package com.melvelia.nem.cache;

import com.melvelia.nem.ui.splash.domain.data.StaticResponse;

interface StaticCache {
    void saveStaticData(StaticResponse staticData);

    StaticResponse getStaticData();
}
