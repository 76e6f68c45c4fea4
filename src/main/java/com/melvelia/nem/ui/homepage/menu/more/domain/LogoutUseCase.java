/*
 * Use case that runs the given DataCleaner and yields true whenever cleanData returns without
 * throwing.
 */
package com.melvelia.nem.ui.homepage.menu.more.domain;

import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

public class  LogoutUseCase extends AbsUseCase<Boolean> {


    private DataCleaner dataCleaner;

    public LogoutUseCase(DataCleaner cleaner) {
        this.dataCleaner = cleaner;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    protected Boolean executeBackgroundWork() throws UseCaseException {
        dataCleaner.cleanData();
        return true;
    }
}
