package com.melvelia.nem.utils.validation;

import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

/**
 * Carries every field error from one validation pass. The list is kept as given, so later changes
 * to the caller's list show up here.
 */
public class CompositeFieldException extends UseCaseException {

    private final List<FieldValidationException> fieldExceptions;

    /**
     * Construit une exception à partir d'une liste d'exceptions de validation
     * @param fieldExceptions
     */
    public CompositeFieldException(List<FieldValidationException> fieldExceptions) {
        this.fieldExceptions = fieldExceptions;
    }
    
    public List<FieldValidationException> getFieldExceptions() {
		return fieldExceptions;
	}

}
