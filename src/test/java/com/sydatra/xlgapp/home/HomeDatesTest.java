/*
 * Exercises the home tab's date list, its filter and enrolment in a date, with the dates created
 * through the app's own ApiRequest.fabu wrapper rather than through screens. call() turns an
 * ApiRequest callback into a wait on the stub backend, and model() fills in the user id and token
 * of the acting account. The filter lives in static Constant fields, so clearFilter resets them
 * after every test; otherwise a later test would start with a filter applied.
 */
package com.sydatra.xlgapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.HomeSelecteDataActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.DateInfoActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.denglu.LoginActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.DateInfo;
import com.sydatra.xlgapp.emodels.constant.Constant;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import stubserver.Account;

/**
 * The home tab lists the dates women published (lv2/dating/addDate); the filter narrows the list;
 * a row opens the date, and a man enrols in it for the price the page names.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDatesTest {

    @After
    public void clearFilter() {
        Constant.startAge = Constant.endAge = Constant.startHight = Constant.endHight = "";
        Constant.seachProvince = Constant.seachCity = "";
        Constant.seachischange = false;
    }

    @Test
    public void filterNarrowsDateList() throws Exception {
        TestUsers.loggedIn(1);
        // A city name unique to this run keeps dates from other tests out of the filtered list.
        String city = "城" + System.nanoTime();
        // Ages 22 and 25 fall inside 20 to 30 and 35 does not, so two rows are expected; the 5 ms
        // sleep spaces the matching dates apart so the newer one is listed first.
        Account older = woman(city, 22, "电影");
        Thread.sleep(5);
        Account newer = woman(city, 25, "吃饭");
        woman(city, 35, "唱歌");
        ActivityController<MainActivity> controller = HomeScreens.start();
        MainActivity main = controller.get();

        // iv_back is the view that opens the filter screen.
        HomeScreens.click(main.findViewById(R.id.iv_back));
        HomeSelecteDataActivity filter = TestBackend.next(main);
        ((EditText) filter.findViewById(R.id.et_city)).setText(city);
        ((EditText) filter.findViewById(R.id.et_start_age)).setText("20");
        ((EditText) filter.findViewById(R.id.et_end_age)).setText("30");
        HomeScreens.click(filter.findViewById(R.id.btn_sure));
        assertTrue(filter.isFinishing());

        // Pausing and resuming makes the home tab load again, this time with the stored filter.
        controller.pause().resume();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        HomeScreens.until(() -> list.getAdapter().getItemCount() == 2);
        List<String> shown = HomeScreens.rows(list).stream()
                .map(row -> HomeScreens.text(row, R.id.tv_userName) + " " + HomeScreens.text(row, R.id.tv_date_type_name))
                .collect(Collectors.toList());
        assertEquals(List.of(newer.nick + " 吃饭", older.nick + " 电影"), shown);
        // The filter reaches the request as strings: the city and ageEnd "30".
        assertTrue(TestBackend.get().requests().stream().anyMatch(r ->
                r.path().equals("lv2/dating/getDateListGirl") && city.equals(r.str("city")) && "30".equals(r.str("ageEnd"))));
    }

    @Test
    public void dateOpensAndManEnrols() {
        Account me = TestUsers.account(1);
        // With 150 diamonds before and 50 after, enrolling costs 100.
        me.profile.put("diamondNum", 150);
        TestUsers.store(me);
        // Her date is created last, so it is expected in the first row.
        Account her = woman("杭州", 24, "电影");
        MainActivity main = HomeScreens.start().get();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        HomeScreens.until(() -> list.getAdapter().getItemCount() > 0);

        HomeScreens.click(HomeScreens.rows(list).get(0).findViewById(R.id.rl_go_info));
        DateInfoActivity info = TestBackend.next(main);
        TestBackend.settle();
        assertEquals(her.nick + " 电影", HomeScreens.text(info, R.id.tv_userName) + " " + HomeScreens.text(info, R.id.tv_date_type_name));
        HomeScreens.click(info.findViewById(R.id.btn_baoming));
        HomeScreens.click(HomeScreens.dialogView(info, R.id.btn_dialog_sure));
        TestBackend.settle();

        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals(50, me.num("diamondNum"));
        // A fresh getDateInfo as him, using the date id from the info screen's intent, must show
        // enrollState "0".
        BaseModel open = model(me);
        open.setDateId(info.getIntent().getStringExtra("dateid"));
        BaseEntity1<DateInfo> again = call(ApiRequest::getDateInfo, open);
        assertEquals("0", again.getData().getEnrollState());
    }

    @Test
    public void thirdDateTypeWithoutStoredUserOpensLogin() {
        TestUsers.loggedIn(1);
        MainActivity main = HomeScreens.start().get();
        SharePrefenceUtils.saveUserInfo(main, null); // as a 402 answer leaves it
        View third = main.findViewById(R.id.rb_2);
        // The tap is sent as a raw down/up pair 10 ms apart rather than as performClick.
        third.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        third.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));

        // Without a stored user, the tap starts LoginActivity and finishes MainActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /**
     * Gives a new account a province, city and age, then publishes one date of this type dated
     * 86,400,000 ms (24 h) from now, and requires status 200.
     */
    private static Account woman(String city, int age, String dateType) {
        Account w = TestUsers.account(2);
        w.profile.put("province", "浙江");
        w.profile.put("city", city);
        w.profile.put("age", age);
        BaseModel date = model(w);
        date.setType(dateType);
        date.setTime(String.valueOf(System.currentTimeMillis() + 86_400_000L));
        assertEquals(200, call(ApiRequest::fabu, date).getStatus());
        return w;
    }

    private static BaseModel model(Account as) {
        BaseModel m = new BaseModel();
        m.setUserId(as.id);
        m.setToken(as.token);
        return m;
    }

    /** Calls one of the app's ApiRequest wrappers and waits for its answer. */
    private static <T> BaseEntity1<T> call(BiConsumer<BaseModel, ApiCallBack<BaseEntity1<T>>> api, BaseModel model) {
        // Only onSuccess fills answer, so the wait in until ends only on a successful answer.
        AtomicReference<BaseEntity1<T>> answer = new AtomicReference<>();
        api.accept(model, new ApiCallBack<BaseEntity1<T>>() {
            @Override
            public void onSuccess(BaseEntity1<T> result) {
                answer.set(result);
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
        TestBackend.until(() -> answer.get() != null);
        return answer.get();
    }
}
