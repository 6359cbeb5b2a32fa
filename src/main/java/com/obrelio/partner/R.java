package com.obrelio.partner;

public final class R {
  private R() {}

  public static final class bool {
    public static int dq_launch_light_bars = 2131034114;

    private bool() {}
  }

  public static final class color {
    public static int dq_launch_background = 2131099707;

    public static int partner_launch_background = 2131099728;

    private color() {}
  }

  public static final class drawable {
    public static int obrelio_icon = 2131230829;

    public static int dq_brand_icon = 2131230830;

    public static int dq_launch = 2131230831;

    public static int dq_splash_icon = 2131230832;

    public static int ic_brand_monochrome = 2131230837;

    public static int ic_launcher_background = 2131230844;

    public static int ic_qube_notification = 2131230845;

    private drawable() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131558400;

    public static int ic_launcher_foreground = 2131558401;

    public static int ic_launcher_round = 2131558402;

    private mipmap() {}
  }

  public static final class raw {
    public static int order_ring = 2131623937;

    public static int qube_activation = 2131623938;

    private raw() {}
  }

  public static final class string {
    public static int default_web_client_id = 2131689534;

    public static int gcm_defaultSenderId = 2131689544;

    public static int google_api_key = 2131689548;

    public static int google_app_id = 2131689549;

    public static int google_crash_reporting_api_key = 2131689550;

    public static int google_storage_bucket = 2131689551;

    public static int project_id = 2131689613;

    private string() {}
  }

  public static final class style {
    public static int PartnerTheme = 2131755173;

    public static int PartnerThemeApi27 = 2131755174;

    public static int PartnerThemeBase = 2131755175;

    private style() {}
  }

  public static final class xml {
    public static int data_extraction_rules = 2131886080;

    public static int locales_config = 2131886081;

    private xml() {}
  }
}
