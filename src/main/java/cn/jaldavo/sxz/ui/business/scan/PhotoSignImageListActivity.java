/*
 * Shows records passed in by intent as swipeable full-screen photos, with a header for the
 * selected record showing its waybill number, status, freight-collect and COD labels, and signer.
 * The list `datas` is shared by all the handlers and the pager adapter. Delete removes the current
 * record from the local database and the list. Retaking a photo stores the new image link on the
 * current record and persists it. The list screen can send back a replacement list. Leaving the
 * screen always returns the current list as an OK result, so the caller sees every deletion and
 * change.
 */
package cn.jaldavo.sxz.ui.business.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jaldavo.android.image.ImageLoadUtil;
import cn.jaldavo.android.view.PinchImageView;
import cn.jaldavo.android.view.dialog.ScanDialog;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.db.engine.ScanDataTempDbEngine;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * @描述 拍照签收
 */
public class PhotoSignImageListActivity extends FBusinessActivity {

    /**
     * Request code for the list screen; its OK result replaces `datas` wholesale in
     * onActivityResult.
     */
    public static final int SIGN_PHOTO_LIST_REQ = 204;//签收列表
    /**
     * One extra key serves three uses: receiving the initial list, sending the list to the list
     * screen, and returning the list on back.
     */
    public static final String DATA_LIST_KEY = "data_list_key";
    /**
     * Request code for retaking a photo; its OK result carries the new image link for the record
     * on the current page.
     */
    public static final int takePhotoRequestCode=203;

    private ViewPager vp;
    private ImageView ivBack;
    private LinearLayout llCurrent;
    private TextView tvWaybillNo;
    private TextView tvStatus;
    private TextView labelFreightCollect;
    private TextView labelCOD;
    private TextView tvRight;
    private TextView tvSignPersion;
    private ImageView ivLeft;
    private ImageView ivRight;
    private TextView tvDelete;
    private TextView tvAgain;

    /**
     * Index in this list equals pager position. The adapter reads it directly, so every change
     * must be followed by notifyDataSetChanged.
     */
    private ArrayList<ScanDataTemp> datas = new ArrayList<>();
    private MyPagerAdapter mAdapter;


    /**
     * Must run before the adapter is set or updateItem is called, since both use these fields.
     */
    private void assignViews() {
        vp = (ViewPager) findViewById(R.id.vp);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        llCurrent = (LinearLayout) findViewById(R.id.ll_current);
        tvWaybillNo = (TextView) findViewById(R.id.tv_waybillNo);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        labelFreightCollect = (TextView) findViewById(R.id.labelFreightCollect);
        labelCOD = (TextView) findViewById(R.id.labelCOD);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvSignPersion = (TextView) findViewById(R.id.tv_sign_persion);
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
        tvAgain = (TextView) findViewById(R.id.tv_again);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_sign_image_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        assignViews();
        // When the extra is absent, the list stays empty and the header is hidden through the -1
        // branch below.
        ArrayList<ScanDataTemp> scanDataTemps = getIntent().getParcelableArrayListExtra(DATA_LIST_KEY);
        if (scanDataTemps != null) {
            datas.addAll(scanDataTemps);
        }
        mAdapter = new MyPagerAdapter();
        vp.setAdapter(mAdapter);
        // -1 is the sentinel for "no record": updateItem then hides the header, signer and both
        // arrows instead of indexing the list.
        updateItem(datas.isEmpty() ? -1 : 0);
        MobclickAgent.onEvent(getContext(), "c3-pho2-viewPic");
    }

    @Override
    public void setListener() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Also fires when the arrow buttons call setCurrentItem, so the header follows
                // both swipes and taps.
                updateItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "c3-pho2-delect");
                // With an empty list there is no current record to delete, so no dialog is shown.
                if (!datas.isEmpty()) {
                    new ScanDialog(getContext()).builder().setTitile("提示").setContent("确认删除此运单").setConfirmBtn("删除").setCancelBtn("取消")
                            .setOnFinishListener(new ScanDialog.OnFinishListener() {
                                @Override
                                public void onClick() {
                                    // The index is read when the user confirms, not when delete
                                    // was tapped. The record is removed from the database by op
                                    // code and waybill number first, then from the list.
                                    int currentItem = vp.getCurrentItem();
                                    ScanDataTemp temp = datas.get(currentItem);
                                    ScanDataTempDbEngine.getInstance(getContext()).delete(temp.getOpCode(), temp.getWaybillNo());
                                    datas.remove(currentItem);
                                    // Because getItemPosition returns POSITION_NONE, this rebuilds
                                    // every page. The current item is read afterwards, so the
                                    // header uses the pager's index after its adjustment to the
                                    // shorter list.
                                    mAdapter.notifyDataSetChanged();
                                    if (datas.isEmpty()) {
                                        updateItem(-1);
                                    } else {
                                        updateItem(vp.getCurrentItem());
                                    }
                                }
                            }).create();
                }
            }
        });

        tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "c3-pho2-reTakePic");
                if (!datas.isEmpty()) {
                    // Only the waybill number is sent. The new photo link comes back under
                    // takePhotoRequestCode and is applied to the record at the current page.
                    ScanDataTemp temp = datas.get(vp.getCurrentItem());
                    Intent intent = new Intent(getContext(), SignPhotoActivity.class);
                    intent.putExtra("Waybill_key", temp.getWaybillNo());
                    startActivityForResult(intent, takePhotoRequestCode);
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "c3-pho2-updateList");
                Intent intent = new Intent(getContext(), PhotoSignCommonListActivity.class);
                // The whole list is handed over. Whatever list comes back with an OK result
                // replaces this one.
                intent.putParcelableArrayListExtra(DATA_LIST_KEY, datas);
                startActivityForResult(intent, SIGN_PHOTO_LIST_REQ);
            }
        });

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = vp.getCurrentItem();
                // Stops at the first page; there is no wrap-around.
                if(currentItem != 0){
                    vp.setCurrentItem(currentItem -1);
                }
            }
        });


        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = vp.getCurrentItem();
                // Stops at the last page, index size - 1. For example, with 3 records nothing
                // happens at position 2.
                if(currentItem != datas.size()-1){
                    vp.setCurrentItem(currentItem +1);
                }
            }
        });
    }

    /**
     * Used by both the back arrow and system back. It always reports RESULT_OK with the list, even
     * if nothing changed.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(DATA_LIST_KEY, datas);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Takes -1 or a valid index into `datas`. Arrow visibility depends on position. A single
     * record hides both arrows. Otherwise the first page hides only the left arrow and the last
     * page hides only the right. For example, with 3 records, position 2 shows left and hides
     * right, and position 1 shows both.
     */
    private void updateItem(int position) {
        if (position == -1) {
            tvSignPersion.setVisibility(View.GONE);
            llCurrent.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
            ivLeft.setVisibility(View.GONE);
        } else {
            ScanDataTemp temp = datas.get(position);
            llCurrent.setVisibility(View.VISIBLE);
            tvWaybillNo.setText(temp.getWaybillNo());
            boolean temLastStatusEmpty = TextUtils.isEmpty(temp.getWaybillNoLatestStatus());
            tvStatus.setText(temp.getWaybillNoLatestStatus());
            // The status is shown if the record is flagged as an error or has non-empty
            // latest-status text. It is hidden only when neither holds.
            tvStatus.setVisibility(temp.getIsStatusError() || !temLastStatusEmpty ? View.VISIBLE : View.GONE);
            labelFreightCollect.setVisibility(temp.getIsFreightCollect() ? View.VISIBLE : View.GONE);
            labelCOD.setVisibility(temp.getIsCod() ? View.VISIBLE : View.GONE);
            tvSignPersion.setVisibility(View.VISIBLE);
            tvSignPersion.setText(temp.getRecieverSignoff());
            if (datas.size() ==1 || datas.size() == 0 ) {
                ivRight.setVisibility(View.GONE);
                ivLeft.setVisibility(View.GONE);
            } else {
                if(position == 0){
                    ivLeft.setVisibility(View.GONE);
                    ivRight.setVisibility(View.VISIBLE);
                }else if(position == datas.size()-1){
                    ivLeft.setVisibility(View.VISIBLE);
                    ivRight.setVisibility(View.GONE);
                }else{
                    ivLeft.setVisibility(View.VISIBLE);
                    ivRight.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are ignored, so a cancelled child screen leaves the list and pages
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case SIGN_PHOTO_LIST_REQ:
                    // A null extra leaves the current list as it is. An empty list falls back to
                    // the -1 header state.
                    ArrayList<ScanDataTemp> scanDataTemps = data.getParcelableArrayListExtra(DATA_LIST_KEY);
                    if (scanDataTemps != null) {
                        datas.clear();
                        datas.addAll(scanDataTemps);
                        mAdapter.notifyDataSetChanged();
                        if(datas.isEmpty()){
                            updateItem(-1);
                        }else{
                            updateItem(vp.getCurrentItem());
                        }
                    }
                    break;
                case takePhotoRequestCode:
                    // The record at the current page gets the new link, is written back through
                    // replace, and the adapter rebuilds pages so the image reloads.
                    String newuPhotoUrl = data.getStringExtra("sign_photo_link_key");
                    ScanDataTemp scanDataTemp = datas.get(vp.getCurrentItem());
                    if (scanDataTemp != null) {
                        scanDataTemp.setImgUrl(newuPhotoUrl);
                        ScanDataTempDbEngine.getInstance(getContext()).replace(scanDataTemp);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the page-change listener added in setListener, so the pager no longer calls
        // updateItem.
        vp.clearOnPageChangeListeners();
    }

    /**
     * Builds one page per record, each an inflated image view loading that record's photo.
     */
    class MyPagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added, keeping the container in step with the
            // pager.
            container.removeView((View)object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and recreate all live pages.
            // This is how deletions, a replaced list and new photo links reach the screen.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A fresh view is inflated per page with no recycling. The record's stored image link
            // is passed through getStoImageUrl before loading into the pinch-zoom view.
            View view = View.inflate(getContext(), R.layout.item_image, null);
            PinchImageView iv = (PinchImageView) view.findViewById(R.id.iv);
            ScanDataTemp temp = datas.get(position);
            ImageLoadUtil.loadImage(getContext(), StoSpUtils.getStoImageUrl(temp.getImgUrl()), iv);
            container.addView(view);
            return view;
        }
    }
}
