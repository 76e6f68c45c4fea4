package com.melvelia.nem.utils.validation;

import androidx.annotation.NonNull;

/**
 * Checked exception linking a message to a form field id.
 */
public class FieldValidationException extends Exception {

    private final int fieldId;
    private final String message;


    /**
     * Construit une exception accompagné d'un message d'erreur et de l'id du champs concerné
     * @param fieldId
     * @param message
     */
    public FieldValidationException(final int fieldId, final String message) {
        this.fieldId = fieldId;
        this.message = message;
    }

    /**
     * Identifiant du champ de formulaire qui n'est pas valide
     * @return
     */
    public int getFieldId() {
        return fieldId;
    }

    /**
     * The message is stored here instead of passed to super. This override is what exposes it to
     * callers and to toString.
     */
    @NonNull
    @Override
    public String getMessage() {
        return message;
    }
}
