/*
 * Shows a searchable FAQ list and a feedback form with up to six attached images, sending both
 * through CenterAPI. initDatas wires the views, loads the unfiltered FAQ list and registers the
 * search, image-tile and text listeners. The image grid is driven by imgList, where the string
 * "-1" marks the add tile. Tapping the add tile opens a PicPopup whose camera and gallery choices
 * hand picked files to uploadImg, which uploads each file and inserts the returned value into
 * imgList. submit sends the text and the non-marker entries of imgList, then posts
 * "update_feedback" on the default EventBus and closes the screen.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.api.bean.BeanFaqList;
import com.elsazo.authenticationclient.api.post.BeanAddFeedback;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.ui.adapter.AdaapterFaqList;
import com.elsazo.authenticationclient.ui.adapter.AdapterHelpCenterImg;
import com.elsazo.authenticationclient.utils.GlideEngine;
import com.elsazo.authenticationclient.utils.UtilsIME;
import com.elsazo.authenticationclient.utils.UtilsToast;
import com.elsazo.authenticationclient.views.PicPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ActivityHelpCenter extends BaseActivity {
    /**
     * Starts this screen from any Context with no extras.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, ActivityHelpCenter.class);
        mContext.startActivity(intent);
    }

    @BindView(R.id.top_view)
    View top_view;

    @BindView(R.id.et_help_center_search)
    EditText et_help_center_search;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_feedback)
    LinearLayout ll_feedback;

    @BindView(R.id.tv_et_feedback)
    TextView tv_et_feedback;

    @BindView(R.id.et_feedback)
    EditText et_feedback;

    @BindView(R.id.rv_img)
    RecyclerView rv_img;

    AdaapterFaqList adaapterFaqList;
    AdapterHelpCenterImg adapterHelpCenterImg;
    /**
     * Holds uploaded image values followed by the "-1" add marker while fewer than maxImageNum
     * images are present. With six images the marker is gone, so the list never exceeds
     * maxImageNum entries.
     */
    List<String> imgList = new ArrayList<>();
    int maxImageNum = 6;
    PicPopup popup;
    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void initDatas() {
        mImmersionBar.setStatusBarView(this, top_view);

        // The FAQ adapter is set up before the first request, so the unfiltered list loaded by
        // getFaqList("") has a place to show.
        adaapterFaqList = new AdaapterFaqList(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adaapterFaqList);

        //加载数据
        getFaqList("");

        et_help_center_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; returning false for
                // other actions leaves their default behaviour. An empty box shows a toast instead
                // of sending a request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    UtilsIME.hideSoftInput(et_help_center_search);
                    if(TextUtils.isEmpty(et_help_center_search.getText().toString())){
                        UtilsToast.showSingleToast_Center("请输入关键字搜索");
                    } else {
                        getFaqList(et_help_center_search.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });

        // The list starts with only the add marker, so the grid first shows a single add tile.
        imgList.add("-1");
        adapterHelpCenterImg = new AdapterHelpCenterImg();
        rv_img.setLayoutManager(new GridLayoutManager(this,3));
        rv_img.setAdapter(adapterHelpCenterImg);
        adapterHelpCenterImg.setOnItemClickListener(new AdapterHelpCenterImg.OnItemClickListener() {
            @Override
            public void OnAdd() {
                showPopuWindow();
            }

            @Override
            public void OnClose(int position) {
                // With only the marker left there is nothing to remove. For example, closing
                // position 2 of a full list [a,b,c,d,e,f] gives [a,b,d,e,f]. Its last entry is not
                // "-1", so the marker is appended again and the add tile reappears.
                if(imgList.size() >= 2){
                    imgList.remove(position);
                    Log.d("uploadImg_log", "imgList.size() = " + imgList.size());
                    //判断是否在最后一位添加 -1
                    if(!"-1".equals(imgList.get(imgList.size() -1))){
                        imgList.add(imgList.size(), "-1");
                    }
                }
                adapterHelpCenterImg.refresh(imgList);
            }
        });

        adapterHelpCenterImg.refresh(imgList);
        et_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // tv_et_feedback is shown only while the feedback box is empty.
                if(TextUtils.isEmpty(et_feedback.getText().toString())){
                    tv_et_feedback.setVisibility(View.VISIBLE);
                }else{
                    tv_et_feedback.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //请求Faq列表
    private void getFaqList(String keyword) {
        // A null or empty keyword leaves the map empty, so the request asks for the whole list.
        Map<String, String> map = new HashMap<>();
        if(!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        // The loading dialog is dismissed on both outcomes. An error shows nothing else and keeps
        // the current list.
        showDialog();
        CenterAPI.getInstance().getFaqList(map, BeanFaqList.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
            }

            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                BeanFaqList beanFaqList = (BeanFaqList)data;
                // A response without data leaves the displayed list unchanged.
                if(beanFaqList.data != null){
                    adaapterFaqList.refresh(beanFaqList.data.categoryList);
                }
            }
        });
    }

    @OnClick({R.id.iv_back,R.id.cv_feedback_submit})
    public void OnClick(View view) {
        // One handler serves both bound clicks, which it tells apart by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cv_feedback_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Text is required and images are optional, so a form holding only the marker still
        // submits with an empty image list.
        if(TextUtils.isEmpty(et_feedback.getText().toString())){
            UtilsToast.showSingleToast_Center(getResources().getString(R.string.help_center_tip_3));
        } else{
            // A copy without the add tile is sent, so the screen keeps its tile if the request fails.
            List<String> images = new ArrayList<>(imgList);
            //去掉 -1
            for(int i= images.size() -1 ;i >=0;i--){
                // Walking backwards means remove(i) only shifts entries that were already checked.
                if("-1".equals(images.get(i))){
                    images.remove(i);
                }
            }
            BeanAddFeedback bean = new BeanAddFeedback();
            bean.content = et_feedback.getText().toString();
            bean.imageList = images;
            showDialog();
            CenterAPI.getInstance().addFeedback(bean, BeanCurrency.class, new OnRequestListener() {
                @Override
                public void onError(int code, String msg) {
                    dismissDialog();
                }

                @Override
                public void onSuccess(Object data) {
                    dismissDialog();
                    Log.d("uploadImg_log","onSuccess");
                    // Listeners on the default EventBus receive this string before the activity
                    // closes. On error the dialog closes and the form stays as it was.
                    EventBus.getDefault().post("update_feedback");
                    finish();
                }
            });
        }
    }

    private void showPopuWindow() {
        // A new PicPopup anchored to rv_img is built on every add tap, and its clicks go to the
        // shared onPopupItemClickListener.
        popup = new PicPopup(this,rv_img);
        popup.setOnPopupItemClickListener(onPopupItemClickListener);
    }

    /**
     * Camera and gallery differ only in the open call. Both allow multiple picks and pass a
     * non-empty result to uploadImg, while cancel does nothing.
     */
    PicPopup.onPopupItemClickListener onPopupItemClickListener = new PicPopup.onPopupItemClickListener() {
        // The +1 discounts the "-1" marker. With [a,b,-1] the limit is 6 - 3 + 1 = 4, the number
        // of images still allowed.
        @Override
        public void onTakePhotoClick() {
            //调起照相机
            PictureSelector.create(ActivityHelpCenter.this)
                    .openCamera(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .maxSelectNum(maxImageNum - imgList.size() + 1)// 最大图片选择数量
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            if(result != null && result.size() > 0){
                                uploadImg(result);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }

        @Override
        public void onSelectClick() {
            //选择图片
            PictureSelector.create(ActivityHelpCenter.this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .maxSelectNum(maxImageNum - imgList.size() + 1)// 最大图片选择数量
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            if(result != null && result.size() > 0){
                                uploadImg(result);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    };
    /**
     * Counts finished uploads, successful or failed, for the batch started by the latest uploadImg
     * call. It is reset there before any request is sent.
     */
    int finishedNum = 0;
    //上传图片
    private void uploadImg(List<LocalMedia> result) {
        // Uploads are started one request per picked file. The dialog dismissal and the grid
        // refresh wait until the callback count reaches the batch size.
        showDialog();
        finishedNum = 0;
        for(int i=0;i< result.size();i++){
            LocalMedia media = result.get(i);
            // getRealPath supplies the file on disk, which is sent with the media's MIME type and
            // file name.
            File file  =new File(media.getRealPath());
            CenterAPI.getInstance().uploadImage(media.getMimeType(),media.getFileName(), file, BeanCurrency.class, new OnRequestListener() {
                @Override
                public void onError(int code, String msg) {
                    // A failed upload still counts toward completion, so the dialog closes even if
                    // every request fails. The failed file is simply not added.
                    finishedNum ++;
                    if(finishedNum == result.size()){
                        dismissDialog();
                        adapterHelpCenterImg.refresh(imgList);
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    BeanCurrency beanCurrency = (BeanCurrency)data;
                    // Each returned value goes to the front, so the marker stays last and newer
                    // uploads appear first. Within one batch the order follows completion order.
                    // For example, [a,-1] with a success for x becomes [x,a,-1].
                    imgList.add(0, (String) beanCurrency.data);
                    // Keeps at most maxImageNum entries by dropping the last one; when the list is full
                    // this removes the "-1" tile, hiding the add button.
                    if(imgList.size()>maxImageNum){
                            imgList.remove(imgList.size()-1);
                    }
                    finishedNum ++;
                    Log.d("uploadImg_log", finishedNum + " data  = " + beanCurrency.data);
                    // The grid is refreshed once per batch, not after each upload.
                    if(finishedNum == result.size()){
                        dismissDialog();
                        adapterHelpCenterImg.refresh(imgList);
                        for(int i=0;i<imgList.size(); i++){
                            Log.d("uploadImg_log",i +" imgList  = " + imgList.get(i));
                        }
                    }
                }
            });
        }
    }
}
