/*
 * Holds integer product-type constants numbered 0 to 5. The source-retained IntDef annotation lets
 * lint check that annotated ints use only these six values.
 */
package com.melvelia.nem.ui.productlist;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProductInfo {
    public static final int PHONE_LINE = 0;
    public static final int MOBILE = 1;
    public static final int EMAIL = 2;
    public static final int MELVELIA_BOX = 3;
    public static final int KIT_CONNECTION_SATELLITE = 4;
    public static final int KIT_SATELLITE_TV = 5;

    @IntDef({PHONE_LINE, MOBILE, EMAIL, MELVELIA_BOX, KIT_CONNECTION_SATELLITE, KIT_SATELLITE_TV})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProductType {
    }

    /**
     * The private constructor stops outside code from creating instances of this constants holder.
     */
    private ProductInfo() {
    }
}
