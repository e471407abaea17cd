/*
 * Shows a titled rich-text document fetched from the server. initDatas reads the title and url
 * extras set by startActivity, shows the title at once, shows the progress dialog and asks
 * CenterAPI for the content at that url. On success the returned content is rendered in xRichText.
 * On error only the dialog is dismissed, and the page stays empty.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanUserAgreement;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.views.richtxtview.XRichText;

public class ActivityUserAgreement extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.xRichText)
    XRichText xRichText;
    String url;
    String title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Both extras are read back in initDatas, and the url is passed straight to the request.
     */
    public static void startActivity(Context context, String title, String url) {
        context.startActivity(new Intent(context, ActivityUserAgreement.class).putExtra("title", title).putExtra("url", url));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initDatas() {
        ImmersionBar.setStatusBarView(this, top_view);

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        showDialog();
        CenterAPI.getInstance().getUserAgreement(url, BeanUserAgreement.class, new OnRequestListener() {
            @Override
            public void onSuccess(Object object) {
                dismissDialog();
                BeanUserAgreement bean = (BeanUserAgreement) object;
                // A reply without data leaves the text view empty.
                if (bean.data != null) {
                    xRichText.text(bean.data.content);
                }
            }

            @Override
            public void onError(int code, String msg) {
                dismissDialog();
            }
        });
    }
    @OnClick(R.id.iv_back)


    void OnClick(View view) {
        finish();
    }
}
