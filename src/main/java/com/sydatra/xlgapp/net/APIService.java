/*
 * Declares the app's HTTP calls as Retrofit methods, each returning an RxJava 3 Observable whose
 * item is the server reply parsed into BaseObjectBean, usually with a typed data payload such as
 * DynamicBean, LoginBean, BaseBean or a List of them. Requests use one of three encodings. @Body
 * methods send a model object (BaseModel, RegisterBean, LocationInfo or DynamicModel), serialized
 * by whatever converter the Retrofit instance was built with. @FormUrlEncoded methods send @Field
 * pairs, with credentials such as sign, token and userId passed as arguments on every call. The
 * @GET methods that fetch verification codes put phone and sysNum in the query string. Every path
 * is an absolute URL, so Retrofit uses it as written instead of resolving it against the builder's
 * base URL. The interface keeps no state, and with an RxJava call adapter each request is sent
 * only when its Observable is subscribed, once per subscription.
 */
package com.sydatra.xlgapp.net;

import com.sydatra.xlgapp.bean.Albums;
import com.sydatra.xlgapp.bean.BaseArrayBean;
import com.sydatra.xlgapp.bean.BaseBean;
import com.sydatra.xlgapp.bean.BaseModel;
import com.sydatra.xlgapp.bean.BaseObjectBean;
import com.sydatra.xlgapp.bean.DynamicBean;
import com.sydatra.xlgapp.bean.DynamicModel;
import com.sydatra.xlgapp.bean.LocationInfo;
import com.sydatra.xlgapp.bean.LoginBean;
import com.sydatra.xlgapp.bean.RegisterBean;
import com.sydatra.xlgapp.bean.UserVideosBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIService {

    //xingGetTrends 动态列表
    @POST("https://api.xbaapp.cn/xingbar/lv2/trends/xingGetTrends")
    Observable<BaseObjectBean<List<DynamicBean>>> getDynamicData(@Body BaseModel model);

    //删除动态
    @POST("https://api.xbaapp.cn/xingbar/trends/deleteTrends")
    Observable<BaseObjectBean<DynamicBean>> deleteTrends(@Body BaseModel model);

    //动态详情
    @POST("https://api.xbaapp.cn/xingbar/lv2/trends/xingGetTrendsById")
    Observable<BaseObjectBean<DynamicBean>> getDynamicInfo(@Body BaseModel model);

    //enterOne 进入动态
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/trends/enterOne")
    Observable<BaseObjectBean<DynamicBean>> getDynamicInfoEnter(@Field("userId") String userId,
                                                                @Field("trendsId") String trendsId);

    //peekOne 偷看动态
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/trends/peekOne")
    Observable<BaseObjectBean<DynamicBean>> getDynamicInfoLook(@Field("userId") String userId,
                                                               @Field("makeFiendSkill") String makeFiendSkill);

    //addCoin 打赏
    @POST("https://api.xbaapp.cn/xingbar/lv2/trends/trendsCoin")
    Observable<BaseObjectBean<DynamicBean>> addCoin(@Body BaseModel model);

    //trendsCoinList 打赏列表
    @POST("https://api.xbaapp.cn/xingbar/lv2/trends/getTrendsCoinList")
    Observable<BaseObjectBean<List<DynamicBean>>> getcoinList(@Body BaseModel model);

    //addCoinChart 打赏
    @POST("https://api.xbaapp.cn/xingbar/lv2/trends/trendsCoin")
    Observable<BaseObjectBean<LoginBean>> addCoinChart(@Body BaseModel model);



    //selectAll 礼品列表
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/gift/selectAll")
    Observable<BaseObjectBean<LoginBean>> getGiftData1(@Field("page") int page, @Field("rows") int rows,
                                                       @Field("token") String token, @Field("userId") String userId);

    //selectNew
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/gift/selectNew")
    Observable<BaseObjectBean<LoginBean>> getGiftData2(@Field("page") int page, @Field("rows") int rows,
                                                       @Field("token") String token, @Field("userId") String userId);

    //selectVip
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/gift/selectVip")
    Observable<BaseObjectBean<LoginBean>> getGiftData3(@Field("page") int page, @Field("rows") int rows,
                                                       @Field("token") String token, @Field("userId") String userId);

    //sendGift  赠送礼物
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/gift/buy")
    Observable<BaseObjectBean> sendGift(@Field("sign") String sign, @Field("token") String token,
                                        @Field("giftId") String giftId,@Field("targetId") String targetId, @Field("userId") String userId,@Field("nick") String nick);


    //myGift 我的礼物
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/manGiftDepot/myGift")
    Observable<BaseObjectBean<List<BaseBean>>> getMyGift(@Field("page") int page, @Field("sign") String sign,
                                                         @Field("rows") int rows, @Field("token") String token, @Field("userId") String userId);

    //getPrice  获取礼品积分
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/manGiftDepot/getPrice")
    Observable<BaseObjectBean<String>> getMyGiftprice(@Field("giftId") String giftId, @Field("sign") String sign,
                                                      @Field("token") String token, @Field("userId") String userId);


    //getMyFriend 我的好友
    @POST("https://api.xbaapp.cn/xingbar/appUser/getMyFriend")
    Observable<BaseObjectBean<List<BaseBean>>> getPersondata1(@Body BaseModel model);

    //selectMyA 我关注的
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/attentionList/selectMyA")
    Observable<BaseObjectBean<List<BaseBean>>> getPersondata2(@Field("page") int page,@Field("rows") int rows,
                                                      @Field("sign") String sign, @Field("token") String token, @Field("id") String id);
    //selectAMy 谁关注了我
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/attentionList/selectAMy")
    Observable<BaseObjectBean<List<BaseBean>>> getPersondata3(@Field("page") int page,@Field("rows") int rows,
                                                              @Field("sign") String sign, @Field("token") String token, @Field("id") String id);
    //blackList 黑名单
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/blackList/selectAll")
    Observable<BaseObjectBean<List<BaseBean>>> getPersondata4(@Field("page") int page,@Field("rows") int rows,
                                                              @Field("sign") String sign, @Field("token") String token, @Field("id") String id);

    //myAlbum 获取自己的相册列表
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/album/getMyAlbum")
    Observable<BaseObjectBean<List<Albums>>> getMyPics(
            @Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

     //发布相册
    @POST("https://api.xbaapp.cn/xingbar/album/addAlbum")
    Observable<BaseObjectBean<LoginBean>> uploadPics(@Body BaseModel model);

    //deleteAlbum 删除相册
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/album/deleteAlbum")
    Observable<BaseObjectBean<LoginBean>> deletePic(@Field("id") String id,
                                                    @Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    //taAlbum 相册他人
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/album/getTaAlbum")
    Observable<BaseObjectBean<LoginBean>> getOtherPics(@Field("sign") String sign,
                                                       @Field("token") String token, @Field("userId") String userId, @Field("otherId") String otherId);
    //getMyBudget  收入明细
    @POST("https://api.xbaapp.cn/xingbar/appUser/getMyBudget")
    Observable<BaseObjectBean<List<BaseBean>>> getIncom(@Body BaseModel model);

    //getRedPacketInfo  红包详情
    @POST("https://api.xbaapp.cn/xingbar/lv2/redPackets/getRedPacketInfo")
    Observable<BaseObjectBean<DynamicBean>> getDiaInfoData(@Body BaseModel model);

    //grabRedEnvelope 拆红包
    @POST("https://api.xbaapp.cn/xingbar/lv2/redPackets/grabRedEnvelope")
    Observable<BaseObjectBean<DynamicBean>> getOpenRedPaper(@Body BaseModel model);

    //付费看别人相册
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/lv2/album/xingBarGetTaAlbum")
    Observable<BaseObjectBean<LoginBean>> pic_pay(@Field("sign") String sign, @Field("token") String token,
                                                  @Field("userId") String userId, @Field("appVersion") int appVersion, @Field("mobile") int mobile, @Field("otherId") String otherId);


    //getTongCity  同城
    @POST("https://api.xbaapp.cn/xingbar/userMassageList/getTongCity")
    Observable<BaseObjectBean<List<BaseBean>>> getSameCityList(@Body BaseModel model);

    //getCommentList  评论消息
    @POST("https://api.xbaapp.cn/xingbar/userMassageList/getCommentList")
    Observable<BaseObjectBean<List<DynamicBean>>> getCommentMsg(@Body BaseModel model);

    //whoChat
    @POST("https://api.xbaapp.cn/xingbar//trends/whoChat")
    Observable<BaseObjectBean<List<DynamicBean>>> getUserTalk();


    //appGetTrendsNotice 获取动态消息列表
    @POST("https://api.xbaapp.cn/xingbar/trendsNotice/appGetTrendsNotice")
    Observable<BaseObjectBean<List<BaseArrayBean.BannerBean>>> getDynamicNotice(@Body BaseModel model);

    //xingGetTaTrends  他人的动态列表
    @POST("https://api.xbaapp.cn/xingbar/lv2/trends/xingGetTaTrends")
    Observable<BaseObjectBean<List<DynamicBean>>> xingGetTaTrends(@Body BaseModel model);



    //getSkillTypeList
    @POST("https://api.xbaapp.cn/xingbar/lv2/makeFriendCard/getSkillTypeList2")
    Observable<BaseObjectBean<List<BaseBean>>> getUserJineng(@Body BaseModel model);

    //getLikeTypeList
    @POST("https://api.xbaapp.cn/xingbar/lv2/makeFriendCard/getLikeTypeList2")
    Observable<BaseObjectBean<List<BaseBean>>> getUserType(@Body BaseModel model);

    //getCardById 交友卡列表
    @POST("https://api.xbaapp.cn/xingbar/lv2/makeFriendCard/getCardById")
    Observable<BaseObjectBean<List<BaseBean>>> seachUserlist(@Body BaseModel model);

    //getACard 获取他人接交友卡
    @POST("https://api.xbaapp.cn/xingbar/lv2/makeFriendCard/getACard")
    Observable<BaseObjectBean<LoginBean>> getCardInfo(@Body BaseModel model);

    //sendMyCard 发布交友卡
    @POST("https://api.xbaapp.cn/xingbar/lv2/makeFriendCard/sendMyCard")
    Observable<BaseObjectBean<LoginBean>> fabuCard(@Body BaseModel model);

    //userSetCard 修改交友卡
    @POST("https://api.xbaapp.cn/xingbar/lv2/makeFriendCard/userSetCard")
    Observable<BaseObjectBean<LoginBean>> updateCardinfo(@Body BaseModel model);


    //getVersion
    @POST("https://api.xbaapp.cn/xingbar/appVersion/getLastVersion")
    Observable<BaseObjectBean<BaseBean>> getVersion(@Body BaseModel model);

    //getMyInfo  自己的个人信息
    @POST("https://api.xbaapp.cn/xingbar/lv2/appUser/xingBarMyPage")
    Observable<BaseObjectBean<LoginBean>> getMyInfo(@Body BaseModel model);

    //getRecordData 足迹
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/visitor/record")
    Observable<BaseObjectBean<List<BaseBean>>> getRecordData(@Field("page") String page, @Field("rows") String rows, @Field("sign") String sign,
                                                             @Field("token") String token, @Field("type") String type, @Field("userId") String userId);

    //getRcommentData 推荐
    @POST("https://api.xbaapp.cn/xingbar/lv2/appUser/getOverHead")
    Observable<BaseObjectBean<List<BaseBean>>> getRcommentData(@Body BaseModel model);

    //myVisitorOtherRecord 我看过的人
    @POST("https://api.xbaapp.cn/xingbar/lv2/visitor/myVisitorOtherRecord")
    Observable<BaseObjectBean<List<BaseBean>>> lookeOther(@Body BaseModel model);

    //androidDiamondPackage 钻石套餐列表
    @POST("https://api.xbaapp.cn/xingbar/androidDiamondPackage/selectAll")
    Observable<BaseObjectBean<List<BaseBean>>> getDiamondList();


    //getOtherInfo  其他人的个人信息
    @POST("https://api.xbaapp.cn/xingbar/lv2/appUser/xingBarOtherPage")
    Observable<BaseObjectBean<LoginBean>> getOtherInfo(@Body BaseModel model);

    //addPosition  定位
    @POST("https://api.xbaapp.cn/xingbar/position/addPosition")
    Observable<BaseObjectBean> addpoint(@Body LocationInfo model);

    //checkPhone  校验验证码
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/appUser/checkPhone")
    Observable<BaseObjectBean<LoginBean>> checkcode(@Field("phone") String phone, @Field("checkCode") String checkCode, @Field("sign") String sign);

    //forgetPassword 修改密码
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/appUser/forgetPassword")
    Observable<BaseObjectBean<LoginBean>> updatePwd(@Field("phone") String phone,
                                                    @Field("checkCode") String checkCode,
                                                    @Field("password1") String password1, @Field("password2") String password2,
                                                    @Field("sysNum") String sysNum,
                                                    @Field("sign") String sign
    );

    //forgetPassword 修改密码
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/xj/appUser/forgetPassword")
    Observable<BaseObjectBean<LoginBean>> updatePwdforget(@Field("phone") String phone,
                                                          @Field("checkCode") String checkCode,
                                                          @Field("password") String password,
                                                          @Field("password2") String password2,
                                                          @Field("sysNum") String sysNum,
                                                          @Field("sign") String sign
    );

    //registerCheck 手机号验证
    @POST("https://api.xbaapp.cn/xingbar/lv2/appUser/regVerificationPhone")
    Observable<BaseObjectBean<LoginBean>> registerCheck(@Body BaseModel model);

    //miFriends2 用户列表
    @POST("https://api.xbaapp.cn/xingbar/lv2/appUser/miFriends2")
    Observable<BaseObjectBean<List<BaseBean>>> getUserList(@Body BaseModel model);

    //miFriends3 用户列表
    @POST("https://api.xbaapp.cn/xingbar/lv2/appUser/miFriends3")
    Observable<BaseObjectBean<List<BaseBean>>> getUserList14(@Body BaseModel model);

    //checkNick 校验昵称
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/appUser/checkNick")
    Observable<BaseObjectBean<LoginBean>> checkNick(@Field("nick") String nick);

    //register 注册
    @POST("https://api.xbaapp.cn/xingbar/lv2/appUser/register")
    Observable<BaseObjectBean<LoginBean>> register(@Body RegisterBean model);

    //checkCodeLogin 短信登录
    @POST("https://api.xbaapp.cn/xingbar/appUser/checkCodeLogin")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> checkCodeLogin(@Field("checkCode") String code, @Field("equipmentId") String id, @Field("phone") String phone,
                                                         @Field("sign") String sign, @Field("type") String type,
                                                         @Field("sysNum") String sysNum, @Field("comeFrom") String comeFrom);

    //login 密码登录
    @POST("https://api.xbaapp.cn/xingbar/appUser/passwordLogin")
    @FormUrlEncoded
    Observable<BaseObjectBean<LoginBean>> login(@Field("equipmentId") String equipmentId, @Field("phone") String phone, @Field("sign") String sign,
                                                @Field("type") String type,
                                                @Field("comeFrom") String comeFrom,
                                                @Field("sysNum") String sysNum, @Field("password") String password);

    //getPrice 获取价格
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/lv2/androidPrice/get")
    Observable<BaseObjectBean<BaseBean>> getPrice(@Field("sign") String sign, @Field("userId") String useId);



    //getRegisterCode  注册验证码
    @GET("https://api.xbaapp.cn/xingbar/lv2/appUser/getRegisterCode")
    Observable<BaseObjectBean<LoginBean>> getRegisterCodev2(@Query("phone") String phone,@Query("sysNum") String sysNum);

    //getModifyCode 修改验证码
    @GET("https://api.xbaapp.cn/xingbar/lv2/appUser/getModifyCode")
    Observable<BaseObjectBean<LoginBean>> getFowgetCode(@Query("phone") String phone,@Query("sysNum") String sysNum);

    //getAuthPower  获取认证权限
    @POST("https://api.xbaapp.cn/xingbar/lv2/appUser/getAuthPower")
    Observable<BaseObjectBean<BaseBean>> getAuthPower(@Body BaseModel model);

    //autoAuthRealPhoto  人脸认证
    @POST("https://api.xbaapp.cn/xingbar/lv2/appUser/autoAuthRealPhoto")
    Observable<BaseObjectBean<LoginBean>> face_renzheng(@Body BaseModel model);

    //addAuthIdCard  身份证认证
    @POST("https://api.xbaapp.cn/xingbar/lv2/authIdCard/addAuthIdCard")
    Observable<BaseObjectBean<LoginBean>> cardRenzhen(@Body BaseModel model);

    //sethide  隐身
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/appUserDesc/setHide")
    Observable<BaseObjectBean<LoginBean>> sethide(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId,@Field("hide") String hide);

    //addUserVideo  上传短视频
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/authUserVideo/addVideo")
    Observable<BaseObjectBean> addUserVideo(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId, @Field("videoAddr") String videoAddr,
                                            @Field("videoBucket") String videoBucket, @Field("videoKey") String videoKey
    );

    //addVoice  上传语音
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/authUserVoice/addVoice")
    Observable<BaseObjectBean> addVoice(@Field("voiceAddr") String voiceAddr, @Field("voiceBucket") String voiceBucket,
                                        @Field("voiceKey") String voiceKey, @Field("sign") String sign,
                                        @Field("token") String token, @Field("userId") String userId
    );

    //deleteUserVideo  删除视频
    @POST("https://api.xbaapp.cn/xingbar/userVideo/deleteUserVideo")
    Observable<BaseObjectBean<LoginBean>> deleteVideo(@Body BaseModel model);


    //addVideo  addVideo 上传视频
    @POST("https://api.xbaapp.cn/xingbar/userVideo/addUserVideo")
    Observable<BaseObjectBean<LoginBean>> addVideo(@Body BaseModel model);

    //setWX  设置微信
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/appUserDesc/setWechat")
    Observable<BaseObjectBean> setWX(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId,
                              @Field("wechat") String wechat, @Field("qqNum") String qqNum);

    //查看短视频
    @POST("https://api.xbaapp.cn/xingbar/userVideo/viewTaVideo")
    Observable<BaseObjectBean<List<UserVideosBean>>> getVideolist(@Body BaseModel model);

    //wechatPay  设置微信付费
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/appUserDesc/wechatPay")
    Observable<BaseObjectBean> setWXPay(@Field("sign") String sign, @Field("token") String token, @Field("userId") String userId,
                                 @Field("wechatState") String wechatState);


    //updateBgImage  设置头部背景
    @POST("https://api.xbaapp.cn/xingbar/lv2/appUser/updateBgImage")
    Observable<BaseObjectBean<LoginBean>> setHeaderBg(@Body BaseModel model);

    //queryCanChat  查询是否可以聊天
    @POST("https://api.xbaapp.cn/xingbar/sayHello/queryCanChat")
    Observable<BaseObjectBean<LoginBean>> checkchart(@Body BaseModel model);

    //diaUnlockSayHello  钻石解锁聊天
    @POST("https://api.xbaapp.cn/xingbar/sayHello/diaUnlockSayHello")
    Observable<BaseObjectBean<LoginBean>> diaOpenChart(@Body BaseModel model);

    //queryCardById  交友卡聊天条件
    @POST("https://api.xbaapp.cn/xingbar/lv2/makeFriendCard/getUserQrCodePush")
    Observable<BaseObjectBean<LoginBean>> getChartCardinfo(@Body BaseModel model);

    //queryCardById  交友卡报名
    @POST("https://api.xbaapp.cn/xingbar/lv2/makeFriendCard/chatEnrollCard")
    Observable<BaseObjectBean<LoginBean>> baomingChartCardinfo(@Body BaseModel model);

    //sendChat 发送打招呼
    @POST("https://api.xbaapp.cn/xingbar/sayHello/firstSayHello")
    Observable<BaseObjectBean<LoginBean>> firstSayHello(@Body BaseModel model);

    //addCardEnroll 交友卡报名
    @POST("https://api.xbaapp.cn/xingbar/lv2/makeFriendCard/addCardEnroll")
    Observable<BaseObjectBean<DynamicBean>> baoming(@Body BaseModel model);


    //sendChat 发送打招呼
    @POST("https://api.xbaapp.cn/xingbar/sayHello/oneSayHello")
    Observable<BaseObjectBean<LoginBean>> sayhelloOne(@Body BaseModel model);

    //blackList/add 加入黑名单
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/blackList/add")
    Observable<BaseObjectBean<LoginBean>> addblack(@Field("sign") String sign,
                                                   @Field("blackId") String blackId, @Field("token") String token, @Field("id") String userId);

    //blackList/delete 移除黑名单
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/blackList/delete")
    Observable<BaseObjectBean> deleteBlack(@Field("sign") String sign,
                                           @Field("blackId") String blackId, @Field("token") String token,
                                           @Field("sysNum") String sysNum, @Field("id") String userId);

    //getToDayDia  今日钻石
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/lv2/diaConsRecord/getToDayDia")
    Observable<BaseObjectBean> getTodayDia(@Field("userId") String userId);

    //follow 关注
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/attentionList/add")
    Observable<BaseObjectBean> follow(@Field("sign") String sign, @Field("token") String token,
                                      @Field("attentionId") String attentionId, @Field("id") String id);

    //cancel_follow 取消关注
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/attentionList/remove")
    Observable<BaseObjectBean> cancel_follow(@Field("sign") String sign, @Field("token") String token,
                                             @Field("attentionId") String attentionId, @Field("id") String id);


    //phoneOneLogin 一键登录
    @POST("https://api.xbaapp.cn/xingbar/lv2/appUser/phoneOneLogin")
    Observable<BaseObjectBean<LoginBean>> phoneOneLogin(@Body BaseModel model);

    //seeTaContact 查看他人联系方式
    @POST("https://api.xbaapp.cn/xingbar/lv2/appUser/seeTaContact")
    Observable<BaseObjectBean<BaseBean>> lookwx(@Body BaseModel model);

    //动态点赞
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/trendsUserAction/addAction")
    Observable<BaseObjectBean> dianzan_dynamic(@Field("action") String action, @Field("sign") String sign,
                                               @Field("token") String token, @Field("trendsId") String trendsId,
                                               @Field("userId") String userId);

    //取消动态点赞 Action
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/trendsUserAction/deleteAction")
    Observable<BaseObjectBean> canceldianzan_dynamic(@Field("action") String action, @Field("sign") String sign,
                                                     @Field("token") String token, @Field("trendsId") String trendsId,
                                                     @Field("userId") String userId);

    //投诉 /trends/updateComplaint
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/trends/updateComplaint")
    Observable<BaseObjectBean> complaitDynamic(@Field("sign") String sign, @Field("token") String token, @Field("trendsId") String trendsId,
                                               @Field("sysNum") String sysNum, @Field("initiatorId") String initiatorId);

    //addTrends2 发布动态
    @POST("https://api.xbaapp.cn/xingbar/lv2/trends/addTrends2")
    Observable<BaseObjectBean<DynamicBean>> addDynamic(@Body DynamicModel model);

    //addCommtent 添加评论
    @POST("https://api.xbaapp.cn/xingbar/lv2/trends/addComment")
    Observable<BaseObjectBean<DynamicBean>> addCommtent(@Body BaseModel model);

    //addCommtent_card 添加评论
    @POST("https://api.xbaapp.cn/xingbar/lv2/makeFriendCard/addFriendCardComment")
    Observable<BaseObjectBean<DynamicBean>> addCommtent_card(@Body BaseModel model);

    //deleteCommtent 删除评论
    @POST("https://api.xbaapp.cn/xingbar/lv2/trends/deleteComment")
    Observable<BaseObjectBean<BaseBean>> deleteCommtent(@Body BaseModel model);

    //deleteCommtent_card 删除交友卡评论
    @POST("https://api.xbaapp.cn/xingbar/lv2/makeFriendCard/deleteCardComment")
    Observable<BaseObjectBean<BaseBean>> deleteCommtent_card(@Body BaseModel model);

    //getPinglun 获取评论
    @POST("https://api.xbaapp.cn/xingbar/lv2/trends/getCommentByTrendsId")
    Observable<BaseObjectBean<List<DynamicBean>>> getPinglun(@Body BaseModel model);

    //getPinglun_card 获取交友卡评论
    @POST("https://api.xbaapp.cn/xingbar/lv2/makeFriendCard/getCommentByCardId")
    Observable<BaseObjectBean<List<DynamicBean>>> getPinglun_card(@Body BaseModel model);

    //dianzan_card 交友卡评论点赞
    @POST("https://api.xbaapp.cn/xingbar/lv2/makeFriendCard/laudCardComment")
    Observable<BaseObjectBean<DynamicBean>> dianzan_card(@Body BaseModel model);

    //dianzan_cance_card 交友卡评论取消点赞
    @POST("https://api.xbaapp.cn/xingbar/lv2/makeFriendCard/unLaudCardComment")
    Observable<BaseObjectBean<DynamicBean>> dianzan_cance_card(@Body BaseModel model);

    //getReplyList 评论回复
    @POST("https://api.xbaapp.cn/xingbar/lv2/trends/getReplyForTrendsComment")
    Observable<BaseObjectBean<List<DynamicBean>>> getReplyList(@Body BaseModel model);

    //getReplyListCard 评论回复
    @POST("https://api.xbaapp.cn/xingbar/lv2/makeFriendCard/getReplyForCardComment")
    Observable<BaseObjectBean<List<DynamicBean>>> getReplyListCard(@Body BaseModel model);

    //dianzan 动态评论点赞
    @POST("https://api.xbaapp.cn/xingbar/lv2/trends/laudTrendsComment")
    Observable<BaseObjectBean<DynamicBean>> dianzan(@Body BaseModel model);

    //dianzan_cance 动态评论取消点赞
    @POST("https://api.xbaapp.cn/xingbar/lv2/trends/unLaudTrendsComment")
    Observable<BaseObjectBean<DynamicBean>> dianzan_cance(@Body BaseModel model);

    //openAutoSayHello  打开自动打招呼功能
    @POST("https://api.xbaapp.cn/xingbar/sayHello/openAutoSayHello")
    Observable<BaseObjectBean<BaseBean>> sayHelloone(@Body BaseModel model);

    //getAutoSayHelloInfo  获取自动打招呼状态
    @POST("https://api.xbaapp.cn/xingbar/sayHello/getAutoSayHelloInfo")
    Observable<BaseObjectBean<BaseBean>> getSayHellState(@Body BaseModel model);

    //callStop  结束视频聊天
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/lv2/diaConsRecord/callStop")
    Observable<BaseObjectBean> sendCloseCall(@Field("otherId") String otherId, @Field("type") String type,
                                             @Field("userId") String userId, @Field("time") String time);

    //getSayHelloUser 打招呼用户列表
    @POST("https://api.xbaapp.cn/xingbar/sayHello/getOneSayHello")
    Observable<BaseObjectBean<List<BaseBean>>> getSayhelloUser(@Body BaseModel model);

    //getAssistant  在线客服
    @POST("https://api.xbaapp.cn/xingbar/sysUser/getCus")
    Observable<BaseObjectBean<List<BaseBean>>> getAssistant();

    //getCustom  发送消息给客服
    @POST("https://api.xbaapp.cn/xingbar/lv2/kefu/getCustom")
    Observable<BaseObjectBean<LoginBean>> sendMsgToServer(@Body BaseModel model);

    //oneKeySayHi  一键打招呼
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/sayHello/jingLiaoToUser")
    Observable<BaseObjectBean> oneKeySayHi(@Field("userId") String userId, @Field("otherId") String otherId);

    //键免费打招呼状态
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/appUser/setUserHello")
    Observable<BaseObjectBean> setHi(@Field("userId") String userId, @Field("state") int state);

    //setSayHello 键免费打招呼状态
    @POST("https://api.xbaapp.cn/xingbar/appUser/setSayHello")
    Observable<BaseObjectBean> setSayHello(@Body BaseModel model);

    //getBannerData 获取轮播图
    @POST("https://api.xbaapp.cn/xingbar/lv2/circleBanner/getCircleBanners")
    Observable<BaseObjectBean<List<BaseBean>>> getBannerData(@Body BaseModel model);


    //appUserDiaConsRecord2 钻石记录
    @POST("https://api.xbaapp.cn/xingbar/lv2/diaConsRecord/appUserDiaConsRecord2")
    Observable<BaseObjectBean<List<BaseBean>>> getDiaIncom(@Body BaseModel model);

    //XLGUSERORDER  wx
    @POST("https://api.xbaapp.cn/xingbar/indent/add")
    Observable<BaseObjectBean<LoginBean>> addOrder_wx(@Body BaseModel model);

    //XLGUSERORDER  zfb
    @POST("https://api.xbaapp.cn/xingbar/indent/add")
    Observable<BaseObjectBean<LoginBean>> addOrder_alipy(@Body BaseModel model);

    //callTa  视频聊天
    @POST("https://api.xbaapp.cn/xingbar/lv2/diaConsRecord/callTa")
    Observable<BaseObjectBean<BaseBean>> callDia(@Body BaseModel model);

    //videoPay  查看短视频
    @POST("https://api.xbaapp.cn/xingbar/lv2/diaConsRecord/viewTaVideo")
    Observable<BaseObjectBean> videopay(@Body BaseModel model);

    //wxlookPay  查看微信
    @POST("https://api.xbaapp.cn/xingbar/lv2/diaConsRecord/seeTaWechat")
    Observable<BaseObjectBean> wx_diapay(@Body BaseModel model);


    //updateUserInfo 修改个人资料
    @POST("https://api.xbaapp.cn/xingbar/lv2/appUser/updateUserInfo")
    Observable<BaseObjectBean<LoginBean>> updateUserInfo(@Body BaseModel model);

    //getBannerce  获取余额
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/drawCash/getBalance")
    Observable<BaseObjectBean<LoginBean>> getBannerce(@Field("token") String token, @Field("userId") String userId, @Field("sign") String sign);

    //addCash  申请提现
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/drawCash/add")
    Observable<BaseObjectBean<LoginBean>> addCash(@Field("sign") String sign, @Field("token") String token,
                                                  @Field("userId") String userId,
                                                  @Field("contentNum") String contentNum, @Field("kind") String kind,
                                                  @Field("mobile") String mobile, @Field("money") String money, @Field("name") String name);


    //getDiamondToSpeak  增加用户聊天时长
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/sayHelloTime/diamondToSpeak")
    Observable<BaseObjectBean<DynamicBean>> getDiamondToSpeak(@Field("userId") String userId, @Field("otherId") String otherId);

    /**
     * Posts the same userId and otherId form fields to the same diamondToSpeak path as
     * getDiamondToSpeak just above, but parses the reply's payload as LoginBean instead of
     * DynamicBean. The request is identical, so the choice between the two only decides which bean
     * the converter fills, and therefore which payload fields are read. For example,
     * getDiamondToSpeak2("3", "8") sends the form body userId=3&otherId=8 and emits one
     * BaseObjectBean<LoginBean>.
     */
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/sayHelloTime/diamondToSpeak")
    Observable<BaseObjectBean<LoginBean>> getDiamondToSpeak2(@Field("userId") String userId, @Field("otherId") String otherId);

    //speakToTimer
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/sayHelloTime/speakToTimer")
    Observable<BaseObjectBean> setHelloTime(@Field("userId") String userId, @Field("otherId") String otherId);

    //globalConfig 全局配置
    @POST("https://api.xbaapp.cn/xingbar/globalConfig/get")
    Observable<BaseObjectBean<BaseBean>> getGlobal(@Body BaseModel model);

    //getHelloData 获取打招呼列表
    @POST("https://api.xbaapp.cn/xingbar/sayHelloAccoste/getSayHelloAccosteBySex")
    Observable<BaseObjectBean<List<BaseBean>>> getHelloData(@Body BaseModel model);


    //getSendGiftData 我赠送的礼物
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/manGiftDepot/sended")
    Observable<BaseObjectBean<List<BaseBean>>> getSendGiftData(@Field("page") int page, @Field("rows") int rows,
                                                               @Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    /**
     * Sends a BaseModel as the JSON body to the diaToMoney path. The raw BaseObjectBean result
     * gives no compile-time type for the payload, so a caller can rely on the wrapper's own
     * fields, or must cast whatever the converter produced for the data part. No token or sign
     * arguments are declared here, so any credentials the server needs have to be set on the model
     * before calling.
     */
    @POST("https://api.xbaapp.cn/xingbar/lv2/diaConsRecord/diaToMoney")
    Observable<BaseObjectBean> duihuanyue(@Body BaseModel model);

    /**
     * Exchanges a gift held in the user's gift depot by form-posting to manGiftDepot/exchange,
     * with the payload parsed as LoginBean. Retrofit writes the fields in parameter order, so
     * duihuangift("5", "m", "s", "t", "9") sends giftId=5&mobile=m&sign=s&token=t&userId=9, with
     * each value URL-encoded. Here mobile is a String, while pic_pay declares its mobile field as
     * int, so the two calls encode that field from different Java types.
     */
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/manGiftDepot/exchange")
    Observable<BaseObjectBean<LoginBean>> duihuangift(@Field("giftId") String giftId, @Field("mobile") String mobile,
                                                      @Field("sign") String sign, @Field("token") String token, @Field("userId") String userId);

    //getNick  获取随机昵称
    @POST("https://api.xbaapp.cn/xingbar/trends/getRandNick")
    Observable<BaseObjectBean<LoginBean>> getNick();

    //getDynamicDefoult 获取日记内容
    @POST("https://api.xbaapp.cn/xingbar/trends/getDiaryContent")
    Observable<BaseObjectBean<DynamicBean>> getDynamicDefoult();


    //addImage 上传头像
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/authHeadImage/addImage")
    Observable<BaseObjectBean<LoginBean>> Uploadheader(@Field("imageAddr") String imageAddr, @Field("imageBucket") String imageBucket,
                                                       @Field("imageKey") String imageKey, @Field("sign") String sign,
                                                       @Field("token") String token,
                                                       @Field("userId") String userId);

    //getheaderName
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/appUser/getImage")
    Observable<BaseObjectBean<BaseBean>> getheaderName(@Field("userId") String useId);

    //addPhoto 上传真人认证照片
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/authRealPhoto/addPhoto")
    Observable<BaseObjectBean<LoginBean>> subRengzhen(@Field("photoAddr") String photoAddr, @Field("photoBucket") String photoBucket,
                                                      @Field("photoKey") String photoKey, @Field("sign") String sign,
                                                      @Field("token") String token,
                                                      @Field("userId") String userId);


    // backMoney   申请退款
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/backMoney/add")
    Observable<BaseObjectBean<LoginBean>> reFound(@Field("sign") String sign, @Field("token") String token,
                                                  @Field("contentNum") String contentNum, @Field("kind") String kind,
                                                  @Field("userId") String userId, @Field("mobile") String mobile,
                                                  @Field("money") String money, @Field("name") String name,
                                                  @Field("type") String type, @Field("backContent") String backContent,
                                                  @Field("payImage1") String payImage1, @Field("payImage2") String payImage2,
                                                  @Field("payImage3") String payImage3
    );

    //refresh 刷新在线时长
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/appUserOnline/refresh")
    Observable<BaseObjectBean<BaseBean>> refreshOnlineTime(@Field("sign") String sign, @Field("token") String token,
                                                           @Field("userId") String userId);

    //viptime 获取vip时间
    @FormUrlEncoded
    @POST("https://api.xbaapp.cn/xingbar/appUser/viptime")
    Observable<BaseObjectBean> getVipTime(@Field("sign") String sign, @Field("token") String token,
                                          @Field("userId") String userId
    );

    //getUserTime  获取用户打招呼时长
    @POST("https://api.xbaapp.cn/xingbar/sayHelloTime/userGetSayHelloTime")
    Observable<BaseObjectBean<LoginBean>> getUserTime(@Body BaseModel model);

    //logOff  注销账号
    @POST("https://api.xbaapp.cn/xingbar/appUser/logOff")
    Observable<BaseObjectBean<LoginBean>> logOff(@Body BaseModel model);

    //complant  发送投诉信息
    @POST("https://api.xbaapp.cn/xingbar/complaint/addComplaint")
    Observable<BaseObjectBean<LoginBean>> complant(@Body BaseModel model);

    //getLoginCode 登录验证码
    @GET("https://api.xbaapp.cn/xingbar/lv2/appUser/getLoginCode")
    Observable<BaseObjectBean<LoginBean>> getLoginCode(@Query("phone") String phone,@Query("sysNum") String sysNum);


    //yijian  意见反馈
    @POST("https://api.xbaapp.cn/xingbar/feedback/addFeedback")
    Observable<BaseObjectBean<LoginBean>> yijianfankui(@Body BaseModel model);
}
