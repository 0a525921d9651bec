package com.app.lutiwallet;

public final class R {
  private R() { }

  public static final class color {
    private color() { }

    public static int black = 2131099682;

    public static int purple_200 = 2131100421;

    public static int purple_500 = 2131100422;

    public static int purple_700 = 2131100423;

    public static int teal_200 = 2131100436;

    public static int teal_700 = 2131100437;

    public static int white = 2131100442;
  }

  public static final class drawable {
    private drawable() { }

    public static int ic_launcher_background = 2131230890;

    public static int ic_launcher_foreground = 2131230891;
  }

  public static final class mipmap {
    private mipmap() { }

    public static int ic_launcher = 2131623936;

    public static int ic_launcher_adaptive_back = 2131623937;

    public static int ic_launcher_adaptive_fore = 2131623938;

    public static int ic_launcher_round = 2131623939;
  }

  public static final class string {
    private string() { }

    public static int app_name = 2131820574;

    public static int firebase_database_url = 2131820635;

    public static int gcm_defaultSenderId = 2131820636;

    public static int google_api_key = 2131820640;

    public static int google_app_id = 2131820641;

    public static int google_crash_reporting_api_key = 2131820642;

    public static int google_storage_bucket = 2131820643;

    public static int project_id = 2131820814;
  }

  public static final class style {
    private style() { }

    public static int Theme_App_Starting = 2131886613;

    public static int Theme_LutiWallet = 2131886643;
  }

  public static final class xml {
    private xml() { }

    public static int backup_rules = 2132017152;

    public static int data_extraction_rules = 2132017153;

    public static int file_paths = 2132017154;

    public static int network_security_config = 2132017156;
  }
}
