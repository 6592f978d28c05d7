package com.sydatra.xlgapp.alluis.xfragments.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateUtils;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.FrameAnimation;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupInfoActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.MyGroupListActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.RadPaperMessage;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.RecommendMessage;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.RedpaperInfoActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.SendRedPaperActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GiftListActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.GroupModle;
import com.sydatra.xlgapp.emodels.bean.BaPingAnimorBean;
import com.sydatra.xlgapp.emodels.bean.BapingMsg;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.DatingUserInfo;
import com.sydatra.xlgapp.emodels.bean.GiftDataBean;
import com.sydatra.xlgapp.emodels.bean.GiftServerBean;
import com.sydatra.xlgapp.emodels.bean.PriceBean;
import com.sydatra.xlgapp.emodels.bean.RedPaperInfo;
import com.sydatra.xlgapp.emodels.bean.ShuyuBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.rx.RxATMsg;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxChehuiMsg;
import com.sydatra.xlgapp.emodels.rx.RxJingyanMsg;
import com.sydatra.xlgapp.emodels.rx.RxLaheiMsg;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.emodels.rx.RxRedPaper;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.myview.GiftAnimorView;
import com.sydatra.xlgapp.myview.RunningTextView;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.pathle.rongYun.RongYunUtil;
import com.sydatra.xlgapp.pathle.rongYun.group.GroupConversationFragment;
import com.sydatra.xlgapp.pathle.rongYun.group.MyRongExtensionManager;
import com.sydatra.xlgapp.pathle.rongYun.group.RxRongHeaderMsg;
import com.sydatra.xlgapp.pathle.rongYun.group.SelectActivityActivity;
import com.sydatra.xlgapp.utils.AnimaUtils;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.PriceUtils;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xadapters.ChartGiftListDataAdapter;
import com.sydatra.xlgapp.xadapters.MenuViewPagerAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.IExtensionProxy;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.emoticon.EmoticonTabAdapter;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

/**
 * One instance per group: group_id addresses every IM message and server request made here, and
 * group_title is only returned by getTitle. Most views are bound by ButterKnife in onCreateView,
 * and much of the state below is shared between the Handler cases, the RxBus subscribers and the
 * network callbacks.
 */
public class PageFragment extends BaseFragment {


    /**
     * FIFO queue of banner entries that arrived while a banner was running or the keyboard was up.
     * Entries are only ever taken from index 0, at the end of a banner (case 108), when the
     * keyboard closes and after a successful send.
     */
    private List<BaPingAnimorBean> showBapingList;
    @BindView(R.id.v_open_close)
    View vOpenClose;
    @BindView(R.id.rl_bapin_header_bg)

    RelativeLayout rlBapinHeaderBg;
    @BindView(R.id.ll_baping_donghua)
    RelativeLayout llBapingDonghua;
    @BindView(R.id.rl_bapin_layout)
    RelativeLayout rlBapinLayout;
    @BindView(R.id.iv_biaoqin)
    ImageView ivBiaoqin;
    @BindView(R.id.iv_fabiao_btn)
    ImageView ivFabiaoBtn;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_bapin_name)
    TextView tvBapinName;
    @BindView(R.id.tv_bapin_time)
    TextView tvBapinTime;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_vip_top)
    TextView tvVipTop;
    @BindView(R.id.rc_sex_boy)
    TextView rcSexBoy;
    @BindView(R.id.rc_sex_gril)
    TextView rcSexGril;
    @BindView(R.id.tv_guanliyuan)
    TextView tvGuanliyuan;
    @BindView(R.id.tv_content_message)
    TextView tvContentMessage;
    @BindView(R.id.tv_baping_donghua_name)
    TextView tvBapingDonghuaName;
    @BindView(R.id.tv_baping_donghua)
    TextView tvBapingDonghuaContent;
    @BindView(R.id.tv_baping)
    TextView tvBaping;
    @BindView(R.id.iv_bapin_vip_icon)
    ImageView ivBapinVipIcon;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tracks whether the baping header is in its open position. The open/close handle flips it on
     * each ACTION_UP and animates rlBapinLayout between 0 and minus getOpenClosehight(), in the
     * direction given by the old value.
     */
    private boolean isBapinOPen = true;
    /**
     * Width in pixels added so far by the stepwise widening in handler case 107. It grows by 6 per
     * step and goes back to 0 once the target from getAnmorWith() is reached, so each run starts
     * from the base width.
     */
    private int donghua_long = 0;
    /**
     * True while the soft keyboard or the editor focus is active. While it is true, setBapinData
     * queues incoming banners instead of animating them. The layout listener, the focus listener
     * and the show/hide keyboard helpers all write it.
     */
    boolean isKeyBoardActive;
    private boolean isOpen = false;
    /**
     * Last keyboard state seen by the global layout listener. Only a change of this value triggers
     * work, so the many layout passes that happen while the keyboard stays open or closed do
     * nothing.
     */
    private boolean softKeyisShow = false;
    private boolean emojIsShow = false;
    /**
     * Static, so it is shared by every instance: newInstance stores the most recently created
     * fragment here, and onDestroy clears it only if it still points at the instance being
     * destroyed.
     */
    static PageFragment fragment;
    private View view;
    private String group_id;
    private String group_title;
    @BindView(R.id.ll_biaoqian_layout)
    LinearLayout llBiaoqianLayout;
    /**
     * Editor inside the hidden Rong extension, looked up in handler case 99. Case 100 moves its
     * text into tvEditText and then clears it; it stays null until case 99 has found the extension
     * view.
     */
    EditText mEditText;
    private IExtensionClickListener mExtensionClickListener;
    private List<IExtensionModule> mExtensionModuleList;


    @BindView(R.id.iv_huodong)
    TextView ivHuodong;
    @BindView(R.id.iv_shuyu)
    TextView tvshuyu;
    @BindView(R.id.tv_tuiqun)
    TextView tvTuiqun;
    @BindView(R.id.rl_tag1111)
    RelativeLayout rlTag1111;
    @BindView(R.id.cb_baping)
    CheckBox cbBaping;
    @BindView(R.id.card_header_tag)
    CardView cardHeaderTag;
    @BindView(R.id.iv_laba_msg)
    ImageView ovLabaMsg;
    @BindView(R.id.iv_laba_header)
    ImageView ivLabaHeader;
    @BindView(R.id.v_donghua_tag)
    View vDonghuaTag;
    @BindView(R.id.iv_close)
    TextView ivClose;
    @BindView(R.id.tv_diamand_num)
    TextView tvDiamandNum;
    @BindView(R.id.tv_diamond_chongzhi)
    TextView tvDiamondChongzhi;
    @BindView(R.id.ll_liwu_layout)
    LinearLayout llLiwuLayout;
    @BindView(R.id.iv_userheader)
    ImageView ivUserheader;
    @BindView(R.id.rl_input_layout)
    RelativeLayout rlInputLayout;
    @BindView(R.id.iv_select_zhuangtai)
    ImageView ivSelectZhuangtai;
    @BindView(R.id.v_ed_tag)
    View vEdTag;
    @BindView(R.id.tv_edit_text)
    EditText tvEditText;
    @BindView(R.id.iv_add_friend)
    ImageView ivAddFriend;
    @BindView(R.id.tv_dengdai)
    TextView tvDengdai;
    @BindView(R.id.ll_gift_content)
    LinearLayout llGiftContent;
    @BindView(R.id.parent)
    ConstraintLayout parent;
    @BindView(R.id.iv_fahongbao)
    ImageView iv_fahongbao;
    /**
     * Gift list from the last successful getdata1 call, used to build the gift pager.
     */
    private GiftServerBean giftListData;
    /**
     * Minimum gap in milliseconds between accepted taps. isFastClick uses it, and it is also the
     * throttleFirst window for the recharge and profile links of the gift panel.
     */
    private static final int MIN_CLICK_DELAY_TIME = 800;
    /**
     * Static, so the gap is measured across every instance of this fragment and not per page.
     */
    private static long lastClickTime;

    /**
     * RxBus subscriptions created in initView, one per payload type or filter; onDestroy disposes
     * each of them.
     */
    private Disposable disposable;
    private Disposable disposable1;
    private Disposable disposable2;
    private Disposable disposable3;
    private Disposable disposable4;
    private Disposable disposable5;
    private Disposable disposable6;
    private String emUserName;
    private String emContent;
    private Uri emheaderUri;
    private Disposable disposable7;
    private Disposable disposable8;
    private UserInfoBean userLoginInfo;
    private PriceBean priceBeanNew;
    private Uri giftUserHeader;
    private String giftUserName;
    private String giftUserId;
    //用户状态
    private int userStata;
    /**
     * Holder of the red packet dialog that the user last tried to open. Case 112 writes its result
     * into these views, so it must be set before that message fires; checkRedPaperStata sets it
     * just before startAnim schedules case 112.
     */
    private BindViewHolder viewHolder_new;
    /**
     * Sender of the baping currently shown in the header, written by getBapin and setBapinData.
     * While it is empty, tapping the header avatar does nothing.
     */
    private String bapingUserid = "";
    /**
     * Role code as remapped by getInfo_dating. It goes into field 4 of outgoing text message
     * extras, where setBapinData shows the admin label for "1". It stays 0 until that request
     * succeeds.
     */
    private int userRose;
    private Disposable disposable9;
    /**
     * Activity fields for the next outgoing message, with "0" meaning none. onActivityResult sets
     * them for request 100, and sendRCMessage puts them back to "0" right after handing a text
     * message to sendMessage, so they apply to a single message.
     */
    private String dateName = "0";
    private String dateId = "0";
    private String dateColor = "0";

    /**
     * Sends every text change to handler case 100, the same path the emoji RxBus events use to
     * move text into tvEditText; the text travels as a String in msg.obj.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ViewsUtils.showLog("text == >" + s);
            Message message = new Message();
            message.obj = s.toString();
            message.what = 100;
            handler.sendMessage(message);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Sets group_id and group_title straight on the new instance and records it in the static
     * fragment field. group_id must be set before onCreateView runs, because initView builds the
     * conversation URI and the subscriptions around it.
     */
    public static PageFragment newInstance(String group_id, String group_title) {
        PageFragment pageFragment = new PageFragment();
        fragment = pageFragment;
        pageFragment.group_id = group_id;
        pageFragment.group_title = group_title;
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Binding has to happen before initView, which reads the bound views and registers every
     * listener and subscription on them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_page, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    private boolean isShowWind = false;

    /**
     * The visibility flag is kept in isShowWind. While it is false, handler case 100 clears the
     * hidden editor and drops the text instead of putting it into this page's input.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isShowWind = isVisibleToUser;
        ViewsUtils.showLog("pageFragment1111111========>>" + isVisibleToUser);
        ViewsUtils.showLog("pageFragment1111111edittext========>>" + (mEditText == null));
    }

    private EmoticonTabAdapter mEmotionTabAdapter;

    /**
     * Builds the emoji tab adapter from every registered extension module. When an extension proxy
     * exists, a module whose onPreLoadEmoticons returns null for this group is skipped; otherwise
     * the module's tabs are added under its canonical class name. That name is the key that
     * getEmoticonTabs, getEmoticonTabIndex and removeEmoticonTab expect.
     */
    private void initEmoticons() {
        mExtensionModuleList = RongExtensionManager.getInstance().getExtensionModules();

        mEmotionTabAdapter = new EmoticonTabAdapter();

        IExtensionProxy extensionProxy = MyRongExtensionManager.getExtensionProxy();
        for (IExtensionModule module : mExtensionModuleList) {
            List<IEmoticonTab> tabs;
            if (extensionProxy != null) {
                if (extensionProxy.onPreLoadEmoticons(Conversation.ConversationType.GROUP, group_id, module) == null)
                    continue;
                tabs = module.getEmoticonTabs();
            } else {
                tabs = module.getEmoticonTabs();
            }

            mEmotionTabAdapter.initTabs(tabs, module.getClass().getCanonicalName());
        }

    }

    /**
     * Reloads the cached login info, sends a pending red packet message when the isRedPaper
     * preference is 1, and recomputes the auth level that goes into the last extra field.
     */
    @Override
    public void onResume() {
        super.onResume();
        userLoginInfo = UserUtil.getInstance().getUserLoginInfo();

        // The default 2 means nothing is pending. The flag is written back to 2 right after
        // sending, so returning to this page again does not send the same packet twice.
        int isRedPaper = SharePrefenceUtils.getInt(getActivity(), "isRedPaper", 2);
        if (isRedPaper == 1) {
            ViewsUtils.showLog("发送消息开始");
            sendRedPaperMsg();
            SharePrefenceUtils.putInt(getActivity(), "isRedPaper", 2);
        }


        // Video auth takes precedence and gives "2". Otherwise voice gives "1", and real photo,
        // checked after it, overrides that with "3". Example: voice 1, photo 1, video 0 gives "3".
        // When none of the flags is 1, the previous value is kept.
        if (userLoginInfo != null) {
            if (userLoginInfo.getUserDesc().getAuthVideo() == 1) {
                isRengzheng = "2";
            } else {
                if (userLoginInfo.getUserDesc().getAuthVoice() == 1) {
                    isRengzheng = "1";
                }

                if (userLoginInfo.getUserDesc().getAuthRealPhoto() == 1) {
                    isRengzheng = "3";
                }
            }

        }
    }

    /**
     * Sends a RadPaperMessage for the packet id and description stored in preferences. Its extra
     * follows the same field order as text messages, with the baping flag fixed at 0 and field 4
     * taken from the stored IS_GROUP_MANAGER value for this group. It reads userLoginInfo
     * directly, so it relies on onResume having just loaded it.
     */
    private void sendRedPaperMsg() {
        String LAMS_REDPAPER_ID = SharePrefenceUtils.getString(getActivity(), "LAMS_REDPAPER_ID");
        String LAMS_REDPAPER_DESC = SharePrefenceUtils.getString(getActivity(), "LAMS_REDPAPER_DESC");

        String mExtra = userLoginInfo.getAppUser().getVipState() + "|" + userLoginInfo.getAppUser().getSex()
                + "|" + userLoginInfo.getAppUser().getAge() + "|"
                + 0 + "|"
                + SharePrefenceUtils.getString(getActivity(), "IS_GROUP_MANAGER" + group_id) + "|" +
                dateName + "|" + dateColor +
                "|" + dateId + "|" + userLoginInfo.getAppUser().getVipLv() + "|" + giftUserName
                + "|礼物|" + 1
                + "|" + isRengzheng;
        RadPaperMessage message = RadPaperMessage.obtain(
                userLoginInfo.getAppUser().getId(), LAMS_REDPAPER_DESC, LAMS_REDPAPER_ID, 2, mExtra);

        io.rong.imlib.model.Message messageRead = io.rong.imlib.model.Message.obtain(group_id,
                Conversation.ConversationType.GROUP, message);


        // The result of the send is only logged; neither success nor failure changes the UI or the
        // stored packet preferences.
        RongIM.getInstance().sendMessage(messageRead, "红包来了", "虚恋馆有人发红包，快去看看",

                new IRongCallback.ISendMediaMessageCallback() {
                    @Override
                    public void onProgress(io.rong.imlib.model.Message message, int i) {

                    }

                    @Override
                    public void onCanceled(io.rong.imlib.model.Message message) {

                    }

                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {

                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        ViewsUtils.showLog("发送成功");
                    }

                    @Override
                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                        ViewsUtils.showLog("发送失败" + errorCode);
                    }
                });

    }


    /**
     * 是否快速点击
     */
    private boolean isFastClick() {
        // Returns true when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call,
        // and false otherwise. The timestamp is updated on every call, so steady fast tapping
        // keeps returning false. Example: calls at 1000, 1500 and 2100 ms return true
        // (lastClickTime starts at 0), false (500 ms gap) and false (600 ms gap).
        long currentTime = System.currentTimeMillis();
        boolean isClick2;
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            isClick2 = true;
        } else {
            isClick2 = false;
        }
        lastClickTime = currentTime;
        return isClick2;
    }


    /**
     * Wires up the whole page. It connects to IM when logged in, points the embedded conversation
     * at this group, attaches touch, focus, key and text listeners, starts keyboard detection and
     * subscribes to the RxBus payload types. The data loads (case 98 after 400 ms) and clearing of
     * unread marks (case 97 after 3000 ms) are queued here, so they run after the view has been
     * returned.
     */
    private void initView(View view) {
        showBapingList = new ArrayList<>();
        userLoginInfo = UserUtil.getInstance().getUserLoginInfo();
        if (userLoginInfo != null && userLoginInfo.getAppUser() != null) {
            // The connect callback here ignores its result. Every send path calls connect again
            // and builds its message inside its own callback.
            RongYunUtil.getInstance().connect(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                }
            });
        }


        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", group_id).appendQueryParameter("title", group_id).build();

        if (uri != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            // Multi-line input with wrapping, so a long message grows downward in tvEditText
            // instead of scrolling sideways.
            tvEditText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            tvEditText.setSingleLine(false);
            tvEditText.setHorizontallyScrolling(false);
            // The conversation fragment is looked up by container id in the child fragment
            // manager. It must therefore be present in fragment_page as a
            // GroupConversationFragment; otherwise the cast or the setUri call fails here.
            GroupConversationFragment usePrivateConversation = (GroupConversationFragment) childFragmentManager.findFragmentById(R.id.conversations);
            usePrivateConversation.setUri(uri);
            // Hiding the extension is posted instead of done inline, so it runs on a later pass of
            // the message loop, after onCreateView has returned.
            handler.sendEmptyMessage(99);

        } else {
            ViewsUtils.showLog("is null");
        }

        // The listener returns true for every event, so the button's own click handling never
        // runs. Press shrinks the button, and the release animation opens the input bar when it
        // ends.
        ivFabiaoBtn.setOnTouchListener((view12, motionEvent) -> {

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setAnnimordown();

                    break;
                case MotionEvent.ACTION_UP:
                    setAnnimorup();

                    break;
            }
            return true;
        });

        // Same press and release pattern as the compose button. Here the release animation opens
        // the red packet send screen.
        iv_fahongbao.setOnTouchListener((view1, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setAnnimordown_hongbao();
                    break;
                case MotionEvent.ACTION_UP:
                    setAnnimorup_hongbao();
                    break;
            }
            return true;
        });


        // Case 98 calls userLoginInfo.getAppUser() directly, so a logged-in user is expected by
        // the time it runs 400 ms later. Case 97 clears unread marks after 3 s.
        handler.sendEmptyMessageDelayed(98, 400);
        handler.sendEmptyMessageDelayed(97, 3000);

        // The root height of the decor view is the full window height, the baseline that the
        // visible frame is compared against.
        final View mRoot = getActivity().getWindow().getDecorView();
        ViewTreeObserver vto = parent.getViewTreeObserver();
        // Detects the soft keyboard from layout changes. Keyboard height is the screen height
        // (minus the navigation bar when it is shown and taller than 10 px) minus the visible
        // frame height, then minus the status bar height. With a 2340 px root, no navigation bar
        // and an 80 px status bar, a closed keyboard leaves frame 80..2340: 2340 - 2260 - 80 = 0.
        // An open keyboard with frame 80..1500 gives 2340 - 1420 - 80 = 840, above the 20 px
        // threshold.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int statusBarHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                parent.getWindowVisibleDisplayFrame(r);

                //获取屏幕的高度
                int screenHeight = mRoot.getRootView().getHeight();


                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int keyBordHeight = 0;
                if (getActivity() != null && Utils.isNavigationBarShow(getActivity())) {
                    //有虚拟键盘
                    if (Utils.getBottomNavigatorHeight(getActivity()) > 10) {
                        screenHeight = screenHeight - Utils.getBottomNavigatorHeight(getActivity());
                    }
                }

                // A zero status bar height only remains if the reflective lookup below throws;
                // when the lookup succeeds, it overwrites the value.
                keyBordHeight = screenHeight - (r.bottom - r.top);
                if (keyBordHeight > 100) {
                    statusBarHeight = 0;
                }
                // Reads the platform's internal status_bar_height dimension id by reflection and
                // resolves it to pixels. Any failure is printed, and the earlier statusBarHeight
                // is used instead.
                try {
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = getActivity().getResources().getDimensionPixelSize(x);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                int heightDifference = keyBordHeight - statusBarHeight;
                // Only transitions act. Opening sets both flags once. Closing clears them and
                // starts the oldest queued banner, since setBapinData held banners back while the
                // keyboard was up.
                if (heightDifference > 20) {

                    if (!softKeyisShow) {
                        softKeyisShow = true;
                        isKeyBoardActive = true;
                    }
                } else {
                    if (softKeyisShow) {
                        softKeyisShow = false;
                        isKeyBoardActive = false;
                        if (showBapingList != null && showBapingList.size() > 0) {
                            setAnimation(showBapingList.get(0).getHeader(), showBapingList.get(0).getUserName(),
                                    showBapingList.get(0).getContent());
                            showBapingList.remove(0);
                        }

                    }
                }
            }
        });


        initEmoticons();
        hideInputKeyBoard();
        // Focus on the editor means typing starts. The emoji board and send button are hidden, the
        // emoji icon is restored, and isKeyBoardActive is set before the layout listener notices
        // the keyboard.
        tvEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mEmotionTabAdapter.setVisibility(View.GONE);
                    tvSendMessage.setVisibility(View.GONE);
                    isKeyBoardActive = true;

                    ivBiaoqin.setImageResource(R.mipmap.biaoqing_icon);
                }
            }
        });

        // Each callback below is forwarded to mExtensionClickListener only when it is non-null;
        // the local handling runs either way.
        if (mExtensionClickListener != null)
            mExtensionClickListener.onEditTextClick(tvEditText);
        // Remembers where the last change happened and how long it was, so afterTextChanged can
        // test only the inserted text for an emoji.
        tvEditText.addTextChangedListener(new TextWatcher() {
            private int count;
            private int start;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
                if (mExtensionClickListener != null)
                    mExtensionClickListener.onTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mExtensionClickListener != null)
                    mExtensionClickListener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The inserted slice is s[start, start + count). With start 3 and count 2, only
                // characters 3 and 4 are checked, not the whole text.
                String str = s.subSequence(start, start + count).toString();
                if (AndroidEmoji.isEmoji(str)) {
                    // The watcher removes itself before setText so that rewriting the whole text
                    // does not call it again, and adds itself back afterwards. The cursor is then
                    // moved to the end of the replaced text.
                    tvEditText.removeTextChangedListener(this);

                    String emojiText = AndroidEmoji.replaceEmojiWithText(s.toString());

                    tvEditText.setText(AndroidEmoji.ensure(emojiText), TextView.BufferType.SPANNABLE);
                    tvEditText.setSelection(tvEditText.getText().length());

                    tvEditText.addTextChangedListener(this);
                }
                if (mExtensionClickListener != null)
                    mExtensionClickListener.afterTextChanged(s);
            }
        });
        tvEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acts on ACTION_UP only, so one Enter press sends once. The input bar is hidden
                // even when sendRCMessage returns early for empty text or a blocked user.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    userLoginInfo = UserUtil.getInstance().getUserLoginInfo();
                    sendRCMessage(tvEditText.getText().toString(), group_id, getIsBaping(), false

                    );

                    rlInputLayout.setVisibility(View.GONE);
                    ivFabiaoBtn.setVisibility(View.VISIBLE);
                }

                if (mExtensionClickListener != null)
                    return mExtensionClickListener.onKey(tvEditText, keyCode, event);

                return false;
            }
        });

        // Only ACTION_UP toggles, and every event is consumed, so the handle behaves like a tap.
        // Each tap animates the header to the opposite end of the same 0 to minus
        // getOpenClosehight() range.
        vOpenClose.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_UP:
                        if (isBapinOPen) {
                            ViewsUtils.showLog("ACTION_UP===============");
                            isBapinOPen = false;
                            AnimaUtils.setSoftAnimation(rlBapinLayout, 0, -getOpenClosehight());
                        } else {
                            isBapinOPen = true;
                            AnimaUtils.setSoftAnimation(rlBapinLayout, -getOpenClosehight(), 0);
                        }
                        break;
                }
                return true;
            }
        });


        // Each subscription casts bus items to RxMsg, keeps one payload type, and does nothing
        // once tvBaping is unbound. A String payload containing lams_emoj has that marker removed
        // and is sent through case 100 into the input.
        disposable4 = RxBus.getInstance().toObservable().map(rxMsg -> (RxMsg) rxMsg).filter(rxMsg -> {
            if (rxMsg.getT() instanceof String) {
                return true;
            } else {
                return false;
            }
        }).map(rxMsg -> (String) rxMsg.getT()).subscribe(s -> {

            if (tvBaping == null)
                return;
            if (s.contains("lams_emoj")) {
                ViewsUtils.showLog("表情来了==》" + s);
                String replace = s.replace("lams_emoj", "");
                Message message = new Message();
                message.obj = replace;
                message.what = 100;
                handler.sendMessage(message);
            }
        });
        // Every IM Message posted on the bus goes to case 101, which passes only TextMessages that
        // have an extra on to setBapinData.
        disposable5 = RxBus.getInstance().toObservable().map(rxMsg -> (RxMsg) rxMsg).filter(rxMsg -> {
            if (rxMsg.getT() instanceof io.rong.imlib.model.Message) {
                return true;
            } else {
                return false;
            }
        }).map(rxMsg -> (io.rong.imlib.model.Message) rxMsg.getT()).subscribe(s -> {
            if (tvBaping == null)
                return;
            Message message = new Message();
            message.obj = s;
            message.what = 101;
            handler.sendMessage(message);
        });


        // This second String subscriber receives the same strings as the one above. The exact
        // value onclick_boy closes the input bar and the gift panel through case 102.
        disposable6 = RxBus.getInstance().toObservable().map(rxMsg -> (RxMsg) rxMsg).filter(rxMsg -> {
            if (rxMsg.getT() instanceof String) {
                return true;
            } else {
                return false;
            }
        }).map(rxMsg -> (String) rxMsg.getT()).subscribe(s -> {
            if (tvBaping == null)
                return;
            if (s.equals("onclick_boy")) {
                handler.sendEmptyMessage(102);
            }
        });
        // A mention with a non-empty name opens the input bar and writes the @name through case
        // 103, 200 ms later.
        disposable7 = RxBus.getInstance().toObservable().map(rxMsg -> (RxMsg) rxMsg).filter(rxMsg -> {
            if (rxMsg.getT() instanceof RxATMsg) {
                return true;
            } else {
                return false;
            }
        }).map(rxMsg -> (RxATMsg) rxMsg.getT()).subscribe(s -> {
            if (tvBaping == null)
                return;
            if (!TextUtils.isEmpty(s.getName())) {
                Message message = new Message();
                message.obj = s;
                message.what = 103;
                handler.sendMessageDelayed(message, 200);

            }
        });

        disposable8 = RxBus.getInstance().toObservable().map(rxMsg -> (RxMsg) rxMsg).filter(rxMsg -> {
            if (rxMsg.getT() instanceof RxLaheiMsg) {
                return true;
            } else {
                return false;
            }
        }).map(rxMsg -> (RxLaheiMsg) rxMsg.getT()).subscribe(s -> {
            if (tvBaping == null)
                return;
            if (!TextUtils.isEmpty(s.getContent())) {
                Message message = new Message();
                ViewsUtils.showLog("content==>" + s.getContent());
                message.obj = s;
                message.what = 104;
                handler.sendMessage(message);
            }
        });
        // A header payload with user info opens the gift panel for that user through case 109, 100
        // ms later.
        disposable3 = RxBus.getInstance().toObservable().map(rxMsg -> (RxMsg) rxMsg).filter(rxMsg -> {
            if (rxMsg.getT() instanceof RxRongHeaderMsg) {
                return true;
            } else {
                return false;
            }
        }).map(rxMsg -> (RxRongHeaderMsg) rxMsg.getT()).subscribe(s -> {
            if (tvBaping == null)
                return;
            if (s.getUserInfo() != null) {
                Message message = new Message();
                message.obj = s;
                message.what = 109;
                handler.sendMessageDelayed(message, 100);
            }
        });
        // A recall request with content goes to case 105, which sends it to the server through
        // chehuiMsg.
        disposable2 = RxBus.getInstance().toObservable().map(rxMsg -> (RxMsg) rxMsg).filter(rxMsg -> {
            if (rxMsg.getT() instanceof RxChehuiMsg) {
                return true;
            } else {
                return false;
            }
        }).map(rxMsg -> (RxChehuiMsg) rxMsg.getT()).subscribe(s -> {
            if (tvBaping == null)
                return;
            if (!TextUtils.isEmpty(s.getContent())) {
                Message message = new Message();
                ViewsUtils.showLog("content==>" + s.getContent());
                message.obj = s;
                message.what = 105;
                handler.sendMessage(message);
            }
        });
        // A mute request with content goes to case 106, which shows the mute duration dialog.
        disposable1 = RxBus.getInstance().toObservable().map(rxMsg -> (RxMsg) rxMsg).filter(rxMsg -> {
            if (rxMsg.getT() instanceof RxJingyanMsg) {
                return true;
            } else {
                return false;
            }
        }).map(rxMsg -> (RxJingyanMsg) rxMsg.getT()).subscribe(s -> {
            if (tvBaping == null)
                return;
            if (!TextUtils.isEmpty(s.getContent())) {
                Message message = new Message();
                ViewsUtils.showLog("content==>" + s.getContent());
                message.obj = s;
                message.what = 106;
                handler.sendMessage(message);
            }
        });

        // A red packet event whose username equals the literal below starts the grab flow.
        // frist_num works as a gate: it is set to 2 before checkRedPaperStata and put back to 1 in
        // each callback of that request, so events arriving while a lookup is in flight are
        // ignored.
        disposable = RxBus.getInstance().toObservable().map(rxMsg -> (RxMsg) rxMsg).filter(rxMsg -> {
            if (rxMsg.getT() instanceof RxRedPaper) {
                return true;
            } else {
                return false;
            }
        }).map(rxMsg -> (RxRedPaper) rxMsg.getT()).subscribe(s -> {

            if (tvVipTop != null) {
                if (s.getUsername() != null && s.getUsername().equals("xlgapp_qhb") && frist_num == 1) {
                    frist_num = 2;
                    checkRedPaperStata(s.getMessage(), s.getRid());
                }
            }
        });
        // The same RxRedPaper events also reach this subscriber. Any other username, including
        // null, opens GroupInfoActivity for the packet's rid; the literal handled above is skipped
        // here.
        disposable9 = RxBus.getInstance().toObservable().map(rxMsg -> (RxMsg) rxMsg).filter(rxMsg -> {
            if (rxMsg.getT() instanceof RxRedPaper) {
                return true;
            } else {
                return false;
            }
        }).map(rxMsg -> (RxRedPaper) rxMsg.getT()).subscribe(s -> {
            if (tvEditText != null && getActivity() != null) {
                if (s.getUsername() != null && s.getUsername().equals("xlgapp_qhb")) {
                    return;
                }
                GroupInfoActivity.jump(getActivity(), s.getRid());
            }
        });
        // The status icon next to the input shows while the baping checkbox is checked and hides
        // otherwise.
        cbBaping.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ivSelectZhuangtai.setVisibility(View.VISIBLE);
                } else {

                    ivSelectZhuangtai.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Disposes the ten RxBus subscriptions made in initView. The static fragment reference is
     * cleared only when it still points here, so a newer instance created by newInstance keeps its
     * entry.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposable.dispose();
        disposable1.dispose();
        disposable2.dispose();
        disposable3.dispose();
        disposable4.dispose();
        disposable5.dispose();
        disposable6.dispose();
        disposable7.dispose();
        disposable8.dispose();
        disposable9.dispose();
        if (fragment == this) {
            fragment = null;
        }
    }

    /**
     * Animation distance for the baping header: 302 when the stored screen width exceeds 720,
     * otherwise 200. When no width is stored the default of 720 applies, which gives 200.
     */
    private int getOpenClosehight() {
        int sreewidth = SharePrefenceUtils.getInt(getActivity(), "boy_screenWidth", 720);

        if (sreewidth > 720) {
            return 302;
        }
        return 200;
    }

    /**
     * Returns false, after showing a dialog, only when a user is logged in and userStata is 0;
     * with no login info or any other state it returns true. userStata stays 0 until
     * getInfo_dating succeeds, so sending is refused until then.
     */
    private boolean isShowTisyu() {
        if (userLoginInfo != null && userLoginInfo.getAppUser() != null) {
            if (userStata == 0) {
                DialogUtils.getInstance().showDialogOneButton((BaseActivity) getActivity(),
                        "您当前头像还未审核通过，不能发言", "知道了");
                return false;
            }
            return true;
        }

        return true;
    }

    /**
     * The result becomes field 3 of the extra, which setBapinData requires to be "1" before it
     * updates the header.
     */
    private int getIsBaping() {
        if (cbBaping.isChecked()) {
            return 1;
        }
        return 0;
    }

    /**
     * Target width for the stepwise banner widening in case 107: 480 for stored widths above 720,
     * otherwise 300. It also returns 300 when the fragment is detached, because the preference
     * read needs the activity.
     */
    private int getAnmorWith() {
        if (getActivity() == null)
            return 300;
        int sreewidth = SharePrefenceUtils.getInt(getActivity(), "boy_screenWidth", 720);
        if (sreewidth > 720) {
            return 480;
        }

        return 300;
    }

    /**
     * Last step of the sequence that case 107 starts: AnimaUtils.setAnnimorAlpha runs on the
     * banner text for 600 ms, the text is made visible when it starts, and when it ends case 108
     * is scheduled 1400 ms later.
     */
    private void setContentAnnimor() {
        AnimaUtils.setAnnimorAlpha(tvBapingDonghuaContent, 600, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                tvBapingDonghuaContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                handler.sendEmptyMessageDelayed(108, 1400);

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Single dispatcher for deferred UI work. The what codes 97 to 112 are private to this
     * fragment, and payloads travel in msg.obj. Most cases return early when tvBaping is unbound,
     * because they touch bound views. Built without a Looper argument, it uses the looper of the
     * thread that constructs the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Clears the unread marks of this group's conversation, 3 s after initView.
                case 97:
                    if (tvBaping == null)
                        return;
                    RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.GROUP, group_id, null);

                    break;
                // Loads the hall user state, the current baping, the gift list and the quick
                // phrases, and caches the price table. The price callback only stores the bean;
                // until it arrives, cb_baping clicks and baping sends return early because
                // priceBeanNew is null.
                case 98:
                    if (tvBaping == null)
                        return;
                    getInfo_dating();
                    getBapin();
                    getdata1();
                    getShuyu();
                    PriceUtils.getPriceData(userLoginInfo.getAppUser().getId(), new PriceUtils.getPriceListhener() {
                        @Override
                        public void getPrice(PriceBean bean) {
                            priceBeanNew = bean;
                        }
                    });

                    break;
                // Hides the Rong extension input of the embedded conversation and keeps its
                // editor, whose text case 100 moves into this page's own input.
                case 99:
                    if (view == null)
                        return;
                    View extension = view.findViewById(R.id.rc_extension);
                    if (extension != null) {
                        extension.setVisibility(View.GONE);
                        mEditText = extension.findViewById(R.id.rc_edit_text);
                        vEdTag.setVisibility(View.GONE);
                    }
                    break;
                // Moves incoming text into tvEditText. When the page is not visible, the hidden
                // editor is cleared and the text dropped. Otherwise the text is appended, or set
                // when the input is empty, and the hidden editor is cleared so the same text is
                // not taken twice.
                case 100:
                    if (tvBaping == null)
                        return;


                    if (isShowWind == false) {
                        mEditText.setText("");
                        return;
                    }

                    String text = (String) msg.obj;
                    ViewsUtils.showLog("=======" + text);
                    if (!TextUtils.isEmpty(text)) {
                        if (mEditText != null) {
                            if (!TextUtils.isEmpty(tvEditText.getText())) {
                                // When both the new text and the current input contain '@', the
                                // new text is dropped. This path therefore never adds a second '@'
                                // to an input that already has one.
                                if (text.contains("@") && tvEditText.getText().toString().contains("@")) {
                                    mEditText.setText("");
                                    return;
                                }

                                tvEditText.setText(tvEditText.getText().toString() + text);
                                mEditText.setText("");
                            } else {
                                ViewsUtils.showLog("=======" + text);
                                tvEditText.setText(text);
                            }

                            mEditText.setText("");
                        }
                    }

                    // Discards any 100 messages still queued behind this one, so a burst of
                    // changes is applied once.
                    handler.removeMessages(100);

                    break;
                case 101:
                    if (tvBaping == null)
                        return;
                    // Only TextMessages that carry an extra reach setBapinData from the bus; other
                    // content types are ignored here.
                    if (msg != null) {

                        io.rong.imlib.model.Message message = (io.rong.imlib.model.Message) msg.obj;
                        if (message.getContent() instanceof TextMessage && ((TextMessage) message.getContent()).getExtra() != null) {
                            setBapinData(message);
                        }
                    }
                    break;
                // Closes the input bar and the gift panel and brings back the compose button;
                // views that are already hidden are left alone.
                case 102:
                    if (tvBaping == null)
                        return;
                    if (rlInputLayout.getVisibility() == View.VISIBLE) {
                        rlInputLayout.setVisibility(View.GONE);
                        ivFabiaoBtn.setVisibility(View.VISIBLE);
                        tvSendMessage.setVisibility(View.GONE);
                    }
                    if (llLiwuLayout.getVisibility() == View.VISIBLE) {
                        llLiwuLayout.setVisibility(View.GONE);
                    }
                    break;
                // Opens the input bar for a mention. The @name plus a space is written when the
                // tag is 2 (replacing any text) or when the input is empty. Example: tag 1 with
                // "hi" already typed leaves "hi" unchanged, while tag 2 replaces it with "@name ".
                case 103:
                    if (tvBaping == null)
                        return;
                    if (msg.obj != null) {
                        RxATMsg message = (RxATMsg) msg.obj;
                        if (TextUtils.isEmpty(message.getName()))
                            return;
                        rlInputLayout.setVisibility(View.VISIBLE);
                        ivFabiaoBtn.setVisibility(View.GONE);
                        if (message.getTag() == 2 || TextUtils.isEmpty(tvEditText.getText())) {
                            tvEditText.setText("@" + message.getName() + " ");
                        }

                    }
                    break;
                // Recall requests are handed to chehuiMsg, which makes the server call and posts
                // any notice.
                case 105:
                    if (tvBaping == null)
                        return;
                    if (msg.obj != null) {
                        chehuiMsg((RxChehuiMsg) msg.obj);
                    }
                    break;
                // Shows the mute dialog. Any button dismisses it, and only the confirm button
                // continues to the server call with the chosen duration.
                case 106:
                    if (tvBaping == null)
                        return;
                    RxJingyanMsg obj = (RxJingyanMsg) msg.obj;
                    DialogUtils.getInstance().showJinyan(PageFragment.this, new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder holder, View view, TDialog tDialog) {
                            tDialog.dismiss();
                            if (view.getId() == R.id.btn_dialog_sure) {
                                // Converts the checked option to minutes: 3, 10, 30, 60, 1440 (one
                                // day), 10080 (seven days) or 0 for the all option. With nothing
                                // checked the value stays -1 and is still passed to jingyan.
                                int time = -1;
                                if (((RadioButton) holder.getView(R.id.rb_jingyan_3)).isChecked()) {
                                    time = 3;
                                } else if (((RadioButton) holder.getView(R.id.rb_jingyan_10)).isChecked()) {
                                    time = 10;
                                } else if (((RadioButton) holder.getView(R.id.rb_jingyan_30)).isChecked()) {
                                    time = 30;
                                } else if (((RadioButton) holder.getView(R.id.rb_jingyan_60)).isChecked()) {
                                    time = 60;
                                } else if (((RadioButton) holder.getView(R.id.rb_jingyan_24)).isChecked()) {
                                    time = 1440;
                                } else if (((RadioButton) holder.getView(R.id.rb_jingyan_1z)).isChecked()) {
                                    time = 1440 * 7;
                                } else if (((RadioButton) holder.getView(R.id.rb_jingyan_all)).isChecked()) {
                                    time = 0;
                                }
                                ViewsUtils.showLog("禁言==》" + time + "分钟 ");

                                jingyan(obj, time);
                            }
                        }
                    });
                    break;
                case 107:
                    if (tvBaping == null)
                        return;
                    // Widens the banner by 6 px every 2 ms until donghua_long reaches
                    // getAnmorWith(). The width is donghua_long plus 214, so with the 300 target
                    // it takes 50 steps and ends at 514. removeMessages keeps a single pending
                    // step.
                    if (donghua_long < getAnmorWith()) {
                        if (getActivity() == null)
                            return;
                        donghua_long = donghua_long + 6;
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llBapingDonghua.getLayoutParams();
                        layoutParams.width = donghua_long + 214;
                        llBapingDonghua.setLayoutParams(layoutParams);
                        handler.removeMessages(107);
                        handler.sendEmptyMessageDelayed(107, 2);

                        ViewsUtils.showLog("===============>" + donghua_long);
                    } else {
                        // Widening is done. AnimaUtils.setAnnimorAlpha runs on the name and then
                        // on the content, and donghua_long goes back to 0 for the next run.
                        handler.removeMessages(107);
                        AnimaUtils.setAnnimorAlpha(tvBapingDonghuaName, 400, new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                tvBapingDonghuaName.setVisibility(View.VISIBLE);

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                setContentAnnimor();
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });

                        donghua_long = 0;

                    }
                    break;
                case 108:
                    if (tvBaping == null)
                        return;
                    // Ends a banner. isStartAnimor is cleared so new banners no longer queue, and
                    // AnimaUtils.setAnnimorAlpha2 runs on the banner for 600 ms before it is
                    // hidden.
                    isStartAnimor = false;
                    AnimaUtils.setAnnimorAlpha2(llBapingDonghua, 600, new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            llBapingDonghua.setVisibility(View.GONE);


                            AnimaUtils.setAnnimorAlpha(llBapingDonghua, 50, null);
                            // isCheck alternates. The fade-out that finds 0 replays the stored em*
                            // banner once and sets 2, and the following one resets it to 0, so a
                            // banner is shown at most twice in a row by this path.
                            if (isCheck == 0) {
                                isCheck = 2;
                                setAnimation(emheaderUri, emUserName, emContent);
                            } else {
                                isCheck = 0;
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    // A queued banner starts right away, without waiting for the fade above.
                    // setAnimation overwrites the em* fields, so a replay in the fade-out callback
                    // shows this newer entry.
                    if (showBapingList != null && showBapingList.size() > 0) {

                        setAnimation(showBapingList.get(0).getHeader(), showBapingList.get(0).getUserName(),
                                showBapingList.get(0).getContent());
                        showBapingList.remove(0);

                    }

                    break;
                case 109:
                    if (tvBaping == null)
                        return;
                    RxRongHeaderMsg xRongHeaderMsg = (RxRongHeaderMsg) msg.obj;
                    if (xRongHeaderMsg != null) {
                        // Opens the gift panel for the user whose avatar was tapped, ignoring taps
                        // on one's own avatar. The recipient id, name and avatar are kept in the
                        // giftUser* fields for sendGift, the add-friend dialog and the extras of
                        // outgoing messages.
                        if (xRongHeaderMsg.getUserInfo().getUserId().equals(userLoginInfo.getAppUser().getId()))
                            return;
                        llLiwuLayout.setVisibility(View.VISIBLE);
                        LoadImage.getInstance().load(getActivity(), ivUserheader, xRongHeaderMsg.getUserInfo().getPortraitUri(), R.mipmap.girl_header);
                        tvUsername.setText("送给 " + xRongHeaderMsg.getUserInfo().getName());
                        tvDiamandNum.setText("钻石：" + userLoginInfo.getAppUser().getDiamondNum());
                        giftUserName = xRongHeaderMsg.getUserInfo().getName();
                        giftUserHeader = xRongHeaderMsg.getUserInfo().getPortraitUri();
                        giftUserId = xRongHeaderMsg.getUserInfo().getUserId();
                        chceHelloSetTxt(giftUserId);
                        // Both links are throttled with throttleFirst to one accepted click per
                        // MIN_CLICK_DELAY_TIME ms.
                        RxView.clicks(tvDiamondChongzhi).throttleFirst(MIN_CLICK_DELAY_TIME, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                startActivity(new Intent(getActivity(), GiftListActivity.class));
                            }
                        });
                        RxView.clicks(tvUserInfo).throttleFirst(MIN_CLICK_DELAY_TIME, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                startActivity(new Intent(getActivity(), OthersInforActivity.class).putExtra("targeId",
                                        xRongHeaderMsg.getUserInfo().getUserId()));
                            }
                        });

                    }
                    break;
                case 110:
                    if (tvBaping == null)
                        return;
                    // Second half of the header entrance queued by getBapin: makes the header
                    // visible and animates it from minus getOpenClosehight() to 0.
                    rlBapinLayout.setVisibility(View.VISIBLE);
                    AnimaUtils.setSoftAnimation(rlBapinLayout, -getOpenClosehight(), 0);
                    break;
                case 111:
                    if (tvBaping == null)
                        return;
                    // Hides the waiting text, 750 ms after the baping request completes, whether
                    // it succeeded or not.
                    tvDengdai.setVisibility(View.GONE);
                    if (handler != null)
                        handler.removeMessages(111);
                    break;
                case 112:
                    if (tvBaping == null)
                        return;

                    // Claims the packet in newPakeId one second after the opening frame animation
                    // starts. The frame animation is stopped in onComplete; onError shows a busy
                    // toast with the error message.
                    openRedPaperStata(newPakeId, new ApiCallBack<BaseEntity1<RedPaperInfo>>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Utils.showToast("服务器繁忙，请稍后再试！" + e.getMessage());
                        }

                        @Override
                        public void onSuccess(BaseEntity1<RedPaperInfo> redPaperInfoBaseEntity1) {
                            super.onSuccess(redPaperInfoBaseEntity1);
                            if (redPaperInfoBaseEntity1 != null) {
                                // Status 200: posts an information notice to the group naming the
                                // claimer and the packet owner, with the word for red packet
                                // wrapped in an HTML font colour tag. The dialog then swaps the
                                // open button for the details link and counts the amount up from
                                // 0.
                                if (redPaperInfoBaseEntity1.getStatus() == 200) {
                                    InformationNotificationMessage informationNotificationMessage =
                                            InformationNotificationMessage.obtain(userLoginInfo.getAppUser().getNick()
                                            + "领取了"
                                            + redPaperInfoBaseEntity1.getData().getOtherNick()
                                            + "的<font color=\"#E22B60\">红包 </font>");

                                    io.rong.imlib.model.Message message = io.rong.imlib.model.Message.
                                            obtain(group_id, Conversation.ConversationType.GROUP,
                                                    informationNotificationMessage);
                                    RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                        @Override
                                        public void onAttached(io.rong.imlib.model.Message message) {

                                        }

                                        @Override
                                        public void onSuccess(io.rong.imlib.model.Message message) {

                                        }

                                        @Override
                                        public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

                                        }
                                    });
                                    viewHolder_new.getView(R.id.iv_open_redpaper).setVisibility(View.GONE);
                                    viewHolder_new.getView(R.id.tv_look_redpaper_info).setVisibility(View.VISIBLE);
                                    ((RunningTextView) viewHolder_new.getView(R.id.tv_redpaper_num)).setFormat("0");
                                    ((RunningTextView) viewHolder_new.getView(R.id.tv_redpaper_num)).playNumber(
                                            redPaperInfoBaseEntity1.getData().getPrice());

                                } else if (redPaperInfoBaseEntity1.getStatus() == 403) {

                                    // Status 403: the packet is taken. The dialog shows the
                                    // details link and the all-taken text; other statuses change
                                    // nothing.
                                    viewHolder_new.getView(R.id.iv_open_redpaper).setVisibility(View.GONE);
                                    viewHolder_new.getView(R.id.tv_look_redpaper_info).setVisibility(View.VISIBLE);
                                    ((TextView) viewHolder_new.getView(R.id.tv_redpaper_desc)).setText(
                                            "红包已抢完，你的手速还不够快哦！");
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            stopAnim();
                        }

                        @Override
                        public void onFailure(Throwable e) {

                        }
                    });


                    break;
            }
        }
    };
    private boolean isStartAnimor = false;
    private FrameAnimation mFrameAnimation;

    /**
     * Title passed to newInstance; this fragment does not use it itself.
     */
    public String getTitle() {
        return group_title;
    }


    /**
     * Handles taps on the bound controls. Sending, picking and profile navigation all start here.
     */
    @OnClick({R.id.iv_add_friend, R.id.cb_baping, R.id.iv_biaoqin, R.id.iv_close, R.id.tv_tuiqun, R.id.iv_huodong,
            R.id.tv_send_message, R.id.iv_header, R.id.iv_shuyu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_baping:

                // Nothing happens before the price table has loaded in case 98.
                if (priceBeanNew == null)
                    return;
                // The click arrives after the checkbox has toggled, so isChecked() is already the
                // new state. Checking it shows the price notice unless the user earlier pressed
                // the button that stores isnoshow_baping = 1.
                int isShowBaping = SharePrefenceUtils.getInt(getActivity(), "isnoshow_baping", 0);
                if (isShowBaping == 0 && cbBaping.isChecked()) {
                    ViewsUtils.showTwoButtonDialogNo((BaseActivity) getActivity(), true, "温馨提示",
                            "发布霸屏消息可以让你脱颖而出，但需要消耗" + priceBeanNew.getBullyingScreen() + "钻石",
                            "不再提示", "知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SharePrefenceUtils.putInt(getActivity(), "isnoshow_baping", 1);
                                }
                            }, null);
                }

                break;
            case R.id.iv_add_friend:
                // Uses the recipient chosen in the gift panel (case 109); before any avatar has
                // been tapped these fields are null.
                DialogUtils.getInstance().showAddFriendDialog((BaseActivity) getActivity(), giftUserId, giftUserHeader, giftUserName);
                break;
            case R.id.iv_biaoqin:

                selcteBiaoqin(view);

                break;
            case R.id.iv_close:

                // iv_close sends the current input and closes the bar, exactly as tv_send_message
                // does, and also hides the emoji board.
                userLoginInfo = UserUtil.getInstance().getUserLoginInfo();
                sendRCMessage(tvEditText.getText().toString(), group_id, getIsBaping(), false

                );

                mEmotionTabAdapter.setVisibility(View.GONE);
                tvSendMessage.setVisibility(View.GONE);

                rlInputLayout.setVisibility(View.GONE);
                ivFabiaoBtn.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_send_message:


                userLoginInfo = UserUtil.getInstance().getUserLoginInfo();
                sendRCMessage(tvEditText.getText().toString(), group_id, getIsBaping(), false

                );

                mEmotionTabAdapter.setVisibility(View.GONE);
                tvSendMessage.setVisibility(View.GONE);
                ivFabiaoBtn.setVisibility(View.VISIBLE);

                rlInputLayout.setVisibility(View.GONE);


                break;
            case R.id.tv_tuiqun:
                // Request 106 returns the chosen group, which onActivityResult turns into a group
                // recommendation.
                startActivityForResult(new Intent(getActivity(), MyGroupListActivity.class), 106);
                break;
            case R.id.iv_huodong:

                // Request 100 returns an activity choice with result code 101, which
                // onActivityResult sends as an activity message.
                startActivityForResult(new Intent(getActivity(), SelectActivityActivity.class).putExtra("group_id", group_id), 100);


                break;
            case R.id.iv_header:
                // Opens the profile of the baping sender shown in the header, if one has been
                // loaded.
                if (!TextUtils.isEmpty(bapingUserid)) {
                    OthersInforActivity.jump(getActivity(), bapingUserid);
                }
                break;
            case R.id.iv_shuyu:
                // Quick phrases are loaded in case 98 and stay null until then, so the empty toast
                // also shows while they are still loading. A picked phrase is always sent with
                // baping flag 0.
                if (kuaijieShuyu == null || kuaijieShuyu.size() < 1) {
                    Utils.showToast("暂未添加快捷话术");
                    return;
                }
                MyDateUtils.showSelectDialog(getActivity(), kuaijieShuyu, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        sendRCMessage(kuaijieShuyu.get(options1), group_id, 0, false
                        );

                    }
                });
                break;
        }
    }

    /**
     * Handles the two pickers started from onViewClicked; other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stores the chosen activity id, type and colour in the date* fields and sends a fixed
        // text whose extra carries them; sendRCMessage sets the fields back to "0" after sending.
        if (requestCode == 100 && resultCode == 101) {
            dateId = data.getStringExtra("dateid");
            dateName = data.getStringExtra("dateType");
            dateColor = data.getStringExtra("dateColor");
            sendRCMessage("lams活动消息--------------------", group_id, 0, false

            );
        }


        // A group recommendation is first registered with the server under this group and the
        // chosen group id; only on status 200 is the recommend card posted here, otherwise the
        // server message is shown.
        if (requestCode == 106) {
            if (data != null) {
                rlInputLayout.setVisibility(View.GONE);
                ivFabiaoBtn.setVisibility(View.VISIBLE);
                String grupId = data.getStringExtra("g_id");
                String grupName = data.getStringExtra("g_name");
                String grupPic = data.getStringExtra("g_pic");

                GroupModle modle = new GroupModle();
                modle.setGroupId(group_id);
                modle.setToken(userLoginInfo.getAppUser().getToken());
                modle.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()));
                modle.setMinGroupId(grupId);
                modle.setUserId(userLoginInfo.getAppUser().getId());
                ApiRequest.fenxiangGrup(modle, new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 baseEntity1) {
                        super.onSuccess(baseEntity1);
                        if (tvBaping == null)
                            return;
                        if (baseEntity1.getStatus() == 200) {
                            sendRecommentMsg(grupId, grupPic, grupName);
                        } else {
                            Utils.showToast("推荐失败：" + baseEntity1.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });

            }
        }

    }


    /**
     * Toggles the emoji board. With the keyboard up, the keyboard is hidden first and the board is
     * toggled 200 ms later on a new Handler; otherwise the board is toggled at once.
     */
    private void selcteBiaoqin(View view) {
        if (mExtensionClickListener != null) {
            mExtensionClickListener.onEmoticonToggleClick(view, llBiaoqianLayout);
        }

        if (isKeyBoardActive()) {
            hideInputKeyBoard();
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    setEmoticonBoard();
                }
            }, 200L);
        } else {
            setEmoticonBoard();
        }
    }

    /**
     * Texts of the quick phrases from getShuyu, in server order; the picker index maps straight
     * into this list.
     */
    private List<String> kuaijieShuyu;
    /**
     * Gate for the red packet grab flow: 1 means free, 2 means a lookup started by the RxRedPaper
     * subscriber is still in flight.
     */
    private int frist_num = 1;

    private boolean isKeyBoardActive() {
        return isKeyBoardActive;
    }

    /**
     * Hides the keyboard, drops editor focus and clears isKeyBoardActive, so setBapinData animates
     * new banners immediately instead of queueing them.
     */
    private void hideInputKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tvEditText.getWindowToken(), 0);
        tvEditText.clearFocus();
        isKeyBoardActive = false;
    }

    /**
     * Focuses the editor, asks for the keyboard and sets isKeyBoardActive, so banners arriving now
     * are queued.
     */
    private void showInputKeyBoard() {
        tvEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(tvEditText, 0);
        isKeyBoardActive = true;

    }

    /**
     * On first use, binds the adapter into llBiaoqianLayout and shows it; after that each call
     * toggles. Closing the board brings the keyboard back and hides the send button, and opening
     * it shows the send button and the keyboard icon.
     */
    private void setEmoticonBoard() {

        if (mEmotionTabAdapter.isInitialized()) {

            if (mEmotionTabAdapter.getVisibility() == View.VISIBLE) {
                mEmotionTabAdapter.setVisibility(View.GONE);
                ivBiaoqin.setImageResource(R.mipmap.biaoqing_icon);
                showInputKeyBoard();
                tvSendMessage.setVisibility(View.GONE);

            } else {
                ivBiaoqin.setImageResource(R.drawable.rc_keyboard);
                mEmotionTabAdapter.setVisibility(View.VISIBLE);
                tvSendMessage.setVisibility(View.VISIBLE);
            }
        } else {
            mEmotionTabAdapter.bindView(llBiaoqianLayout);
            mEmotionTabAdapter.setVisibility(View.VISIBLE);
            tvSendMessage.setVisibility(View.VISIBLE);
            ivBiaoqin.setImageResource(R.drawable.rc_keyboard);

        }
    }

    /**
     * Press feedback: scales the compose button to 0.8 on both axes over 100 ms.
     */
    private void setAnnimordown() {
        ObjectAnimator rotationX = ObjectAnimator.ofFloat(ivFabiaoBtn, "scaleY", 1.0f, 0.8f);
        ObjectAnimator rotationY = ObjectAnimator.ofFloat(ivFabiaoBtn, "scaleX", 1.0f, 0.8f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(rotationX).with(rotationY);
        animatorSet.setDuration(100);

        animatorSet.start();
    }

    /**
     * Press feedback for the red packet button, the same 0.8 scale over 100 ms.
     */
    private void setAnnimordown_hongbao() {
        ObjectAnimator rotationX = ObjectAnimator.ofFloat(iv_fahongbao, "scaleY", 1.0f, 0.8f);
        ObjectAnimator rotationY = ObjectAnimator.ofFloat(iv_fahongbao, "scaleX", 1.0f, 0.8f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(rotationX).with(rotationY);
        animatorSet.setDuration(100);

        animatorSet.start();
    }

    /**
     * Release feedback: scales the button back to 1.0 over 80 ms and opens the input bar when the
     * animation ends.
     */
    private void setAnnimorup() {
        ObjectAnimator rotationX = ObjectAnimator.ofFloat(ivFabiaoBtn, "scaleY", 0.8f, 1.0f);
        ObjectAnimator rotationY = ObjectAnimator.ofFloat(ivFabiaoBtn, "scaleX", 0.8f, 1.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(rotationX).with(rotationY);
        animatorSet.setDuration(80);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The bar is shown before the status checks, so a user with state 0 or 2 sees the
                // bar and a toast but not the action icons.
                rlInputLayout.setVisibility(View.VISIBLE);
                ivFabiaoBtn.setVisibility(View.GONE);
                if (userStata == 0) {
                    Utils.showToast("头像未审核通过不能发言哦");
                    return;
                } else if (userStata == 2) {
                    Utils.showToast("您已被禁言，暂时不能发言哦");
                    return;
                }

                ivHuodong.setVisibility(View.VISIBLE);
                tvTuiqun.setVisibility(View.VISIBLE);
                cbBaping.setVisibility(View.VISIBLE);

                // The quick phrase icon is shown only when the stored IS_GROUP_MANAGER value for
                // this group is "1".
                if ("1".equals(SharePrefenceUtils.getString(getActivity(), "IS_GROUP_MANAGER" + group_id))) {
                    tvshuyu.setVisibility(View.VISIBLE);
                } else {
                    tvshuyu.setVisibility(View.GONE);
                }
                AnimaUtils.startAnimation_chart(ivHuodong);
                AnimaUtils.startAnimation_chart(tvTuiqun);
                AnimaUtils.startAnimation_chart(cbBaping);
                AnimaUtils.startAnimation_chart(tvshuyu);

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    /**
     * After the release animation, opens SendRedPaperActivity for this group. onResume later sends
     * the packet message when the isRedPaper preference is 1.
     */
    private void setAnnimorup_hongbao() {
        ObjectAnimator rotationX = ObjectAnimator.ofFloat(iv_fahongbao, "scaleY", 0.8f, 1.0f);
        ObjectAnimator rotationY = ObjectAnimator.ofFloat(iv_fahongbao, "scaleX", 0.8f, 1.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(rotationX).with(rotationY);
        animatorSet.setDuration(80);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Intent intent = new Intent(getActivity(), SendRedPaperActivity.class);
                intent.putExtra("targetid", group_id);
                startActivity(intent);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    /**
     * Keys are module canonical class names as used in initEmoticons. Returns null when the
     * adapter does not exist yet or the key is empty.
     */
    public List<IEmoticonTab> getEmoticonTabs(String key) {
        if (mEmotionTabAdapter == null || TextUtils.isEmpty(key))
            return null;

        return mEmotionTabAdapter.getTagTabs(key);
    }

    /**
     * Returns -1 when the adapter does not exist yet or the key is empty; otherwise the adapter's
     * index for that key.
     */
    public int getEmoticonTabIndex(String key) {
        if (mEmotionTabAdapter == null || TextUtils.isEmpty(key)) {
            return -1;
        }
        return mEmotionTabAdapter.getTagTabIndex(key);
    }

    /**
     * Returns false without touching the adapter when it does not exist, the tab is null or the
     * key is empty.
     */
    public boolean removeEmoticonTab(IEmoticonTab board, String key) {

        if (mEmotionTabAdapter == null || board == null || TextUtils.isEmpty(key))
            return false;

        return mEmotionTabAdapter.removeTab(board, key);
    }


    /**
     * Central send path for text. Empty text gives a toast, and a logged-in user with state 0 gets
     * a dialog. A baping request (isBaping 1) that has not yet been charged opens the payment
     * dialog and returns. After payment, sendBapingMsg calls back with isBaoping_fromNet true,
     * which skips that branch. Otherwise the text goes out with the extra built below.
     */
    private void sendRCMessage(String txt, String group_id, int isBaping, boolean isBaoping_fromNet) {
        if (TextUtils.isEmpty(txt)) {
            Utils.showToast("消息不能为空哦");
            return;
        }
        // userLoginInfo is dereferenced here without a null check; the send buttons reload it from
        // UserUtil just before calling.
        if (userLoginInfo.getAppUser() != null && !isShowTisyu())
            return;

        if (isBaping == 1 && !isBaoping_fromNet) {
            if (priceBeanNew == null)
                return;


            DialogUtils.getInstance().showDialogType3((BaseActivity) getActivity(), false, new OnBindViewListener() {
                @Override
                public void bindView(BindViewHolder viewHolder) {
                    TextView tv_left = viewHolder.getView(R.id.tv_left);
                    TextView tv_right = viewHolder.getView(R.id.tv_right);
                    TextView tv_pagehint = viewHolder.getView(R.id.tv_page_hint);
                    tv_left.setText("取消");
                    tv_right.setText("支付");
                    tv_pagehint.setText(Html.fromHtml(String.format("确认霸屏需支付<font color=#E22B60>"
                            + priceBeanNew.getBullyingScreen() + "</font>钻石")));

                }
            }, new OnViewClickListener() {
                @Override
                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                    switch (view.getId()) {
                        case R.id.tv_left:
                            tDialog.dismiss();
                            break;
                        case R.id.tv_right:
                            // The balance check uses the cached diamond count. With too few
                            // diamonds the user is offered the recharge screen; otherwise the
                            // server charge in sendBapingMsg is started.
                            if (userLoginInfo.getAppUser().getDiamondNum() < priceBeanNew.getBullyingScreen()) {
                                tDialog.dismiss();
                                ViewsUtils.showTwoButtonDialogNo((BaseActivity) getActivity(), true, "温馨提示",
                                        "您的钻石不足是否去充值钻石？",
                                        "取消", "去充值", null, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                startActivity(new Intent(getActivity(), GiftListActivity.class));
                                            }
                                        });
                                return;
                            }
                            tDialog.dismiss();
                            sendBapingMsg(txt);
                            break;
                    }

                }
            });

            return;

        }
        // The message is built inside the connect callback, so it is only sent once connect has
        // reported back.
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                TextMessage textMessage = new TextMessage(txt);

                // Field order: vip state | sex | age | baping flag | role | activity name | colour
                // | id | vip level | gift recipient | gift label | 1 | auth level. Example: a
                // baping from vip state 2, sex 1, age 25, level 3 with no activity gives
                // 2|1|25|1|<role>|0|0|0|3|<recipient>|礼物|1|<auth>.
                textMessage.setExtra(userLoginInfo.getAppUser().getVipState() + "|" + userLoginInfo.getAppUser().getSex()
                        + "|" + userLoginInfo.getAppUser().getAge() + "|" + isBaping
                        + "|" + userRose + "|" +
                        dateName + "|" + dateColor +
                        "|" + dateId + "|" + userLoginInfo.getAppUser().getVipLv() + "|" + giftUserName
                        + "|礼物|" + 1
                        + "|" + isRengzheng);
                ViewsUtils.showLog("extra==>" + textMessage.getExtra());

                io.rong.imlib.model.Message messageRead = io.rong.imlib.model.Message.obtain(group_id,
                        Conversation.ConversationType.GROUP, textMessage);


                RongIM.getInstance().sendMessage(messageRead, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {

                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        // The sender's own message also goes through setBapinData, which updates
                        // the header only when field 3 is "1". After that the input closes, and
                        // one queued banner starts because hideInputKeyBoard has just cleared the
                        // keyboard flag.
                        setBapinData(message);


                        if (rlInputLayout.getVisibility() == View.VISIBLE) {
                            rlInputLayout.setVisibility(View.GONE);
                            ivFabiaoBtn.setVisibility(View.VISIBLE);
                            tvSendMessage.setVisibility(View.GONE);
                        }
                        hideInputKeyBoard();

                        tvEditText.setText("");

                        if (showBapingList != null && showBapingList.size() > 0) {
                            setAnimation(showBapingList.get(0).getHeader(), showBapingList.get(0).getUserName(),
                                    showBapingList.get(0).getContent());
                            showBapingList.remove(0);
                        }


                    }

                    @Override
                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                        Utils.showToast("发送失败，请重新发送");

                    }
                });
                // Reset right after sendMessage is called, not in its callback, so the activity
                // fields cover only this message.
                dateId = "0";
                dateColor = "0";
                dateName = "0";
            }
        });


    }

    /**
     * Auth level sent as the last extra field; "0" until onResume finds an auth flag set to 1.
     */
    private String isRengzheng = "0";

    /**
     * Updates the baping header and starts or queues a banner for an incoming or just-sent text
     * message. When no extra is present, the header is left as it was, but the content, time and
     * banner still run.
     */
    private void setBapinData(io.rong.imlib.model.Message message) {
        ViewsUtils.showLog("监听到了 有消息来了");
        if (message != null && message.getContent() instanceof TextMessage) {

            if (((TextMessage) message.getContent()).getExtra() != null) {
                String extra = ((TextMessage) message.getContent()).getExtra();
                // Splits the pipe-separated extra. Example: "2|1|25|1|0|0|0|0|3|name|礼物|1|0" gives
                // vip badge "vip3", the boy label with 25, and no admin label.
                String mExtra[] = extra.split("\\|");

//                    1|1|25|3|2|活动名|活动颜色|活动id|vip等级|礼物名字
                if (mExtra.length < 4)
                    return;
                if (!(message.getContent() instanceof TextMessage)) {
                    return;
                }
                // Only messages whose baping flag (field 3) is "1" and whose content has user info
                // update the header; shorter extras and other flags return here.
                if (!mExtra[3].equals("1")) {
                    return;
                }
                if (message.getContent().getUserInfo() == null)
                    return;
                tvBapinName.setText(message.getContent().getUserInfo().getName());
                bapingUserid = message.getSenderUserId();
                LoadImage.getInstance().load(getActivity(), ivHeader, message.getContent().getUserInfo().getPortraitUri(), R.mipmap.boy_header);

                // The vip badge needs field 8, the level, so it is only set when more than 8
                // fields exist. State 1 hides the badge, 2 to 7 show "vip" plus the level, 8 shows
                // "svip" plus the level, and other values leave the badge as it was.
                if (mExtra.length > 8) {
                    switch (mExtra[0]) {
                        case "1":
                            tvVipTop.setVisibility(View.GONE);
                            break;
                        case "2":
                            tvVipTop.setVisibility(View.VISIBLE);
                            tvVipTop.setBackgroundResource(R.mipmap.huiyuandise);
                            tvVipTop.setText("vip" + mExtra[8]);
                            break;
                        case "3":
                            tvVipTop.setVisibility(View.VISIBLE);
                            tvVipTop.setBackgroundResource(R.mipmap.huiyuandise);
                            tvVipTop.setText("vip" + mExtra[8]);
                            break;
                        case "4":
                            tvVipTop.setVisibility(View.VISIBLE);
                            tvVipTop.setBackgroundResource(R.mipmap.huiyuandise);
                            tvVipTop.setText("vip" + mExtra[8]);
                            break;
                        case "5":
                            tvVipTop.setVisibility(View.VISIBLE);
                            tvVipTop.setBackgroundResource(R.mipmap.huiyuandise);
                            tvVipTop.setText("vip" + mExtra[8]);
                            break;
                        case "6":
                            tvVipTop.setVisibility(View.VISIBLE);
                            tvVipTop.setBackgroundResource(R.mipmap.huiyuandise);
                            tvVipTop.setText("vip" + mExtra[8]);
                            break;
                        case "7":
                            tvVipTop.setVisibility(View.VISIBLE);
                            tvVipTop.setBackgroundResource(R.mipmap.huiyuandise);
                            tvVipTop.setText("vip" + mExtra[8]);
                            break;
                        case "8":
                            tvVipTop.setVisibility(View.VISIBLE);
                            tvVipTop.setBackgroundResource(R.mipmap.chaojihuiyuandise);
                            tvVipTop.setText("svip" + mExtra[8]);
                            break;
                    }
                }
                // Field 1 equal to "1" shows the boy label, and any other value shows the girl
                // label; field 2, the age, is written into the label that is shown.
                if (mExtra.length > 2) {
                    if (mExtra[1].equals("1")) {
                        rcSexBoy.setVisibility(View.VISIBLE);
                        rcSexGril.setVisibility(View.GONE);
                        rcSexBoy.setText(mExtra[2]);
                    } else {

                        rcSexBoy.setVisibility(View.GONE);
                        rcSexGril.setVisibility(View.VISIBLE);
                        rcSexGril.setText(mExtra[2]);
                    }
                }
                // Field 4 is the sender's role as written by sendRCMessage; only "1" shows the
                // admin label.
                if (mExtra.length > 4) {
                    if (mExtra[4].equals("1")) {
                        tvGuanliyuan.setVisibility(View.VISIBLE);
                    } else {
                        tvGuanliyuan.setVisibility(View.GONE);
                    }
                }
            }
            String content = "";
            if (message.getContent() instanceof TextMessage) {
                content = ((TextMessage) message.getContent()).getContent();
                tvContentMessage.setText(content);
            }

            // sentTime is in milliseconds; dividing by 1000 gives the seconds string passed to
            // TimeUtil.getTimeRange, for example 1700000000123 becomes "1700000000".
            tvBapinTime.setText(TimeUtil.getTimeRange((message.getSentTime() / 1000) + ""));


            // While a banner runs or the keyboard is up, the entry is queued with name, avatar and
            // content; otherwise it is animated at once.
            if (isStartAnimor || isKeyBoardActive()) {
                BaPingAnimorBean aninmor = new BaPingAnimorBean();
                aninmor.setUserName(message.getContent().getUserInfo().getName());
                aninmor.setHeader(message.getContent().getUserInfo().getPortraitUri());
                aninmor.setContent(content);

                showBapingList.add(aninmor);
            } else {

                setAnimation(message.getContent().getUserInfo().getPortraitUri(), message.getContent().getUserInfo().getName(),
                        content);
            }
        }
    }

    /**
     * Charges the baping on the server first, with the sign taken as MD5 of the user id followed
     * by the text. Only on status 200 is the IM message sent, with isBaoping_fromNet true so the
     * payment dialog is not shown again. onFailure does nothing.
     */
    private void sendBapingMsg(String txt) {
        BaseModel model = new BaseModel();
        model.setGroupId(group_id);
        model.setContent(txt);
        model.setToken(userLoginInfo.getAppUser().getToken());
        model.setUserId(userLoginInfo.getAppUser().getId());
        model.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId() + txt));

        ApiRequest.sendBaping(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (tvBaping == null)
                    return;
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {

                    sendRCMessage(txt, group_id, 1, true);

                } else {
                    Utils.showToast(baseEntity1.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Replay toggle used by case 108: 0 means the next fade-out replays the stored banner, 2 means
     * it does not.
     */
    private int isCheck;

    /**
     * Starts one banner. The entry is stored in the em* fields so case 108 can replay it, and
     * isStartAnimor is set so setBapinData queues newer banners until case 108 clears it.
     */
    private void setAnimation(Uri headerUri, String userName, String content) {

        emheaderUri = headerUri;
        emUserName = userName;
        emContent = content;


        tvBapingDonghuaContent.setText(content);
        tvBapingDonghuaName.setText(userName + "");
        LoadImage.getInstance().load(getActivity(), ivLabaHeader, headerUri, R.mipmap.nodata_bg);

        isStartAnimor = true;
        // The view is made visible when the animation starts, and its end schedules case 108 after
        // a 1400 ms hold.
        AnimaUtils.startAnimation_X(llBapingDonghua, 2000, 1000, 0, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                llBapingDonghua.setVisibility(View.VISIBLE);
                AnimaUtils.setAnnimorAlpha1(ovLabaMsg, 600, null);
            }


            @Override
            public void onAnimationEnd(Animator animator) {
                handler.sendEmptyMessageDelayed(108, 1400);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

    }

    /**
     * Asks the server to recall a member's message, identified by its uid and send time, as this
     * admin; the sign is MD5 of the admin id followed by the target user id.
     */
    private void chehuiMsg(RxChehuiMsg msg) {
        BaseModel model = new BaseModel();
        model.setGroupId(group_id);
        model.setMsg(msg.getContent());
        model.setToken(userLoginInfo.getAppUser().getToken());
        model.setUserId(msg.getUser_id());
        model.setSendTime(msg.getSendTime());
        model.setMsgUid(msg.getMsgUid());
        model.setAdminId(userLoginInfo.getAppUser().getId());
        model.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId() + msg.getUser_id()));
        ViewsUtils.showLog("uid==>" + msg.getUser_id());
        ViewsUtils.showLog("time==>" + msg.getSendTime());

        ApiRequest.chehuiMsg(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    Utils.showToast("撤回成功");
                    // When the event's isManager is 1, a recall notice naming the sender is posted
                    // as a baping message, with the charge marked as already done so no payment
                    // dialog appears.
                    if (msg.getIsManager() == 1) {
                        sendRCMessage(msg.getUser_name() + " 发送霸屏消息违规已撤回", group_id, 1, true);
                    }

                } else {
                    Utils.showToast(baseEntity1.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Mutes a member for time minutes through the server, with the sign as MD5 of the admin id
     * followed by the target id.
     */
    private void jingyan(RxJingyanMsg msg, int time) {
        BaseModel model = new BaseModel();
        model.setGroupId(group_id);
        model.setToken(userLoginInfo.getAppUser().getToken());
        model.setUserId(msg.getUser_id());
        model.setTime(time + "");
        model.setAdminId(userLoginInfo.getAppUser().getId());
        model.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId() + msg.getUser_id()));

        ApiRequest.jinyanMsg(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    Utils.showToast("禁言成功");
                    // On success, posts an @mention notice quoting the minutes as a normal
                    // message; for the all option the minutes value is 0.
                    sendRCMessage("@" + msg.getUser_name() + " 由于您的发言违规，已被禁言" + time + "分钟", group_id, 0, false
                    );
                } else {
                    Utils.showToast(baseEntity1.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Loads the baping currently pinned for this group and fills the header with the sender's
     * nick, avatar, vip badge, sex and age, admin label, content and time. Without cached login
     * info it returns before making the request.
     */
    private void getBapin() {


        BaseModel model = new BaseModel();
        model.setGroupId(group_id);
        if (userLoginInfo == null)
            return;
        model.setToken(userLoginInfo.getAppUser().getToken());
        model.setUserId(userLoginInfo.getAppUser().getId());
        model.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId() + group_id));
        ApiRequest.getBaping(model, new ApiCallBack<BaseEntity1<BapingMsg>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("baping_erro" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<BapingMsg> bapingMsgBaseEntity1) {
                super.onSuccess(bapingMsgBaseEntity1);
                if (tvBaping == null)
                    return;
                ViewsUtils.showLog("---bapin_s---" + bapingMsgBaseEntity1.getStatus());
                if (bapingMsgBaseEntity1 != null && bapingMsgBaseEntity1.getStatus() == 200) {
                    ViewsUtils.showLog("---霸屏---" + bapingMsgBaseEntity1.getMsg());
                    if (bapingMsgBaseEntity1.getData() != null && bapingMsgBaseEntity1.getData().getAppUser() != null) {
                        tvBapinName.setText(bapingMsgBaseEntity1.getData().getAppUser().getNick());
                        bapingUserid = bapingMsgBaseEntity1.getData().getBullyingScreen().getUserId();
                        LoadImage.getInstance().load(getActivity(), ivHeader,
                                bapingMsgBaseEntity1.getData().getAppUser().getUserheads(), R.mipmap.boy_header);
                        // Vip state 1 hides the badge, 2 to 7 show "vip" plus the group user's vip
                        // level, 8 shows "svip" plus it, and other values leave the badge as it
                        // was.
                        switch (bapingMsgBaseEntity1.getData().getAppUser().getVipState()) {
                            case 1:
                                tvVipTop.setVisibility(View.GONE);
                                break;
                            case 2:
                                tvVipTop.setVisibility(View.VISIBLE);
                                tvVipTop.setBackgroundResource(R.mipmap.huiyuandise);

                                tvVipTop.setText("vip" + bapingMsgBaseEntity1.getData().getGroupUser().getVipLv());
                                break;
                            case 3:
                                tvVipTop.setVisibility(View.VISIBLE);
                                tvVipTop.setBackgroundResource(R.mipmap.huiyuandise);
                                tvVipTop.setText("vip" + bapingMsgBaseEntity1.getData().getGroupUser().getVipLv());
                                break;
                            case 4:
                                tvVipTop.setVisibility(View.VISIBLE);
                                tvVipTop.setBackgroundResource(R.mipmap.huiyuandise);
                                tvVipTop.setText("vip" + bapingMsgBaseEntity1.getData().getGroupUser().getVipLv());
                                break;
                            case 5:
                                tvVipTop.setVisibility(View.VISIBLE);
                                tvVipTop.setBackgroundResource(R.mipmap.huiyuandise);
                                tvVipTop.setText("vip" + bapingMsgBaseEntity1.getData().getGroupUser().getVipLv());
                                break;
                            case 6:
                                tvVipTop.setVisibility(View.VISIBLE);
                                tvVipTop.setBackgroundResource(R.mipmap.huiyuandise);
                                tvVipTop.setText("vip" + bapingMsgBaseEntity1.getData().getGroupUser().getVipLv());
                                break;
                            case 7:
                                tvVipTop.setVisibility(View.VISIBLE);

                                tvVipTop.setBackgroundResource(R.mipmap.huiyuandise);
                                tvVipTop.setText("vip" + bapingMsgBaseEntity1.getData().getGroupUser().getVipLv());
                                break;
                            case 8:
                                tvVipTop.setVisibility(View.VISIBLE);
                                tvVipTop.setBackgroundResource(R.mipmap.chaojihuiyuandise);
                                tvVipTop.setText("svip" + bapingMsgBaseEntity1.getData().getGroupUser().getVipLv());
                                break;
                        }

                        // Sex 1 shows the boy label, and any other value shows the girl label; the
                        // age is written into the label that is shown.
                        if (bapingMsgBaseEntity1.getData().getAppUser().getSex() == 1) {
                            rcSexBoy.setVisibility(View.VISIBLE);
                            rcSexGril.setVisibility(View.GONE);
                            rcSexBoy.setText("" + bapingMsgBaseEntity1.getData().getAppUser().getAge());
                        } else {
                            rcSexBoy.setVisibility(View.GONE);
                            rcSexGril.setVisibility(View.VISIBLE);
                            rcSexGril.setText("" + bapingMsgBaseEntity1.getData().getAppUser().getAge());
                        }

                        if (bapingMsgBaseEntity1.getData().getGroupUser() != null) {
                            // Only group role 2 shows the admin label; a missing group user hides
                            // it.
                            if (bapingMsgBaseEntity1.getData().getGroupUser().getRole() == 2) {
                                tvGuanliyuan.setVisibility(View.VISIBLE);
                            } else {
                                tvGuanliyuan.setVisibility(View.GONE);
                            }
                        } else {
                            tvGuanliyuan.setVisibility(View.GONE);
                        }
                        // The header is first animated up by getOpenClosehight(), and case 110
                        // brings it back in 800 ms later.
                        AnimaUtils.setSoftAnimation(rlBapinLayout, 0, -getOpenClosehight());

                        handler.sendEmptyMessageDelayed(110, 800);

                    }

                    if (bapingMsgBaseEntity1.getData() != null && bapingMsgBaseEntity1.getData().getBullyingScreen() != null) {
                    tvContentMessage.setText(bapingMsgBaseEntity1.getData().getBullyingScreen().getContent());

                    ViewsUtils.showLog("time===========>" + bapingMsgBaseEntity1.getData().getBullyingScreen().getCreateTime());
                    // createTime is a millisecond string; it is parsed as a long and divided by
                    // 1000 to get the seconds string for TimeUtil.getTimeRange.
                    tvBapinTime.setText(TimeUtil.getTimeRange((Long.parseLong(bapingMsgBaseEntity1.getData().
                            getBullyingScreen().getCreateTime()) / 1000) + ""));
                    }
                } else {
                    Utils.showToast(bapingMsgBaseEntity1.getMsg());
                }


            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs after every completed request, so the waiting text is hidden 750 ms later
                // even when nothing is pinned.
                handler.sendEmptyMessageDelayed(111, 750);
            }
        });
    }

    /**
     * Fetches up to 999 quick phrases (page 1) for this admin. The list is replaced only when
     * records exist, so an empty answer keeps the previous list, which starts as null.
     */
    private void getShuyu() {
        BaseModel model = new BaseModel();
        model.setAdminId(userLoginInfo.getAppUser().getId());
        model.setPage("1");
        model.setPageSize("999");
        model.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()));
        model.setToken(userLoginInfo.getAppUser().getToken());
        ApiRequest.getshuyu(model, new ApiCallBack<BaseEntity1<ShuyuBean>>() {
            @Override
            public void onSuccess(BaseEntity1<ShuyuBean> shuyuBeanBaseEntity1) {
                super.onSuccess(shuyuBeanBaseEntity1);
                if (shuyuBeanBaseEntity1 != null && shuyuBeanBaseEntity1.getData() != null) {
                    if (shuyuBeanBaseEntity1.getData().getRecords() != null && shuyuBeanBaseEntity1.getData().getRecords().size() > 0) {
                        kuaijieShuyu = new ArrayList<>();
                        for (int i = 0; i < shuyuBeanBaseEntity1.getData().getRecords().size(); i++) {
                            kuaijieShuyu.add(shuyuBeanBaseEntity1.getData().getRecords().get(i).getContent());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Fetches up to 999 gifts (page 1) and lays them out two rows by four columns per page. A
     * status other than 200 is only logged.
     */
    private void getdata1() {
        if (userLoginInfo == null)
            return;
        ApiRequest.getGiftdata1("1", "999", userLoginInfo.getAppUser().getToken(),
                userLoginInfo.getAppUser().getId(), new ApiCallBack() {
                    @Override
                    public void onFailure(Throwable e) {
                        ViewsUtils.showLog("error==>" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object t) {
                        super.onSuccess(t);
                        if (getActivity() == null)
                            return;
                        BaseEntity1 entity1 = (BaseEntity1) t;
                        if (entity1 != null) {
                            if (entity1.getStatus() == 200) {
                                // The pager is only built when at least one gift exists; otherwise
                                // the panel stays without pages.
                                giftListData = (GiftServerBean) entity1.getData();

                                if (giftListData != null && giftListData.getDataBeanList() != null)
                                    if (giftListData.getDataBeanList().size() > 0) {

                                        initViewPager(giftListData.getDataBeanList(), 2, 4);
                                    }

                            } else {
                                ViewsUtils.showLog("msg===>" + entity1.getMsg() + "code==>" + entity1.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }
                });
    }

    /**
     * Splits the gift list into pages of rowCount times colonCount items, each page a grid
     * RecyclerView. Example with 2 by 4 and 19 gifts: pageSize 8, 19 / 8 = 2 full pages plus a
     * remainder of 3, so 3 pages, the last holding items 16 to 18.
     */
    private void initViewPager(List<GiftDataBean> list, int rowCount, int colonCount) {
        if (llLiwuLayout == null)
            return;
        int pageSize = rowCount * colonCount;
        int pageCount = list.size() / pageSize;
        if (list.size() % pageSize > 0) {
            pageCount++;
        }
        List<RecyclerView> gridViews = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            RecyclerView recyclerView = new RecyclerView(getActivity());
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), colonCount);
            recyclerView.setLayoutManager(layoutManager);
            // The end index is capped at list.size(), so the last page holds only the remainder;
            // the sublist is copied into a new ArrayList for each page.
            List<GiftDataBean> pageList = new ArrayList<>(list.subList(i * pageSize, (i + 1) * pageSize > list.size() ?
                    list.size() : (i + 1) * pageSize));
            ChartGiftListDataAdapter adapter = new ChartGiftListDataAdapter(pageList);
            adapter.setNewData(pageList);
            adapter.setMyonItemClickListener(new ChartGiftListDataAdapter.MyonItemClickListener() {
                @Override
                public void onItemClick(final GiftDataBean dataBean) {
                    // A tapped gift asks for payment confirmation with its price; confirming sends
                    // it to the recipient chosen in case 109.
                    DialogUtils.getInstance().showDialogTwoButton((BaseActivity) getActivity(),
                            "支付<font color=\"#E22B60\">" + dataBean.getPrice() + "</font>钻石后自动送出",
                            "取消", "支付", new DialogUtils.OnclickListener() {
                                @Override
                                public void onClick() {
                                    sendGift(group_id, giftUserId, dataBean);

                                }
                            });
                }
            });
            recyclerView.setAdapter(adapter);
            gridViews.add(recyclerView);
        }
        MenuViewPagerAdapter viewPagerAdapter = new MenuViewPagerAdapter(gridViews);
        viewpager.setAdapter(viewPagerAdapter);
        // The offscreen limit of pageCount - 1 keeps every gift page alive while swiping.
        viewpager.setOffscreenPageLimit(pageCount - 1);
        final int finalPageNum = pageCount;
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return finalPageNum;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return new DummyPagerTitleView(context);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                // 66 / finalPageNum is integer division: 3 pages give 22 dp, 4 pages give 16.
                indicator.setLineWidth(UIUtil.dip2px(context, 66 / finalPageNum));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(3.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
                indicator.setBackgroundColor(ContextCompat.getColor(context, R.color.lines_color));

                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewpager);
    }

    /**
     * Posts the gift to the group as a rich content message and hides the gift panel first.
     */
    private void sendpicMessage(final String targe_id, final String gift_name, final String gift_icon) {


        llLiwuLayout.setVisibility(View.GONE);
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                RichContentMessage supervision = RichContentMessage.obtain(gift_name + "x1",
                        gift_name, gift_icon);
                // Same field order as text messages, with the baping flag fixed at 0, field 4 from
                // the stored IS_GROUP_MANAGER value, and the gift name and icon in the two gift
                // fields.
                supervision.setExtra(userLoginInfo.getAppUser().getVipState() + "|" + userLoginInfo.getAppUser().getSex()
                        + "|" + userLoginInfo.getAppUser().getAge() + "|0|"
                        + SharePrefenceUtils.getString(getActivity(), "IS_GROUP_MANAGER" + group_id) + "|" +
                        dateName + "|" + dateColor +
                        "|" + dateId + "|" + userLoginInfo.getAppUser().getVipLv() + "|" + giftUserName
                        + "|" + gift_name + "|" + gift_icon
                        + "|" + isRengzheng);

                io.rong.imlib.model.Message messageRead = io.rong.imlib.model.Message.obtain(targe_id,
                        Conversation.ConversationType.GROUP, supervision);

                RongIM.getInstance().sendMessage(messageRead, "礼物消息", null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {

                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        ViewsUtils.showLog("send success");
                    }

                    @Override
                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        });
    }

    /**
     * Request model for sending a gift; the sign is MD5 of the gift id, the own user id and the
     * target id concatenated in that order.
     */
    private BaseModel getModel(String targetId, GiftDataBean dataBean) {
        BaseModel model = new BaseModel();
        model.setSign(Md5Util.md5(dataBean.getId() + userLoginInfo.getAppUser().getId() + targetId));
        model.setToken(userLoginInfo.getAppUser().getToken());
        model.setUserId(userLoginInfo.getAppUser().getId());
        model.setGiftId(dataBean.getId());
        model.setTargetId(targetId);

        return model;
    }

    /**
     * Checks the cached diamond balance locally before calling the server; when the price exceeds
     * it, only a toast shows.
     */
    private void sendGift(final String targe_id, String userid, final GiftDataBean dataBean) {

        if (dataBean.getPrice() > userLoginInfo.getAppUser().getDiamondNum()) {
            Utils.showToast("您的钻石不足，请点击充值购买钻石");
            return;
        }

        ViewsUtils.showprogress(getActivity(), "礼物发送中...");
        ApiRequest.sendGift(getModel(userid, dataBean), new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    // The balance is reduced locally by the gift price and saved, so later checks
                    // use the new amount without reloading.
                    userLoginInfo.getAppUser().setDiamondNum(userLoginInfo.getAppUser().getDiamondNum() - dataBean.getPrice());
                    SharePrefenceUtils.saveUserInfo(getActivity(), userLoginInfo);
                    sendpicMessage(targe_id, dataBean.getName(), dataBean.getImage());
                    if (llGiftContent != null) {
                        final GiftAnimorView animorView = new GiftAnimorView(getActivity(), userLoginInfo.getAppUser().getUserheads(),
                                userLoginInfo.getAppUser().getNick(), giftUserName, dataBean.getImage());
                        // The animation view removes itself from llGiftContent through this
                        // callback when it is done.
                        animorView.setRemoveView(new GiftAnimorView.removeView() {
                            @Override
                            public void remove() {
                                if (llGiftContent != null)
                                    llGiftContent.removeView(animorView);
                            }
                        });
                        llGiftContent.addView(animorView);
                    }
                } else {
                    Utils.showToast("" + baseEntity1.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("send gift error==>" + e.getMessage());
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Asks the server about the relationship with userId; status 200 hides the add-friend icon.
     */
    private void chceHelloSetTxt(String userId) {
        BaseModel model = new BaseModel();
        model.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId() + userId));
        model.setUserId(userLoginInfo.getAppUser().getId());
        model.setToken(userLoginInfo.getAppUser().getToken());
        model.setOtherId(userId);
        ApiRequest.checkHello(model, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                BaseEntity1 entity1 = (BaseEntity1) t;
                ViewsUtils.showLog("========>" + entity1.getStatus());

                if (entity1 != null) {
                    if (entity1.getStatus() == 200) {
                        ivAddFriend.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Posts a recommendation card for the chosen group to this group. Its extra uses the shared
     * field order with the baping flag fixed at 0.
     */
    private void sendRecommentMsg(String grupId, String grupPic, String grupName) {
        RecommendMessage supervision = RecommendMessage.obtain(grupName, grupPic,
                grupId, 2, userLoginInfo.getAppUser().getVipState() + "|" + userLoginInfo.getAppUser().getSex()
                        + "|" + userLoginInfo.getAppUser().getAge() + "|0|"
                        + SharePrefenceUtils.getString(getActivity(), "IS_GROUP_MANAGER" + group_id) + "|" +
                        dateName + "|" + dateColor +
                        "|" + dateId + "|" + userLoginInfo.getAppUser().getVipLv() + "|" + giftUserName
                        + "|礼物|" + 1
                        + "|" + isRengzheng);

        io.rong.imlib.model.Message messageRead = io.rong.imlib.model.Message.obtain(group_id,
                Conversation.ConversationType.GROUP, supervision);

        RongIM.getInstance().sendMessage(messageRead, "群推荐", "有人在推荐他的群快去看看", new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(io.rong.imlib.model.Message message, int i) {

            }

            @Override
            public void onCanceled(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                ViewsUtils.showLog("发送成功");
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                ViewsUtils.showLog("发送失败" + errorCode);
            }
        });
    }

    /**
     * Asks the server whether both users share a group. Status 200 opens the add-friend dialog for
     * the gift recipient; any other status shows a dialog saying they have no common group.
     */
    private void checkIsSameGroup(String userId) {
        BaseModel model = new BaseModel();
        model.setOtherId(userId);
        model.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()));
        model.setToken(userLoginInfo.getAppUser().getToken());
        model.setUserId(userLoginInfo.getAppUser().getId());

        ApiRequest.checkSameGroup(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (baseEntity1 != null) {
                    if (baseEntity1.getStatus() == 200) {

                        DialogUtils.getInstance().showAddFriendDialog((BaseActivity) getActivity(),
                                giftUserId, giftUserHeader, giftUserName);
                    } else {

                        DialogUtils.getInstance().showDialogOneButton((BaseActivity) getActivity(),
                                "您和对方没有共同群不能加好友！", "知道了");

                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Last red packet dialog opened; a new one is not opened while it is visible.
     */
    private TDialog dialog_radpaper = null;

    /**
     * Looks up a red packet for the current user. With isGet 1 it opens the grab dialog; with
     * isGet 2 it opens the details screen. In both cases the IM message extra is set to "open".
     */
    private void checkRedPaperStata(UIMessage message, String packetId) {
        ViewsUtils.showLog("11111111111_qhb");

        GroupModle modle = new GroupModle();
        modle.setPacketsId(packetId);
        modle.setUserId(userLoginInfo.getAppUser().getId());
        modle.setToken(userLoginInfo.getAppUser().getToken());
        modle.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId() + packetId));
        ApiRequest.getRedPaperInfo(modle, new ApiCallBack<BaseEntity1<RedPaperInfo>>() {
            @Override
            public void onSuccess(final BaseEntity1<RedPaperInfo> redPaperInfoBaseEntity1) {
                super.onSuccess(redPaperInfoBaseEntity1);

                // Reset in every callback, before any other check, so the RxRedPaper gate opens
                // again whatever the outcome.
                frist_num = 1;
                if (tvBaping == null)
                    return;
                if (redPaperInfoBaseEntity1 != null) {
                    if (redPaperInfoBaseEntity1.getStatus() == 200) {
                        if (redPaperInfoBaseEntity1.getData().getIsGet() == 1) {

                            if (getActivity() == null)
                                return;
                            if (dialog_radpaper != null && dialog_radpaper.isVisible())
                                return;
                            dialog_radpaper = DialogUtils.getInstance().showDialogRedPaper((BaseActivity) getActivity(), new OnBindViewListener() {
                                @Override
                                public void bindView(BindViewHolder viewHolder) {
                                    LoadImage.getInstance().load(getActivity(), (ImageView) viewHolder.getView(R.id.iv_header),
                                            redPaperInfoBaseEntity1.getData().getUserheads());

                                    ((TextView) viewHolder.getView(R.id.tv_sender)).setText(redPaperInfoBaseEntity1.getData().getNick() + "的红包");
                                    ((TextView) viewHolder.getView(R.id.tv_redpaper_desc)).setText(redPaperInfoBaseEntity1.getData().getContent());

                                }
                            }, new OnViewClickListener() {
                                @Override
                                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                    switch (view.getId()) {
                                        case R.id.iv_redpaper_close:
                                            tDialog.dismiss();

                                            break;
                                        case R.id.iv_open_redpaper:
                                            // Red state 2 means taken and 3 means past 24 hours,
                                            // going by the texts shown. Both swap the open button
                                            // for the details link and return without claiming.
                                            if (redPaperInfoBaseEntity1.getData().getRedState() == 2) {
                                                viewHolder.getView(R.id.iv_open_redpaper).setVisibility(View.GONE);
                                                viewHolder.getView(R.id.tv_look_redpaper_info).setVisibility(View.VISIBLE);
                                                ((TextView) viewHolder.getView(R.id.tv_redpaper_desc)).setText(
                                                        "红包已抢完，你的手速还不够快哦！");
                                                return;
                                            } else if (redPaperInfoBaseEntity1.getData().getRedState() == 3) {
                                                viewHolder.getView(R.id.iv_open_redpaper).setVisibility(View.GONE);
                                                viewHolder.getView(R.id.tv_look_redpaper_info).setVisibility(View.VISIBLE);
                                                ((TextView) viewHolder.getView(R.id.tv_redpaper_desc)).setText(
                                                        "红包超过24小时已过期，记得随时关注消息哦！如已领取，请到详情中查看。");
                                                return;
                                            }
                                            // Stores the packet id and dialog holder for case 112
                                            // before starting the animation whose start schedules
                                            // that case.
                                            newPakeId = packetId;
                                            viewHolder_new = viewHolder;
                                            startAnim((ImageView) view);

                                            break;
                                        case R.id.tv_look_redpaper_info:
                                            tDialog.dismiss();

                                            RedpaperInfoActivity.jump(getActivity(), redPaperInfoBaseEntity1.getData());
                                            break;
                                    }

                                }
                            }, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    // Dismissing the dialog releases the frame animation, so the
                                    // next open creates a fresh one.
                                    if (mFrameAnimation != null) {
                                        mFrameAnimation.release();
                                        mFrameAnimation = null;
                                    }
                                }
                            });
                            // Marks the IM message as opened. On success the UIMessage gets the
                            // same extra and is posted on the Rong event bus.
                            RongIM.getInstance().setMessageExtra(message.getMessageId(), "open", new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    ViewsUtils.showLog("标记成功");
                                    message.setExtra("open");
                                    RongContext.getInstance().getEventBus().post(message);

                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                }
                            });
                        } else if (redPaperInfoBaseEntity1.getData().getIsGet() == 2) {

                            // Already claimed: the details screen opens directly, and the message
                            // is marked as opened.
                            RedpaperInfoActivity.jump(getActivity(), redPaperInfoBaseEntity1.getData());
                            RongIM.getInstance().setMessageExtra(message.getMessageId(), "open", new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    ViewsUtils.showLog("标记成功");

                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                        }

                    } else {
                        // A status other than 200 shows the server message when it is not empty.
                        if (!TextUtils.isEmpty(redPaperInfoBaseEntity1.getMsg())) {
                            Utils.showToast("" + redPaperInfoBaseEntity1.getMsg());
                        }
                    }

                }
            }

            @Override
            public void onFailure(Throwable e) {
                frist_num = 1;
                if (tvBaping == null)
                    return;


            }

            @Override
            public void onComplete() {
                super.onComplete();
                frist_num = 1;
                if (tvBaping == null)
                    return;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                frist_num = 1;
                if (tvBaping == null)
                    return;
            }
        });
    }

    /**
     * Claim request for a packet; the sign here is MD5 of the user id alone, and the caller's
     * callback receives the result.
     */
    private void openRedPaperStata(String packetId, ApiCallBack callBack) {
        GroupModle modle = new GroupModle();
        modle.setUserId(userLoginInfo.getAppUser().getId());
        modle.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()));
        modle.setToken(userLoginInfo.getAppUser().getToken());
        modle.setPacketId(packetId);
        ApiRequest.getOpenRedPaper(modle, callBack);
    }

    private String newPakeId = "";
    /**
     * Frame list given to FrameAnimation in startAnim for the opening animation of the red packet.
     */
    private int[] mImgResIds = {R.mipmap.icon_open_red_packet1, R.mipmap.icon_open_red_packet2, R.mipmap.icon_open_red_packet3,
            R.mipmap.icon_open_red_packet4, R.mipmap.icon_open_red_packet5, R.mipmap.icon_open_red_packet6,
            R.mipmap.icon_open_red_packet7, R.mipmap.icon_open_red_packet7, R.mipmap.icon_open_red_packet8,
            R.mipmap.icon_open_red_packet9, R.mipmap.icon_open_red_packet4, R.mipmap.icon_open_red_packet10,
            R.mipmap.icon_open_red_packet11};

    /**
     * Creates the frame animation only when none exists, then sets its listener. Its start
     * schedules case 112 a second later, and a pause puts the first frame back on the button.
     */
    public void startAnim(final ImageView mIvOpen) {
        if (mFrameAnimation == null) {
            mFrameAnimation = new FrameAnimation(mIvOpen, mImgResIds, 120, true);
        }

        mFrameAnimation.setAnimationListener(new FrameAnimation.AnimationListener() {
            @Override
            public void onAnimationStart() {
                ViewsUtils.showLog("start");

                handler.sendEmptyMessageDelayed(112, 1000);

            }

            @Override
            public void onAnimationEnd() {
                ViewsUtils.showLog("end");

            }

            @Override
            public void onAnimationRepeat() {
                ViewsUtils.showLog("repeat");

            }

            @Override
            public void onAnimationPause() {
                mIvOpen.setBackgroundResource(R.mipmap.icon_open_red_packet1);
            }
        });

    }

    /**
     * Releases the frame animation and clears the field, so the next startAnim builds a new one.
     */
    public void stopAnim() {
        if (mFrameAnimation != null) {
            mFrameAnimation.release();
            mFrameAnimation = null;
        }
    }

    /**
     * Loads this user's state and role in the group hall. userStata gates sending (0 blocks
     * through isShowTisyu, and 0 or 2 show a toast in setAnnimorup), and the remapped role goes
     * into field 4 of text message extras.
     */
    private void getInfo_dating() {

        BaseModel model = new BaseModel();
        model.setUserId(userLoginInfo.getAppUser().getId());
        model.setGroupId(group_id);
        model.setToken(userLoginInfo.getAppUser().getToken());
        model.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()));
        ApiRequest.getDatingUserInfo(model, new ApiCallBack<BaseEntity1<DatingUserInfo>>() {
            @Override
            public void onSuccess(BaseEntity1<DatingUserInfo> datingUserInfoBaseEntity1) {
                super.onSuccess(datingUserInfoBaseEntity1);
                ViewsUtils.showLog("大厅用户状态" + datingUserInfoBaseEntity1.getStatus());
                if (datingUserInfoBaseEntity1.getStatus() == 200) {

                    userStata = datingUserInfoBaseEntity1.getData().getState();

                    userRose = datingUserInfoBaseEntity1.getData().getRole();
                    ViewsUtils.showLog("大厅用户状态：" + userRose + "角色：" + userStata);
                    // Server role 1 becomes 2, roles 2 and 3 become 1, and other values pass
                    // through unchanged. So roles 2 and 3 are sent as "1", the value setBapinData
                    // shows as the admin label.
                    switch (userRose) {
                        case 1:
                            userRose = 2;
                            break;
                        case 2:
                            userRose = 1;
                            break;
                        case 3:
                            userRose = 1;
                            break;
                    }

                }

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

}
