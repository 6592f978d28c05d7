/*
 * Holds the addresses that the app's network code requests, as public static final String fields.
 * Most are the API root BASE_USRL with an endpoint path appended to it. A few are full web-page
 * addresses on a separate host and do not depend on BASE_USRL. Every value is built from literals
 * or from BASE_USRL plus a literal, so each is a compile-time constant that Java copies into any
 * class that reads it. When a value changes, those callers must be rebuilt as well. The class has
 * no methods and no mutable state.
 */
package com.sydatra.xlgapp.net;

/**
 * Read statically, for example ApiConstant.LOGIN. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would hold nothing.
 */
public class ApiConstant {

    public final static String BASE_USRL = "https://api.app-service.example/xingbar/";

    /**
     * A complete page address on the web host, not a path under BASE_USRL, so changing the API
     * root leaves it untouched.
     */
    public static final String KEFUJIEMIAN = "https://www.web-pages.example/xiangjiaoh5/Contact";
    /**
     * Uses the lv2/ prefixed album path lv2/album/xingBarGetTaAlbum, which is a different server
     * path from GETOTHERPICS at album/getTaAlbum.
     */
    public static final String PICPAY = BASE_USRL + "lv2/album/xingBarGetTaAlbum";
    /**
     * Resolves under lv2/diaConsRecord/, the same controller path as DUIHUANYUE, CALLDIA and
     * GETTODAYDIA, while GETVIDEOLIST goes to userVideo/viewTaVideo.
     */
    public static final String VIDEOPAY = BASE_USRL + "lv2/diaConsRecord/viewTaVideo";
    /**
     * WXGILY and WXBOY hold the identical string, so code that picks one or the other opens the
     * same page.
     */
    public static final String WXGILY = "https://www.web-pages.example/share/X_B/wechatman";
    public static final String WXBOY = "https://www.web-pages.example/share/X_B/wechatman";
    /**
     * These share pages sit in the same share/X_B/ folder and differ only in their last segment.
     */
    public static final String PRIVITESSS = "https://www.web-pages.example/share/X_B/privacy";
    public static final String VIPPOWER = "https://www.web-pages.example/share/X_B/privilege";
    public static final String VIPSSS = "https://www.web-pages.example/share/X_B/member";
    public static final String USERSSS = "https://www.web-pages.example/share/X_B/user";


    public static final String PIC_SHUIYIN = "";


    //注册
    public static final String REGISTER = BASE_USRL + "lv2/appUser/register";
    //注册发送验证码
    public static final String REGISTERGETPHONE = BASE_USRL + "lv2/appUser/regVerificationPhone";
    //检查手机号
    public static final String CHECKCODE = BASE_USRL + "appUser/checkPhone";
    //忘记密码发送消息
    public static final String VERIFYCODEV2 = BASE_USRL + "lv2/appUser/getRegisterCode";
    // 忘记密码
    public static final String UPDATEPWDFORGET = BASE_USRL + "xj/appUser/forgetPassword";
    // 获取用户
    public static final String GETPERSON1 = BASE_USRL + "appUser/getMyFriend";
    // 获取关注
    public static final String GETPERSON2 = BASE_USRL + "attentionList/selectMyA";
    // 获取粉丝
    public static final String GETPERSON3 = BASE_USRL + "attentionList/selectAMy";
    // 黑名单
    public static final String GETPERSON4 = BASE_USRL + "blackList/selectAll";
    //登录
    public static final String LOGIN = BASE_USRL + "appUser/passwordLogin";
    public static final String LOGINCODE = BASE_USRL + "lv2/appUser/getLoginCode";//获取登录验证码并发送短信
    public static final String CHECKLOGINCODE = BASE_USRL + "appUser/checkCodeLogin";//校验登录验证码与电话号码
    // 一键登录
    public static final String ONELOGIN = BASE_USRL + "lv2/appUser/phoneOneLogin";
    //反馈上传
    public static final String FEEDBACK = BASE_USRL + "feedback/addFeedback";
    //获取版本更新
    public static final String GETVERSION = BASE_USRL + "appVersion/getLastVersion";
    //获取全局配置
    public static final String GETGLOBALDATA = BASE_USRL + "globalConfig/get";
    //全局配置
    public static final String GETDYNAMICDATA = BASE_USRL + "globalConfig/get";


    //关注
    public static final String FOLLOW = BASE_USRL + "attentionList/add";
    //取消关注
    public static final String CANCEL_FOLLOW = BASE_USRL + "attentionList/remove";


    //设置/更新头像
    public static final String UPDATEHEADER = BASE_USRL + "authHeadImage/addImage";
    //设置背景图
    public static final String UPDATEHEADERBG = BASE_USRL + "lv2/appUser/updateBgImage";
    //用户数据
    public static final String GETMINEINFO = BASE_USRL + "lv2/appUser/xingBarMyPage";

    //钻石贷款可提现查询
    public static final String GETINCOME = BASE_USRL + "appUser/getMyBudget";

    //钻石贷款收益接口
    public static final String GETINCOMEDIA = BASE_USRL + "lv2/diaConsRecord/appUserDiaConsRecord2";

    //钻石转换余额
    public static final String DUIHUANYUE = BASE_USRL + "lv2/diaConsRecord/diaToMoney";

    //提现
    public static final String ADDCASH = BASE_USRL + "drawCash/add";

    //提现记录查询
    public static final String GETBANNERCE = BASE_USRL + "drawCash/getBalance";

    //申请退款
    public static final String REFOUND = BASE_USRL + "backMoney/add";

    //修改用户资料
    public static final String UPDATEUSERINFO = BASE_USRL + "lv2/appUser/updateUserInfo";

    //获取会员时间
    public static final String GETVIPDATETIME = BASE_USRL + "appUser/viptime";

    //设置首页推荐男
    public static final String GETHOMERECOMMENT = BASE_USRL + "lv2/appUser/getOverHead";
    //获取匹配列表
    public static final String MAKEFRIENDSDATA1 = BASE_USRL + "lv2/appUser/miFriends2";
    //再次刷新列表
    public static final String MAKEFRIENDSDATA14 = BASE_USRL + "lv2/appUser/miFriends3";

    //拉黑
    public static final String ADDBLACK = BASE_USRL + "blackList/add";

    //删除拉黑
    public static final String DELETEBLACK = BASE_USRL + "blackList/delete";

    //获取随机昵称
    public static final String GETNICK = BASE_USRL + "trends/getRandNick";

    //获取用户相册
    public static final String GETPICS = BASE_USRL + "album/getMyAlbum";

    //上传相册图片
    public static final String UPLOADPICS = BASE_USRL + "album/addAlbum";

    //获取其他用户的相册
    public static final String GETOTHERPICS = BASE_USRL + "album/getTaAlbum";

    //删除相册图片
    public static final String DELETEPIC = BASE_USRL + "album/deleteAlbum";
    /**
     * Sits under userVideo/, the same prefix as ADDVIDEO and GETVIDEOLIST, not under album/ like
     * the picture deletion above it.
     */
    public static final String DELETEVIDEO = BASE_USRL + "userVideo/deleteUserVideo";


    //修改密码或绑定手机
    public static final String UPDATEPWD = BASE_USRL + "appUser/forgetPassword";

    // 获取改绑定手机验证码
    public static final String GETCODEUPDATEPWD = BASE_USRL + "lv2/appUser/getModifyCode";

    //钻石礼物列表获取
    public static final String GETDIAMAND = BASE_USRL + "androidDiamondPackage/selectAll";

    //获取男礼物
    public static final String GETGIFTDATA1 = BASE_USRL + "gift/selectAll";

    //获取女礼物
    public static final String GETGIFTDATA2 = BASE_USRL + "gift/selectNew";

    //获取会员礼物
    public static final String GETGIFTDATA3 = BASE_USRL + "gift/selectVip";

    //获取男已送礼物钻石金币
    public static final String GETMYGIFIT = BASE_USRL + "manGiftDepot/myGift";

    //获取女已收礼物钻石金币
    public static final String GETSENDGIFT = BASE_USRL + "manGiftDepot/sended";

    //获取礼物预览金币钻石
    public static final String GETGIFTPRICE = BASE_USRL + "manGiftDepot/getPrice";

    //购买礼物
    public static final String SENDGIFT = BASE_USRL + "gift/buy";

    //充值礼物兑换钻石
    public static final String DUIHUANGIFT = BASE_USRL + "manGiftDepot/exchange";


    //查看消息点评列表
    public static final String GETMESSAGEPINGLUNDATA = BASE_USRL + "userMassageList/getCommentList";


    //检查昵称
    public static final String CHECKNAME = BASE_USRL + "appUser/checkNick";
    //注销账号
    public static final String CANCENLINTAION = BASE_USRL + "appUser/logOff";
    //查看微信
    public static final String LOOKWX = BASE_USRL + "lv2/appUser/seeTaContact";
    //获取同城推荐数据
    public static final String GETSAMECITY = BASE_USRL + "userMassageList/getTongCity";

    //切换隐身模式接口
    public static final String SETYINSHEN = BASE_USRL + "appUserDesc/setHide";
    //获取自行招呼数据
    public static final String GETHELLODATA = BASE_USRL + "sayHelloAccoste/getSayHelloAccosteBySex";
    //设置微信
    public static final String SETWX = BASE_USRL + "appUserDesc/setWechat";
    //微信支付
    public static final String SETWXPAY = BASE_USRL + "appUserDesc/wechatPay";


    /**
     * Points at lv2/appUser/autoAuthRealPhoto, which is a different path from ZHENRENRENZHENG
     * (authRealPhoto/addPhoto) in the real-name section further down.
     */
    public static final String FACE_RENZHENG = BASE_USRL + "lv2/appUser/autoAuthRealPhoto";

    /**
     * Holds the same string as CANCENLINTAION, BASE_USRL + "appUser/logOff", so either name sends
     * the request to the same server path.
     */
    public static final String LOGOFF = BASE_USRL + "appUser/logOff";

    //聊天置顶列表
    public static final String GETTALKHEADER = BASE_USRL + "/trends/whoChat";

    //获取用户头像
    public static final String GETUSERNAMEHEADER = BASE_USRL + "appUser/getImage";

    //获取谁看过我
    public static final String GETRECORDDATA = BASE_USRL + "visitor/record";

    //设置自动招呼
    public static final String OPENSAYHELLO = BASE_USRL + "sayHello/openAutoSayHello";
    //查看自动招呼状态
    public static final String GETSAYHELLOSTATA = BASE_USRL + "sayHello/getAutoSayHelloInfo";

    //获取一个自动招呼
    public static final String GETSAYHELLOUSER = BASE_USRL + "sayHello/getOneSayHello";

    //打招呼聊天
    public static final String CHECKCHART = BASE_USRL + "sayHello/queryCanChat";


    //一键精聊
    public static final String DIAOPENCHART = BASE_USRL + "sayHello/diaUnlockSayHello";
    //商城界面
    public static final String GETCOINLIST = BASE_USRL + "lv2/trends/getTrendsCoinList";

    ///////////动态相关
    //发布文字图片
    public static final String ADDDYNAMIC = BASE_USRL + "lv2/trends/addTrends2";
    //视频
    public static final String ADDVIDEO = BASE_USRL + "userVideo/addUserVideo";
    /**
     * Goes to authUserVoice/addVoice, a separate controller from the trends and userVideo paths
     * around it.
     */
    public static final String ADDVOICE = BASE_USRL + "authUserVoice/addVoice";
    //获取其他用户视频
    public static final String GETVIDEOLIST = BASE_USRL + "userVideo/viewTaVideo";
    /**
     * The path authUserVideo/addVideo is not the same as ADDVIDEO's userVideo/addUserVideo, so the
     * two fields cannot stand in for each other.
     */
    public static final String ADDUSERVIDEO = BASE_USRL + "authUserVideo/addVideo";

    //刷新动态列表
    public static final String GETADDDYNAMICLIST = BASE_USRL + "lv2/trends/xingGetTrends";

    //获取动态消息
    public static final String GETBANNERDYNAMIC = BASE_USRL + "trendsNotice/appGetTrendsNotice";
    //获取动态默认内容
    public static final String DYNAMICDEFOUTDATA = BASE_USRL + "trends/getDiaryContent";
    //点赞
    public static final String CANCELDIANZAN = BASE_USRL + "trendsUserAction/deleteAction";
    /**
     * Pairs with CANCELDIANZAN above: both are under trendsUserAction/, one ending in addAction
     * and the other in deleteAction.
     */
    public static final String DIANZAN = BASE_USRL + "trendsUserAction/addAction";
    //红包
    public static final String GETOPENREDPAPER = BASE_USRL + "lv2/redPackets/grabRedEnvelope";
    /**
     * Shares lv2/redPackets/ with GETOPENREDPAPER; this path ends in getRedPacketInfo, that one in
     * grabRedEnvelope.
     */
    public static final String GETREDPAPERINFO = BASE_USRL + "lv2/redPackets/getRedPacketInfo";
    /**
     * Lives under lv2/trends/, like GETCOINLIST's getTrendsCoinList, but ends in trendsCoin.
     */
    public static final String ADDCOIN = BASE_USRL + "lv2/trends/trendsCoin";
    //删除动态
    public static final String DELETETRENDS = BASE_USRL + "trends/deleteTrends";

    /**
     * The path trends/updateComplaint differs from ADDCOMPLAIT's complaint/addComplaint further
     * down, so the two go to different server paths.
     */
    public static final String COMPLAITDYNAMIC = BASE_USRL + "trends/updateComplaint";
    //动态详情
    public static final String GETDYNAMIC_INFO = BASE_USRL + "lv2/trends/xingGetTrendsById";
    //进入数据和进入预览
    public static final String GETDYNAMIC_INFO_ENTER = BASE_USRL + "trends/enterOne";
    /**
     * Uses the same trends/ controller as GETDYNAMIC_INFO_ENTER; this one ends in peekOne and that
     * one in enterOne. The detail path GETDYNAMIC_INFO is a separate lv2/ one.
     */
    public static final String GETDYNAMIC_INFO_LOOK = BASE_USRL + "trends/peekOne";
    //点赞
    public static final String CANCELDIANZANDYNAMIC = BASE_USRL + "lv2/trends/unLaudTrendsComment";
    /**
     * Like and unlike for trend comments use lv2/trends/laudTrendsComment and unLaudTrendsComment.
     * The next two lines repeat that pattern for card comments under lv2/makeFriendCard/.
     */
    public static final String DIANZANDYNAMIC = BASE_USRL + "lv2/trends/laudTrendsComment";
    public static final String CANCELDIANZANDYNAMICCARD = BASE_USRL + "lv2/makeFriendCard/unLaudCardComment";
    public static final String DIANZANDYNAMICCRAD = BASE_USRL + "lv2/makeFriendCard/laudCardComment";
    //发布评论
    public static final String ADDPINGLUN = BASE_USRL + "lv2/trends/addComment";
    //获取评论
    public static final String GETPINGLUN = BASE_USRL + "lv2/trends/getCommentByTrendsId";
    //回复评论
    public static final String REPLYPINGLUN = BASE_USRL + "lv2/trends/getReplyForTrendsComment";
    //删除评论
    public static final String DELETEPINGLUN = BASE_USRL + "lv2/trends/deleteComment";
    //动态举报
    public static final String ADDCOMPLAIT = BASE_USRL + "complaint/addComplaint";

    //添加卡片评论
    public static final String ADDPINGLUNCARD = BASE_USRL + "lv2/makeFriendCard/addFriendCardComment";
    //报名列表（获取相应评论数据）
    public static final String GETPINGLUNBYCARD = BASE_USRL + "lv2/makeFriendCard/getCommentByCardId";
    //报名回复（获取相应回复数据）
    public static final String REPLYPINGLUNCARD = BASE_USRL + "lv2/makeFriendCard/getReplyForCardComment";
    //删除卡片报名评论
    public static final String DELETEPINGLUNCARD = BASE_USRL + "lv2/makeFriendCard/deleteCardComment";
    /**
     * userSetCard and the sendMyCard path on the next line share the lv2/makeFriendCard/
     * controller with the card comment, skill and like-type constants.
     */
    public static final String UPDATECARDINFO = BASE_USRL + "lv2/makeFriendCard/userSetCard";
    public static final String FABUMP = BASE_USRL + "lv2/makeFriendCard/sendMyCard";
    //获取用户技能类型
    public static final String GETJINENGLIST = BASE_USRL + "lv2/makeFriendCard/getSkillTypeList2";
    //获取用户喜欢类型
    public static final String GETUSERTYPELIST = BASE_USRL + "lv2/makeFriendCard/getLikeTypeList2";
    /**
     * Resolves to lv2/makeFriendCard/getCardById.
     */
    public static final String SEARCHUSERLIST = BASE_USRL + "lv2/makeFriendCard/getCardById";


    /**
     * An un-prefixed sayHello/ path, like SAYHELLOONE, ONE_KEY_SAY_HI and the auto-hello constants
     * above.
     */
    public static final String FISTHELLO = BASE_USRL + "sayHello/firstSayHello";

    //获取今日钻石
    public static final String GETTODAYDIA = BASE_USRL + "lv2/diaConsRecord/getToDayDia";
    //查看他人资料
    public static final String OTHERINFO = BASE_USRL + "lv2/appUser/xingBarOtherPage";
    //我看过谁
    public static final String MELOOKOTHER = BASE_USRL + "lv2/visitor/myVisitorOtherRecord";

    //查看他人动态
    public static final String GETTRENDSBYID = BASE_USRL + "lv2/trends/xingGetTaTrends";

    public static final String SAYHELLOONE = BASE_USRL + "sayHello/oneSayHello";

    /**
     * Ends in sayHello/jingLiaoToUser, which is distinct from DIAOPENCHART's
     * sayHello/diaUnlockSayHello.
     */
    public static final String ONE_KEY_SAY_HI = BASE_USRL + "sayHello/jingLiaoToUser";

    /**
     * ADDORDER and ADDORDER_WX hold the same string, indent/add, so the path alone does not tell
     * the two order requests apart.
     */
    public static final String ADDORDER = BASE_USRL + "indent/add";
    public static final String ADDORDER_WX = BASE_USRL + "indent/add";

    /**
     * Goes to appUserOnline/refresh, while REFRESHONLINEACTIVITY below goes to appUser/active;
     * these are two separate server paths.
     */
    public static final String REFRESHONLINETIME = BASE_USRL + "appUserOnline/refresh";

    public static final String REFRESHONLINEACTIVITY = BASE_USRL + "appUser/active";

    /**
     * First of three sayHelloTime/ paths; DIAMONDTOSPEAK and SET_HELLO_TIME are the other two.
     */
    public static final String GETUSERTIMES = BASE_USRL + "sayHelloTime/userGetSayHelloTime";

    public static final String SHARE_GROUP_URL = "https://www.web-pages.example/xiangjiaoh5/shareGrounp?groupId=";

    /**
     * Uses the same sayHelloTime/ controller as GETUSERTIMES, with the path ending in
     * diamondToSpeak.
     */
    public static final String DIAMONDTOSPEAK = BASE_USRL + "sayHelloTime/diamondToSpeak";
    //获取用户卡片信息
    public static final String GETUSERCARDINFO = BASE_USRL + "lv2/makeFriendCard/getACard";

    /**
     * BAOMING ends in addCardEnroll and BAOMINGCHARTCARD ends in chatEnrollCard, both under
     * lv2/makeFriendCard/.
     */
    public static final String BAOMING = BASE_USRL + "lv2/makeFriendCard/addCardEnroll";
    public static final String BAOMINGCHARTCARD = BASE_USRL + "lv2/makeFriendCard/chatEnrollCard";

    /**
     * The path sayHelloTime/speakToTimer completes the three sayHelloTime/ constants.
     */
    public static final String SET_HELLO_TIME = BASE_USRL + "sayHelloTime/speakToTimer";

    /**
     * The appUser/setSayHello path here and appUser/setUserHello on the next field are two
     * different endpoints.
     */
    public static final String SET_SAY_HELLO = BASE_USRL + "appUser/setSayHello";

    public static final String SET_USER_HELLO = BASE_USRL + "appUser/setUserHello";

    /**
     * callTa here and callStop in CLOSE_TO_SERVER share lv2/diaConsRecord/ with the other
     * diamond-record constants.
     */
    public static final String CALLDIA = BASE_USRL + "lv2/diaConsRecord/callTa";

    public static final String CLOSE_TO_SERVER = BASE_USRL + "lv2/diaConsRecord/callStop";

    ////////////////实名认证////////////////
    public static final String ZHENRENRENZHENG = BASE_USRL + "authRealPhoto/addPhoto";
    /**
     * Goes to lv2/authIdCard/addAuthIdCard, while the real-photo upload on the line above has no
     * lv2/ prefix.
     */
    public static final String CARDRENZHEN = BASE_USRL + "lv2/authIdCard/addAuthIdCard";

    ////获取匹配流程客服消息
    public static final String GETMESSAGETOSERVER = BASE_USRL + "lv2/kefu/getCustom";

    //获取客服
    public static final String GETASSISTANT = BASE_USRL + "sysUser/getCus";


    /**
     * The path lv2/diaConsRecord/seeTaWechat is separate from LOOKWX's lv2/appUser/seeTaContact.
     */
    public static final String WECHARTPAY = BASE_USRL + "lv2/diaConsRecord/seeTaWechat";

    ///查询权限
    public static final String QUREQUANXIAN = BASE_USRL + "lv2/appUser/getAuthPower";

/**
 * Another lv2/makeFriendCard/ path, ending in getUserQrCodePush.
 */
public static final String GETCHARTCARDINFO = BASE_USRL + "lv2/makeFriendCard/getUserQrCodePush";

    /**
     * A full page on the web host, not joined to BASE_USRL, like KEFUJIEMIAN and SHARE_GROUP_URL.
     */
    public static final String CHARTBLACK = "https://www.web-pages.example/xiangjiaoh5/chatSeal";

    /**
     * Reads from lv2/androidPrice/get, whereas GETDIAMAND above uses
     * androidDiamondPackage/selectAll.
     */
    public static final String GETPRICEDATA = BASE_USRL + "lv2/androidPrice/get";

    //上传位置
    public static final String ADDPOINT = BASE_USRL + "position/addPosition";

    //置顶列表
    public static final String GETHOMEBANNER = BASE_USRL + "lv2/circleBanner/getCircleBanners";
}
