/*
 * Wipes the local user data, so LogoutUseCase does not depend on how that data is stored.
 */
package com.melvelia.nem.ui.homepage.menu.more.domain;

public interface DataCleaner {
    void cleanData();
}
