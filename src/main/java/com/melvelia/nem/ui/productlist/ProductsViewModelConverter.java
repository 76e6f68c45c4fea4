/*
 * Turns cached Products into list rows and answers icon and SSO questions about product type
 * codes. Two static maps are filled once when the class loads: PRODUCT_MAPPING ties each known
 * type to an icon and an enable flag, and PRODUCT_SSO_MAPPING holds the types that isSSOProduct
 * also accepts. Every lookup upper-cases the incoming type with Locale.FRANCE, so matching ignores
 * case and does not depend on the device's default locale. convertToViewModel drops products whose
 * type is missing from PRODUCT_MAPPING and takes each icon from that map, while getProductIcon
 * falls back to the ADSL icon for unknown types.
 */
package com.melvelia.nem.ui.productlist;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.melvelia.nem.R;
import com.melvelia.nem.ui.login.domain.data.Products;
import com.melvelia.nem.utils.StringUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ProductsViewModelConverter {

    public static final String PRODUCT_CATEGORY_ISP = "ISP";

    public static final String PRODUCT_MELVELIA_BOX = "BOX";

    /**
     * Codes are upper-case because incoming types are upper-cased before lookup; several codes
     * share one icon, for example VOIPS and WIBOX_VOIP.
     */
    public static final String PRODUCT_MOBILE = "MOBILES";
    public static final String PRODUCT_VOIP = "VOIPS";
    public static final String PRODUCT_TVBOX = "NETGEM";
    public static final String PRODUCT_WIFIMAX = "WIFIMAX";
    public static final String PRODUCT_WIMAX = "WIMAX";
    public static final String PRODUCT_FIBER = "FIBERS";
    public static final String PRODUCT_ADSL = "ADSL";
    public static final String PRODUCT_INTERNET_SATELLITE = "SATELLITES";
    public static final String PRODUCT_EMAIL = "EMAILS";
    public static final String PRODUCT_ANTIVIRUS = "ANTIVIRUS";
    public static final String PRODUCT_HOSTING = "HOSTING";
    public static final String PRODUCT_COMPOZ = "COMPOZ";
    public static final String PRODUCT_SAT_KIT = "SATELLITESEQUIPMENTS";
    public static final String PRODUCT_RELAIS = "RELAIS";
    public static final String PRODUCT_DOCUMENT = "DOCUMENT";
    public static final String PRODUCT_SITE = "SITE";
    public static final String PRODUCT_PARENTAL_CONTROL = "PARENTALCONTROL";
    public static final String PRODUCT_WIBOX_VOIP = "WIBOX_VOIP";
    public static final String PRODUCT_WIBOX_TV = "WIBOX_TV";
    public static final String PRODUCT_WIBOX_BOX = "WIBOX_BOX";
    public static final String PRODUCT_PRESS = "PRESSE";
    public static final String PRODUCT_WIBOX_MAILBOX = "WIBOX_MAILBOX";
    public static final String PRODUCT_LTE = "LTE";
    /**
     * Maps a type code to its icon and enable flag; being a key here decides which products
     * convertToViewModel keeps.
     */
    private static final Map<String, ProductData> PRODUCT_MAPPING;
    /**
     * Holds the SSO types as each code mapped to itself; its keys must stay in step with the
     * switch in isSSOProduct, which does not read this map.
     */
    private static final Map<String, String> PRODUCT_SSO_MAPPING;

    static {
        // Every entry is enabled, so the enable check in isProductContainsAndEnable filters
        // nothing and a product is kept only if its type is listed here; PRODUCT_CATEGORY_ISP is
        // not a key, so an "ISP" product is dropped.
        PRODUCT_MAPPING = new HashMap<>();
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_INTERNET_SATELLITE, new ProductData(R.drawable.ic_product_stateline, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_SAT_KIT, new ProductData(R.drawable.ic_kit_satellite_black_36dp, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_MOBILE, new ProductData(R.drawable.ic_product_mobile, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_VOIP, new ProductData(R.drawable.ic_product_voip, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_WIBOX_VOIP, new ProductData(R.drawable.ic_product_voip, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_MELVELIA_BOX, new ProductData(R.drawable.ic_product_melvelia_box, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_WIBOX_BOX, new ProductData(R.drawable.ic_product_melvelia_box, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_TVBOX, new ProductData(R.drawable.ic_tv_black_36dp, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_WIBOX_TV, new ProductData(R.drawable.ic_tv_black_36dp, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_ADSL, new ProductData(R.drawable.ic_product_adsl_36dp, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_WIMAX, new ProductData(R.drawable.ic_product_radio_36dp, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_WIFIMAX, new ProductData(R.drawable.ic_product_radio_36dp, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_FIBER, new ProductData(R.drawable.ic_product_fibre_36dp, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_EMAIL, new ProductData(R.drawable.ic_email_black_36dp, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_WIBOX_MAILBOX, new ProductData(R.drawable.ic_email_black_36dp, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_ANTIVIRUS, new ProductData(R.drawable.ic_security, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_HOSTING, new ProductData(R.drawable.ic_hebergement, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_COMPOZ, new ProductData(R.drawable.ic_compoz, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_RELAIS, new ProductData(R.drawable.ic_nomdedomaine, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_DOCUMENT, new ProductData(R.drawable.ic_document, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_SITE, new ProductData(R.drawable.ic_site, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_PARENTAL_CONTROL, new ProductData(R.drawable.supervisor_account_black_96x96, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_PRESS, new ProductData(R.drawable.ic_product_press, true));
        PRODUCT_MAPPING.put(ProductsViewModelConverter.PRODUCT_LTE, new ProductData(R.drawable.ic_product_radio_36dp, true));
    }

    static {
        PRODUCT_SSO_MAPPING = new HashMap<>();
        PRODUCT_SSO_MAPPING.put(ProductsViewModelConverter.PRODUCT_HOSTING, ProductsViewModelConverter.PRODUCT_HOSTING);
        PRODUCT_SSO_MAPPING.put(ProductsViewModelConverter.PRODUCT_COMPOZ, ProductsViewModelConverter.PRODUCT_COMPOZ);
        PRODUCT_SSO_MAPPING.put(ProductsViewModelConverter.PRODUCT_RELAIS, ProductsViewModelConverter.PRODUCT_RELAIS);
        PRODUCT_SSO_MAPPING.put(ProductsViewModelConverter.PRODUCT_DOCUMENT, ProductsViewModelConverter.PRODUCT_DOCUMENT);
        PRODUCT_SSO_MAPPING.put(ProductsViewModelConverter.PRODUCT_SITE, ProductsViewModelConverter.PRODUCT_SITE);
        PRODUCT_SSO_MAPPING.put(ProductsViewModelConverter.PRODUCT_WIBOX_VOIP, ProductsViewModelConverter.PRODUCT_WIBOX_VOIP);
        PRODUCT_SSO_MAPPING.put(ProductsViewModelConverter.PRODUCT_WIBOX_TV, ProductsViewModelConverter.PRODUCT_WIBOX_TV);
        PRODUCT_SSO_MAPPING.put(ProductsViewModelConverter.PRODUCT_WIBOX_BOX, ProductsViewModelConverter.PRODUCT_WIBOX_BOX);
        PRODUCT_SSO_MAPPING.put(ProductsViewModelConverter.PRODUCT_WIBOX_MAILBOX, ProductsViewModelConverter.PRODUCT_WIBOX_MAILBOX);

    }

    /**
     * Returns the icon for a type regardless of case, e.g. "fibers" becomes "FIBERS" and yields
     * the fibre icon; productType must be non-null, since calling toUpperCase on null throws
     * NullPointerException.
     */
    public static int getProductIcon(String productType) {
        if (PRODUCT_MAPPING.containsKey(productType.toUpperCase(Locale.FRANCE))) {
            return PRODUCT_MAPPING.get(productType.toUpperCase(Locale.FRANCE)).drawableResource;
        }
        // Any unmapped type, such as "ISP", gets the ADSL icon instead of failing.
        return R.drawable.ic_product_adsl_36dp;
    }

    /**
     * Hands out the static map itself, not a copy, so any change a caller makes is seen by every
     * later lookup.
     */
    public static Map<String, String> getProductSsoMapping() {
        return PRODUCT_SSO_MAPPING;
    }

    /**
     * Case-insensitive check against the same nine types held in PRODUCT_SSO_MAPPING, with null or
     * empty names returning false: "hosting" returns true, "Mobiles" returns false.
     */
    static boolean isSSOProduct(String productName) {
        if(StringUtil.isNullOrEmpty(productName)){
            return false;
        }
        // A switch on a String compares with equals, so the upper-cased name must match a constant
        // exactly, underscores included, as in WIBOX_TV.
        switch (productName.toUpperCase(Locale.FRANCE)) {
            case ProductsViewModelConverter.PRODUCT_HOSTING:
            case ProductsViewModelConverter.PRODUCT_COMPOZ:
            case ProductsViewModelConverter.PRODUCT_RELAIS:
            case ProductsViewModelConverter.PRODUCT_DOCUMENT:
            case ProductsViewModelConverter.PRODUCT_SITE:
            case ProductsViewModelConverter.PRODUCT_WIBOX_VOIP:
            case ProductsViewModelConverter.PRODUCT_WIBOX_TV:
            case ProductsViewModelConverter.PRODUCT_WIBOX_BOX:
            case ProductsViewModelConverter.PRODUCT_WIBOX_MAILBOX:
                return true;
            default:
                return false;
        }
    }

    /**
     * Null input gives an empty list. Otherwise each product whose type is an enabled key of
     * PRODUCT_MAPPING becomes a ProductViewModel carrying its id, name, type, mapped icon,
     * description, active flag and user id, in source order. Example: types FIBERS, ISP and voips
     * yield two rows, with the fibre and VoIP icons.
     */
    List<ProductViewModel> convertToViewModel(Products products) {
        // Collections.emptyList is immutable, so callers must not add to the result in this case.
        if (products == null)
            return Collections.emptyList();

        // The direct PRODUCT_MAPPING.get in the map step cannot return null because the filter has
        // already required the key; each product type must be non-null, as both steps upper-case
        // it.
        return Stream.of(products.getProductList())
                .filter(product -> isProductContainsAndEnable(product.getType()))
                .map(product -> new ProductViewModel(
                        product.getProductId(),
                        product.getName(),
                        product.getType(),
                        //get data associate to type
                        PRODUCT_MAPPING.get(product.getType().toUpperCase(Locale.FRANCE)).drawableResource,
                        product.getDescription(),
                        product.isActive(),
                        product.getUserid()))
                .collect(Collectors.toList());
    }

    /**
     * True only when the upper-cased type is a key and its entry is enabled; containsKey is tested
     * first so get is never dereferenced for an unknown type.
     */
    private boolean isProductContainsAndEnable(String productType) {
        return PRODUCT_MAPPING.containsKey(productType.toUpperCase(Locale.FRANCE))
                && PRODUCT_MAPPING.get(productType.toUpperCase(Locale.FRANCE)).isEnable;
    }

    /**
     * Holds one type's icon resource and the flag convertToViewModel uses to hide that type.
     */
    private static class ProductData {

        /**
         * Unboxed to int by getProductIcon and passed as-is to ProductViewModel.
         */
        Integer drawableResource;
        boolean isEnable;

        ProductData(Integer drawableResource, boolean isEnable) {
            this.drawableResource = drawableResource;
            this.isEnable = isEnable;
        }
    }
}
