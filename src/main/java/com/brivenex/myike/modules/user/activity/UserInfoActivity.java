/*
 * Lets the user fill in or edit a profile of real name, nickname, phone, email, gender, birthday
 * and avatar. Without the "modify" extra, the screen is a completion form whose confirm button
 * enables once all four text fields are filled. With it, the fields load from LocalCacheUtils and
 * stay read-only until the right title toggles to edit, then to save. Saving sends a map through
 * LoginPresenter, refreshes user info and opens MainActivity. An avatar goes from the photo dialog
 * through permissions, camera or picker, onActivityResult and cropping, and is then compressed,
 * Base64-encoded and uploaded, with imgUri carrying the image between steps.
 */
package com.brivenex.myike.modules.user.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.commonslibrary.commons.config.SystemConfig;
import com.commonslibrary.commons.utils.ImageSelectorUtils;
import com.commonslibrary.commons.utils.KeyBoardResizeUtils;
import com.commonslibrary.commons.utils.KeyboardUtils;
import com.commonslibrary.commons.utils.TimeUtils;
import com.commonslibrary.commons.utils.ToastUtils;
import com.geekandroid.sdk.ClearEditText;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.modules.launch.activity.MainActivity;
import com.brivenex.myike.modules.launch.domain.Login;
import com.brivenex.myike.modules.launch.presenter.LoginPresenter;
import com.brivenex.myike.modules.user.domain.UserInfo;
import com.brivenex.myike.modules.user.presenter.UserPresenter;
import com.brivenex.myike.utils.DialogFactory;
import com.brivenex.myike.utils.WheelDateDialog;
import com.brivenex.myike.utils.WheelItemDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UserInfoActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.et_user_name)
    ClearEditText etUserName;
    @BindView(R.id.et_nick_name)
    ClearEditText etNickName;
    @BindView(R.id.et_phone_number)
    ClearEditText etPhoneNumber;
    @BindView(R.id.et_email)
    ClearEditText etEmail;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_title_left_second)
    TextView tvTitleLeftSecond;


    /**
     * Gender picker. Its confirmed item text is shown in tvSex, and onConfirmClick maps "男" (male)
     * to 0 and any other text to 1.
     */
    private WheelItemDialog wheelSexDialog;
    /**
     * Created on first use in selectImage. onActivityResult skips the camera result while it is
     * still null.
     */
    private ImageSelectorUtils imageSelector;
    /**
     * Used both for saving the profile and for uploading the avatar.
     */
    private LoginPresenter presenter;
    /**
     * Photo source picker. selectImage reads its item text to choose between the camera ("拍照",
     * take photo) and the gallery.
     */
    private WheelItemDialog selectImageDialog;
    /**
     * Image currently being processed. It is set by the camera callback or a picked gallery
     * result, replaced by the rotation-adjusted Uri, and cleared when cropping is cancelled.
     */
    Uri imgUri;
    /**
     * Its selected date string fills tvBirthday, both at start and on confirm, and is sent
     * unchanged as "birthday".
     */
    private WheelDateDialog dateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        KeyBoardResizeUtils.resizeKeyBoard(this);
        ButterKnife.bind(this);
        presenter = new LoginPresenter();
        init();
    }


    private void init() {
        ivTitleBack.setVisibility(View.VISIBLE);
        // Starts disabled, and only checkEnable turns it on.
        tvConfirm.setEnabled(false);
        // The watchers are attached before the modify branch below fills the fields, so those
        // setText calls also run checkEnable.
        etEmail.addTextChangedListener(textWatcher);
        etNickName.addTextChangedListener(textWatcher);
        etPhoneNumber.addTextChangedListener(textWatcher);
        etUserName.addTextChangedListener(textWatcher);
        wheelSexDialog = DialogFactory.createSex(this);//性别弹框
        dateDialog = DialogFactory.createDate(this);//日期弹框
        selectImageDialog = DialogFactory.createPhoto(this);//图片选择弹框
        // Both pickers' current values are shown up front, so gender and birthday are never blank
        // when the user saves without touching them.
        tvSex.setText(wheelSexDialog.getDefaultValue());
        tvBirthday.setText(dateDialog.getSelectDateString());
        wheelSexDialog.setPositive(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSex.setText(wheelSexDialog.getItemValue());
            }
        });
        dateDialog.setPositive(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvBirthday.setText(dateDialog.getSelectDateString());
            }
        });

        selectImageDialog.setPositive(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        // isModify keeps its false default when the intent has no extras bundle.
        if (getIntent() != null && getIntent().getExtras() != null) {
            isModify = getIntent().getBooleanExtra("modify", false);
        }

        if (isModify) {
            tvTitle.setText("个人信息");
            tvTitleRight.setText("编辑");
            tvTitleLeftSecond.setText("取消");

            // In modify mode, saving goes through the right title instead of this button.
            tvConfirm.setVisibility(View.GONE);

            setEditable(false);

            // The fields come from the locally cached profile.
            UserInfo userInfo = LocalCacheUtils.getInstance().getUserInfo();

            etUserName.setText(userInfo.getRealname());
            etPhoneNumber.setText(userInfo.getMobile());
            etEmail.setText(userInfo.getEmail());
            etNickName.setText(userInfo.getNickname());

            Glide.with(this).load(userInfo.getAvatar())
                    .error(R.mipmap.carmera_icon)
                    .centerCrop().into(ivUserPhoto);
            // A cached gender of "0" shows as "男" (male) and any other value as "女" (female),
            // matching the 0/1 mapping used when saving.
            if (userInfo.getGender().equals("0")) {
                tvSex.setText("男");
            } else {
                tvSex.setText("女");
            }
            tvBirthday.setText(userInfo.getBirthday());

        } else {
            tvTitle.setText("完善个人信息");
            // With empty text the right title still takes clicks, and onJump then goes straight to
            // MainActivity.
            tvTitleRight.setText("");
            tvTitleRight.setTextColor(ContextCompat.getColor(this, R.color.C_EF5152));
        }
    }


    /**
     * Disabling the gender, birthday and photo views blocks the clicks that would open their
     * dialogs, while the four text fields are locked through focusability instead.
     */
    private void setEditable(boolean enable) {
        tvSex.setEnabled(enable);
        tvBirthday.setEnabled(enable);
        ivUserPhoto.setEnabled(enable);

        // Each field requests focus when enabled, in this order, so etPhoneNumber ends up focused
        // when editing starts.
        setEditEnable(enable, etNickName);
        setEditEnable(enable, etUserName);
        setEditEnable(enable, etEmail);
        setEditEnable(enable, etPhoneNumber);
    }


    /**
     * Without focusability an EditText cannot receive input, so clearing both flags makes it
     * read-only while it stays visible and enabled.
     */
    public void setEditEnable(boolean enable, EditText editText) {
        if (enable) {
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.requestFocus();
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }
    }


    private void selectImage() {
        if (imageSelector == null) {
            imageSelector = new ImageSelectorUtils(this);
        }
        // The item text decides the source: the camera needs CAMERA plus storage access, and the
        // gallery needs only storage. RxPermissions emits true only when every requested
        // permission is granted.
        if (selectImageDialog.getItemValue().equals("拍照")) {
            RxPermissions.getInstance(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                    aBoolean -> {
                        if (aBoolean) {
                            // The Uri handed back is kept in imgUri, where onActivityResult case 1
                            // picks it up after the camera returns.
                            imageSelector.takePickture(new ImageSelectorUtils.SelectorCallBack() {
                                @Override
                                public void callBack(Uri uri) {
                                    imgUri = uri;
                                }
                            }, "com.brivenex.myike");
                        } else {
                            ToastUtils.show(UserInfoActivity.this, "请在设置中打开相机,本地存储权限");
                        }
                    }
            );
        } else {
            // A refused storage permission here shows nothing; only the camera path shows a toast.
            RxPermissions.getInstance(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                if (aBoolean) {
                    imageSelector.pickPickture();
                }
            });
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any change in one of the four watched fields re-evaluates the confirm button.
            checkEnable();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    // The confirm button is enabled only when all text fields are filled in
    public void checkEnable() {
        if (TextUtils.isEmpty(etUserName.getText().toString()) || TextUtils.isEmpty(etNickName.getText().toString()) ||
                TextUtils.isEmpty(etEmail.getText().toString()) || TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
            tvConfirm.setEnabled(false);
        } else {
            tvConfirm.setEnabled(true);
        }
    }

    @OnClick(R.id.iv_title_back)//返回
    public void onBackClick() {
        finish();
    }

    public void onNextClick() {
        startActivity(MainActivity.class);
        finish();
    }

    @OnClick(R.id.tv_title_left_second)//取消
    public void onCancelClick() {
        // Only editability and the title bar are reset; values typed during editing remain in the
        // fields.
        setEditable(false);
        tvTitleRight.setText("编辑");
        tvTitleLeftSecond.setVisibility(View.GONE);
        ivTitleBack.setVisibility(View.VISIBLE);
    }

    private boolean isModify = false;

    public void toggleEdit() {
        // The right title's text doubles as the mode flag: "编辑" (edit) means the fields are
        // read-only now, and any other text means the user is editing and this click saves.
        if (tvTitleRight.getText().equals("编辑")) {
            tvTitleRight.setText("保存");
            tvTitleLeftSecond.setVisibility(View.VISIBLE);
            ivTitleBack.setVisibility(View.GONE);
            setEditable(true);
        } else {
            // The fields are locked before onConfirmClick runs. On success, onConfirmClick also
            // opens MainActivity and finishes this screen.
            setEditable(false);
            onConfirmClick();
            tvTitleRight.setText("编辑");
            tvTitleLeftSecond.setVisibility(View.GONE);
            ivTitleBack.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_title_right)
    public void onJump() {
        // Outside modify mode this title acts as a skip that opens MainActivity without saving.
        if (isModify) {
            toggleEdit();
        } else {
            startActivity(MainActivity.class);
            finish();
        }
    }

    @OnClick(R.id.iv_user_photo)//修改个人图像
    public void onUserPhotoClick() {
        selectImageDialog.show();
    }

    @OnClick(R.id.tv_sex)//性别
    public void onChangeSexClick() {
        wheelSexDialog.show();
    }

    @OnClick(R.id.tv_birthday)//出生日期
    public void onBirthDayClick() {
        dateDialog.show();
    }

    /**
     * Every value in the map is a String except gender, which is an Integer 0 or 1. For example,
     * tvSex showing "女" sends gender 1.
     */
    @OnClick(R.id.tv_confirm)//确定
    public void onConfirmClick() {
        KeyboardUtils.hideSoftInput(this);
        Map<String, Object> customMap = new HashMap<>();
        customMap.put("email", etEmail.getText().toString());
        customMap.put("mobile", etPhoneNumber.getText().toString());
        customMap.put("nickname", etNickName.getText().toString());
        customMap.put("realname", etUserName.getText().toString());
        customMap.put("birthday", tvBirthday.getText().toString());
        customMap.put("gender", tvSex.getText().toString().equals("男") ? 0 : 1);

        // On success the profile is fetched again through UserPresenter before leaving for
        // MainActivity.
        presenter.doSaveUserInfo(new ISuccess<Login>() {
            @Override
            public void onSuccess(Login object) {
                UserPresenter userPresenter = new UserPresenter();
                userPresenter.doGetUserInfo(null, null);
                startActivity(MainActivity.class);
                finish();
            }
        }, customMap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result returns early, so imgUri keeps whatever it held.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            // Exceptions from any step are printed and dropped, so the page stays as it was.
            switch (requestCode) {
                // Camera result: the Uri saved by the takePickture callback is replaced by the
                // rotation-adjusted one before cropping.
                case 1:
                    if (imgUri != null) {
                        //拍照
                        if (imageSelector != null) {
                            imgUri = imageSelector.adjustDegree(imgUri.getPath(), "com.brivenex.myike");
                            cropImage();//对图片进行裁剪
                        }
                    }
                    break;
                // Crop result: the cropped bitmap arrives in the intent extras.
                case 2:
                    if (data != null) {
                        setCropImg(data);
                    }
                    break;
                // Gallery result: the picked Uri goes straight to cropping, with no rotation step.
                case 3:
                    if (data != null && data.getData() != null) {
                        imgUri = data.getData();
                        cropImage();//对图片进行裁剪
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelling the crop deletes a photo taken here (served under the app's own authority), never
     * a picked gallery image, and clears imgUri, so a later case 1 result with no new photo is
     * skipped.
     */
    private void cropImage() {
        imageSelector.cropImage(imgUri, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if ("com.brivenex.myike".equals(imgUri.getAuthority())) {
                    getContentResolver().delete(imgUri, null, null);
                }
                imgUri = null;
            }
        });
    }

    /**
     * The pattern gives 14 digits to the second, so two calls within the same second return the
     * same path, and the later write replaces the earlier file.
     */
    public File generateImagePath() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String imgName = "img_" + TimeUtils.milliseconds2String(System.currentTimeMillis(), sdf);
        return new File(SystemConfig.getSystemImageDir(), imgName + ".png");
    }

    /**
     * Shows the cropped bitmap at once, writes it compressed to a new file, and uploads that file
     * as Base64. The preview changes even if the upload fails.
     */
    private void setCropImg(Intent extras) {

        Bundle bundle = extras.getExtras();
        // Without an extras bundle, nothing is shown or uploaded.
        if (bundle != null) {
            Bitmap bitmap = bundle.getParcelable("data");
            ivUserPhoto.setImageBitmap(bitmap);//将裁剪好的图片显示在页面上

            final File file = generateImagePath();
            // If writing fails, compressBmpToFile deletes the file, so encodeBase64File throws and
            // the catch below shows the failure toast.
            compressBmpToFile(bitmap, file);
            try {
                presenter.doUploadUserImage(new ISuccess<String>() {
                    @Override
                    public void onSuccess(String object) {
                        UserPresenter userPresenter = new UserPresenter();
                        userPresenter.doGetUserInfo(null, null);
                    }
                }, encodeBase64File(file));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(this, "头像上传失败");
            }
        }
    }

    /***
     * 图片质量压缩并保存到文件中
     *
     * @param bmp  原图
     * @param file 生成的文件
     */
    public static void compressBmpToFile(Bitmap bmp, File file) {
        // Quality starts at 50 and drops by 10 until the JPEG size in KB, by integer division, is
        // at most 40. For example, 41,000 bytes gives 40 and passes, while 41,984 bytes gives 41
        // and triggers another pass at quality 40.
        int options = 50;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (baos.toByteArray().length / 1024 > 40) {
            baos.reset();//重置baos即清空baos
            options -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // Try-with-resources closes the stream even when the write fails.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // No file is left, so the caller's encoding fails instead of uploading a partial one.
            file.delete();
        }
    }

    /***
     * 文件转成base64位字符串
     *
     * @param file
     */
    public static String encodeBase64File(File file) throws Exception {
        // A missing file makes FileInputStream throw FileNotFoundException before any buffer is
        // allocated, and the caller's catch handles it.
        FileInputStream inputFile = new FileInputStream(file);
        byte[] buffer = new byte[(int) file.length()];
        try {
            inputFile.read(buffer);
        } finally {
            inputFile.close();
        }
        // Base64.DEFAULT inserts line breaks, so the uploaded string spans several lines.
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }
}
