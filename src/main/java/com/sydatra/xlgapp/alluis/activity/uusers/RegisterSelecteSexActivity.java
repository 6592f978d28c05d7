/*
 * Lets the user pick one of two options on a registration screen and highlights the pick. On Next
 * it saves the choice and opens RegisterHeaderActivity. Clicks arrive through onViewClicked: the
 * two option rows call setSex, which records the code in userSex and swaps the colours, and the
 * Next row refuses to go on while userSex is still empty. Subclasses can change the title through
 * getTabTitle and the Next step through toNext.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.zhuce.RegisterHeaderActivity;
import com.sydatra.xlgapp.emodels.constant.Constant;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 注册：选择性别（1 男，2 女），存入注册参数后去设置头像资料
 */
public class RegisterSelecteSexActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.ll_boy_sex)
    LinearLayout llBoySex;
    @BindView(R.id.tv_sex_boy)
    TextView tvSexBoy;
    @BindView(R.id.ll_gril_sex)
    LinearLayout llGrilSex;
    @BindView(R.id.tv_sex_girl)
    TextView tvSexGirl;
    @BindView(R.id.ll_next)
    LinearLayout llNext;

    /**
     * Starts empty, and only setSex changes it. The Next check relies on this empty start value to
     * block moving on without a choice.
     */
    private String userSex = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_sex;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        // Calling the overridable getTabTitle lets a subclass set another title without changing
        // initViews.
        tvTab.setText(getTabTitle());
    }

    /**
     * 标题（游客浏览的子类换掉）
     */
    protected String getTabTitle() {
        return "选择性别";
    }

    /**
     * 选好性别后点“下一步”：存入注册参数，去设置头像资料
     */
    protected void toNext(String sex) {
        // The value is written to shared preferences under Constant.REGISTER_SEX before the next
        // screen starts.
        SharePrefenceUtils.putString(this, Constant.REGISTER_SEX, sex);
        startNewActivity(RegisterHeaderActivity.class);
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.iv_back, R.id.ll_boy_sex, R.id.ll_gril_sex, R.id.ll_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_boy_sex:
                setSex("1");
                break;
            case R.id.ll_gril_sex:
                setSex("2");
                break;
            case R.id.ll_next:
                // userSex stays empty until a row is tapped, so this shows a toast and returns
                // without leaving the screen.
                if (userSex.isEmpty()) {
                    showToast("请选择性别");
                    return;
                }
                toNext(userSex);
                break;
        }
    }

    /**
     * Any value other than "1" takes the second branch. For example, setSex("1") paints the boy
     * row #FF6B81 with white text and turns the girl row grey, and setSex("2") does the reverse.
     */
    private void setSex(String sex) {
        userSex = sex;
        boolean boy = "1".equals(sex);
        llBoySex.setBackgroundColor(Color.parseColor(boy ? "#FF6B81" : "#F2F2F2"));
        llGrilSex.setBackgroundColor(Color.parseColor(boy ? "#F2F2F2" : "#FF6B81"));
        tvSexBoy.setTextColor(Color.parseColor(boy ? "#FFFFFF" : "#999999"));
        tvSexGirl.setTextColor(Color.parseColor(boy ? "#999999" : "#FFFFFF"));
    }
}
