/*
 * Form for adding, editing or viewing one receiving address, with the mode chosen by the isEdit
 * and isDetail flags and the Consingee in the launch bundle. An existing address fills the fields
 * and seeds areaCode and roadCode from its district and street strings. The area and road wheel
 * dialogs update those codes, and the road dialog is scoped to the chosen area. Save sends the
 * fields and codes through UserPresenter, either as an update carrying the row's id and default
 * flag or as a new address marked default, then returns RESULT_OK so the list screen reloads.
 */
package com.brivenex.myike.modules.user.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.commonslibrary.commons.utils.KeyBoardResizeUtils;
import com.commonslibrary.commons.utils.KeyboardUtils;
import com.commonslibrary.commons.utils.ToastUtils;
import com.geekandroid.sdk.ClearEditText;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.modules.user.domain.Consingee;
import com.brivenex.myike.modules.user.model.AddressModel;
import com.brivenex.myike.modules.user.presenter.UserPresenter;
import com.brivenex.myike.utils.DialogFactory;
import com.brivenex.myike.utils.WheelAddressDialog;
import com.brivenex.myike.utils.WheelRoadDialog;

import java.util.HashMap;
import java.util.Map;

public class ReceiveAddressEditActivity extends BaseAppCompatActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_user_name)
    ClearEditText etUserName;
    @BindView(R.id.et_phone_number)
    ClearEditText etPhoneNumber;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_post_code)
    ClearEditText etPostCode;
    @BindView(R.id.et_detail_address)
    ClearEditText etDetailAddress;
    @BindView(R.id.tv_road)
    TextView tvRoad;

    /**
     * Without a bundle both flags stay false, which gives add mode.
     */
    boolean isEdit = false;
    boolean isDetail = false;
    UserPresenter presenter;
    Consingee address;
    WheelAddressDialog dialog;
    WheelRoadDialog roadDialog;

    /**
     * 0 means no area or road chosen, and roads cannot be picked while areaCode is 0.
     */
    int areaCode = 0;
    int roadCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_address_edit);
        ButterKnife.bind(this);
        presenter = new UserPresenter();
        KeyBoardResizeUtils.resizeKeyBoard(this);
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitleRight.setVisibility(View.VISIBLE);
        Bundle bundle = getExtra();
        if(bundle!=null){
            isEdit = bundle.getBoolean("isEdit");
            isDetail = bundle.getBoolean("isDetail");
            address = (Consingee) bundle.getSerializable("address");
        }
        tvTitleRight.setText("保存");
        tvTitleRight.setTextColor(ContextCompat.getColor(this,R.color.C_EF5152));
        if (isEdit){
            tvTitle.setText("编辑收货地址");
        }else {
            tvTitle.setText("添加收货地址");
        }
        // Detail mode overrides the title, hides save and disables every input, including the area
        // and road pickers.
        if (isDetail){
            tvTitle.setText("收货地址详情");
            tvTitleRight.setVisibility(View.GONE);
            etUserName.setFocusable(false);
            etUserName.setEnabled(false);
            etPhoneNumber.setFocusable(false);
            etPhoneNumber.setEnabled(false);
            tvArea.setEnabled(false);
            tvRoad.setEnabled(false);
            etPostCode.setFocusable(false);
            etPostCode.setEnabled(false);
            etDetailAddress.setFocusable(false);
            etDetailAddress.setEnabled(false);

        }
        dialog = DialogFactory.createAddress(this);
        roadDialog = DialogFactory.createRoad(this);
        if (address!=null){
            int district = 0;
            int street = 0;
            // An unparsable district leaves areaCode at 0, so the road dialog is not scoped and
            // road picking stays blocked until an area is chosen.
            try {
                district = Integer.parseInt(address.getDistrict());
                areaCode = district;
                roadDialog.setPCode(areaCode);
            }catch (NumberFormatException e){e.printStackTrace();}
            try {
                // Shown, and kept as roadCode unless another road is picked.
                roadCode = street = Integer.parseInt(address.getStreet());
            }catch (NumberFormatException e){e.printStackTrace();}
            etUserName.setText(address.getName());
            etPhoneNumber.setText(address.getMobile());
            tvArea.setText(dialog.getDistrictByCode(district));
            tvRoad.setText(dialog.getStreet(street));
            etPostCode.setText(address.getPostalcode());
            etDetailAddress.setText(address.getAddress());
        }
        dialog.setPositive(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-positive code from the dialog resets areaCode to 0. Another area drops the
                // road picked for the old one.
                if (dialog.getCode() != areaCode) {
                    roadCode = 0;
                    tvRoad.setText("");
                }
                // E.g. with areaCode 5 and area 8 picked, the road resets above, areaCode becomes
                // 8 and the road dialog is rescoped to 8; picking 5 again keeps the road.
                if (dialog.getCode() > 0) {
                    areaCode = dialog.getCode();
                    roadDialog.setPCode(areaCode);
                }else areaCode = 0;
                String area = dialog.getAddress();
                tvArea.setText(area);
            }
        });

        roadDialog.setPositive(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-positive road code is stored as 0, and saveData sends that as the street.
                if (roadDialog.getCode()>0){
                    roadCode = roadDialog.getCode();
                }else roadCode = 0;
                String road = roadDialog.getRoad();
                tvRoad.setText(road);
            }
        });
    }


    @OnClick(R.id.iv_title_back)
    public void onClick() {
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    @OnClick({R.id.tv_title_right, R.id.tv_area, R.id.tv_road})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                saveData();
                break;
            case R.id.tv_area:
                dialog.show();
                break;
            case R.id.tv_road:
                // Roads depend on the area, so the road dialog opens only after areaCode is set.
                if (areaCode==0){
                    ToastUtils.show(this,"请先选择所在地区");
                    return;
                }
                roadDialog.show();
                break;
        }
    }

    private void saveData() {
        KeyboardUtils.hideSoftInput(this);
        Map<String, Object> temp = new HashMap<>();
        // Text fields go as typed strings, while street and district go as integer codes.
        temp.put("mobile", etPhoneNumber.getText().toString());
        temp.put("name", etUserName.getText().toString());
        temp.put("postalcode", etPostCode.getText().toString());
        temp.put("address", etDetailAddress.getText().toString());
        temp.put("street", roadCode);
        temp.put("district", areaCode);
        // Edit mode needs the address from the bundle, because its id and current default flag are
        // sent back unchanged.
        if (isEdit){
            temp.put("id", address.getId());
            temp.put("isdefault",address.getIsdefault());
            presenter.doSaveReceiveAddress(new ISuccess<String>() {
                @Override
                public void onSuccess(String s) {
                    // RESULT_OK makes ReceiveAddressActivity reload its list.
                    setResult(RESULT_OK);
                    finish();
                }
            }, temp);
        }else {
            // A newly added address is always sent as the default.
            temp.put("isdefault","1");
            presenter.doAddReceiveAddress(new ISuccess<String>() {
                @Override
                public void onSuccess(String s) {
                  setResult(RESULT_OK);
                  finish();
                }
            }, temp);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AddressModel.getInstance().init().closeDb();
    }

}
