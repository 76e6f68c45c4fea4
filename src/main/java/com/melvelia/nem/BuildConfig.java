package com.melvelia.nem;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.melvelia.nem";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 191441500;
  public static final String VERSION_NAME = "4.15.0";
  public static final String BUILD_FLAVOR_NAME = "";
  public static final String WS_HOST = "https://api.provider.example";
  public static final String WS_INVOICE_URL = "https://order.provider.example/shop/paiementcb.asp";
}
