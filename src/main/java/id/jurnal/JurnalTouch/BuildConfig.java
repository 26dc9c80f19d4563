package id.jurnal.JurnalTouch;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "id.jurnal.JurnalTouch";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 72;
  public static final String VERSION_NAME = "1.15.16";
  public static final Boolean FABRIC = true;
  public static final Boolean LOG = false;
  public static final Boolean REALM = BuildConfig.FABRIC;
  public static final String API_KEY = "YOUR_API_KEY";
  public static final String BASE_URL = "https://touch.bookkeeping.example";
  public static final String ENDPOINT = "https://api.bookkeeping.example/";
}
