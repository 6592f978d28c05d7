/*
 * Declares the app's HTTP endpoints for Retrofit, which generates the implementation. Each method
 * maps to one path resolved against the Retrofit base URL, except the two @Url downloads. Requests
 * take three shapes: form posts built from @Field parameters, posts whose @Body object the
 * converter serializes, and GETs with @Query parameters. Each call returns a Flowable that sends
 * nothing until it is subscribed. Most results come wrapped in BaseEntity1; addVideo and the
 * indent/add calls use ReqInfo, and the downloads return a raw ResponseBody.
 */
package com.sydatra.xlgapp.net;

import com.sydatra.xlgapp.emodels.AddComplaintModel;
import com.sydatra.xlgapp.emodels.AddVideoModel;
import com.sydatra.xlgapp.emodels.AddorderModel;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.CheckCodeModel;
import com.sydatra.xlgapp.emodels.CommentBean;
import com.sydatra.xlgapp.emodels.DynamicListModel;
import com.sydatra.xlgapp.emodels.DynamicModel;
import com.sydatra.xlgapp.emodels.FeedbakModel;
import com.sydatra.xlgapp.emodels.GroupModle;
import com.sydatra.xlgapp.emodels.HomeDataModel;
import com.sydatra.xlgapp.emodels.MakeFriendsModel;
import com.sydatra.xlgapp.emodels.RedPaperModle;
import com.sydatra.xlgapp.emodels.ReqInfo;
import com.sydatra.xlgapp.emodels.SayHelloModel;
import com.sydatra.xlgapp.emodels.UpdateUserMode;
import com.sydatra.xlgapp.emodels.UploadHeader;
import com.sydatra.xlgapp.emodels.UploadPicMode;
import com.sydatra.xlgapp.emodels.bean.ActivityBean;
import com.sydatra.xlgapp.emodels.bean.AddActivityMode;
import com.sydatra.xlgapp.emodels.bean.AppUserTime;
import com.sydatra.xlgapp.emodels.bean.BannerBean;
import com.sydatra.xlgapp.emodels.bean.BapingMsg;
import com.sydatra.xlgapp.emodels.bean.BaseBeanNew;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.DateBean;
import com.sydatra.xlgapp.emodels.bean.DateInfo;
import com.sydatra.xlgapp.emodels.bean.DatelistMode;
import com.sydatra.xlgapp.emodels.bean.DatingUserInfo;
import com.sydatra.xlgapp.emodels.bean.Diamand;
import com.sydatra.xlgapp.emodels.bean.DynamicDataBean;
import com.sydatra.xlgapp.emodels.bean.DynamicNoticeBean;
import com.sydatra.xlgapp.emodels.bean.GiftDataBean;
import com.sydatra.xlgapp.emodels.bean.GiftServerBean;
import com.sydatra.xlgapp.emodels.bean.GlobalConfigEntity;
import com.sydatra.xlgapp.emodels.bean.GroupBean;
import com.sydatra.xlgapp.emodels.bean.GroupUserBean;
import com.sydatra.xlgapp.emodels.bean.GroupsInfoBeans;
import com.sydatra.xlgapp.emodels.bean.HelloDataBean;
import com.sydatra.xlgapp.emodels.bean.HelloNumBean;
import com.sydatra.xlgapp.emodels.bean.HomePersonData;
import com.sydatra.xlgapp.emodels.bean.IncomeBean;
import com.sydatra.xlgapp.emodels.bean.LocationInfo;
import com.sydatra.xlgapp.emodels.bean.MakeFriendsDataBean;
import com.sydatra.xlgapp.emodels.bean.MineInfoBean;
import com.sydatra.xlgapp.emodels.bean.MyGroupListMangerBean;
import com.sydatra.xlgapp.emodels.bean.OtherInfoBean;
import com.sydatra.xlgapp.emodels.bean.OtherPicBean;
import com.sydatra.xlgapp.emodels.bean.PersonInfoBean;
import com.sydatra.xlgapp.emodels.bean.PicBean;
import com.sydatra.xlgapp.emodels.bean.PingLunBean;
import com.sydatra.xlgapp.emodels.bean.PriceBean;
import com.sydatra.xlgapp.emodels.bean.RecodeDataBean;
import com.sydatra.xlgapp.emodels.bean.RedPaperInfo;
import com.sydatra.xlgapp.emodels.bean.RegisterBean;
import com.sydatra.xlgapp.emodels.bean.RegisterUserBean;
import com.sydatra.xlgapp.emodels.bean.ShuyuBean;
import com.sydatra.xlgapp.emodels.bean.TouristDataBean;
import com.sydatra.xlgapp.emodels.bean.UserGroupListBean;
import com.sydatra.xlgapp.emodels.bean.UserHeadNameBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.bean.VersionBean;
import com.sydatra.xlgapp.emodels.bean.VideoBean;
import com.sydatra.xlgapp.emodels.bean.forgetUserBean;
import com.sydatra.xlgapp.pay.PayAli;
import com.sydatra.xlgapp.pay.PayWx;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Overloaded methods here (addDynamic, dianzan, canceldianzan) are resolved by argument type, so
 * the type of object passed decides which path is called.
 */
public interface ApiService {

    //登录
    @FormUrlEncoded
    @POST("appUser/passwordLogin")
    Flowable<BaseEntity1<UserInfoBean>> login(@Field("equipmentId") String equipmentId, @Field("password") String password, @Field("phone") String phone, @Field("sign") String sign, @Field("type") int type);

    //校验登录验证码与电话号码
    @FormUrlEncoded
    @POST("appUser/checkCodeLogin")
    Flowable<BaseEntity1<UserInfoBean>> checklogin_code(@Field("checkCode") String checkCode, @Field("equipmentId") String equipmentId, @Field("phone") String phone, @Field("sign") String sign, @Field("type") int type);

    //忘记密码
    @FormUrlEncoded
    @POST("xj/appUser/forgetPassword")
    Flowable<BaseEntity1<forgetUserBean>> forgetPwdSub(@Field("checkCode") String checkCode, @Field("password") String password, @Field("phone") String phone, @Field("sign") String sign);

    //注册发送验证码
    @FormUrlEncoded
    @POST("lv2/appUser/regVerificationPhone")
    Flowable<BaseEntity1> getRegisterCode(@Field("phone") String phone, @Field("sysNum") String sysNum);

    //注册验证码
    @GET("lv2/appUser/getRegisterCode")
    Flowable<BaseEntity1> getRegisterCodev2(@Query("phone") String phone, @Query("sysNum") String sysNum);

    //获取改绑定手机验证码
    @GET("lv2/appUser/getModifyCode")
    Flowable<BaseEntity1> updatePWD(@Query("phone") String phone, @Query("sysNum") String sysNum);

    //获取登录验证码并发送短信
    @GET("lv2/appUser/getLoginCode")
    Flowable<BaseEntity1> getLoginCode(@Query("phone") String phone, @Query("sysNum") String sysNum);

    //检查昵称
    @FormUrlEncoded
    @POST("appUser/checkNick")
    Flowable<BaseEntity1> checkname(@Field("nick") String nick);

    //检查手机号
    @FormUrlEncoded
    @POST("appUser/checkPhone")
    Flowable<BaseEntity1> checkcode(@Field("phone") String phone, @Field("checkCode") String checkCode, @Field("sign") String sign);

    //获取价格
    @FormUrlEncoded
    @POST("lv2/androidPrice/get")
    Flowable<BaseEntity1<PriceBean>> getPriceData(@Field("sign") String sign, @Field("token") String token);

    //注册
    @POST("lv2/appUser/register")
    Flowable<BaseEntity1> register(@Body RegisterBean model);

    /**
     * Posts a CheckCodeModel as the request body. The raw BaseEntity1 leaves the payload type
     * unspecified.
     */
    @POST("lv2/appUser/checkModifyCode")
    Flowable<BaseEntity1> checkUpdatePWDCode(@Body CheckCodeModel model);

    //设置首页推荐男
    @POST("lv2/appUser/getOverHead")
    Flowable<BaseEntity1<List<HomePersonData>>> getHomeData1(@Body HomeDataModel model);

    //获取同城推荐数据
    @POST("userMassageList/getTongCity")
    Flowable<BaseEntity1<List<HomePersonData>>> getHomeData2(@Body HomeDataModel model);

    /**
     * Uses the same HomeDataModel body and List<HomePersonData> result as getHomeData1 and
     * getHomeData2; only the path differs.
     */
    @POST("lv2/appUser/getNewUser")
    Flowable<BaseEntity1<List<HomePersonData>>> getHomeData3(@Body HomeDataModel model);

    /**
     * Takes the same HomeDataModel body as the getHomeData calls but parses the list as
     * TouristDataBean items.
     */
    @POST("lv2/appUser/getTouristData")
    Flowable<BaseEntity1<List<TouristDataBean>>> getTouristdata(@Body HomeDataModel model);

    //打招呼聊天
    @POST("sayHello/queryCanChat")
    Flowable<BaseEntity1> checkHello(@Body BaseModel model);

    /**
     * Form post: the four strings are sent as url-encoded fields named sign, token, userId and
     * dateId. The server matches them by name, not by position.
     */
    @FormUrlEncoded
    @POST("lv2/dating/addDateEnroll")
    Flowable<BaseEntity1> baoming(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId, @Field("dateId") String dateId);

    /**
     * Posts to the dia variant of the enroll path. baomingActivity posts the same BaseModel type
     * to enrollActivity.
     */
    @POST("lv2/activity/diaEnrollActivity")
    Flowable<BaseEntity1> baoming_dia(@Body BaseModel model);

    @POST("lv2/activity/enrollActivity")
    Flowable<BaseEntity1> baomingActivity(@Body BaseModel model);

    //获取其他用户视频
    @POST("userVideo/viewTaVideo")
    Flowable<BaseEntity1<List<VideoBean>>> getVideolist(@Body BaseModel model);

    //获取自行招呼数据
    @POST("sayHelloAccoste/getSayHelloAccosteBySex")
    Flowable<BaseEntity1<List<HelloDataBean>>> getHelloData(@Body BaseModel model);

    //获取匹配列表
    @POST("lv2/appUser/miFriends2")
    Flowable<BaseEntity1<List<MakeFriendsDataBean>>> getMakeFriendsData1(@Body MakeFriendsModel model);

    //交友卡列表
    @POST("lv2/makeFriendCard/getCardById")
    Flowable<BaseEntity1<List<MakeFriendsDataBean>>> getsearchData1(@Body BaseModel model);

    //再次刷新列表
    @POST("lv2/appUser/miFriends3")
    Flowable<BaseEntity1<List<MakeFriendsDataBean>>> getMakeFriendsDatanew(@Body MakeFriendsModel model);

    /**
     * Same MakeFriendsModel body and result type as getMakeFriendsData1 and getMakeFriendsDatanew,
     * under the miFriends path with no suffix.
     */
    @POST("lv2/appUser/miFriends")
    Flowable<BaseEntity1<List<MakeFriendsDataBean>>> getMakeFriendsData2(@Body MakeFriendsModel model);

    //发布文字图片
    @POST("lv2/trends/addTrends2")
    Flowable<BaseEntity1> addDynamic(@Body DynamicModel model);

    //反馈上传
    @POST("feedback/addFeedback")
    Flowable<BaseEntity1> addDynamic(@Body FeedbakModel model);

    //上传相册图片
    @POST("album/addAlbum")
    Flowable<BaseEntity1> uploadPics(@Body UploadPicMode model);

    //删除相册图片
    @FormUrlEncoded
    @POST("album/deleteAlbum")
    Flowable<BaseEntity1> deletePic(@Field("id") String id, @Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    //删除拉黑
    @FormUrlEncoded
    @POST("blackList/delete")
    Flowable<BaseEntity1> deleteBlack(@Field("sign") String sign, @Field("blackId") String blackId, @Field("token") String token, @Field("id") String id);

    //动态举报
    @POST("complaint/addComplaint")
    Flowable<BaseEntity1> addComplait(@Body AddComplaintModel model);

    /**
     * Same AddComplaintModel body as addComplait, sent to the group complaint path.
     */
    @POST("complaint/addGroupComplaint")
    Flowable<BaseEntity1> addComplait_group(@Body AddComplaintModel model);

    //获取用户相册
    @FormUrlEncoded
    @POST("album/getMyAlbum")
    Flowable<BaseEntity1<List<PicBean>>> getPics(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    //获取其他用户的相册
    @FormUrlEncoded
    @POST("album/getTaAlbum")
    Flowable<BaseEntity1<OtherPicBean>> getOtherPics(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId, @Field("otherId") String otherId);

    //设置微信
    @FormUrlEncoded
    @POST("appUserDesc/setWechat")
    Flowable<BaseEntity1> setWX(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId, @Field("wechat") String wechat);

    /**
     * Form fields sign, token, trendsId and userId; the result carries no typed payload.
     */
    @FormUrlEncoded
    @POST("trends/addBrowse")
    Flowable<BaseEntity1> addBrowse(@Field("sign") String sign, @Field("token") String token, @Field("trendsId") String trendsId, @Field("userId") String userId);

    //刷新动态列表
    @POST("lv2/trends/xingGetTrends")
    Flowable<BaseEntity1<List<DynamicDataBean>>> getDynamicList1(@Body DynamicListModel model);

    /**
     * Same DynamicListModel body and List<DynamicDataBean> result as getDynamicList1; only the
     * path suffix differs.
     */
    @POST("lv2/trends/xingGetTrends2")
    Flowable<BaseEntity1<List<DynamicDataBean>>> getDynamicList2(@Body DynamicListModel model);

    //用户数据
    @POST("lv2/appUser/xingBarMyPage")
    Flowable<BaseEntity1<MineInfoBean>> getMyinfo(@Body BaseModel model);

    /**
     * Second path for the same BaseModel body and MineInfoBean result as getMyinfo.
     */
    @POST("lv2/appUser/xingBarMyPage2")
    Flowable<BaseEntity1<MineInfoBean>> getMyinfo2(@Body BaseModel model);

    //获取动态消息
    @POST("trendsNotice/appGetTrendsNotice")
    Flowable<BaseEntity1<List<DynamicNoticeBean>>> getDynamicNotice(@Body BaseModel model);

    /**
     * The payload is parsed as a plain String inside BaseEntity1.
     */
    @POST("appUser/getPhone")
    Flowable<BaseEntity1<String>> getPhone(@Body BaseModel model);

    /**
     * Untyped result, unlike getPhone above, which parses a String.
     */
    @POST("appUser/getComeFrom")
    Flowable<BaseEntity1> getcomeform(@Body BaseModel model);

    //获取用户头像
    @FormUrlEncoded
    @POST("appUser/getImage")
    Flowable<BaseEntity1<UserHeadNameBean>> getHeader_Name(@Field("userId") String userId);

    //获取谁看过我
    @FormUrlEncoded
    @POST("visitor/record")
    Flowable<BaseEntity1<List<RecodeDataBean>>> getRecordData(@Field("page") String page, @Field("rows") String rows, @Field("sign") String sign, @Field("token") String token, @Field("type") String type, @Field("userId") String userId);

    //获取用户
    @POST("appUser/getMyFriend")
    Flowable<BaseEntity1<List<PersonInfoBean>>> getPersondata1(@Body BaseModel model);

    //注销账号
    @POST("appUser/logOff")
    Flowable<BaseEntity1> cancelIntion(@Body BaseModel model);

    //获取关注
    @FormUrlEncoded
    @POST("attentionList/selectMyA")
    Flowable<BaseEntity1<List<PersonInfoBean>>> getPersondata2(@Field("page") String page, @Field("rows") String rows, @Field("sign") String sign, @Field("token") String token, @Field("id") String id);

    //获取粉丝
    @FormUrlEncoded
    @POST("attentionList/selectAMy")
    Flowable<BaseEntity1<List<PersonInfoBean>>> getPersondata3(@Field("page") String page, @Field("rows") String rows, @Field("sign") String sign, @Field("token") String token, @Field("id") String id);

    //黑名单
    @FormUrlEncoded
    @POST("blackList/selectAll")
    Flowable<BaseEntity1<List<PersonInfoBean>>> getPersondata4(@Field("page") String page, @Field("rows") String rows, @Field("sign") String sign, @Field("token") String token, @Field("id") String id);

    //获取男已送礼物钻石金币
    @FormUrlEncoded
    @POST("manGiftDepot/myGift")
    Flowable<BaseEntity1<List<GiftDataBean>>> getMyGift(@Field("page") String page, @Field("sign") String sign, @Field("rows") String rows, @Field("token") String token, @Field("userId") String userId);

    //获取礼物预览金币钻石
    @FormUrlEncoded
    @POST("manGiftDepot/getPrice")
    Flowable<BaseEntity1<Integer>> getMyGiftprice(@Field("giftId") String giftId, @Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    //充值礼物兑换钻石
    @FormUrlEncoded
    @POST("manGiftDepot/exchange")
    Flowable<BaseEntity1> duihuangift(@Field("giftId") String giftId, @Field("mobile") String mobile, @Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    //获取男礼物
    @FormUrlEncoded
    @POST("gift/selectAll")
    Flowable<BaseEntity1<GiftServerBean>> getGiftData1(@Field("page") String page, @Field("rows") String rows, @Field("token") String token, @Field("userId") String userId);

    //获取女已收礼物钻石金币
    @FormUrlEncoded
    @POST("manGiftDepot/sended")
    Flowable<BaseEntity1<List<GiftDataBean>>> getSendGiftData(@Field("page") String page, @Field("rows") String rows, @Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    //获取女礼物
    @FormUrlEncoded
    @POST("gift/selectNew")
    Flowable<BaseEntity1<GiftServerBean>> getGiftData2(@Field("page") String page, @Field("rows") String rows, @Field("token") String token, @Field("userId") String userId);

    //获取会员礼物
    @FormUrlEncoded
    @POST("gift/selectVip")
    Flowable<BaseEntity1<GiftServerBean>> getGiftData3(@Field("page") String page, @Field("rows") String rows, @Field("token") String token, @Field("userId") String userId);

    //微信支付
    @FormUrlEncoded
    @POST("appUserDesc/wechatPay")
    Flowable<BaseEntity1> setWXPay(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId, @Field("wechatState") String wechatState);

    //切换隐身模式接口
    @FormUrlEncoded
    @POST("appUserDesc/setHide")
    Flowable<BaseEntity1> sethide(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId, @Field("hide") String hide);

    /**
     * Form post whose targetId field names the other user. getVoice_other sends the same four
     * fields to the voice path.
     */
    @FormUrlEncoded
    @POST("authUserVideo/getTaVideo")
    Flowable<BaseEntity1> getVideo_other(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId, @Field("targetId") String targetId);

    @FormUrlEncoded
    @POST("authUserVoice/getTaVoice")
    Flowable<BaseEntity1> getVoice_other(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId, @Field("targetId") String targetId);

    //上传真人认证照片
    @FormUrlEncoded
    @POST("authRealPhoto/addPhoto")
    Flowable<BaseEntity1> subRengzhen(@Field("photoAddr") String photoAddr, @Field("photoBucket") String photoBucket, @Field("photoKey") String photoKey, @Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    /**
     * replySayhello and replySayhello2 share the BaseModel body and the untyped result; only the
     * path suffix differs.
     */
    @POST("sayHello/replySayHello")
    Flowable<BaseEntity1> replySayhello(@Body BaseModel model);

    @POST("sayHello/replySayHello2")
    Flowable<BaseEntity1> replySayhello2(@Body BaseModel model);

    //获取版本更新
    @POST("appVersion/getLastVersion")
    Flowable<BaseEntity1<VersionBean>> getVersion(@Body BaseModel model);

    /**
     * getDateListGril, getDateListGril2 and getDateListGril3 all post a DatelistMode and parse
     * List<DateBean>; only the path suffix differs.
     */
    @POST("lv2/dating/getDateListGirl")
    Flowable<BaseEntity1<List<DateBean>>> getDateListGril(@Body DatelistMode model);

    @POST("lv2/dating/getDateListGirl2")
    Flowable<BaseEntity1<List<DateBean>>> getDateListGril2(@Body DatelistMode model);

    @POST("lv2/dating/getDateListGirl3")
    Flowable<BaseEntity1<List<DateBean>>> getDateListGril3(@Body DatelistMode model);

    /**
     * Parses List<DateBean> like the dating lists, but posts a HomeDataModel to the activity path.
     */
    @POST("lv2/activity/getActivityList")
    Flowable<BaseEntity1<List<DateBean>>> getActivityList(@Body HomeDataModel model);

    /**
     * Unlike getActivityList, this takes a BaseModel and parses ActivityBean items.
     */
    @POST("lv2/activity/getActivityListNew")
    Flowable<BaseEntity1<List<ActivityBean>>> getActivityListnew(@Body BaseModel model);

    @POST("lv2/activity/getEnrollList")
    Flowable<BaseEntity1<List<ActivityBean>>> getActivityEnorllList(@Body BaseModel model);

    @POST("lv2/activity/addComment")
    Flowable<BaseEntity1> commentActivity(@Body BaseModel model);

    /**
     * The payload is a single CommentBean, not a list.
     */
    @POST("lv2/activity/getCommentLabel")
    Flowable<BaseEntity1<CommentBean>> getCommentLab(@Body BaseModel model);

    @POST("lv2/activity/getCommentById")
    Flowable<BaseEntity1<List<ActivityBean>>> getActivityCommentById(@Body BaseModel model);

    @POST("lv2/activity/getCommentOther")
    Flowable<BaseEntity1<List<ActivityBean>>> getActivityCommentOther(@Body BaseModel model);

    /**
     * Returns one ActivityBean, while getActivityCommentById and getActivityCommentOther return
     * lists.
     */
    @POST("lv2/activity/getCommentInfo")
    Flowable<BaseEntity1<ActivityBean>> getActivityCommentInfo(@Body BaseModel model);

    /**
     * Base path of the getDateList, getDateList2 and getDateList3 trio, which share their body and
     * result types.
     */
    @POST("lv2/dating/getDateList")
    Flowable<BaseEntity1<List<DateBean>>> getDateList(@Body DatelistMode model);

    /**
     * clearUnderCunt_group and clearUnderCunt_friend post the same BaseModel type to the group and
     * friend unread paths.
     */
    @POST("userMassageList/clearGroupUnread")
    Flowable<BaseEntity1> clearUnderCunt_group(@Body BaseModel model);

    @POST("userMassageList/clearFriendUnread")
    Flowable<BaseEntity1> clearUnderCunt_friend(@Body BaseModel model);

    /**
     * The payload is a single UserGroupListBean rather than a list.
     */
    @POST("lv2/group/getUserGroupList")
    Flowable<BaseEntity1<UserGroupListBean>> getuserGroupList(@Body BaseModel model);

    //查看短视频
    @POST("lv2/diaConsRecord/viewTaVideo")
    Flowable<BaseEntity1> videopay(@Body BaseModel model);

    //查看微信
    @POST("lv2/diaConsRecord/seeTaWechat")
    Flowable<BaseEntity1> wechatpay(@Body BaseModel model);

    //付费看别人相册
    @POST("lv2/album/xingBarGetTaAlbum")
    Flowable<BaseEntity1> picpay(@Body BaseModel model);

    @POST("lv2/dating/getDateList2")
    Flowable<BaseEntity1<List<DateBean>>> getDateList2(@Body DatelistMode model);

    @POST("lv2/dating/getDateList3")
    Flowable<BaseEntity1<List<DateBean>>> getDateList3(@Body DatelistMode model);

    //获取客服
    @POST("sysUser/getCus")
    Flowable<BaseEntity1<List<PersonInfoBean>>> getAssistant();

    /**
     * Posts a BaseModel here, while creatGroup posts a GroupModle to createGroup.
     */
    @POST("lv2/group/addGroup")
    Flowable<BaseEntity1> addGrop(@Body BaseModel model);

    //置顶列表
    @POST("lv2/circleBanner/getCircleBanners")
    Flowable<BaseEntity1<List<BannerBean>>> getBannerData(@Body BaseModel model);

    /**
     * Untyped result; checkSameGroup and ckIsJojin below also answer with an untyped envelope.
     */
    @POST("lv2/group/checkManager")
    Flowable<BaseEntity1> checkGuanliyuan(@Body BaseModel model);

    //红包详情
    @POST("lv2/redPackets/getRedPacketInfo")
    Flowable<BaseEntity1<RedPaperInfo>> getRedPaperInfo(@Body GroupModle model);

    //拆红包
    @POST("lv2/redPackets/grabRedEnvelope")
    Flowable<BaseEntity1<RedPaperInfo>> getOpenRedPaper(@Body GroupModle model);

    /**
     * exitGrop posts to exitGroup and tuichu posts to quitGroup; these are different paths.
     */
    @POST("lv2/group/exitGroup")
    Flowable<BaseEntity1> exitGrop(@Body BaseModel model);

    /**
     * The member list is parsed as GroupUserBean items from a GroupModle body.
     */
    @POST("lv2/group/getGroupUser")
    Flowable<BaseEntity1<List<GroupUserBean>>> getGroupUser(@Body GroupModle model);

    /**
     * Returns a single MyGroupListMangerBean, whereas getMyJoingroupList returns a list of
     * GroupBean.
     */
    @POST("lv2/group/getMyGroupList")
    Flowable<BaseEntity1<MyGroupListMangerBean>> getMygroupList(@Body GroupModle model);

    @POST("lv2/group/getGroupInfo")
    Flowable<BaseEntity1<GroupsInfoBeans>> getgroupInfo(@Body GroupModle model);

    @POST("lv2/group/getDatingUserInfo")
    Flowable<BaseEntity1<DatingUserInfo>> getDatingUserInfo(@Body BaseModel model);

    @POST("lv2/group/getMyJoinGroupList")
    Flowable<BaseEntity1<List<GroupBean>>> getMyJoingroupList(@Body GroupModle model);

    /**
     * Joingroup, Joingroup_gril and Joingroup_boy post the same GroupModle type to three join
     * paths; the caller chooses which one to use.
     */
    @POST("lv2/group/joinGroup")
    Flowable<BaseEntity1> Joingroup(@Body GroupModle model);

    @POST("lv2/group/joinGroupGirl")
    Flowable<BaseEntity1> Joingroup_gril(@Body GroupModle model);

    @POST("lv2/group/joinGroupBoy")
    Flowable<BaseEntity1> Joingroup_boy(@Body GroupModle model);

    /**
     * GroupModle body and List<GroupBean> result, like getMyJoingroupList and getHomedatingList.
     */
    @POST("lv2/group/getGroupList")
    Flowable<BaseEntity1<List<GroupBean>>> getGroupList(@Body GroupModle model);

    @POST("lv2/group/shareGroup")
    Flowable<BaseEntity1> fenxiangGroup(@Body GroupModle model);

    @POST("lv2/group/getHomeDatingList")
    Flowable<BaseEntity1<List<GroupBean>>> getHomedatingList(@Body GroupModle model);

    /**
     * Form post. deleteActivity below instead sends a BaseModel body to the activity path.
     */
    @FormUrlEncoded
    @POST("lv2/dating/deleteDate")
    Flowable<BaseEntity1> deleteDate(@Field("sign") String sign, @Field("token") String token, @Field("dateId") String dateId, @Field("userId") String userId);

    @POST("lv2/activity/deleteActivity")
    Flowable<BaseEntity1> deleteActivity(@Body BaseModel model);

    /**
     * The payload is a single ShuyuBean.
     */
    @POST("lv2/group/getShuyu")
    Flowable<BaseEntity1<ShuyuBean>> getShuyu(@Body BaseModel model);

    @POST("lv2/group/sendBaping")
    Flowable<BaseEntity1> sendbapinMsg(@Body BaseModel model);

    @POST("lv2/group/recallMsg")
    Flowable<BaseEntity1> chehuiMsg(@Body BaseModel model);

    /**
     * Parsed as a single BapingMsg; sendbapinMsg posts to the sibling sendBaping path.
     */
    @POST("lv2/group/getBaping")
    Flowable<BaseEntity1<BapingMsg>> getBapingMsg(@Body BaseModel model);

    /**
     * jinyanMsg posts to muteMember; jinyan_all and jiechujinyan_all use muteAll and unmuteAll.
     */
    @POST("lv2/group/muteMember")
    Flowable<BaseEntity1> jinyanMsg(@Body BaseModel model);

    //投诉
    @FormUrlEncoded
    @POST("trends/updateComplaint")
    Flowable<BaseEntity1> complaitDynamic(@Field("sign") String sign, @Field("token") String token, @Field("trendsId") String trendsId, @Field("initiatorId") String initiatorId);

    //提现
    @FormUrlEncoded
    @POST("drawCash/add")
    Flowable<BaseEntity1> addCash(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId, @Field("contentNum") String contentNum, @Field("kind") String kind, @Field("mobile") String mobile, @Field("money") String money, @Field("name") String name);

    //购买礼物
    @FormUrlEncoded
    @POST("gift/buy")
    Flowable<BaseEntity1> sendGift(@Field("sign") String sign, @Field("token") String token, @Field("giftId") String giftId, @Field("targetId") String targetId, @Field("userId") String userId);

    //删除动态
    @POST("trends/deleteTrends")
    Flowable<BaseEntity1> deleteTrends(@Body BaseModel model);

    //刷新在线时长
    @FormUrlEncoded
    @POST("appUserOnline/refresh")
    Flowable<BaseEntity1> refreshOnlineTime(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    /**
     * Same three form fields as refreshOnlineTime, but posted to appUser/active.
     */
    @FormUrlEncoded
    @POST("appUser/active")
    Flowable<BaseEntity1> refreshOnlineTime2(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    //修改密码或绑定手机
    @FormUrlEncoded
    @POST("appUser/forgetPassword")
    Flowable<BaseEntity1> updatePwd(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId, @Field("password2") String password2, @Field("password1") String password1, @Field("oldPassword") String oldPassword);

    //申请退款
    @FormUrlEncoded
    @POST("backMoney/add")
    Flowable<BaseEntity1> reFound(@Field("sign") String sign, @Field("token") String token, @Field("contentNum") String contentNum, @Field("kind") String kind, @Field("userId") String userId, @Field("mobile") String mobile, @Field("money") String money, @Field("name") String name, @Field("type") String type, @Field("backContent") String backContent, @Field("payImage1") String payImage1, @Field("payImage2") String payImage2, @Field("payImage3") String payImage3);

    //钻石贷款可提现查询
    @POST("appUser/getMyBudget")
    Flowable<BaseEntity1<List<IncomeBean>>> getIncome(@Body BaseModel model);

    //钻石贷款收益接口
    @POST("lv2/diaConsRecord/appUserDiaConsRecord2")
    Flowable<BaseEntity1<List<IncomeBean>>> getDiaIncome(@Body BaseModel model);

    //关注
    @FormUrlEncoded
    @POST("attentionList/add")
    Flowable<BaseEntity1> follow(@Field("sign") String sign, @Field("token") String token, @Field("attentionId") String attentionId, @Field("id") String id);

    //取消关注
    @FormUrlEncoded
    @POST("attentionList/remove")
    Flowable<BaseEntity1> cancel_follow(@Field("sign") String sign, @Field("token") String token, @Field("attentionId") String attentionId, @Field("id") String id);

    //动态点赞
    @FormUrlEncoded
    @POST("trendsUserAction/addAction")
    Flowable<BaseEntity1> dianzan(@Field("action") String action, @Field("sign") String sign, @Field("token") String token, @Field("trendsId") String trendsId, @Field("userId") String userId);

    //取消动态点赞
    @FormUrlEncoded
    @POST("trendsUserAction/deleteAction")
    Flowable<BaseEntity1> canceldianzan(@Field("action") String action, @Field("sign") String sign, @Field("token") String token, @Field("trendsId") String trendsId, @Field("userId") String userId);

    //获取全局配置
    @POST("globalConfig/get")
    Flowable<BaseEntity1<GlobalConfigEntity>> getGlobalData(@Body BaseModel model);

    //查看微信
    @POST("lv2/appUser/seeTaContact")
    Flowable<BaseEntity1> lookwx(@Body BaseModel model);

    @POST("lv2/appUser/updateSign")
    Flowable<BaseEntity1> updaSign(@Body BaseModel model);

    /**
     * gethelloPrice and getdatePrice both parse HelloNumBean, from the sayHello path and the
     * activity path.
     */
    @POST("sayHello/getHelloPrice")
    Flowable<BaseEntity1<HelloNumBean>> gethelloPrice(@Body BaseModel model);

    @POST("lv2/activity/getDatePrice")
    Flowable<BaseEntity1<HelloNumBean>> getdatePrice(@Body BaseModel model);

    /**
     * Returns a single ActivityBean; getDateMine and getDateMine2 return lists.
     */
    @POST("lv2/activity/getMyDateInfo")
    Flowable<BaseEntity1<ActivityBean>> getMydateinfo(@Body BaseModel model);

    @POST("lv2/activity/getDateMine")
    Flowable<BaseEntity1<List<ActivityBean>>> getDateMine(@Body BaseModel model);

    /**
     * Activity version with a BaseModel body; jujueDate_old below sends form fields to the dating
     * path.
     */
    @POST("lv2/activity/refuseEnroll")
    Flowable<BaseEntity1> jujueDate(@Body BaseModel model);

    /**
     * The form fields include enrollId and reason; Retrofit leaves null field values out of the
     * encoded body.
     */
    @FormUrlEncoded
    @POST("lv2/dating/refuseEnroll")
    Flowable<BaseEntity1> jujueDate_old(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId, @Field("enrollId") String enrollId, @Field("reason") String reason);

    @POST("lv2/group/checkSameGroup")
    Flowable<BaseEntity1> checkSameGroup(@Body BaseModel model);

    @POST("lv2/group/showGroup")
    Flowable<BaseEntity1> xianshiqun(@Body BaseModel model);

    //获取会员时间
    @FormUrlEncoded
    @POST("appUser/viptime")
    Flowable<BaseEntity1> getVipTime(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    /**
     * duihuanVip and duihuanyue post the same BaseModel type to diaToVip and diaToMoney.
     */
    @POST("lv2/diaConsRecord/diaToVip")
    Flowable<BaseEntity1> duihuanVip(@Body BaseModel model);

    /**
     * Pairs with tongyieDate_old, which sends enrollId as a form field to the dating path.
     */
    @POST("lv2/activity/agreeEnroll")
    Flowable<BaseEntity1> tongyieDate(@Body BaseModel model);

    @FormUrlEncoded
    @POST("lv2/dating/agreeEnroll")
    Flowable<BaseEntity1> tongyieDate_old(@Field("enrollId") String enrollId, @Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    //人脸认证
    @POST("lv2/appUser/autoAuthRealPhoto")
    Flowable<BaseEntity1> face_renzheng(@Body BaseModel model);

    /**
     * quxiaoDate posts to cancelEnroll, alongside the agree and refuse enroll calls on the
     * activity path.
     */
    @POST("lv2/activity/cancelEnroll")
    Flowable<BaseEntity1> quxiaoDate(@Body BaseModel model);

    /**
     * startFinishActivity and sureFinishActivity both parse a single ActivityBean, from
     * neighboring paths.
     */
    @POST("lv2/activity/startFinish")
    Flowable<BaseEntity1<ActivityBean>> startFinishActivity(@Body BaseModel model);

    @POST("lv2/activity/sureFinish")
    Flowable<BaseEntity1<ActivityBean>> sureFinishActivity(@Body BaseModel model);

    @POST("lv2/activity/getDateMine2")
    Flowable<BaseEntity1<List<ActivityBean>>> getDateMine2(@Body BaseModel model);

    //获取用户打招呼时长
    @POST("sayHelloTime/userGetSayHelloTime")
    Flowable<BaseEntity1<AppUserTime>> getUserTimes(@Body BaseModel model);

    /**
     * fabu posts a BaseModel to dating/addDate; addActivity covers the activity path with its own
     * body type.
     */
    @POST("lv2/dating/addDate")
    Flowable<BaseEntity1> fabu(@Body BaseModel model);

    /**
     * addFriend posts here; tongyihaoyou and jujuehaoyou post GroupModle bodies to
     * friend/agreeApply and friend/refuseApply.
     */
    @POST("lv2/friend/addFriend")
    Flowable<BaseEntity1> addFriend(@Body BaseModel model);

    //钻石转换余额
    @POST("lv2/diaConsRecord/diaToMoney")
    Flowable<BaseEntity1> duihuanyue(@Body BaseModel model);

    /**
     * getDateInfo and getMineDateInfo both parse DateInfo, from different dating paths.
     */
    @POST("lv2/dating/getDateInfo")
    Flowable<BaseEntity1<DateInfo>> getDateInfo(@Body BaseModel model);

    @POST("lv2/activity/getActivityInfo")
    Flowable<BaseEntity1<ActivityBean>> getActivityInfo(@Body BaseModel model);

    @POST("lv2/group/checkIsJoin")
    Flowable<BaseEntity1> ckIsJojin(@Body BaseModel model);

    @POST("lv2/dating/getMineDateInfo")
    Flowable<BaseEntity1<DateInfo>> getMineDateInfo(@Body BaseModel model);

    //修改用户资料
    @POST("lv2/appUser/updateUserInfo")
    Flowable<BaseEntity1<UserInfoBean>> UpdateUserInfo(@Body UpdateUserMode model);

    //设置/更新头像
    @FormUrlEncoded
    @POST("authHeadImage/addImage")
    Flowable<BaseEntity1> Uploadheader(@Field("imageAddr") String imageAddr, @Field("imageBucket") String imageBucket, @Field("imageKey") String imageKey, @Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    //设置背景图
    @POST("lv2/appUser/updateBgImage")
    Flowable<BaseEntity1> Uploadheaderbg(@Body UploadHeader model);

    /**
     * Group creation and updateGroupInfo use the same GroupModle body type as the join and apply
     * calls.
     */
    @POST("lv2/group/createGroup")
    Flowable<BaseEntity1> creatGroup(@Body GroupModle model);

    //发送打招呼
    @POST("sayHello/firstSayHello")
    Flowable<BaseEntity1> sayHelloTosever(@Body SayHelloModel model);

    /**
     * tongyi and jujue post a GroupModle to the group agreeApply and refuseApply paths; the friend
     * variants use the same body type.
     */
    @POST("lv2/group/agreeApply")
    Flowable<BaseEntity1> tongyi(@Body GroupModle model);

    @POST("lv2/friend/agreeApply")
    Flowable<BaseEntity1> tongyihaoyou(@Body GroupModle model);

    @POST("lv2/group/updateGroupInfo")
    Flowable<BaseEntity1> updateGroupInfo(@Body GroupModle model);

    /**
     * addActivity posts an AddActivityMode, while addActivity_dia posts a HomeDataModel.
     */
    @POST("lv2/activity/addActivity")
    Flowable<BaseEntity1> addActivity(@Body AddActivityMode model);

    @POST("lv2/activity/addActivityDia")
    Flowable<BaseEntity1> addActivity_dia(@Body HomeDataModel model);

    /**
     * Takes a RedPaperModle body; getRedPaperInfo and getOpenRedPaper use GroupModle and parse
     * RedPaperInfo.
     */
    @POST("lv2/redPackets/sendRedPacket")
    Flowable<BaseEntity1> sendRedpaper(@Body RedPaperModle model);

    /**
     * The unread counts come back untyped for both the group path and the friend path.
     */
    @POST("lv2/group/getUnreadNum")
    Flowable<BaseEntity1> getUnreadGroupNum(@Body GroupModle model);

    @POST("lv2/friend/getUnreadNum")
    Flowable<BaseEntity1> getUnreadFriendNum(@Body GroupModle model);

    @POST("lv2/group/refuseApply")
    Flowable<BaseEntity1> jujue(@Body GroupModle model);

    @POST("lv2/friend/refuseApply")
    Flowable<BaseEntity1> jujuehaoyou(@Body GroupModle model);

    /**
     * sendDataMsg posts to activity/sendDateMsg; the method name differs from the path.
     */
    @POST("lv2/activity/sendDateMsg")
    Flowable<BaseEntity1> sendDataMsg(@Body BaseModel model);

    //获取评论
    @POST("lv2/trends/getCommentByTrendsId")
    Flowable<BaseEntity1<List<PingLunBean>>> getPinglun(@Body BaseModel model);

    //发布评论
    @POST("lv2/trends/addComment")
    Flowable<BaseEntity1> addPinglun(@Body BaseModel model);

    //删除评论
    @POST("lv2/trends/deleteComment")
    Flowable<BaseEntity1> deletePinglun(@Body BaseModel model);

    //获取匹配流程客服消息
    @POST("lv2/kefu/getCustom")
    Flowable<BaseEntity1> getmessageToserver(@Body BaseModel model);

    //回复评论
    @POST("lv2/trends/getReplyForTrendsComment")
    Flowable<BaseEntity1<List<PingLunBean>>> replyPinglun(@Body BaseModel model);

    /**
     * Group applications are parsed as GroupBean items; the friend variant takes a BaseModel
     * instead of a GroupModle.
     */
    @POST("lv2/group/getApplyList")
    Flowable<BaseEntity1<List<GroupBean>>> getShengheData(@Body GroupModle model);

    @POST("lv2/friend/getApplyList")
    Flowable<BaseEntity1<List<GroupBean>>> getShengheData_friend(@Body BaseModel model);

    /**
     * Returns a list of RegisterUserBean from a BaseModel body.
     */
    @POST("lv2/appUser/getRegisterUser")
    Flowable<BaseEntity1<List<RegisterUserBean>>> getRegisterUser(@Body BaseModel model);

    /**
     * jiesan, yichuqun and upLv post BaseModel bodies to dissolveGroup, removeMember and upLevel.
     */
    @POST("lv2/group/dissolveGroup")
    Flowable<BaseEntity1> jiesan(@Body BaseModel model);

    @POST("lv2/group/removeMember")
    Flowable<BaseEntity1> yichuqun(@Body BaseModel model);

    @POST("lv2/group/muteAll")
    Flowable<BaseEntity1> jinyan_all(@Body BaseModel model);

    @POST("lv2/group/upLevel")
    Flowable<BaseEntity1> upLv(@Body BaseModel model);

    @POST("lv2/group/unmuteAll")
    Flowable<BaseEntity1> jiechujinyan_all(@Body BaseModel model);

    /**
     * isOpenRed and isOpenPic post BaseModel bodies to setOpenRed and setOpenPic.
     */
    @POST("lv2/group/setOpenRed")
    Flowable<BaseEntity1> isOpenRed(@Body BaseModel model);

    @POST("lv2/group/setOpenPic")
    Flowable<BaseEntity1> isOpenPic(@Body BaseModel model);

    /**
     * shezhiguanliyuan and quxiaoguanliyuan pair setManager with cancelManager; checkGuanliyuan
     * posts to checkManager.
     */
    @POST("lv2/group/setManager")
    Flowable<BaseEntity1> shezhiguanliyuan(@Body BaseModel model);

    @POST("lv2/group/cancelManager")
    Flowable<BaseEntity1> quxiaoguanliyuan(@Body BaseModel model);

    @POST("lv2/group/quitGroup")
    Flowable<BaseEntity1> tuichu(@Body BaseModel model);

    /**
     * Form post where page and rows are Strings, so the caller converts the numbers;
     * getOhterdnamics adds a targetId field.
     */
    @FormUrlEncoded
    @POST("lv2/trends/xingGetMyTrends")
    Flowable<BaseEntity1<List<DynamicDataBean>>> getMydnamic(@Field("page") String page, @Field("rows") String rows, @Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    //查看他人动态
    @FormUrlEncoded
    @POST("lv2/trends/xingGetTaTrends")
    Flowable<BaseEntity1<List<DynamicDataBean>>> getOhterdnamics(@Field("page") String page, @Field("rows") String rows, @Field("sign") String sign, @Field("token") String token, @Field("userId") String userId, @Field("targetId") String targetId);

    //上传语音
    @FormUrlEncoded
    @POST("authUserVoice/addVoice")
    Flowable<BaseEntity1> addVoice(@Field("voiceAddr") String voiceAddr, @Field("voiceBucket") String voiceBucket, @Field("voiceKey") String voiceKey, @Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    //上传位置
    @POST("position/addPosition")
    Flowable<BaseEntity1> addpoint(@Body LocationInfo model);

    //上传视频
    @POST("userVideo/addUserVideo")
    Flowable<ReqInfo<String>> addVideo(@Body AddVideoModel model);

    //删除视频
    @POST("userVideo/deleteUserVideo")
    Flowable<BaseEntity1> deleteVideo(@Body AddVideoModel model);

    //上传短视频
    @FormUrlEncoded
    @POST("authUserVideo/addVideo")
    Flowable<BaseEntity1> addUserVideo(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId, @Field("videoAddr") String videoAddr, @Field("videoBucket") String videoBucket, @Field("videoKey") String videoKey);

    //钻石礼物列表获取
    @POST("androidDiamondPackage/selectAll")
    Flowable<BaseEntity1<List<Diamand>>> getDiamand();

    //提现记录查询
    @FormUrlEncoded
    @POST("drawCash/getBalance")
    Flowable<BaseEntity1<PriceBean>> getBanlance(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    /**
     * Same path and AddorderModel body as indentAddAli. Only the type that the ReqInfo payload is
     * parsed into differs, so the method must be chosen to match the payload the server returns.
     */
    @POST("indent/add")
    Flowable<ReqInfo<PayWx>> indentAddWx(@Body AddorderModel model);

    @POST("indent/add")
    Flowable<ReqInfo<PayAli>> indentAddAli(@Body AddorderModel model);

    //查看他人资料
    @POST("lv2/appUser/xingBarOtherPage")
    Flowable<BaseEntity1<OtherInfoBean>> getOtherInfo(@Body BaseModel model);

    //拉黑
    @FormUrlEncoded
    @POST("blackList/add")
    Flowable<BaseEntity1> AddBlack(@Field("sign") String sign, @Field("blackId") String blackId, @Field("token") String token, @Field("id") String id);

    /**
     * Form version returning DateInfo; getDateDatanew_chart posts a BaseModel to the activity path
     * and parses ActivityBean.
     */
    @FormUrlEncoded
    @POST("lv2/dating/getChatDate")
    Flowable<BaseEntity1<DateInfo>> getDateData_chart(@Field("sign") String sign, @Field("targetId") String targetId, @Field("token") String token, @Field("userId") String userId);

    @POST("lv2/activity/getChatActivity")
    Flowable<BaseEntity1<ActivityBean>> getDateDatanew_chart(@Body BaseModel model);

    @Streaming
    @GET
    Flowable<ResponseBody> downloadFile(@Url String url);

    /**
     * addBistro and addGSQ post BaseModel bodies to the bistro and story paths; many calls below
     * come in such bistro/story pairs.
     */
    @POST("lv2/bistro/addBistro")
    Flowable<BaseEntity1> addBistro(@Body BaseModel model);

    @POST("lv2/story/addStory")
    Flowable<BaseEntity1> addGSQ(@Body BaseModel model);

    /**
     * The laud and unLaud paths for bistro and story are separate methods with the same untyped
     * result.
     */
    @POST("lv2/bistro/laudBistro")
    Flowable<BaseEntity1> laudBistro(@Body BaseModel model);

    @POST("lv2/story/laudStory")
    Flowable<BaseEntity1> laudGSQ(@Body BaseModel model);

    /**
     * Unlike getGSQInfo, the bistro info result is untyped.
     */
    @POST("lv2/bistro/getBistroInfo")
    Flowable<BaseEntity1> bistroinfo(@Body BaseModel model);

    @POST("lv2/bistro/unLaudBistro")
    Flowable<BaseEntity1> unlaudBistro(@Body BaseModel model);

    @POST("lv2/story/unLaudStory")
    Flowable<BaseEntity1> unlaudGSQ(@Body BaseModel model);

    /**
     * BaseBeanNew is the shared item type for the bistro, story, card-type, label and coin lists.
     */
    @POST("lv2/bistro/getBistroList")
    Flowable<BaseEntity1<List<BaseBeanNew>>> getBistroList(@Body BaseModel model);

    @POST("lv2/bistro/getBistroListById")
    Flowable<BaseEntity1<List<BaseBeanNew>>> getBistroListByid(@Body BaseModel model);

    //获取用户喜欢类型
    @POST("lv2/makeFriendCard/getLikeTypeList2")
    Flowable<BaseEntity1<List<BaseBeanNew>>> getUserTypelist(@Body BaseModel model);

    //获取用户技能类型
    @POST("lv2/makeFriendCard/getSkillTypeList2")
    Flowable<BaseEntity1<List<BaseBeanNew>>> getJinenglist(@Body BaseModel model);

    /**
     * getUserlable and getActivityLable parse BaseBeanNew lists from the activity label paths.
     */
    @POST("lv2/activity/getUserLabel")
    Flowable<BaseEntity1<List<BaseBeanNew>>> getUserlable(@Body BaseModel model);

    /**
     * Comment replies for bistro and story parse PingLunBean, like replyPinglun does for trends.
     */
    @POST("lv2/bistro/getReplyForComment")
    Flowable<BaseEntity1<List<PingLunBean>>> replyPinglunxjg(@Body BaseModel model);

    @POST("lv2/story/getReplyForComment")
    Flowable<BaseEntity1<List<PingLunBean>>> replyPinglungsq(@Body BaseModel model);

    //打赏列表
    @POST("lv2/trends/getTrendsCoinList")
    Flowable<BaseEntity1<List<BaseBeanNew>>> getcoinList(@Body BaseModel model);

    /**
     * The coin lists for story and bistro mirror getcoinList for trends.
     */
    @POST("lv2/story/getCoinList")
    Flowable<BaseEntity1<List<BaseBeanNew>>> getcoingsqList(@Body BaseModel model);

    @POST("lv2/bistro/getCoinList")
    Flowable<BaseEntity1<List<BaseBeanNew>>> getcoinListBxg(@Body BaseModel model);

    /**
     * getgsqList and getgsqListByid mirror getBistroList and getBistroListByid for the story path.
     */
    @POST("lv2/story/getStoryList")
    Flowable<BaseEntity1<List<BaseBeanNew>>> getgsqList(@Body BaseModel model);

    @POST("lv2/story/getStoryListById")
    Flowable<BaseEntity1<List<BaseBeanNew>>> getgsqListByid(@Body BaseModel model);

    /**
     * The comment lists for bistro, story and cards all parse PingLunBean from a BaseModel.
     */
    @POST("lv2/bistro/getComment")
    Flowable<BaseEntity1<List<PingLunBean>>> getXJGPinglun(@Body BaseModel model);

    //报名列表（获取相应评论数据）
    @POST("lv2/makeFriendCard/getCommentByCardId")
    Flowable<BaseEntity1<List<PingLunBean>>> getUserCardPinglun(@Body BaseModel model);

    @POST("lv2/story/getComment")
    Flowable<BaseEntity1<List<PingLunBean>>> getGSQPinglun(@Body BaseModel model);

    @POST("lv2/activity/getActivityLabel")
    Flowable<BaseEntity1<List<BaseBeanNew>>> getActivityLable(@Body BaseModel model);

    /**
     * addXJGPinglun and addGSQPinglun post to the bistro and story addComment paths.
     */
    @POST("lv2/bistro/addComment")
    Flowable<BaseEntity1> addXJGPinglun(@Body BaseModel model);

    @POST("lv2/story/addComment")
    Flowable<BaseEntity1> addGSQPinglun(@Body BaseModel model);

    /**
     * The payload is a single BaseBeanNew.
     */
    @POST("lv2/activity/getActivityDesc")
    Flowable<BaseEntity1<BaseBeanNew>> getActivityDesc(@Body BaseModel model);

    //发布交友卡
    @POST("lv2/makeFriendCard/sendMyCard")
    Flowable<BaseEntity1> fabuMP(@Body BaseModel model);

    //添加卡片评论
    @POST("lv2/makeFriendCard/addFriendCardComment")
    Flowable<BaseEntity1> addUserCardPinglun(@Body BaseModel model);

    //获取用户卡片信息
    @POST("lv2/makeFriendCard/getACard")
    Flowable<BaseEntity1<BaseBeanNew>> getUserCardInfo(@Body BaseModel model);

    /**
     * Returns a single BaseBeanNew, the same type that getUserCardInfo parses.
     */
    @POST("lv2/story/getStoryInfo")
    Flowable<BaseEntity1<BaseBeanNew>> getGSQInfo(@Body BaseModel model);

    /**
     * deleteXJGPinglun and deleteGSQPinglun post to the bistro and story deleteComment paths.
     */
    @POST("lv2/bistro/deleteComment")
    Flowable<BaseEntity1> deleteXJGPinglun(@Body BaseModel model);

    @POST("lv2/bistro/deleteBistro")
    Flowable<BaseEntity1> deleteXJG(@Body BaseModel model);

    @POST("lv2/story/deleteStory")
    Flowable<BaseEntity1> deleteGSQ(@Body BaseModel model);

    //删除卡片报名评论
    @POST("lv2/makeFriendCard/deleteCardComment")
    Flowable<BaseEntity1> deleteCardPinglun(@Body BaseModel model);

    @POST("lv2/story/deleteComment")
    Flowable<BaseEntity1> deleteGSQPinglun(@Body BaseModel model);

    //打赏
    @POST("lv2/trends/trendsCoin")
    Flowable<BaseEntity1> toubi(@Body BaseModel model);

    /**
     * toubi_gsq and toubi_bxg mirror toubi for the story and bistro coin paths.
     */
    @POST("lv2/story/storyCoin")
    Flowable<BaseEntity1> toubi_gsq(@Body BaseModel model);

    @POST("lv2/bistro/bistroCoin")
    Flowable<BaseEntity1> toubi_bxg(@Body BaseModel model);

    /**
     * Overloads the form-based dianzan: passing a BaseModel selects this bistro laudComment path
     * instead of trendsUserAction/addAction.
     */
    @POST("lv2/bistro/laudComment")
    Flowable<BaseEntity1> dianzan(@Body BaseModel model);

    /**
     * dianzan_gsq and canceldianzan_gsq are the story counterparts of the BaseModel dianzan
     * overloads.
     */
    @POST("lv2/story/laudComment")
    Flowable<BaseEntity1> dianzan_gsq(@Body BaseModel model);

    //动态评论点赞
    @POST("lv2/trends/laudTrendsComment")
    Flowable<BaseEntity1> dianzan_dynamic(@Body BaseModel model);

    //交友卡评论点赞
    @POST("lv2/makeFriendCard/laudCardComment")
    Flowable<BaseEntity1> dianzan_usercard(@Body BaseModel model);

    /**
     * Overloads the form-based canceldianzan: a BaseModel argument goes to bistro unLaudComment
     * instead of trendsUserAction/deleteAction.
     */
    @POST("lv2/bistro/unLaudComment")
    Flowable<BaseEntity1> canceldianzan(@Body BaseModel model);

    @POST("lv2/story/unLaudComment")
    Flowable<BaseEntity1> canceldianzan_gsq(@Body BaseModel model);

    //动态评论取消点赞
    @POST("lv2/trends/unLaudTrendsComment")
    Flowable<BaseEntity1> canceldianzan_dynamic(@Body BaseModel model);

    /**
     * Same declaration as downloadFile; either one returns the streamed body of any URL.
     */
    @Streaming
    @GET
    Flowable<ResponseBody> downloadApk(@Url String url);
}
