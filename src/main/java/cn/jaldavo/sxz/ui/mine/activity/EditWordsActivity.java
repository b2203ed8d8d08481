/*
 * Hosts the form for leaving a message about a waybill: bill number, target site (net point),
 * message type and theme, free text, and at most one photo. Typing or scanning a 12- or 13-digit
 * bill number looks up its trace and pre-fills the site from the last trace entry; typing two or
 * more characters into the site field searches organizations into a dropdown list. Choosing a type
 * loads the themes for that type, and the camera, gallery and scan screens report back through
 * onActivityResult. Submitting validates the fields, compresses and Base64-encodes any photo off
 * the main thread, then posts the shared MsgInputBean.
 */
package cn.jaldavo.sxz.ui.mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.image.GlideApp;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.KeyboardUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.ArrowCommonView;
import cn.jaldavo.android.view.camera.CameraImageBean;
import cn.jaldavo.android.view.camera.UcropUtils;
import cn.jaldavo.android.view.camera.callback.CallbackManager;
import cn.jaldavo.android.view.camera.callback.CallbackType;
import cn.jaldavo.android.view.camera.callback.IGlobalCallback;
import cn.jaldavo.android.view.dialog.BottomDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.ExpressDetail;
import cn.jaldavo.bean.req.MsgInputBean;
import cn.jaldavo.bean.resp.MsgThemeBean;
import cn.jaldavo.bean.resp.MsgTypeBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.adapter.GridAndImgAdapter;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.engine.MessageRemoteRequest;
import cn.jaldavo.sxz.ui.mine.entity.Organize;
import cn.jaldavo.sxz.utils.FilePathUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.ImagePathUtils;
import cn.jaldavo.sxz.utils.event.C;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.milavan.sdk.common.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Registers this screen under an ARouter path so it can be opened by path, with an optional
 * "billNo" extra that pre-fills and looks up the bill.
 */
@Route(path = "/user/sys/EditWords")
public class EditWordsActivity extends MineBusinessActivity {

    /**
     * Request code for the bill-number scan screen, matched in onActivityResult next to the camera
     * (4) and gallery (5) codes.
     */
    private static final int WAYBILLNO = 100;

    @BindView(R.id.et_billNo)
    EditText etBillNo;
    @BindView(R.id.et_netPoint)
    EditText etNetPoint;
    @BindView(R.id.rl_selNetPoint)
    LinearLayout rlSelNetPoint;
    @BindView(R.id.et_wordsTheme)
    EditText etWordsTheme;

    @BindView(R.id.wordsTypeAction)
    ArrowCommonView wordsTypeAction;
    @BindView(R.id.wordsThemeAction)
    ArrowCommonView wordsThemeAction;

    @BindView(R.id.et_words)
    EditText etWords;

    @BindView(R.id.tv_personName)
    TextView tvPersonName;

    @BindView(R.id.photoGrid)
    GridView photoGrid;

    @BindView(R.id.tv_LeaveNum)
    TextView tvLeaveNum;
    @BindView(R.id.subRecycView)
    RecyclerView subRecycView;

    private GridAndImgAdapter mAdapter;

    /**
     * Backs the net point dropdown; its data is replaced by each non-empty organization search
     * result.
     */
    BaseQuickAdapter<Organize, BaseViewHolder> subAdapter;

    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    /**
     * Shared by doSubmitWords, which creates it and may add attachments, and submitWordsInfo,
     * which fills the remaining fields, so a new bean is built for each submit attempt.
     */
    MsgInputBean inputParams;
    /**
     * Photo URIs shown in the grid; the adapter is capped at one image, and each URI is resolved
     * to a file path on submit.
     */
    private List<Uri> mImgs;

    /**
     * 1 while the net point field has focus and -1 otherwise, so the soft-keyboard listener only
     * reacts to keyboard changes made while editing that field.
     */
    private int hasNetFocus = -1;
    /**
     * Gates whether edits to the net point field open and refresh the dropdown; it is cleared when
     * text is set programmatically so that setting it does not trigger a search.
     */
    private boolean isShowNetPop = true;

    User mUser;

    /**
     * mTypeStr holds the name of each entry at the same index, and the picker returns that index,
     * which is then looked up here.
     */
    private List<MsgTypeBean> mTypeData;
    private List<String> mTypeStr;
    private int selTypePosition = 0;
    private OptionsPickerView typeOptions = null;

    private List<MsgThemeBean> mThemeData;
    private List<String> mThemeStr;
    private int selMessagePosition = 0;
    private OptionsPickerView themeOptions = null;

    /**
     * Id of the selected message type; empty until a type is picked, which blocks the theme picker
     * and submission.
     */
    private String messageId;
    private String themeId;

    /**
     * Site the message is sent to, set either by a dropdown tap or by the bill lookup; submission
     * needs its full name to match the field text exactly.
     */
    private Organize mSelOrgSite;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_words;
    }

    /**
     * Single click handler for the toolbar submit button, the two picker rows and the scan button,
     * dispatched by view id.
     */
    @OnClick({R.id.toolbar_right, R.id.wordsTypeAction, R.id.wordsThemeAction, R.id.scanAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scanAction:
                ARouter.getInstance()
                        .build("/home/ScanWayWillNo")
                        .navigation(this, WAYBILLNO);
                break;
            case R.id.toolbar_right:
                // Drops rapid repeat taps so a double tap does not start two submissions.
                if (ViewClickUtils.isFastClick()) return;
                doSubmitWords();
                break;
            case R.id.wordsThemeAction:
                // Themes depend on the chosen type, so the theme picker is refused until messageId
                // is set and stays closed while the theme list is empty.
                if (TextUtils.isEmpty(messageId)) {
                    MyToastUtils.showErrorToast("请选择留言类型");
                } else {
                    if (!mThemeData.isEmpty()) {
                        KeyboardUtils.hideSoftInput(this);
                        showThemePicker();
                    }
                }
                break;
            case R.id.wordsTypeAction:
                KeyboardUtils.hideSoftInput(this);
                // mTypeData is only filled by getTypeDatas, so an empty list means that request
                // has not succeeded.
                if (!mTypeData.isEmpty()) {
                    showTypePicker();
                } else {
                    MyToastUtils.showErrorToast("获取留言类型失败");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the toolbar, the lists, the current user, the photo grid, the text watchers and the
     * dropdown, then starts loading message types.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The bill number from the intent is set and looked up before settNetpoint registers its
        // watcher, so this setText does not also trigger the length-based search.
        String billNo = getIntent().getStringExtra("billNo");
        if (!TextUtils.isEmpty(billNo)) {
            etBillNo.setText(billNo);
            doSearchBillRecord();
        }
        tvRightBtn.setText("提交");
        tvRightBtn.setTextColor(Color.BLACK);
        tvRightBtn.setVisibility(View.VISIBLE);
        // The lists are created here before any request or picker can touch them; getTypeDatas and
        // getMessageTheme fill them asynchronously.
        mTypeData = new ArrayList<>();
        mThemeData = new ArrayList<>();
        mTypeStr = new ArrayList<>();
        mThemeStr = new ArrayList<>();

        // The user's real name is shown read-only; this assumes a logged-in user is present.
        mUser = LoginUserManager.getInstance().getUser();
        mImgs = new ArrayList<>();
        tvPersonName.setText(mUser.getRealName());
        initPhotoSel();
        settNetpoint();
        getTypeDatas();

        initNetPop();
    }

    /**
     * Wires the text watchers, the focus listener and the soft-keyboard listener that together
     * drive the bill lookup, the site dropdown and the character counter.
     */
    private void settNetpoint() {
        etBillNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches only at exactly 12 or 13 characters: typing the 12th digit searches, a
                // 13th searches again, and 11 or 14 characters do nothing.
                if (etBillNo.getText().toString().length() == 12 || etBillNo.getText().toString().length() == 13) {
                    doSearchBillRecord();
                }
            }
        });
        etNetPoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor at the end, which matters after programmatic setText calls on
                // this field.
                etNetPoint.setSelection(etNetPoint.getText().length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field hides the dropdown; otherwise a search starts from 2
                // characters, so "a" does nothing while "ab" queries organizations.
                if (TextUtils.isEmpty(etNetPoint.getText())) {
                    if (rlSelNetPoint.getVisibility() == View.VISIBLE)
                        rlSelNetPoint.setVisibility(View.GONE);
                } else {
                    if (etNetPoint.getText().toString().length() >= 2) {
                        if (isShowNetPop)
                            showNetPointWindow(etNetPoint.getText().toString());
                    }
                }

            }
        });
        etWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against the 200 limit, e.g. 37 characters display as
                // 37/200.
                tvLeaveNum.setText(s.length() + "/200");
            }
        });
        // Gaining focus re-enables the dropdown, which the keyboard listener or the bill lookup
        // may have suppressed.
        etNetPoint.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hasNetFocus = 1;
                    isShowNetPop = true;
                } else
                    hasNetFocus = -1;
            }
        });
        // A height below 1 is treated as the keyboard closing; while the site field is focused
        // this closes the dropdown and snaps the text back to the selected site or clears it, so
        // unselected typed text never stays in the field.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            if (height < 1 && hasNetFocus == 1) {  //键盘弹下来了
                if (rlSelNetPoint.getVisibility() == View.VISIBLE) {
                    rlSelNetPoint.setVisibility(View.GONE);
                }
                // Cleared before the setText calls below so that resetting the text does not
                // reopen the dropdown through the text watcher.
                isShowNetPop = false;
                if (mSelOrgSite != null)
                    etNetPoint.setText(mSelOrgSite.getFullName());
                else
                    etNetPoint.setText("");
            } else if (hasNetFocus == 1) {
                isShowNetPop = true;
            }
        });
    }

    /**
     * The add-image action registers the ON_CROP callback before showing the camera/gallery
     * dialog, because onActivityResult later fetches that callback to deliver the chosen URI.
     */
    private void initPhotoSel() {
        mAdapter = new GridAndImgAdapter(this, mImgs, GlideApp.with(this));
        // Limits the grid to a single photo.
        mAdapter.setMaxImages(1);
        mAdapter.setAddImgListener(() -> {
            // Camera and both storage permissions must already be granted; this path only checks
            // them and shows a toast otherwise instead of requesting them.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                CallbackManager
                        .getInstance()
                        .addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                            @Override
                            public void executeCallback(@Nullable Uri args) {
                                // Runs from onActivityResult for both the camera and the gallery
                                // result, appending the URI and redrawing the grid.
                                mImgs.add(args);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                showBottomDialog();
            } else {
                MyToastUtils.showShortToast(this, "权限被拒绝, 请在手机设置中打开");
            }
        });
        photoGrid.setAdapter(mAdapter);
    }

    /**
     * Builds the dropdown list with the platform simple list item layout, showing each
     * organization as its full name, then a bar, then its code.
     */
    private void initNetPop() {
        List<Organize> mOrgData = new ArrayList<>();
        subRecycView.setLayoutManager(new LinearLayoutManager(this));
        subAdapter = new BaseQuickAdapter<Organize, BaseViewHolder>(android.R.layout.simple_list_item_1, mOrgData) {
            @Override
            protected void convert(BaseViewHolder helper, Organize item) {
                ((TextView) helper.getView(android.R.id.text1)).setTextSize(14);
                helper.setTextColor(android.R.id.text1, Color.BLACK);
                helper.setText(android.R.id.text1, item.getFullName() + " | " + item.getCode());
            }
        };
        // A tap stores the organization and writes its full name, then hides the keyboard; closing
        // the keyboard makes the keyboard listener hide the list and set the same name again with
        // the dropdown suppressed.
        subAdapter.setOnItemClickListener((adapter, view, position) -> {
            mSelOrgSite = (Organize) adapter.getData().get(position);
            etNetPoint.setText(mSelOrgSite.getFullName());
            KeyboardUtils.hideSoftInput(this);
        });
        subRecycView.setAdapter(subAdapter);
    }

    /**
     * Makes the list visible if hidden and searches for the typed text in both cases.
     */
    private void showNetPointWindow(String keyBord) {
        if (rlSelNetPoint.getVisibility() == View.GONE) {
            rlSelNetPoint.setVisibility(View.VISIBLE);
            searchOrganize(keyBord);
        } else {
            searchOrganize(keyBord);
        }
    }

    /**
     * The picker is built once and reused; each show reloads the names from mTypeStr and
     * preselects the last chosen index.
     */
    private void showTypePicker() {
        if (typeOptions == null) {
            //条件选择器
            typeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes mTypeStr and mTypeData alike, since both are filled in the
                    // same order by getTypeDatas.
                    selTypePosition = options1;
                    wordsTypeAction.setNotesTextColor(Color.parseColor("#333333"));
                    wordsTypeAction.setNotesText(mTypeData.get(selTypePosition).getName());
                    messageId = mTypeData.get(selTypePosition).getId();

                    // A new type invalidates the previous theme, so the theme row goes back to its
                    // grey placeholder and the themes are fetched again for the new messageId.
                    wordsThemeAction.setNotesText("请选择");
                    wordsThemeAction.setNotesTextColor(Color.parseColor("#999999"));
                    getMessageTheme();

                }
            }).setCancelColor(CommonUtils.getColor(R.color.color_FF6868))
                    .setSelectOptions(selTypePosition, selTypePosition, selTypePosition)
                    .build();
        }
        typeOptions.setPicker(mTypeStr);
        typeOptions.setSelectOptions(selTypePosition, selTypePosition, selTypePosition);
        typeOptions.show();
    }

    /**
     * Unlike the type picker, a new picker is built on every show, with the current theme names
     * and the last chosen theme index preselected.
     */
    private void showThemePicker() {
        //条件选择器
        themeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                selMessagePosition = options1;
                wordsThemeAction.setNotesTextColor(Color.parseColor("#333333"));
                wordsThemeAction.setNotesText(mThemeData.get(selMessagePosition).getMessageTheme());
                // themeId is kept alongside the displayed theme name; mThemeStr and mThemeData
                // share indexes.
                themeId = mThemeData.get(selMessagePosition).getID();
            }
        }).setCancelColor(CommonUtils.getColor(R.color.color_FF6868))
                .build();

        themeOptions.setPicker(mThemeStr);
        themeOptions.setSelectOptions(selMessagePosition);
        themeOptions.show();
    }

    private BottomDialog mDialog;

    /**
     * The dialog is created on first use and reused; its two options start the camera and the
     * gallery flows.
     */
    private void showBottomDialog() {
        if (mDialog == null) {
            mDialog = new BottomDialog.Builder(this)
                    .setItemHeight(49)
                    .addOption("拍照", () -> {
                        takePhoto();
                    })
                    .addOption("相册选取", () -> pickPhoto())
                    .create();
        }
        mDialog.show();
    }

    /**
     * Result code 5 is handled in onActivityResult, which passes the picked content URI to the
     * ON_CROP callback.
     */
    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 5);
    }

    /**
     * Names the photo by time, makes sure the camera directory exists, and records the destination
     * URI in CameraImageBean so onActivityResult (code 4) can read it back, since the camera
     * result carries no data when EXTRA_OUTPUT is given.
     */
    private void takePhoto() {
        String currentPhotoName = getPhotoName();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File tempFile = new File(UcropUtils.CAMERA_PHOTO_DIR, currentPhotoName);
        if (!new File(UcropUtils.CAMERA_PHOTO_DIR).exists()) {
            new File(UcropUtils.CAMERA_PHOTO_DIR).mkdirs();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, tempFile.getPath());
            Logger.i(MessageFormat.format("----tempFile.getPath():{0}", tempFile.getPath()));
            // the inserted media URI is resolved back to a real file path for later use
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            File realFile = UcropUtils.getFileByPath(UcropUtils.getRealFilePath(this, uri));
            Uri realUri = Uri.fromFile(realFile);
            CameraImageBean.getInstance().setPath(realUri);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            // Before N the plain file URI is used both for the camera output and for the stored
            // path.
            Uri fileUri = Uri.fromFile(tempFile);
            CameraImageBean.getInstance().setPath(fileUri);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        }
        startActivityForResult(intent, 4);
    }

    /**
     * File name built from the current time with the "IMG" prefix and "jpg" extension; also used
     * as the attachment file name on submit.
     */
    private String getPhotoName() {
        return UcropUtils.getFileNameByTime("IMG", "jpg");
    }


    /**
     * Handles only RESULT_OK results; cancelled camera, gallery or scan results are ignored and
     * the photo grid stays unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4:
                    Uri selUri = CameraImageBean.getInstance().getPath();
                    IGlobalCallback<Uri> selCallback = CallbackManager.getInstance()
                            .getCallback(CallbackType.ON_CROP);
                    // The camera returns no URI, so the path saved by takePhoto is fed to the
                    // callback registered in initPhotoSel.
                    selCallback.executeCallback(selUri);
                    break;
                case 5:
                    if (data != null) {
                        Uri pickUri = data.getData();
                        IGlobalCallback<Uri> callback = CallbackManager.getInstance().getCallback(CallbackType.ON_CROP);
                        callback.executeCallback(pickUri);
                    }
                    break;
                // Puts the scanned number in the bill field and looks it up to pre-fill the site.
                case WAYBILLNO:
                    if (data != null) {
                        String waybillno = data.getStringExtra("scan_result_data");
                        etBillNo.setText(waybillno);
                        doSearchBillRecord();
                    }
                    break;
                default:
                    break;
            }
        }
        // Always forwarded to the superclass after local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Validates in a fixed order and shows a warning for the first failing field: bill number,
     * selected site, message type, theme text, then message text.
     */
    @SuppressLint("CheckResult")
    private void doSubmitWords() {
        // The site check fails when the field is empty, nothing was selected, or the text was
        // edited after selection, e.g. a selected site whose name has one character deleted.
        if (StringUtil.isEmpty(etBillNo.getText().toString())) {
            MyToastUtils.showWarnToast("请输入运单号码");
        } else if (StringUtil.isEmpty(etNetPoint.getText().toString()) || mSelOrgSite == null
                || !etNetPoint.getText().toString().equals(mSelOrgSite.getFullName())) {
            MyToastUtils.showWarnToast("请选择网点");
        } else if (StringUtil.isEmpty(messageId)) {
            MyToastUtils.showWarnToast("请先选择留言类型");
        } else if (TextUtils.isEmpty(etWordsTheme.getText().toString())) {
            MyToastUtils.showWarnToast("请输入留言主题");
        } else if (etWords.getText().toString().trim().length() < 1 || etWords.getText().toString().trim().length() < 5) {
            MyToastUtils.showWarnToast("请输入5个以上的文字，以\n帮助我们更好的沟通。");
        } else {
            // Progress is shown and the submit button disabled here; every later path, success or
            // failure, re-enables it.
            showLoadingProgress("");
            toolbarRight.setEnabled(false);
            inputParams = new MsgInputBean();

            // Without photos the request is sent straight away; with photos it is sent only after
            // compression and encoding finish.
            if (!mImgs.isEmpty()) {
                List<String> imaPaths = new ArrayList<>();
                for (Uri mImg : mImgs) {
                    // Turns each content or file URI into a file path that the compressor can
                    // load.
                    imaPaths.add(ImagePathUtils.getPath(this, mImg));
                }
                // The work after observeOn(Schedulers.io()) runs on a background thread, and the
                // result switches back to the main thread before the request is sent.
                Flowable.just(imaPaths)
                        .observeOn(Schedulers.io())
                        .map(list -> {
                            // Compresses the images into the app's files directory; ignoreBy(900)
                            // sets the size threshold below which Luban leaves a file as it is.
                            return Luban.with(this)
                                    .ignoreBy(900)
                                    .load(list)
                                    .setTargetDir(getFilesDir().getAbsolutePath())
                                    .get();
                        })
                        .map(files -> {
                            // Each compressed file becomes one attachment holding the Base64 file
                            // content and a new time-based file name, stored on the shared
                            // inputParams.
                            List<MsgInputBean.AttachmentsBean> mAttachment = new ArrayList<>();
                            for (File file : files) {
                                MsgInputBean.AttachmentsBean item = new MsgInputBean.AttachmentsBean();
                                item.setContent(FilePathUtils.encodeBase64File(file));
                                item.setFileUrl(getPhotoName());
                                mAttachment.add(item);
                            }
                            inputParams.setAttachments(mAttachment);
                            return inputParams;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(msgInputBean -> {
                            // submitWordsInfo reads inputParams, which the map step above has
                            // already filled with attachments.
                            submitWordsInfo();
                        }, throwable -> {
                            // Any failure in path lookup, compression or encoding ends here and
                            // restores the button and the progress state.
                            MyToastUtils.showErrorToast("压缩图片失败，请替换图片重试");
                            toolbarRight.setEnabled(true);
                            hideLoadingProgress();
                        });
            } else {
                submitWordsInfo();
            }


        }
    }

    /**
     * Fills the remaining request fields from the form; mSelOrgSite is non-null here because
     * doSubmitWords checked it before reaching this call.
     */
    private void submitWordsInfo() {
        inputParams.setSource("shenxingzheApp");
        inputParams.setBillCode(etBillNo.getText().toString());
        inputParams.setMessageTypeId(messageId);
        inputParams.setMessageType(wordsTypeAction.getNoteText());
        inputParams.setTheme(etWordsTheme.getText().toString());
        inputParams.setDescribe(etWords.getText().toString());
        // The target site id comes from either a dropdown tap or the trace lookup in
        // doSearchBillRecord.
        inputParams.setTargetSiteId(mSelOrgSite.getId());

        // On success the result is checked by HttpResultHandler; only an accepted result posts the
        // event through EventBusUtil and finishes the screen.
        MessageRemoteRequest.addMessage(inputParams, new BaseResultCallBack<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    EventBusUtil.sendEvent(new Event<>(C.EventCode.A));
                    finish();
                }
                // Re-enabled even after finish() so a rejected result leaves the form usable.
                toolbarRight.setEnabled(true);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // The server message is shown as is, then the loading state and the button are
                // restored.
                MyToastUtils.showErrorToast(msg);
                hideLoadingProgress();
                toolbarRight.setEnabled(true);
            }
        });
    }

    /**
     * Looks up the trace for the typed bill number; failures are ignored and leave the site field
     * untouched.
     */
    private void doSearchBillRecord() {
        HomeRemoteRequest.getTraceListByWaybillNo(etBillNo.getText().toString(), getRequestId(),
                new BaseResultCallBack<HttpResult<List<ExpressDetail.TraceListBean>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<ExpressDetail.TraceListBean>> listHttpResult) {
                        if (listHttpResult.data != null && !listHttpResult.data.isEmpty()) {
                            // The last entry in the list is used, e.g. index 2 of three traces,
                            // and its upload site becomes the selected site.
                            ExpressDetail.TraceListBean traceListBean = listHttpResult.data.get(listHttpResult.data.size() - 1);
                            mSelOrgSite = new Organize();
                            mSelOrgSite.setFullName(traceListBean.getUploadSiteName());
                            mSelOrgSite.setId(traceListBean.getUploadSiteId());
                            // This setText can reach the site field's watcher while isShowNetPop
                            // is still true and open the list; the GONE reset below closes it
                            // again.
                            etNetPoint.setText(traceListBean.getUploadSiteName());
                            isShowNetPop = false;
                            rlSelNetPoint.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                    }
                });
    }

    /**
     * Loads the message types once at start; type names are appended to mTypeStr in the same order
     * as mTypeData.
     */
    private void getTypeDatas() {
        showLoadingTouchProgress("");
        MessageRemoteRequest.getMsgType(getRequestId(), new BaseResultCallBack<HttpResult<List<MsgTypeBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<MsgTypeBean>> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    // A null data list leaves both lists empty, so a tap on the type row then
                    // shows the loading-failure toast.
                    if (result.data != null) {
                        mTypeData.clear();
                        mTypeData.addAll(result.data);
                        for (MsgTypeBean item : mTypeData) {
                            mTypeStr.add(item.getName());
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast("获取留言类型失败");
            }
        });
    }

    /**
     * Fetches the themes for the current messageId, passing an empty string as the second filter.
     */
    private void getMessageTheme() {
        showLoadingTouchProgress("");
        MessageRemoteRequest.getMsgTheme(getRequestId(), messageId, "", new BaseResultCallBack<HttpResult<List<MsgThemeBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<MsgThemeBean>> result) {
                hideLoadingProgress();
                if (HttpResultHandler.handler(getContext(), result)) {
                    // Both lists are cleared on every outcome, so themes of a previous type never
                    // remain after a new type is chosen.
                    mThemeData.clear();
                    mThemeStr.clear();
                    if (result.data != null) {
                        mThemeData.addAll(result.data);
                        for (MsgThemeBean item : mThemeData) {
                            mThemeStr.add(item.getMessageTheme());
                        }
                    }
                } else {
                    mThemeData.clear();
                    mThemeStr.clear();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoadingProgress();
                mThemeData.clear();
                mThemeStr.clear();
                MyToastUtils.showErrorToast("获取留言主题失败");
            }
        });
    }

    /**
     * Searches organizations by the typed text; results go to the dropdown adapter only when
     * non-empty, so a search with no matches keeps the previous list on screen.
     */
    private void searchOrganize(String index) {
        MessageRemoteRequest.searchBaseOrganize(index, "", true, new BaseResultCallBack<HttpResult<List<Organize>>>() {
            @Override
            public void onSuccess(HttpResult<List<Organize>> result) {
                // Errors and failures leave the dropdown as it was; onFailure does nothing.
                if (HttpResultHandler.handler(getContext(), result, false)) {
                    if (result.data != null && !result.data.isEmpty()) {
                        subAdapter.setNewData(result.data);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
    }

}
