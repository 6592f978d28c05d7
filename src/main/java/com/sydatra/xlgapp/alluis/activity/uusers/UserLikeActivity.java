/*
 * Lets the user build a hobby list of up to four entries, either by typing into the text field or
 * by tapping preset hobby labels, and hands the result back to the screen that launched it.
 * initEvents loads the stored hobby string from the current user's info into the field. It then
 * attaches a watcher that copies every edit into likeStr, so a tap appends to whatever is already
 * in the field. Each tap goes through setLikeStr, which checks the length, the entry count and
 * duplicates before appending the label and a space. Confirm checks the text again, then returns
 * likeStr under the extra "userlike" with RESULT_OK.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * The hobby text lives in two places, the field etContent and likeStr; once initEvents has run,
 * the watcher keeps them equal after every change to the field.
 */
public class UserLikeActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * This and the ten TextViews below it are the preset hobby buttons; each is listed in the
     * OnClick annotation and maps to one fixed label in onViewClicked.
     */
    @BindView(R.id.tv_lanqiu)
    TextView tvLanqiu;
    @BindView(R.id.tv_wangzherongyao)
    TextView tvWangzherongyao;
    @BindView(R.id.tv_kanshu)
    TextView tvKanshu;
    @BindView(R.id.tv_lvyou)
    TextView tvLvyou;
    @BindView(R.id.tv_lol)
    TextView tvLol;
    @BindView(R.id.tv_changge)
    TextView tvChangge;
    @BindView(R.id.tv_chiji)
    TextView tvChiji;
    @BindView(R.id.tv_jianshen)
    TextView tvJianshen;
    @BindView(R.id.tv_kandianying)
    TextView tvKandianying;
    @BindView(R.id.tv_kanxiaoshuo)
    TextView tvKanxiaoshuo;
    @BindView(R.id.tv_tiaowu)
    TextView tvTiaowu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_like;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    /**
     * Back closes the screen with no result, confirm validates and returns the text, and every
     * other id appends its fixed hobby label through setLikeStr.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_lanqiu, R.id.tv_wangzherongyao, R.id.tv_kanshu, R.id.tv_lvyou, R.id.tv_lol, R.id.tv_changge, R.id.tv_chiji, R.id.tv_jianshen, R.id.tv_kandianying, R.id.tv_kanxiaoshuo, R.id.tv_tiaowu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                if (TextUtils.isEmpty(etContent.getText())){
                    showToast("内容不能为空哦");
                    return;
                }
                // split(" ") drops trailing empty strings, so "a b c d " counts 4 and passes, but
                // a double space as in "a  b" leaves an empty middle part and counts 3.
                String[] splitLike = etContent.getText().toString().split(" ");
                if (splitLike.length>4){
                    showToast("最多只能填写4个爱好哦！");
                    return;
                }

                // The launching intent is reused as the result, so its original extras go back
                // along with "userlike".
                Intent data = getIntent();
                // likeStr is sent rather than the field text; the watcher keeps them equal,
                // including the trailing space a tap leaves.
                data.putExtra("userlike", likeStr);
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.tv_lanqiu:
                setLikeStr("篮球");
                break;
            case R.id.tv_wangzherongyao:
                setLikeStr("王者荣耀");
                break;
            case R.id.tv_kanshu:
                setLikeStr("看书");
                break;
            case R.id.tv_lvyou:
                setLikeStr("旅游");
                break;
            case R.id.tv_lol:
                setLikeStr("英雄联盟");
                break;
            case R.id.tv_changge:
                setLikeStr("K歌");
                break;
            case R.id.tv_chiji:
                setLikeStr("绝地求生");
                break;
            case R.id.tv_jianshen:
                setLikeStr("健身");
                break;
            case R.id.tv_kandianying:
                setLikeStr("看电影");
                break;
            case R.id.tv_kanxiaoshuo:
                setLikeStr("看小说");
                break;
            case R.id.tv_tiaowu:
                setLikeStr("跳舞");
                break;
        }
    }

    /**
     * Space-separated hobby string, seeded from the user's stored hobby and then overwritten by
     * the watcher on every edit.
     */
    private String likeStr = "";
    private UserInfoBean userInfoBean;

    /**
     * Appends one hobby label only if the current text is at most 20 characters, has at most three
     * space-separated parts and does not already contain the label; otherwise it shows a toast and
     * leaves the text unchanged.
     */
    private void setLikeStr(String likeStr1) {
        if (etContent.getText() != null) {
            // The limit is checked before appending, so the result can pass 20: 19 characters plus
            // "英雄联盟 " gives 24.
            if (etContent.getText().toString().length()>20){
                showToast("最多只能20个字");
                return;
            }
            String[] splitLike = etContent.getText().toString().split(" ");
            // Up to three existing entries are accepted, so a tap can bring the total to four: "a
            // b c " splits into 3 and allows one more, while "a b c d " splits into 4 and is
            // refused.
            if (splitLike.length>3){
                showToast("最多只能选择4个爱好");
                return;
            }
            // This is a substring test on the whole text, so typed text that merely includes the
            // label also blocks the tap.
            if (etContent.getText().toString().contains(likeStr1)){
                showToast("已选择该爱好，请选择其他爱好");
                return;
            }
            // setText fires the watcher, which stores the same text back into likeStr.
            likeStr = likeStr + likeStr1 + " ";
            etContent.setText("" + likeStr);
        } else {
            etContent.setText("" + likeStr1 + " ");
        }
    }

    @Override
    protected void initViews() {
        tvTab.setText("我的爱好");
        tvRight.setText("确认");
    }

    @Override
    protected void initEvents() {
        // The stored hobby is loaded only when the user info, its QR-code object and the hobby are
        // all present; otherwise the field and likeStr start empty.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        if (userInfoBean != null && userInfoBean.getUserQrCode() != null) {
            if (!TextUtils.isEmpty(userInfoBean.getUserQrCode().getHobby())) {
                likeStr = userInfoBean.getUserQrCode().getHobby();
                etContent.setText("" + likeStr);
            }
        }
        // The watcher is attached after the preload, so the setText above does not pass through
        // it; likeStr is already set directly.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                likeStr = s.toString();
            }
        });
    }
}
