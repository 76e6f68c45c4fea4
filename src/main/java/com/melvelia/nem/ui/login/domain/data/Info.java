/*
 * Maps a block of user profile, contact and address data from JSON through Gson, with each field
 * bound to the key in its SerializedName annotation. Every field carries Expose, which takes
 * effect only when the Gson instance is built to exclude fields without it. With such a Gson, both
 * serialising and parsing include all of these fields.
 */
package com.melvelia.nem.ui.login.domain.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    /**
     * A key missing from the JSON leaves a String field null.
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("zipCode")
    @Expose
    private String zipCode;
    @SerializedName("gsm")
    @Expose
    private String gsm;
    @SerializedName("address1")
    @Expose
    private String address1;
    /**
     * Object-typed fields take whatever JSON shape arrives. Gson's default handling yields a
     * String, a Double for numbers, a Boolean, a List, a Map or null, so readers must check the
     * type before using one.
     */
    @SerializedName("address2")
    @Expose
    private Object address2;
    /**
     * Dates arrive as raw strings; no format is parsed here.
     */
    @SerializedName("birthDate")
    @Expose
    private String birthDate;
    @SerializedName("fax")
    @Expose
    private Object fax;
    @SerializedName("socialForm")
    @Expose
    private Object socialForm;
    @SerializedName("profileType")
    @Expose
    private String profileType;
    @SerializedName("commentaireFacture")
    @Expose
    private Object commentaireFacture;
    /**
     * Boolean fields are primitives, so a missing key leaves false rather than null.
     */
    @SerializedName("modifiable")
    @Expose
    private boolean modifiable;
    @SerializedName("intraTVA")
    @Expose
    private Object intraTVA;
    @SerializedName("enabled")
    @Expose
    private boolean enabled;
    @SerializedName("name")
    @Expose
    private Object name;
    @SerializedName("creationDate")
    @Expose
    private String creationDate;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("codeApe")
    @Expose
    private Object codeApe;
    @SerializedName("handleKey")
    @Expose
    private String handleKey;
    @SerializedName("changeDate")
    @Expose
    private String changeDate;
    /**
     * The flag fields mix types: some are primitive booleans that default to false, while the
     * flagReception ones are Object and may hold null or a non-boolean value.
     */
    @SerializedName("flagAntiprospectionMVNO")
    @Expose
    private boolean flagAntiprospectionMVNO;
    @SerializedName("flagReceptionFormulairePorta")
    @Expose
    private Object flagReceptionFormulairePorta;
    /**
     * firstName, like name, is typed Object, so a caller cannot assume it holds text.
     */
    @SerializedName("firstName")
    @Expose
    private Object firstName;
    @SerializedName("rna")
    @Expose
    private Object rna;
    @SerializedName("customLabel")
    @Expose
    private String customLabel;
    @SerializedName("voie")
    @Expose
    private String voie;
    @SerializedName("indicateurConservationNum")
    @Expose
    private Object indicateurConservationNum;
    @SerializedName("proActivity")
    @Expose
    private Object proActivity;
    @SerializedName("flagReceptionCNI")
    @Expose
    private Object flagReceptionCNI;
    @SerializedName("flagPresenceAdresseEmail")
    @Expose
    private boolean flagPresenceAdresseEmail;
    @SerializedName("flagAntiannuaireInverseMVNO")
    @Expose
    private boolean flagAntiannuaireInverseMVNO;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("numVoie")
    @Expose
    private String numVoie;
    @SerializedName("socialCapital")
    @Expose
    private Object socialCapital;
    @SerializedName("emailState")
    @Expose
    private String emailState;
    /**
     * Kept as a String: if the JSON sends a number here, Gson stores its literal digits as text.
     */
    @SerializedName("idBaseAdresse")
    @Expose
    private String idBaseAdresse;
    @SerializedName("profession")
    @Expose
    private String profession;
    @SerializedName("pnd")
    @Expose
    private boolean pnd;
    @SerializedName("dateValidationGSM")
    @Expose
    private Object dateValidationGSM;
    @SerializedName("flagPresenceAnnuaireMVNO")
    @Expose
    private boolean flagPresenceAnnuaireMVNO;
    @SerializedName("flagOnlyNomMVNO")
    @Expose
    private boolean flagOnlyNomMVNO;
    @SerializedName("siren")
    @Expose
    private Object siren;
    @SerializedName("gsmState")
    @Expose
    private String gsmState;
    @SerializedName("activationKeyGenDate")
    @Expose
    private String activationKeyGenDate;
    @SerializedName("flagPresenceProfession")
    @Expose
    private boolean flagPresenceProfession;
    @SerializedName("civility")
    @Expose
    private Object civility;
    @SerializedName("flagAdresseCompleteMVNO")
    @Expose
    private boolean flagAdresseCompleteMVNO;
    @SerializedName("siret")
    @Expose
    private Object siret;
    @SerializedName("dateValidationEmail")
    @Expose
    private Object dateValidationEmail;
    @SerializedName("email")
    @Expose
    private String email;

}
