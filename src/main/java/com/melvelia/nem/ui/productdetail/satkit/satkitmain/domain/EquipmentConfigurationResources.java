/*
 * Maps an equipment configuration's name to a drawable icon. The four name constants are the keys
 * of a static map filled once at class load, and getDrawable looks up the configuration's name
 * there. Names not present fall back to the azimut icon.
 */
package com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain;

import com.melvelia.nem.R;

import java.util.HashMap;
import java.util.Map;

public class EquipmentConfigurationResources {

    /**
     * These values are compared by exact string equality with EquipmentConfiguration names,
     * accents and spelling included.
     */
    public static final String KITSAT_EQUIPMENT_ELEVATION = "Elévation";
    public static final String KITSAT_EQUIPMENT_AZIMUT = "Amimut";
    public static final String KITSAT_EQUIPMENT_POLARISATION = "Polarisation";
    public static final String KITSAT_EQUIPMENT_INCLINAISON = "Inclinaison";

    /**
     * Private constructor, because the class holds only static members.
     */
    private EquipmentConfigurationResources() {}

    private static final Map<String, Integer> DRAWABLE_MAP           = new HashMap<>();
    static {
        DRAWABLE_MAP.put(KITSAT_EQUIPMENT_AZIMUT, R.drawable.ic_kitsat_azimut);
        DRAWABLE_MAP.put(KITSAT_EQUIPMENT_ELEVATION, R.drawable.ic_kitsat_elevation);
        DRAWABLE_MAP.put(KITSAT_EQUIPMENT_INCLINAISON, R.drawable.ic_kitsat_inclinaison);
        DRAWABLE_MAP.put(KITSAT_EQUIPMENT_POLARISATION, R.drawable.ic_kitsat_polarisation);
    }

    /**
     * For example the name Polarisation gives ic_kitsat_polarisation, while an unknown or null
     * name gives ic_kitsat_azimut; a null configuration throws NullPointerException.
     */
    public static int getDrawable(EquipmentConfiguration configuration) {
        if (DRAWABLE_MAP.containsKey(configuration.getName())) {
            return DRAWABLE_MAP.get(configuration.getName());
        } else {
            return R.drawable.ic_kitsat_azimut;
        }
    }
}
