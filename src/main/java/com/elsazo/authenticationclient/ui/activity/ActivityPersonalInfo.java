/*
 * Shows the signed-in user's profile and lets them change the avatar, nickname and detailed
 * address. initDatas fetches the profile and either fills the views through setData, or, on a
 * NotLoginException status, clears the stored user info, opens the login screen and posts a logout
 * event. Taps on the nickname and address open edit screens, and their results come back through
 * onActivityResult. An avatar tap opens a popup, and the camera or gallery pick is uploaded and
 * then saved as the new avatar in two chained requests, with the avatar field carrying the
 * uploaded value between them.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.api.bean.BeanLogin;
import com.elsazo.authenticationclient.api.bean.BeanPersonalInfo;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.proxy.db.CenterDB;
import com.elsazo.authenticationclient.utils.GlideEngine;
import com.elsazo.authenticationclient.utils.UtilImageLoader;
import com.elsazo.authenticationclient.utils.UtilsTimeStamp;
import com.elsazo.authenticationclient.utils.UtilsToast;
import com.elsazo.authenticationclient.views.PicPopup;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ActivityPersonalInfo extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_address_detail)
    TextView tv_address_detail;
    @BindView(R.id.tv_headquarters)
    TextView tv_headquarters;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_contract_life)
    TextView tv_contract_life;
    @BindView(R.id.iv_img)
    ImageView iv_img;

    /**
     * Starts the screen with no extras; everything it shows comes from the profile request in
     * initDatas.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ActivityPersonalInfo.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initDatas() {
        //        表示top_view渲染了状态栏高度
        ImmersionBar.setStatusBarView(this, top_view);
        // Any response other than a 200 status with non-null data, and any request error, closes
        // the screen, so it is not left showing empty fields.
        showDialog();
        CenterAPI.getInstance().getPersonalInfo(BeanPersonalInfo.class, new OnRequestListener() {
            @Override
            public void onError(int code, String message) {
                finish();
            }

            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                BeanPersonalInfo bean = (BeanPersonalInfo) data;
                if (bean.status.equals("200") && bean.data != null) {
                    setData(bean.data);
                } else if ("NotLoginException".equals(bean.status)) {
                    Log.d("login_log2","NotLoginException = ");
                    // A NotLoginException status clears the session: the cached login user info is
                    // deleted from the local database before the login screen opens, and the
                    // "loginout_success" string is posted on the default EventBus for any
                    // subscriber.
                    CenterDB.getInstance().deleteBean(BeanLogin.BeanUserInfo.class);
                    ActivityLogin.startActivity(mContext);
                    EventBus.getDefault().post("loginout_success");
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Copies the profile fields into the views. Headquarters and contract stage are null-checked,
     * so when either is missing its view keeps its layout text.
     */
    private void setData(BeanPersonalInfo.DataDTO data) {
        UtilImageLoader.loadAvatar(data.avatar, iv_avatar);
        tv_nickname.setText(data.personName);
        tv_name.setText(data.name);
        tv_phone.setText(data.mobile);

        // The region line joins the names of whichever of province, city, county and street are
        // present, with no separator; for example, a province and a county with no city give the
        // province name followed directly by the county name.
        String region = "";
        if (data.province != null) {
            region = data.province.name;
        }
        if (data.city != null) {
            region = region + data.city.name;
        }
        if (data.county != null) {
            region = region + data.county.name;
        }
        if (data.street != null) {
            region = region + data.street.name;
        }
        tv_province.setText(region);
        tv_address_detail.setText(data.address);
        if (data.headquarters != null) {
            tv_headquarters.setText(data.headquarters.name);
        }
        if (data.contractStage != null) {
            tv_state.setText(data.contractStage.desc);
        }
        // contractEndTime is turned into a string by concatenation before it is handed to the date
        // formatter.
        tv_contract_life.setText(UtilsTimeStamp.getYYYYMMDD("" + data.contractEndTime));
        UtilImageLoader.loadImg(data.imageUrl, iv_img);
    }

    /**
     * One handler serves all four clickable views. The avatar opens the picture popup, and the two
     * text views open edit screens seeded with the text they currently show.
     */
    @OnClick({R.id.iv_back, R.id.iv_avatar, R.id.tv_address_detail, R.id.tv_nickname})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_avatar:
                showPopuWindow();
                break;
            case R.id.tv_nickname:
                ActivityModifyName.startActivity(mContext, tv_nickname.getText().toString());
                break;
            case R.id.tv_address_detail:
                ActivityModifyDetailedAddress.startActivity(mContext, tv_address_detail.getText().toString());
                break;
        }
    }


    /**
     * Puts an edited value back into its view by request code: 203 reads the personName extra into
     * the nickname view, and 204 reads detailedAddress into the address view. An empty or missing
     * extra leaves the view as it was, and any exception, such as one from a null result intent,
     * is caught and ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case 203: //上一个页面传过来的昵称
                    if (!TextUtils.isEmpty(data.getStringExtra("personName"))) {
                        tv_nickname.setText(data.getStringExtra("personName"));
                    }
                    break;
                case 204: //上一个页面传过来的详细地址
                    if (!TextUtils.isEmpty(data.getStringExtra("detailedAddress"))) {
                        tv_address_detail.setText(data.getStringExtra("detailedAddress"));
                    }
                    break;
            }
        } catch (Exception e) {
        }


    }

    /**
     * Holds the latest popup; each avatar tap creates a new one anchored to the avatar view.
     */
    PicPopup popup;

    private void showPopuWindow() {
        popup = new PicPopup(this, iv_avatar);
        popup.setOnPopupItemClickListener(onPopupItemClickListener);
    }

    /**
     * This listener is handed to each popup. A cancelled pick or an empty result list ends without
     * any request.
     */
    PicPopup.onPopupItemClickListener onPopupItemClickListener = new PicPopup.onPopupItemClickListener() {
        @Override
        public void onTakePhotoClick() {
            // The camera and the gallery below both allow only images; only the first picked item
            // is uploaded.
            PictureSelector.create(ActivityPersonalInfo.this).openCamera(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            if (result != null && result.size() > 0) {
                                uploadImg(result.get(0));
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }

        @Override
        public void onSelectClick() {
            PictureSelector.create(ActivityPersonalInfo.this).openGallery(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            if (result != null && result.size() > 0) {
                                uploadImg(result.get(0));
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

        }
    };

    /**
     * Runs two chained requests under one progress dialog. The picked file, read from its real
     * path, is uploaded first, and the string returned in the response data is then sent as the
     * avatar value of the profile update. The dialog is dismissed wherever the chain stops, and
     * the avatar view reloads only after both requests succeed.
     */
    private void uploadImg(LocalMedia media) {
        showDialog();
        File file = new File(media.getRealPath());
        CenterAPI.getInstance().uploadImage(media.getMimeType(), media.getFileName(), file, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String message) {
                dismissDialog();
                UtilsToast.showSingleToast_Center("修改失败");
            }

            @Override
            public void onSuccess(Object data) {
                BeanCurrency bean = (BeanCurrency) data;
                // Stored in the field so the inner callback reloads the image from the same value
                // that was saved.
                avatar = (String) bean.data;
                Map map = new HashMap();
                map.put("avatar", avatar);
                CenterAPI.getInstance().modifyAvatar(map, BeanCurrency.class, new OnRequestListener() {
                    @Override
                    public void onError(int code, String message) {
                        dismissDialog();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        dismissDialog();
                        UtilImageLoader.loadAvatar(avatar, iv_avatar);
                    }
                });
            }
        });
    }

    /**
     * Empty until an upload succeeds; it is shared between the two callbacks of uploadImg.
     */
    String avatar = "";
}
