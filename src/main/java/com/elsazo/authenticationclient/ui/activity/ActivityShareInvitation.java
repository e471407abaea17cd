/*
 * Invitation-sharing screen. initDatas sizes the status-bar spacer, gets the WeChat share helper
 * and loads the QR image from ConstantAPI.Share_Qrcode_Url into iv_qr_code. The share button later
 * sends a bitmap built from that same URL to a WeChat chat. The helper field is only set in
 * initDatas, so clicks depend on that call having run first.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.proxy.network.ConstantAPI;
import com.elsazo.authenticationclient.utils.BitMapUtil;
import com.elsazo.authenticationclient.utils.UtilImageLoader;
import com.elsazo.authenticationclient.utils.UtilsToast;
import com.elsazo.authenticationclient.utils.WeChatShareUtils;

public class ActivityShareInvitation extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;

    /**
     * Assigned in initDatas and read by the share click; it is null until then.
     */
    WeChatShareUtils weChatShareUtils;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ActivityShareInvitation.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_invitation;
    }

    @Override
    public void initDatas() {
        ImmersionBar.setStatusBarView(this, top_view);
        weChatShareUtils = WeChatShareUtils.getInstance(this);
        Log.d("login_log", "Share_Qrcode_Url " + " = " + ConstantAPI.Share_Qrcode_Url);
        UtilImageLoader.loadImg_share(ConstantAPI.Share_Qrcode_Url, iv_qr_code);
    }

    @OnClick({R.id.iv_back, R.id.tv_share})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                // If the installed WeChat reports no support, only a toast is shown. Otherwise the
                // picture is built from the URL through BitMapUtil and sent with the chat-session
                // scene rather than the timeline.
                if (weChatShareUtils.isSupportWX())
                    weChatShareUtils.sharePicture(BitMapUtil.returnBitMap(ConstantAPI.Share_Qrcode_Url), "分享", SendMessageToWX.Req.WXSceneSession);
                else
                    UtilsToast.showSingleToast_Center("手机上微信版本不支持分享功能");
                break;
        }
    }
}
