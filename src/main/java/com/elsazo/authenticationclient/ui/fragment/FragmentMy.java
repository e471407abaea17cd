/*
 * Shows the signed-in clerk's account: avatar, names, grade, contract stage with its end date, and
 * task progress. The data is fetched from CenterAPI each time the fragment resumes, and the
 * entries below it open the account screens. A 401 from the fetch clears the stored login, shows
 * the server's message, opens the login screen and posts "loginout_success" on EventBus. Views are
 * assigned by FragmentMy_ViewBinding, which nulls them on unbind, so the success callback checks a
 * view before writing to them.
 */
package com.elsazo.authenticationclient.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanAccountInfo;
import com.elsazo.authenticationclient.api.bean.BeanLogin;
import com.elsazo.authenticationclient.base.BaseFragment;
import com.elsazo.authenticationclient.proxy.db.CenterDB;
import com.elsazo.authenticationclient.proxy.network.ConstantAPI;
import com.elsazo.authenticationclient.ui.activity.ActivityBusinessAnalysis;
import com.elsazo.authenticationclient.ui.activity.ActivityLogin;
import com.elsazo.authenticationclient.ui.activity.ActivityMyWallet;
import com.elsazo.authenticationclient.ui.activity.ActivityPersonalInfo;
import com.elsazo.authenticationclient.ui.activity.ActivitySetting;
import com.elsazo.authenticationclient.ui.activity.ActivityShareInvitation;
import com.elsazo.authenticationclient.ui.activity.ActivityShopMaintenance;
import com.elsazo.authenticationclient.ui.activity.ActivityWeb;
import com.elsazo.authenticationclient.utils.UtilImageLoader;
import com.elsazo.authenticationclient.utils.UtilsTimeStamp;
import com.elsazo.authenticationclient.utils.UtilsToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的：账号信息和各功能入口
 */
public class FragmentMy extends BaseFragment {

    /**
     * Fields are package-visible because FragmentMy_ViewBinding assigns them directly.
     */
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_person_name)
    TextView tv_person_name;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_contract)
    TextView tv_contract;
    @BindView(R.id.tv_task)
    TextView tv_task;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void init() {
        // ImmersionBar sizes top_view to the status bar's height, so the content below starts
        // under the bar.
        ImmersionBar.setStatusBarView(getActivity(), top_view);
    }

    /**
     * Fetched each time the tab comes back, so a changed name or avatar shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        getAccountInfo();
    }

    private void getAccountInfo() {
        CenterAPI.getInstance().getAccountInfo(BeanAccountInfo.class, new OnRequestListener() {
            @Override
            public void onSuccess(Object result) {
                BeanAccountInfo bean = (BeanAccountInfo) result;
                // The response can arrive after the view is gone. Unbinding nulls tv_person_name,
                // and a null there skips the update.
                if (bean.data != null && tv_person_name != null) {
                    setData(bean.data);
                }
            }

            @Override
            public void onError(int errCode, String errInfo) {
                // 401: the server no longer accepts the stored token, so the clerk logs in again.
                if (errCode == 401 && isAdded()) {
                    // Removing the stored user info makes UtilsUser.isLogin() return false from
                    // now on.
                    CenterDB.getInstance().deleteBean(BeanLogin.BeanUserInfo.class);
                    UtilsToast.showSingleToast_Center(errInfo);
                    ActivityLogin.startActivity(mContext);
                    // Screens subscribed to String events on the default bus can react to the
                    // logout.
                    EventBus.getDefault().post("loginout_success");
                }
            }
        });
    }

    /**
     * The avatar and names are always set. Grade, contract and task are set only when present, so
     * a missing part leaves that view's earlier text.
     */
    private void setData(BeanAccountInfo.DataDTO data) {
        UtilImageLoader.loadAvatar(data.avatar, iv_avatar);
        tv_person_name.setText(data.personName);
        tv_shop_name.setText(data.name);
        if (data.grade != null) {
            tv_grade.setText(data.grade.name);
        }
        if (data.contractStage != null) {
            // contractEndTime is turned into text and read as milliseconds. getYYYYMMDD gives ""
            // for zero or non-numeric text, so the date part is then blank.
            tv_contract.setText(String.format(getString(R.string.my_contract), data.contractStage.desc,
                    UtilsTimeStamp.getYYYYMMDD("" + data.contractEndTime)));
        }
        if (data.task != null) {
            // Amounts are rounded half up to two places and the percentage to none. For example,
            // 1234.5 gives "1234.50" and 66.6 gives "67".
            tv_task.setText(String.format(getString(R.string.my_task), UtilsTimeStamp.getNumber(data.task.completedAmount, 2),
                    UtilsTimeStamp.getNumber(data.task.amount, 2), UtilsTimeStamp.getNumber(data.task.percentage, 0)));
        }
    }

    /**
     * Each id here must also be wired in FragmentMy_ViewBinding. All of them reach this one
     * method, which tells them apart by id.
     */
    @OnClick({R.id.ll_personal_info, R.id.tv_wallet, R.id.tv_business_analysis, R.id.tv_shop_maintenance,
            R.id.tv_share_invitation, R.id.tv_guide, R.id.tv_setting})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_personal_info:
                ActivityPersonalInfo.startActivity(mContext);
                break;
            case R.id.tv_wallet:
                ActivityMyWallet.startActivity(mContext);
                break;
            case R.id.tv_business_analysis:
                ActivityBusinessAnalysis.startActivity(mContext);
                break;
            case R.id.tv_shop_maintenance:
                ActivityShopMaintenance.startActivity(mContext);
                break;
            case R.id.tv_share_invitation:
                ActivityShareInvitation.startActivity(mContext);
                break;
            case R.id.tv_guide:
                // The guide is a web page under the API base URL, opened with the guide title.
                ActivityWeb.startActivity(mContext, getString(R.string.my_guide), ConstantAPI.BASE_URL + "/web/guide.html");
                break;
            case R.id.tv_setting:
                ActivitySetting.startActivity(mContext);
                break;
        }
    }
}
