/*
 * Edits the home-screen filter held in static Constant fields. initViews fills six text boxes from
 * those fields, the reset action blanks the boxes, and the confirm button checks both ranges
 * before copying all six trimmed values back and setting Constant.seachischange. Nothing is
 * written to Constant unless confirm passes, so backing out keeps the old filter.
 */
package com.sydatra.xlgapp.alluis.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.constant.Constant;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 首页筛选：年龄、身高、省份、城市。确定后写入 Constant 并标记 seachischange，
 * 回到首页时当前列表按新条件刷新。
 */
public class HomeSelecteDataActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.et_start_age)
    EditText etStartAge;
    @BindView(R.id.et_end_age)
    EditText etEndAge;
    @BindView(R.id.et_start_hight)
    EditText etStartHight;
    @BindView(R.id.et_end_hight)
    EditText etEndHight;
    @BindView(R.id.et_province)
    EditText etProvince;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_selecte_data;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("筛选");
        tvRight.setText("重置");
        etStartAge.setText(Constant.startAge);
        etEndAge.setText(Constant.endAge);
        etStartHight.setText(Constant.startHight);
        etEndHight.setText(Constant.endHight);
        etProvince.setText(Constant.seachProvince);
        etCity.setText(Constant.seachCity);
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right://重置
                // Clears only the text boxes. Constant is unchanged until confirm is pressed, so
                // reset followed by back keeps the previous filter.
                etStartAge.setText("");
                etEndAge.setText("");
                etStartHight.setText("");
                etEndHight.setText("");
                etProvince.setText("");
                etCity.setText("");
                break;
            case R.id.btn_sure:
                String startAge = etStartAge.getText().toString().trim();
                String endAge = etEndAge.getText().toString().trim();
                String startHight = etStartHight.getText().toString().trim();
                String endHight = etEndHight.getText().toString().trim();
                // Rejects only a reversed pair such as start 30 and end 20. An empty bound or a
                // non-numeric entry passes, and blank values are stored as they are.
                if (isReversed(startAge, endAge)) {
                    showToast("起始年龄不能大于结束年龄");
                    return;
                }
                if (isReversed(startHight, endHight)) {
                    showToast("起始身高不能大于结束身高");
                    return;
                }
                Constant.startAge = startAge;
                Constant.endAge = endAge;
                Constant.startHight = startHight;
                Constant.endHight = endHight;
                Constant.seachProvince = etProvince.getText().toString().trim();
                Constant.seachCity = etCity.getText().toString().trim();
                // Flags that the filter changed. The values above are stored and flagged even when
                // they match the old ones.
                Constant.seachischange = true;
                finish();
                break;
        }
    }

    /**
     * Returns true only when both strings are non-empty integers and start exceeds end. "25" and
     * "18" give true, and "" with "18" gives false. For "abc" or a value beyond int range,
     * parseInt throws; the exception is caught and the result is also false.
     */
    private boolean isReversed(String start, String end) {
        try {
            return !start.isEmpty() && !end.isEmpty() && Integer.parseInt(start) > Integer.parseInt(end);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
