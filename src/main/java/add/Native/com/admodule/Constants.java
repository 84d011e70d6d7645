/*
 * Holds the shared values of the module: string keys and labels, the session and token header
 * names, integer request tags, and byte arrays with encoded base and endpoint paths.
 * AddShow.urlFor pairs each TAG_ value with a URL_ array. AndroidUtils.urlOf turns those bytes
 * into text before a request is sent. Each array is stored as bytes instead of a string literal
 * and ends with byte 10.
 */
package add.Native.com.admodule;

public class Constants {

    /**
     * These strings are public static but not final, so any class can reassign them at run time,
     * and every reader then sees the new value.
     */
    public static String TITLE = "title";
    public static String web = "web";
    public static String fullscreen = "fullscreen";
    public static String install = "install";
    public static String click = "click";
    public static String banner = "banner";
    public static String title_work = "Work Bonus";
    public static String title_extra = "Extra Bonus";
    public static String mega_work = "Mega Bonus";
    public static String AMOUNT = "amount";
    public static String ISCLICK = "isClick";
    public static String ISCLICK_INSTALL = "isClick_install";
    /**
     * position is one mutable int for the whole process, starting at 0, and any class can read or
     * change it.
     */
    public static int position = 0;
    public static String IS_ACTION = "action";
    public static String ACTION_CLICK = "IS_CLICK";
    public static String NEXT_TYPE = "Next_TYPE";
    public static String NEXT_MSG = "next_msg";
    public static String NEXT_ADS = "NEXT_ADS";
    public static String BANNER_INSTALL = "banner_install";


    public static final String thing = "asdf23g7hjkle374";
    public static final String d3 = "hjkl";

    /**
     * HEADER_2 is used three ways: as a header name, as the StoreUserData key, and as the field
     * read from the login reply's data object. Changing its value changes all three together.
     */
    public static final String HEADER_1 = "session";
    public static final String HEADER_2 = "token";


    /**
     * urlFor's switch matches tags by value, so each tag must be a distinct compile-time constant.
     * The first group has five digits (10002 to 10009) and the rest have six (100010 upward), so
     * the two ranges cannot collide. For example, 100010 is not 10010.
     */
    public static final int TAG_ADD_PHONE_REFERRAL = 10002;
    public static final int TAG_GET_VIDEO = 10003;
    public static final int TAG_GET_CATEGORY = 10004;
    public static final int TAG_VIEW_VIDEO = 10005;
    public static final int TAG_LIKE_VIDEO = 10006;
    public static final int TAG_SHARE_VIDEO = 10007;
    public static final int TAG_SEARCH_VIDEO = 10008;
    public static final int TAG_REPORT_VIDEO = 10009;

    public static final int TAG_ACTIVITY = 100010;
    public static final int TAG_MY_NETWORK = 100011;
    public static final int TAG_GET_TRANSACTION = 100012;
    public static final int TAG_GET_NOTIFICATION = 100013;
    public static final int TAG_GET_BALANCE = 100014;
    public static final int TAG_ADD_COIN = 100015;

    public static final int TAG_GET_STATUS_VIDEO = 100016;
    public static final int TAG_SEARCH_STATUS_VIDEO = 100017;
    public static final int TAG_SHARE_STATUS_VIDEO = 100018;
    public static final int TAG_VIEW_STATUS_VIDEO = 100019;
    public static final int TAG_LIKE_STATUS_VIDEO = 100020;
    public static final int TAG_MAKE_REQUEST = 100021;
    public static final int TAG_MY_TEAM_BY_LEVEL = 100022;
    public static final int TAG_REPORT_STATUS_VIDEO = 100023;
    public static final int TAG_NEWS = 100024;
    public static final int TAG_GET_VIDEO_CATEGORY = 100025;
    public static final int TAG_GET_VIDEO_STATUS_CATEGORY = 100026;
    /**
     * AddShow treats TAG_LOGIN_NEW specially: its requests never carry the stored token, and its
     * reply is parsed to save a new one.
     */
    public static final int TAG_LOGIN_NEW = 100027;
    public static final int TAG_SETTING = 100028;
    /**
     * BASE_URL is placed in front of every endpoint path. It is made of base64-alphabet characters
     * with = padding and a trailing byte 10, which is why it goes through AndroidUtils.urlOf
     * instead of being used as text. final fixes only the array reference: any class can still
     * overwrite elements, and that would change every later URL.
     */
    public static final byte[] BASE_URL = new byte[]{'8', '0', 'B', 'Z', '8', 'O', '6', 'u', 'm', '+', '1', 'k', 'Z', '6', 'N', 'z', 'O', 'e', 'X', 'a', 's', 'n', 'm', 'Q', 'I', 'p', 'k', 'l', 'w', 'n', 'y', '4', 'P', 'U', '+', 'x', '7', 'L', 'Q', 'K', '3', 'T', 'N', 'y', 'Z', 'P', 'O', 'n', '7', '6', '2', 'k', 'w', 'w', '=', '=', 10};
    /**
     * VIDEO_THUMB, VIDEO_BASE and STATUS_VIDEO_BASE share their first 32 characters. None of the
     * three is returned by urlFor.
     */
    public static final byte[] VIDEO_THUMB = new byte[]{'7', 'r', 'P', 'O', 'h', 'W', 'R', 'P', 'w', 'a', 'p', 'X', 'x', 'z', 'K', 'O', 'L', 'o', 'X', 'F', 'j', 'E', 's', 'J', 'z', 'n', 'O', 'e', '9', 't', 'g', 'I', 'X', '3', 'm', '4', 'i', 'n', 'A', 'X', 'S', 'H', 'Q', 'F', 'b', 'Q', 'g', 'U', 'G', 'L', 'p', 'v', '6', 'g', '=', '=', 10};
    public static final byte[] VIDEO_BASE = new byte[]{'7', 'r', 'P', 'O', 'h', 'W', 'R', 'P', 'w', 'a', 'p', 'X', 'x', 'z', 'K', 'O', 'L', 'o', 'X', 'F', 'j', 'E', 's', 'J', 'z', 'n', 'O', 'e', '9', 't', 'g', 'I', '5', 'x', 'o', '5', '4', '1', 'U', '/', 'x', 'X', 'q', '2', 'w', '1', '8', 'g', '3', 'u', 'D', 'r', 'n', 'A', '=', '=', 10};
    /**
     * STATUS_VIDEO_THUMB is the only array with byte 10 in its middle as well as at its end, so
     * any reader of it must accept an embedded line break.
     */
    public static final byte[] STATUS_VIDEO_THUMB = new byte[]{'p', '/', 'l', '2', 'f', 'z', '4', '/', 'X', 'd', 'z', '+', 'm', 'n', 'V', 'x', 'f', 'd', 'C', '5', 'V', 'R', '8', 'X', 'q', 'n', '0', 'e', 'V', 'G', 'j', 'v', 'Q', '8', '9', 'D', 'k', 'J', '+', 'a', 'm', 'S', 'M', 'c', 'd', 'q', '9', 'M', 'L', '7', 'e', '/', 'I', 'R', 'y', 'z', '7', 'F', 'Y', 'V', 'm', 'y', 'l', 'l', 'd', 'D', 'O', '7', '3', 'S', 'W', 'r', 'j', '0', 'T', 'O', 10, 'o', 'T', 'z', 'A', 'n', 'O', '3', 'w', 'w', 'Q', '=', '=', 10};
    /**
     * STATUS_VIDEO_BASE has no = padding before its final byte 10, unlike most arrays here.
     */
    public static final byte[] STATUS_VIDEO_BASE = new byte[]{'7', 'r', 'P', 'O', 'h', 'W', 'R', 'P', 'w', 'a', 'p', 'X', 'x', 'z', 'K', 'O', 'L', 'o', 'X', 'F', 'j', 'E', 's', 'J', 'z', 'n', 'O', 'e', '9', 't', 'g', 'I', 'c', '+', 'J', '6', 'o', 'O', 'v', 'z', '0', 'J', 'B', 's', 'w', 't', '4', 'J', 'l', 'b', 'f', '+', 'o', 'I', 'n', 'f', 'C', '9', '4', 'I', 'T', '+', 'Q', 'K', 10};
    /**
     * URL_LOGIN is not returned by urlFor; login requests use URL_LOGIN_NEW, which TAG_LOGIN_NEW
     * selects.
     */
    public static final byte[] URL_LOGIN = new byte[]{'h', 'V', 'd', 'v', 'l', '7', 'c', '3', 'H', 'z', '/', 'C', 'G', 'N', 'G', 'z', 'Z', 'x', 'P', 'd', 'o', 'A', '=', '=', 10};

    public static final byte[] URL_LOGIN_NEW = new byte[]{'8', 'e', 'p', '0', '3', '3', 'Q', 'T', 'Y', 'D', 'y', 'm', 'd', 's', 'P', 'J', 'K', 'b', 'D', 'Q', 'v', 'A', '=', '=', 10};
    public static final byte[] URL_ADD_PHONE_REFERRAL = new byte[]{'G', 'R', 'B', '3', 'j', 'G', '4', 'k', 'C', 'S', 'j', 'z', 'C', 'l', 'N', 'r', 'I', 'i', '+', 'A', '7', 'U', '3', '9', 'i', 'I', 'E', 'g', '2', 'V', 'm', 'x', 10};
    public static final byte[] URL_GET_VIDEO = new byte[]{'1', 'g', 'C', 'P', 'a', '+', 't', '2', 'M', '+', 'y', 'S', 'I', 't', 'U', '6', 'b', 'u', 'u', 'c', 'B', 'w', '=', '=', 10};
    public static final byte[] URL_GET_CATEGORY = new byte[]{'J', 'H', '8', 'w', 'i', 'e', 'z', '7', '1', 'q', '5', 'w', 'A', 'b', 'Z', 'l', 'r', 'y', 'W', 'k', 'k', 'N', 't', 'D', 'm', 'Z', 'U', '1', 'k', '8', 'S', 't', 10};
    public static final byte[] URL_VIEW_VIDEO = new byte[]{'U', 'i', 'l', 'J', 'C', '3', 'z', 'Y', 'u', '1', 'D', 'l', '5', '9', 'f', 'S', 'H', 'S', '4', 'r', 'r', 'w', '=', '=', 10};
    public static final byte[] URL_LIKE_VIDEO = new byte[]{'e', 'N', 'X', 'X', '7', '0', 'X', 'G', 'o', 'x', 'P', 'l', '5', '9', 'f', 'S', 'H', 'S', '4', 'r', 'r', 'w', '=', '=', 10};
    public static final byte[] URL_SHARE_VIDEO = new byte[]{'H', 'l', 'h', 'H', 'S', 'Q', 'Z', 'J', 'P', '1', 'd', 'c', 'I', 'o', 'm', 'd', 'a', 'u', 'k', 'h', 'm', 'A', '=', '=', 10};
    public static final byte[] URL_SEARCH_VIDEO = new byte[]{'i', '5', '7', '+', '/', 'a', '3', 'Z', '0', 'V', '+', 'L', '3', 'H', '5', 'y', '2', '4', 'L', 'I', '0', '9', 't', 'D', 'm', 'Z', 'U', '1', 'k', '8', 'S', 't', 10};
    public static final byte[] URL_REPORT_VIDEO = new byte[]{'W', '4', 'a', '3', 'o', '/', 'm', '9', 'Z', 'c', '6', 'L', '3', 'H', '5', 'y', '2', '4', 'L', 'I', '0', '9', 't', 'D', 'm', 'Z', 'U', '1', 'k', '8', 'S', 't', 10};
    public static final byte[] URL_ACTIVITY = new byte[]{'C', 'H', '7', 'D', 'k', 'g', 'L', 'N', 'H', 'h', 'W', 'o', '8', 'C', 'I', '6', 'v', 'f', 'p', 'u', 'y', 'Q', '=', '=', 10};
    public static final byte[] URL_MY_NETWORK = new byte[]{'4', 'P', '4', 'C', 'T', 'T', 'c', 'k', 'i', 'l', 'q', 'H', 'N', 'Q', '+', '+', 'd', 'w', 'R', '6', '3', 'g', '=', '=', 10};
    public static final byte[] URL_MY_TEAM_BY_LEVEL = new byte[]{'H', 'a', 'v', 'A', 'F', 'd', 'S', 'l', 'm', 'S', '8', 'Q', '5', 'M', 'F', 'A', 'e', 'V', 'f', 'N', 'i', 'a', 'j', 'w', 'I', 'j', 'q', '9', '+', 'm', '7', 'J', 10};
    public static final byte[] URL_GET_TRANSACTION = new byte[]{'6', 'e', 'p', 'o', 'A', 'Y', 'U', '/', 'l', 'R', 'X', 'r', '6', 'U', 'P', '5', '8', 'l', 'j', '3', 'H', '1', 'Y', '2', 'r', 'E', 'm', 'C', 'x', 'e', 'Y', 'D', 10};
    public static final byte[] URL_GET_NOTIFICATION = new byte[]{'s', '/', 'E', 'u', 'R', 'T', 'e', 'b', 'X', 'N', 'U', 'x', 'l', 'v', 'y', 'E', '2', 'u', 'C', 'v', 'w', 'q', 'j', 'w', 'I', 'j', 'q', '9', '+', 'm', '7', 'J', 10};
    public static final byte[] URL_GET_BALANCE = new byte[]{'0', 'U', 'l', 'c', 't', 'r', 'Q', 'C', 'i', 'x', 'R', '/', '3', '4', '+', 'q', 'Y', 'U', '2', '7', 'Q', 'w', '=', '=', 10};
    public static final byte[] URL_ADD_COIN = new byte[]{'p', 'v', 'd', 'w', 'h', 'D', 'i', 'C', 'I', 'l', 'G', 'o', '8', 'C', 'I', '6', 'v', 'f', 'p', 'u', 'y', 'Q', '=', '=', 10};

    /**
     * The numeric entries here are stored exactly like the character literals around them, because
     * each element of a byte array is just a byte value.
     */
    public static final byte[] URL_MAKE_REQUEST = new byte[]{'J', 'b', 'I', 'Y', '/', 'E', 'h', 'g', '5', 's', 'h', '2', 'H', '6', '6', '5', 'a', 'D', 'S', '5', 85, 't', 't', 68, 'm', 'Z', 'U', '1', 'k', '8', 'S', 't', 10};
    public static final byte[] URL_GET_STATUS_VIDEO = new byte[]{'e', 'S', 'u', 'L', 'h', 'd', 'U', 'G', 'Y', '6', 'h', 's', 'w', 't', '4', 'J', 'l', 'b', 'f', '+', 'o', 'M', 't', '5', 'B', 'n', 'W', 'G', '1', 'K', '6', 'M', 10};
    public static final byte[] URL_SEARCH_STATUS_VIDEO = new byte[]{'5', 'a', '9', 'j', '8', 'm', 'P', 'k', 'w', 'h', '+', 't', '0', 'L', '0', '2', 'm', '7', '8', 'N', 's', 'l', 'w', 'i', 'i', 'Z', '1', 'q', '6', 'S', 'G', 'Y', 10};
    public static final byte[] URL_SHARE_STATUS_VIDEO = new byte[]{'7', 'i', 'O', 'e', 'K', '2', 'O', 'S', 's', 'G', 'a', 'p', 'n', '2', '5', 'V', 'z', 'F', 'S', 'a', 'S', 'e', 'X', 'n', '1', '9', 'I', 'd', 'L', 'i', 'u', 'v', 10};
    public static final byte[] URL_VIEW_STATUS_VIDEO = new byte[]{'d', 'O', 'n', '7', 'M', 'B', 'x', 'Y', 'K', 'n', 'A', 'S', '/', 'h', 'n', 't', 'R', 'H', 'A', 'Y', 'V', 'E', 'j', 'T', 'U', 'T', '6', 'O', 'u', 'j', 'g', 'u', 10};
    public static final byte[] URL_LIKE_STATUS_VIDEO = new byte[]{'i', 'l', '8', '+', 'z', 'A', 'p', 'H', 'E', 'w', 'A', 'S', '/', 'h', 'n', 't', 'R', 'H', 'A', 'Y', 'V', 'E', 'j', 'T', 'U', 'T', '6', 'O', 'u', 'j', 'g', 'u', 10};
    public static final byte[] URL_REPORT_STATUS_VIDEO = new byte[]{'C', 'y', 'w', '0', 'J', 'V', 'U', 'R', 'c', 'l', 'K', 't', '0', 'L', '0', '2', 'm', '7', '8', 'N', 's', 'l', 'w', 'i', 'i', 'Z', '1', 'q', '6', 'S', 'G', 'Y', 10};
    public static final byte[] URL_NEWS = new byte[]{'g', 'H', 'x', 'I', 'i', '9', 'C', 'D', 'I', '4', 'O', 'o', '8', 'C', 'I', '6', 'v', 'f', 'p', 'u', 'y', 'Q', '=', '=', 10};
    /**
     * URL_GET_VIDEO_CATEGORY and URL_GET_VIDEO_STATUS_CATEGORY hold identical bytes, so
     * TAG_GET_VIDEO_CATEGORY and TAG_GET_VIDEO_STATUS_CATEGORY send requests to the same path.
     */
    public static final byte[] URL_GET_VIDEO_CATEGORY = new byte[]{'e', 'S', 'u', 'L', 'h', 'd', 'U', 'G', 'Y', '6', 'i', 'H', 'L', 'D', 'c', 'q', 'k', 'w', 'P', 'o', 'T', '9', 'r', 'j', 'B', 'A', '7', 'Z', 'n', 'V', 'e', 'z', 10};
    public static final byte[] URL_GET_VIDEO_STATUS_CATEGORY = new byte[]{'e', 'S', 'u', 'L', 'h', 'd', 'U', 'G', 'Y', '6', 'i', 'H', 'L', 'D', 'c', 'q', 'k', 'w', 'P', 'o', 'T', '9', 'r', 'j', 'B', 'A', '7', 'Z', 'n', 'V', 'e', 'z', 10};
    /**
     * Reached through TAG_SETTING in urlFor.
     */
    public static final byte[] URL_GET_SETTING = new byte[]{'a', 'e', '4', 'e', 'k', 'X', 'X', 'r', 'g', 'L', '1', 'W', 'N', 'q', 'x', 'J', 'g', 's', 'X', 'm', 'A', 'w', '=', '=', 10};

}
