package com.obrelio.partner;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.obrelio.partner";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 53;
  public static final String VERSION_NAME = "0.6.5";
  public static final boolean EXTERNAL_SUBSCRIPTION_CHECKOUT = true;
  // The partner API endpoint; a run points the app elsewhere (the local server) with -Dpartner.api=URL.
  public static final String PARTNER_API = "https://app.tablehub.example/api/api.php";
}
