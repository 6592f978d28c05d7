/*
 * Holds app-wide constants and mutable static state in one class with no methods. Most of the
 * final String fields hold text equal to their own field name, and others hold image and page
 * addresses. The final ints hold fixed numbers. The non-final statics, such as the gift, target,
 * count and search fields, act as process-wide shared variables. Any code can read or overwrite
 * them, and they keep their last value until the process ends.
 */
package com.sydatra.xlgapp.emodels.constant;

public class Constant {
    public static final String REGISTER_PHONE = "REGISTER_PHONE";
    public static final String REGISTER_PASSWORD = "REGISTER_PASSWORD";
    public static final String REGISTER_CODE = "REGISTER_CODE";
    public static final String REGISTER_NICK = "REGISTER_NICK";
    public static final String REGISTER_SEX = "REGISTER_SEX";
    public static final String REGISTER_PROVINCE = "REGISTER_PROVINCE";
    public static final String REGISTER_HIGHT = "REGISTER_HIGHT";
    public static final String REGISTER_AGE = "REGISTER_AGE";
    public static final String REGISTER_CITY = "REGISTER_CITY";
    public static final String REGISTER_MYTYPE = "REGISTER_MYTYPE";
    public static final String REGISTER_MYTYPE_ICON = "REGISTER_MYTYPE_ICON";
    public static final String REGISTER_AIHAO = "REGISTER_AIHAO";
    public static final String REGISTER_QIANMING= "REGISTER_QIANMING";
    public static final String REGISTER_VOICE= "REGISTER_VOICE";
    public static final String REGISTER_VOICEKEY = "REGISTER_VOICEKEY";
    public static final String REGISTER_VOICEBUK = "REGISTER_VOICEBUK";
    public static final String REGISTER_VOICETIME = "REGISTER_VOICETIME";
    public static final String REGISTER_HEADER_KEY = "REGISTER_HEADER_KEY";
    public static final String REGISTER_HEADER_BUCKET = "REGISTER_HEADER_BUCKET";
    public static final String REGISTER_HEADER_URL = "REGISTER_HEADER_URL";
    public static final String REGISTER_JINENG = "REGISTER_JINENG";
    public static final String REGISTER_LIKETYPE = "REGISTER_LIKETYPE";
    public static final String FIRST_AGEIN = "first_agein";
    public static final String FIRST_OPEN = "first_open";
    public static final String REGISTER_WECHART_KEY = "REGISTER_WECHART_KEY";
    public static final String REGISTER_WECHART_STATA_KEY = "REGISTER_WECHART_STATA_KEY";
    public static final String RC_APPHEADER = "https://album.service.example/guanfangtouxiang.png";
    public static final String RC_GROUPHEADER = "https://static.service.example/quntongzhi.png";
    public static final String RC_SYSHEADER= "https://static.service.example/dongtaipinglun.png";
    public static final String RC_FRIENDHEADER = "https://static.service.example/haoyoutongzhi.png";
    public static final String RC_KFHEADER = "https://static.service.example/kefu20200322.jpg";
    public static final String RC_ACTIVITYHEADER = "https://static.service.example/huodongxiaoxi.png";

    /**
     * 默认用户头像
     */
    public static final String RC_USERHEADER = "https://album.service.example/moren_header.png";

    /**
     * 客服界面地址
     */
    public static final String KEFUJIEMIAN = "https://www.service.example/xiangjiaoh5/Contact";


    /**
     * The array reference is final but its two elements are not, so callers can still replace
     * them.
     */
    public static final String[] ages = { "", "" };
    public static final String IS_GROUP_MANAGER = "IS_GROUP_MANAGER";

    /**
     * These values differ from their field names, so match on the string itself rather than
     * assuming it equals the name.
     */
    public static final String REDPAPER_ID_SP = "LAMS_REDPAPER_ID";
    public static final String REDPAPER_DESC_SP = "LAMS_REDPAPER_DESC";

    public static final String SAYHELLO_NUM = "SP_SAYHELLO_NUM";
    public static final String CALLDATE_NUM = "SP_CALLDATE_NUM";

    /**
     * COMFROM is a fixed int while COMFROM_HOME below is a reassignable String, so the two are not
     * interchangeable.
     */
    public static final int COMFROM = 1;
    public static String COMFROM_HOME = "1";
    public static int sayhellotype = 1;
    public static int TOKEN_EXPRIED = -1;
    public static int redPaperType = 2;
    public static String GIFT_NAME = "";
    public static String GIFT_IMAGE = "";

    /**
     * These start at -1 and, not being final, may be reassigned while the app runs, so read them
     * for their current value rather than this initial one.
     */
    public static int WEB_RESP_CODE_SUCCESS = -1;
    public static int HELLO_NUM = -1;
    public static int DATE_NUM = -1;
    public static int DIAMND_NUM = -1;

    public static final int SYSNUM = 3;
    /**
     * The two request codes are distinct so a result handler can tell camera results from preview
     * results.
     */
    public static final int REQUEST_CAMERA_CODE = 2550;
    public static final int REQUEST_PREVIEW_CODE = 2551;



    /**
     * Starts false; as a plain static field it keeps whatever value was last assigned until the
     * process restarts.
     */
    public static boolean isOpenStart = false;

    /**
     * 是否发送礼物
     */
    public static boolean isSendgift = false;

    /**
     * 对方id
     */
    public static String targetId = "";
    public static final String CUSTROME_PHONE = "CUSTROME_PHONE";

    /**
     * Search-related values held as statics, so every reader sees the last value written; the
     * strings start empty, seachischange starts false and seachtype starts at 1.
     */
    public static String startAge = "";
    public static String endAge = "";
    public static String startHight = "";
    public static String endHight = "";
    public static String seachProvince = "";
    public static String seachCity = "";
    public static boolean seachischange = false;

    public static int seachtype = 1;

}
