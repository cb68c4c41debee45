/*
 * Keeps the int request codes and String extra keys that the activities share. Codes go to
 * startActivityForResult and come back in the caller's onActivityResult, as
 * SIGNUP_AGREEMENT_REQUEST does for SignupWebViewActivity. Strings name Intent extras that one
 * side writes with putExtra and the other reads, as SIGNUP_WEBVIEW_URL and URL do. Sender and
 * receiver match on the string value, not on the constant's name.
 */
package com.meltemex.loungeme.utils;

public class IntentKeys {
    //INTENTS
    public final static int LOUNGE_DETAIL_REQUEST = 51;
    /**
     * Derived at compile time: 51 * 10 + 5 = 515. Changing LOUNGE_DETAIL_REQUEST moves this code
     * too (60 would give 605), so recheck it against the other codes after such a change.
     */
    public final static int FAVORITES_REQUEST = LOUNGE_DETAIL_REQUEST * 10 + 5;
    /**
     * Every int code in this class differs from the rest, which lets one onActivityResult tell its
     * launches apart, so a new code has to stay distinct too.
     */
    public final static int PROFILE_REQUEST = 765;
    public final static int FORGOT_PASSWORD_REQUEST = 764;
    public final static int FROM_SEARCH_REQUEST = 687;
    public final static int REQUEST_ID = 123;

    public final static int GAMIFICATION_REQUEST = 333;
    public final static int GAMIFICATION_RESULT_REQUEST = 444;
    public final static int CONFIRMATION_CONFIRMED_REQUEST = 222;
    public final static int REQUIRED_MAIL_REQUEST = 111;
    /**
     * Used by SignupWebViewActivity.newIntent. The caller then gets 555 with RESULT_OK after the
     * confirm button, or with RESULT_CANCELED after close or back.
     */
    public final static int SIGNUP_AGREEMENT_REQUEST = 555;

    /**
     * An int despite the INTENT_KEY_ prefix, so it cannot name an extra the way the String keys
     * below do.
     */
    public final static int INTENT_KEY_FOR_SINGLE_BITE_MEMBERSHIP = 901;
    public static final int EDIT_CARD_REQUEST = 1412;

    /**
     * From here the String keys mostly use their own name as their value, and where they do,
     * unique names give unique extras.
     */
    public static final String INTENT_KEY_CONFIRMATION_MAIL = "INTENT_KEY_CONFIRMATION_MAIL";
    public static final String INTENT_KEY_CONFIRMATION_TYPE = "INTENT_KEY_CONFIRMATION_TYPE";
    public static final String INTENT_KEY_CONFIRMATION_TOKEN = "INTENT_KEY_CONFIRMATION_TOKEN";
    public static final String PHONE_NUMBER_FOR_CALL_CENTER = "PHONE_NUMBER_FOR_CALL_CENTER";
    public static final String INTENT_KEY_GO_MAIN_PAGE = "INTENT_KEY_GO_MAIN_PAGE";
    public static final String INTENT_KEY_LOUNGE_DTO = "INTENT_KEY_LOUNGE_DTO";
    public static final String INTENT_KEY_PRICE = "INTENT_KEY_PRICE";
    public static final String INTENT_TICKET_DTO = "INTENT_TICKET_DTO";
    public static final String INTENT_KEY_CITY_NAME = "INTENT_KEY_CITY_NAME";
    public static final String INTENT_KEY_LOUNGE_ADAPTER = "INTENT_KEY_LOUNGE_ADAPTER";
    public static final String INTENT_KEY_PNR_INFO = "INTENT_KEY_PNR_INFO";
    public static final String INTENT_KEY_CHANGE_PACKET = "INTENT_KEY_CHANGE_PACKET";
    /**
     * The value drops the INTENT_KEY_ prefix, so a reader using a literal must ask for
     * IS_FROM_TUTORIAL.
     */
    public static final String INTENT_KEY_IS_FROM_TUTORIAL = "IS_FROM_TUTORIAL";
    public static final String INTENT_KEY_TO_TUTORIAL = "INTENT_KEY_TO_TUTORIAL";
    public static final String INTENT_KEY_SOCKET_TIMEOUT = "INTENT_KEY_SOCKET_TIMEOUT";
    public static final String INTENT_KEY_IS_LOCATION_PERMISSION = "INTENT_KEY_IS_LOCATION_PERMISSION";
    public static final String INTENT_KEY_IS_FROM_PACKET_CHANGE = "INTENT_KEY_IS_FROM_PACKET_CHANGE";
    public static final String INTENT_KEY_NATIONS = "INTENT_KEY_NATIONS";
    public static final String INTENT_KEY_COUNTRIES = "INTENT_KEY_COUNTRIES";
    public static final String INTENT_KEY_AMOUNT_PAID_TO_EVENTS = "INTENT_KEY_AMOUNT_PAID_TO_EVENTS";
    public static final String INTENT_KEY_FREE_USAGE_COUNT = "INTENT_KEY_FREE_USAGE_COUNT";
    public static final String INTENT_KEY_PAYMENT_ORDER_ID = "INTENT_KEY_PAYMENT_ORDER_ID";
    public static final String INTENT_KEY_IS_INVOICE = "INTENT_KEY_IS_INVOICE";
    public static final String INTENT_KEY_IS_SINGLE_PAID = "INTENT_KEY_IS_SINGLE_PAID";
    public static final String INTENT_KEY_IS_MEMBER_PAID = "INTENT_KEY_IS_MEMBER_PAID";
    public static final String INTENT_KEY_PRICE_TO_PAY = "INTENT_KEY_PRICE_TO_PAY";
    public static final String INTENT_KEY_PAYMENT_URL_FOR_ENTITY_ID = "INTENT_KEY_PAYMENT_URL_FOR_ENTITY_ID";
    public static final String INTENT_KEY_MEMBERSHIP_DTO = "INTENT_KEY_MEMBERSHIP_DTO";
    /**
     * The value is TICKET_ID, without the INTENT_ prefix. It differs from
     * INTENT_TICKET_ID_DEEP_LINK, so the two extras never overwrite each other.
     */
    public static final String INTENT_TICKET_ID = "TICKET_ID";
    public static final String INTENT_KEY_HAS_PACKET = "INTENT_KEY_HAS_PACKET";
    public static final String INTENT_KEY_IMAGE_DTO = "INTENT_KEY_IMAGE_DTO";
    public static final String INTENT_KEY_USER_DTO = "INTENT_KEY_USER_DTO";
    public static final String INTENT_KEY_USER_DTO_LIST = "INTENT_KEY_USER_DTO_LIST";
    public static final String INTENT_KEY_BIN_NUMBER = "INTENT_KEY_BIN_NUMBER";
    public static final String INTENT_KEY_PACKET_HEADER_COLOR = "INTENT_KEY_PACKET_HEADER_COLOR";
    public static final String INTENT_UPDATE_TICKET_REQUEST = "INTENT_UPDATE_TICKET_REQUEST";
    public static final String INTENT_KEY_NO_CONNECTION = "INTENT_KEY_NO_CONNECTION";
    public static final String INTENT_KEY_UPDATE_PROFILE_REQUEST = "INTENT_KEY_UPDATE_PROFILE_REQUEST";
    public static final String INTENT_KEY_ANNOUNCEMENT = "INTENT_KEY_ANNOUNCEMENT";
    public static final String INTENT_KEY_LOGIN_SIGNUP_FROM_PACKET = "INTENT_KEY_LOGIN_SIGNUP_FROM_PACKET";
    public static final String INTENT_KEY_IS_FROM_MEMBERSHIP = "INTENT_KEY_IS_FROM_MEMBERSHIP";
    public static final String INTENT_KEY_AIRPORT_DTO = "INTENT_KEY_AIRPORT_DTO";
    public static final String INTENT_KEY_AIRPORT_DTO_LIST = "INTENT_KEY_AIRPORT_DTO_LIST";
    public static final String INTENT_KEY_AIRPORT_NAME = "INTENT_KEY_AIRPORT_NAME";
    public static final String INTENT_KEY_IS_FROM_SEARCH = "INTENT_KEY_IS_FROM_SEARCH";
    public static final String INTENT_KEY_ACTIVE_ADD_GUESTS = "INTENT_KEY_ACTIVE_ADD_GUESTS";
    /**
     * This key and the next three also drop the prefix: their values are ADULT_COUNT, CHILD_COUNT,
     * DISCOUNTED_CHILD_COUNT and FORCE_PAYMENT.
     */
    public static final String INTENT_KEY_ADULT_COUNT = "ADULT_COUNT";
    public static final String INTENT_KEY_CHILD_COUNT = "CHILD_COUNT";
    public static final String INTENT_KEY_DISCOUNTED_CHILD_COUNT = "DISCOUNTED_CHILD_COUNT";
    public static final String INTENT_KEY_FORCE_PAYMENT = "FORCE_PAYMENT";
    public static final String INTENT_KEY_IS_FREE = "INTENT_KEY_IS_FREE";
    public static final String INTENT_KEY_IS_FROM_ACTIVE_USAGE = "INTENT_KEY_IS_FROM_ACTIVE_USAGE";
    public static final String INTENT_KEY_IS_FROM_PACKET_INFORMATION = "INTENT_KEY_IS_FROM_PACKET_INFORMATION";
    public static final String INTENT_KEY_ACTIVE_TICKET = "INTENT_KEY_ACTIVE_TICKET";
    public static final String INTENT_KEY_IS_SINGLE_BUY = "INTENT_KEY_IS_SINGLE_BUY";
    public static final String INTENT_BUY_TICKET_REQUEST = "INTENT_BUY_TICKET_REQUEST";
    public static final String INTENT_KEY_TICKET_CANCEL = "INTENT_KEY_TICKET_CANCEL";
    public static final String INTENT_KEY_IS_PROMO_CODE_USED = "INTENT_KEY_IS_PROMO_CODE_USED";
    public static final String INTENT_KEY_IS_POINT_USED = "INTENT_KEY_IS_POINT_USED";
    public static final String INTENT_KEY_BILLING_TYPE = "INTENT_KEY_BILLING_TYPE";
    public static final String INTENT_KEY_MULTI_ACCOUNT_START = "INTENT_KEY_MULTI_ACCOUNT_START";
    public static final String INTENT_KEY_LOUNGE_DTO_NAME = "INTENT_KEY_LOUNGE_DTO_NAME";
    /**
     * Has the same value as LOUNGE_ID below, so both address one extra: an Intent written with
     * either is read by the other, and putting both keeps only the later value.
     */
    public static final String INTENT_KEY_LOUNGE_ID = "LOUNGE_ID";
    public static final String IS_FAVORITED = "IS_FAVORITED";
    public static final String INTENT_KEY_LOUNGE_DETAIL = "INTENT_KEY_LOUNGE_DETAIL";
    public static final String IS_NETWORK_AVAILABLE = "IS_NETWORK_AVAILABLE";
    public static final String NETWORK_AVAILABLE_ACTION = "NETWORK_AVAILABLE_ACTION";
    public static final String INTENT_KEY_TERMINAL_NAME = "INTENT_KEY_TERMINAL_NAME";
    public static final String INTENT_TICKET_ID_DEEP_LINK = "INTENT_TICKET_ID_DEEP_LINK";
    public static final String INTENT_KEY_REWARD_FOR_GAME_RESULT = "INTENT_KEY_REWARD_FOR_GAME_RESULT";
    public static final String INTENT_KEY_BILLING_ADDRESS = "INTENT_KEY_BILLING_ADDRESS";
    public static final String INTENT_KEY_RVPOS = "INTENT_KEY_RVPOS";
    public static final String REQUIRED_MAIL_DATA = "REQUIRED_MAIL_DATA";
    public static final String INTENT_KEY_SHOW_POPUP = "INTENT_KEY_SHOW_POPUP";
    /**
     * Equal to INTENT_KEY_LOUNGE_ID, so changing one value alone would split what is now a single
     * extra.
     */
    public static final String LOUNGE_ID = "LOUNGE_ID";
    public static final String OFFSET = "OFFSET";
    public static final String POSITION = "POSITION";
    public static final String INTENT_KEY_LAST_FOUR_DIGITS = "INTENT_KEY_LAST_FOUR_DIGITS";
    public static final String INTENT_KEY_REQUEST_TYPE = "INTENT_KEY_REQUEST_TYPE";
    public static final String INTENT_KEY_LOGIN_SIGNUP = "INTENT_KEY_LOGIN_SIGNUP";
    /**
     * Read back in SignupWebViewActivity.onCreate. The value must be a URL string that the WebView
     * can load, and when it is absent that screen shows nothing.
     */
    public static final String SIGNUP_WEBVIEW_URL = "SIGNUP_WEBVIEW_URL";
    public static final String IS_FOR_SINGLE_BITE = "IS_FOR_SINGLE_BITE";
    /**
     * These three are int codes placed among String keys; 568 and 569 are consecutive, and 9845
     * matches no other code here.
     */
    public static final int TO_3D_PAY = 568;
    public static final int TO_ALTERNATIVE_PAY = 569;
    public static final int TO_EDIT_INVOICE = 9845;
    public static final String INTENT_KEY_LOGIN_MULTI_FLAG = "INTENT_KEY_LOGIN_MULTI_FLAG";
    /**
     * Read by WebViewActivity, while SignupWebViewActivity looks under SIGNUP_WEBVIEW_URL instead,
     * so an address put under one key is not seen by the other screen.
     */
    public static final String URL = "URL";
}
