/*
 * Holds shared constants: conversation target ids for the system notice channels, paging values,
 * limits for recording time and profile ranges, and stored-data key names.
 */
package com.sydatra.xlgapp.pathle.rongYun;

public class RxBindingConfig {
    public final static String SYSTEMID_KEY = "系统通知";
    public final static String GROUP_KEY = "群通知";
    public final static String FRIEND_KEY = "好友通知";
    public final static String ACTIVITY_KEY = "活动消息";
    /**
     * Joins the four notice keys above in this order, so it contains each of them as a substring.
     */
    public final static String SYSMSG_KEY = SYSTEMID_KEY+ACTIVITY_KEY+GROUP_KEY+FRIEND_KEY;
    public final static String PERSONALASSISTANTSESSION_KEY = "111111111111111111";
    public final static int ROWS_KEY = 10012;
    public final static int PAGE_KEY = 10013;
    /**
     * The row count in text form. ROWS_KEY and PAGE_KEY are separate integer keys, not counts.
     */
    public final static String ROWS = "10";
    public final static String FIRST_START = "FIRST_START";



    public final static int RECORDER_MAX_TIME=21;
    public final static int RECORDER_MIN_TIME=5;

    public final static int CODE_TIME=50;
    public final static int AGE_MAX=100;
    public final static int AGE_MIN=18;
    public final static int WEIGHT_MAX=100;
    public final static int WEIGHT_MIN=40;
    public final static int HEIGHT_MAX=199;
    public final static int HEIGHT_MIN=150;
    public final static int CLICK_INTERVAL_TIME=800;
    public final static int SMARTREFRESH_FINISH=500;

    public final static String MYUSERINFO = "MyUserInfo";
    public final static String USERLOGININFO = "UserLoginInfo";
}
