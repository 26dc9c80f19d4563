/*
 * Groups the app's fixed values into nested interfaces: keys, request codes, API paths, date
 * patterns, status strings and printer layout numbers. Every field declared in an interface is
 * implicitly public static final, so these values are compile-time constants copied into the code
 * that reads them, and changing one means recompiling those readers. Nested interfaces are
 * implicitly static and serve only as namespaces, so IPreferences.IPrinter and the top-level
 * IPrinter are different types and need qualified names.
 */
package id.jurnal.JurnalTouch.utils;

public interface Constants {
    String DEVICE_OS = "Android";
    String PLAY_STORE = "https://play.google.com/store/apps/details?id=id.jurnal.JurnalTouch";
    int RETRY_CHANCES = 2;

    interface ILocale {
        String Language = "locale_language";
    }

    interface IDigit {
        /**
         * Currency's input formatters cap fraction digits at this count: addNumber stops appending
         * once 6 fraction digits exist, so 1.123456 plus the digit 7 stays 1.123456, and longer
         * input is truncated.
         */
        int DECIMAL_PLACES = 6;
    }

    interface IStatus {
        int SUCCESS = 0;
        int FAILED = 1;
    }

    interface INotice {
        int DIALOG_DELAY = 1500;
    }

    interface IMail {
        String EMAIL_CC_1 = "team@mail.example";
        String EMAIL_CC_2 = "helpdesk@mail.example";
        String EMAIL_SARAN = "feedback@mail.example";
    }

    interface INetwork {
        String DEFAULT_UNKNOWN_ERROR_MESSAGE = "We are experiencing problem to connect to our server, please try again later...";
        String NO_CONNECTION = "Check your connection and try again.";
        int TIMEOUT = 60;
    }

    interface IIntent {
        String DESTINATION = "home";
    }

    interface INavigationMenu {
        int NEW_SALES = 0;
        int TRANSACTION = 1;
        int PRODUCT = 2;
        int SETTINGS = 3;
    }

    interface IGlobalSettings {
        /**
         * The letters follow Java date-pattern syntax: EEEE gives the full weekday name and d an
         * unpadded day, so the text depends on the locale it is formatted with.
         */
        String HEADER_DATE_PATTERN = "EEEE, d MMM yyyy";
        String STOCK_DATE_PATTERN = "dd/MM/yyyy HH:mm:ss";
        String DETAIL_DATE_PATTERN = "E, dd-MMMM-yyyy HH:mm";
        String API_SLASH_DATE_PATTERN = "yyyy-MM-dd";
        /**
         * Currency.isAlreadyMaximumDigit counts characters after removing R, p and commas, so a
         * decimal point also counts: 1,234,567.8 becomes 1234567.8, which is nine characters and
         * reaches this limit, yet addNumber still takes fraction digits because the text holds a
         * point.
         */
        int MAXIMUM_PRICE_DIGIT = 9;
    }

    interface ITransactionStatus {
        String CREATED = "created";
        String PENDING = "pending";
        String RESYNCING = "resyncing";
        String ERROR = "error";
        String SYNCING = "syncing";
        String IGNORED = "ignored";
        String VOIDED = "void";
    }

    interface IDiscount {
        String PERCENT = "percent";
        String VALUE = "value";
    }

    interface IPath {
        String BASE_URL = "/JurnalTouch/";
    }

    interface ITime {
        /**
         * The product is evaluated in int arithmetic before widening to long: 7 * 24 * 3600 * 1000
         * = 604,800,000 ms, seven days, which stays below Integer.MAX_VALUE, whereas a much larger
         * day count written the same way would overflow first.
         */
        long NOT_SYNCED = 7 * 24 * 3600 * 1000;
        int AUTO_DELETE_DAYS = 90;
    }

    interface IWebView {
        String WEB_VIEW_TITLE = "web_view_title";
        String WEB_VIEW_URL = "web_view_url";
    }

    interface IPreferences {
        String LAST_SYNC_DATE = "last_sync_date";

        interface IReminder {
            String AUTO_DELETE_REMINDER_INSTRUCTION = "auto_delete_reminder_instruction";
        }

        interface ISync {
            String PRODUCTS = "sync_products";
        }

        interface ILocation {
            String LATITUDE = "last_latitude";
            String LONGITUDE = "last_longitude";
        }

        interface IPaperSize {
            String PAPER_SIZE = "32";
        }

        interface IPrinter {
            String NAME = "printer_name";
            String MAC_ADDRESS = "mac_address";
        }
    }

    interface IQRCodes {
        String QR_RESULT = "QRRESULT01";
        int QR_REQUEST = 1;
    }

    interface IPrinter {
        int IMAGE_HEIGHT = 300;
        int MAXIMUM_CONNECT_TRY = 2;

        int productQuantitySpace = 1;
        int productSpace = 1;
        int productTab = 5;
        int totalWord = 5;
        int subtotalWord = 8;
        int changeWord = 6;
        int discountWord = 8;
        int discountTotalWord = 14;
        int PrinterMax28 = 28;
        int PrinterMax30 = 30;
        int PrinterMax32 = 32;
        int PrinterMax31 = 31;
        int PrinterMax42 = 42;
        int PrinterMax48 = 48;

        /**
         * The values are distinct and 3 is unused, so states must be compared against these
         * constants rather than treated as a contiguous range.
         */
        interface IPrinterState {
            int BLUETOOTH_NOT_AVAILABLE = 0;
            int BLUETOOTH_NOT_ENABLED = 1;
            int NO_PRINTER_SELECTED = 2;
            int PRINTER_SELECTED = 4;
        }

        interface IStar {
            String PREF_KEY_EMULATION = "pref_key_emulation";
        }
    }

    /**
     * Every code here is distinct, which keeps results and permission callbacks that are told
     * apart only by this int from being confused.
     */
    interface IRequestCodes {
        int GET_READ_PHONE_STATE_PERMISSION = 300;
        int GET_LOCATION_PERMISSION = 301;
        int CREATE_SALES = 302;
        int GET_WRITE_EXTERNAL_STORAGE_PERMISSION = 303;
        int GET_READ_EXTERNAL_STORAGE_PERMISSION = 304;
        int GET_CAMERA_PERMISSION = 305;
        int TRANSACTION_DETAIL = 306;
        int GET_BLUETOOTH_PERMISSION = 307;
        int GET_PRINTER_BLUETOOTH_LIST = 600;
        int GET_PRODUCT_DETAIL = 671;
    }

    interface IConfig {
        int SMALLEST_TABLET_WIDTH = 520;
    }

    interface ITransaction {
        int PER_PAGE = 20;
        int BASE_NO = 10000;
    }

    interface IBroadcast {
        /**
         * The string value, not the field name, is what senders and receivers have to agree on.
         */
        String TRANSACTION_FINISH = "transaction_offline";
        String BLUETOOTH_CONNECTION = "bluetooth_connection";
        String TRANSACTION_ACTION = "transaction_action";

        interface IKey {
            String BT_STATUS = "bt_status";
            String BT_NAME = "bt_name";
        }
    }


    interface IBundles {
        String TRANSACTION = "transaction";
        String TRANSACTION_ID = "transaction_id";
        String TRANSACTION_NO = "transaction_no";
        String SYNC_PROGRESS = "sync_progress";
        String SYNC_UUID = "uuid";
        String IS_SYNC_SUCCESS = "is_sync_success";
        String TRANSACTION_STATUS = "transaction_status";
        String IS_LAST_FOR_CURRENT_UUID = "is_last_for_current_uuid";
        String IS_COPY = "is_copy";
        String IS_LIST = "is_list";
        String SYNC_STATUS = "sync_status";
        String PRODUCT = "product";
    }

    interface IRealm {
        int VERSION = 6;
    }

    interface IPrefixes {
        String CORE = "core/";
    }

    /**
     * Paths have no leading slash, and PRODUCT_DETAIL and VOID_TRANSACTION contain a literal {id}
     * segment that must be filled in before use.
     */
    interface IApis {
        String LOGIN = "api/v1/login";
        String REFRESH = "api/v1/login/refresh";
        String PRODUCTS = "api/v1/products";
        String PRODUCT_DETAIL = "api/v1/products/{id}/stock_info";
        String PAYMENT_METHODS = "api/v1/payment_methods";
        String VERSION = "api/internal/version_managers/jurnal-touch-android";
        String UPDATE_INFO = "api/v1/login/update_info";
        String SALES_INVOICE = "api/v1/sales_invoice";
        String VOID_TRANSACTION = "api/v1/sales_invoice/{id}";
        String SHEET_BASE_URL = "https://cloud-functions.example/";
        String SHEET_USER_INFO = "saveUserInfo";
    }
}
