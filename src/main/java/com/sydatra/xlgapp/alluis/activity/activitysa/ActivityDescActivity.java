/*
 * Shows the rules text for one activity type. The type comes from the "atypes" intent extra and
 * the user's details from UserUtil. A single request to ApiRequstNew.getActivityDesc returns HTML
 * that is rendered in a WebView. A notice text is made visible for any user whose sex code is not
 * 1.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseBeanNew;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequstNew;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

public class ActivityDescActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_girl_visble)
    TextView tvGirlVisble;
    @BindView(R.id.tv_huodong_lc)
    WebView tvHuodongLc;

    private UserInfoBean userInfoBean;
    /**
     * Starts empty but is replaced by the intent extra in initViews, which gives null when the
     * extra is absent. That value is sent as the activity type.
     */
    private String atype="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_desc;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("玩法介绍");
        atype=getIntent().getStringExtra("atypes");
    }

    @Override
    protected void initEvents() {
        // Assumes a stored user with a non-null app user, since its sex, id and token are read
        // with no null check.
        userInfoBean= UserUtil.getInstance().getMyUserInfo();
        if(userInfoBean.getAppUser().getSex()!=1){
            tvGirlVisble.setVisibility(View.VISIBLE);
        }
        WebSettings settings = tvHuodongLc.getSettings();
        //是否支持JavaScript
        settings.setJavaScriptEnabled(true);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        tvHuodongLc.setWebViewClient(new WebViewClient());

        getActivityDesc();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    //玩法介绍
    private void getActivityDesc(){
        ViewsUtils.showLog("type===>"+atype);
        BaseModel baseModel = new BaseModel();
        // The sign is the MD5 of the user id followed by "3", the same value sent as the system
        // number. For an id of 42, that is md5 of "423".
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()+"3"));
        baseModel.setSysNum("3");
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setActivityType(atype);
        baseModel.setUserId(userInfoBean.getAppUser().getId());

        ApiRequstNew.getActivityDesc(baseModel, new ApiCallBack<BaseEntity1<BaseBeanNew>>() {
            @Override
            public void onSuccess(BaseEntity1<BaseBeanNew> stringBaseEntity) {
                super.onSuccess(stringBaseEntity);
                // Content is rendered only for status 200 with non-null data. Any other reply, and
                // any failure, leave the WebView blank.
                if (stringBaseEntity.getStatus()==200&&stringBaseEntity.getData()!=null){
                    ViewsUtils.showLog("111111111111111-activity_desc");
                    if (stringBaseEntity.getData()==null){
                        return;
                    }

                    String h5Date = stringBaseEntity.getData().getContent();
                    // A null base URL makes the WebView treat the HTML as coming from about:blank,
                    // so relative links inside it do not resolve.
                    tvHuodongLc.loadDataWithBaseURL(null, h5Date, "text/html", "UTF-8", null);
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }
}
