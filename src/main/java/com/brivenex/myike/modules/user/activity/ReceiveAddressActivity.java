/*
 * Lists the user's receiving addresses loaded through UserPresenter and lets each row be made
 * default, viewed, edited or deleted, opening ReceiveAddressEditActivity for adds and edits. The
 * field list mirrors the adapter's rows, so click positions and the default search in backSelect
 * read the same data. Any RESULT_OK coming back from the edit screen reloads the list through
 * getData. When started with a non-empty "json" extra the screen also acts as an address picker.
 * Leaving it by the back arrow or back key then builds an order URL from that JSON and the current
 * default row, and returns the URL as the result.
 */
package com.brivenex.myike.modules.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.base.BaseApplication;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.modules.user.domain.Consingee;
import com.brivenex.myike.modules.user.domain.ConsingeeList;
import com.brivenex.myike.modules.user.presenter.UserPresenter;
import com.brivenex.myike.utils.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReceiveAddressActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rc_receive_address)
    RecyclerView rcReceiveAddress;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    private CommonRecyclerAdapter<Consingee> adapter;
    /**
     * Request code used for every edit-screen launch; onActivityResult does not check it, so any
     * OK result reloads the list.
     */
    public static final int requestCode=100;
    private UserPresenter presenter;
    /**
     * Mirror of the adapter's rows, refilled on each load; item-click positions index into it, so
     * it must change in step with the adapter.
     */
    private List<Consingee> list = new ArrayList<>();
    private RefreshHelper helper;
    /**
     * "{}" means no picker mode; it is replaced by the "json" extra when the launch bundle has
     * one.
     */
    private String json="{}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recive_address);
        ButterKnife.bind(this);
        presenter = new UserPresenter();
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("收货地址");
        tvTitleRight.setText("添加");
        if (getExtra()!=null){
            json = getExtra().getString("json");
        }
        helper = new RefreshHelper(getApplicationContext());
        helper.setSwipeRefreshLayout(swipeLayout);
        helper.setRecyclerView(rcReceiveAddress);
        // Each row shows name, mobile and address, ticks its checkbox only when isdefault is "1",
        // and ties the checkbox, edit and delete actions to that row's item.
        adapter = new CommonRecyclerAdapter<Consingee>(this,R.layout.item_address, new ArrayList<Consingee>()){
            @Override
            public void onUpdate(BaseAdapterHelper helper, final Consingee item, int position) {
                helper.setText(R.id.item_address_user_name,item.getName())
                        .setText(R.id.item_address_phone_number,item.getMobile())
                        .setText(R.id.item_address_detail,item.getAddress())
                        .setChecked(R.id.item_address_cb,item.getIsdefault().equals("1"));
                final CheckBox checkBox = helper.getView(R.id.item_address_cb);
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (v instanceof CheckBox){
                            // Flip the flag: "0" asks for default "1", any other value asks for
                            // "0"; local rows change only after the server call succeeds.
                            final String isdefault = item.getIsdefault().equals("0")?"1":"0";
                            presenter.doSetDefaultReceiveAddress(new ISuccess<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    // Clearing every row first keeps at most one default, e.g.
                                    // A("1") and B("0"), tap B: both become "0", then B takes "1".
                                    for (int i = 0;i<list.size();i++){
                                        list.get(i).setIsdefault("0");
                                    }
                                    // The row takes the flag the server accepted.
                                    item.setIsdefault(isdefault);
                                    notifyDataSetChanged();
                                }
                            },item.getId(),isdefault);
                        }
                    }
                });

                TextView edit = helper.getView(R.id.item_address_edit);
                TextView delete = helper.getView(R.id.item_address_delete);
                setDrawableLeft(checkBox,R.drawable.checkbox_circle_selector,10,70);
                setDrawableLeft(edit,R.mipmap.edit_black,10,60);
                setDrawableLeft(delete,R.mipmap.delete_black,10,60);
                edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onEditClick(item);
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is removed only on success, and from both the mirror list and
                        // the adapter, so later positions stay aligned.
                        presenter.doDelReceiveAddress(new ISuccess<String>() {
                            @Override
                            public void onSuccess(String s) {
                                list.remove(item);
                                adapter.remove(item);
                            }
                        },item.getId());
                    }
                });

            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                // Row taps open the edit screen in read-only detail mode; position indexes list,
                // which holds the same rows as the adapter.
                onEditClick(list.get(position),true);
            }
        });
        rcReceiveAddress.setAdapter(adapter);
        // The pull-to-refresh gesture is off; rows come only from getData, at start and after an
        // edit returns OK.
        swipeLayout.setEnabled(false);
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both saving an edit and adding an address on the edit screen set RESULT_OK before
        // finishing, so either one triggers a full reload.
        if (resultCode==RESULT_OK){
            getData();
        }
    }

    private void getData(){
        presenter.doGetReceiveAddressList(new ISuccess<ConsingeeList>() {
            @Override
            public void onSuccess(ConsingeeList consingeeList) {
                // The first load appends to the empty adapter; later loads replace its contents,
                // so server changes overwrite stale rows.
                if (list.isEmpty()){
                    list.addAll(consingeeList.getList());
                    adapter.addAll(list);
                }else {
                    list.clear();
                    list.addAll(consingeeList.getList());
                    adapter.replaceAll(list);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                // On failure only the refresh indicator is stopped, and the current rows stay.
                helper.refreshComplete();
            }
        });
    }

    /**
     * Picker mode needs a "json" value that is not null, not empty and not the literal "{}".
     */
    private boolean isSelecAddress(){
        return !"{}".equals(json)&&!TextUtils.isEmpty(json);
    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        // The result is set before finish, because a result set after finishing is not delivered
        // to the caller.
        backSelect();
        finish();
    }

    @Override
    public void onBackPressed() {
        backSelect();
        finish();
    }

    // In selection mode, returns the order url built with the current default address
    private void backSelect(){
        if (isSelecAddress()){
            Intent intent  =getIntent();
            String token = LocalCacheUtils.getInstance().getToken();
            // Invalid JSON is caught and printed, and no result is set, so the caller gets the
            // default cancelled result.
            try{
                JSONObject jsonObject = new JSONObject(json);
                String receipt = jsonObject.optString("receipt");
                String item = jsonObject.optString("item");
                String address_id="";
                // The first row flagged "1" supplies the address id; with no default row, address
                // stays an empty string.
                for (Consingee consingee:list){
                    if (consingee.getIsdefault().equals("1")){
                        address_id=consingee.getId();
                        break;
                    }
                }
                // E.g. receipt "r1", item "i2" and default row id "7" give
                // "?m=api&v=order.order&receipt=r1&item=i2&token=<token>&address=7", which is
                // appended to BaseApplication.HOST.
                String temp = "?m=api&v=order.order&receipt=%s&item=%s&token=%s&address=%s";
                temp = String.format(temp,receipt,item,token,address_id);
                intent.putExtra("url", BaseApplication.HOST+temp);
                setResult(RESULT_OK,intent);
            }catch (Exception e){e.printStackTrace();}
        }
    }

    @OnClick(R.id.tv_title_right)
    public void onAddClick() {
        // No bundle is passed, which the edit screen treats as add mode.
        startActivityForResult(ReceiveAddressEditActivity.class,requestCode);
    }

    public void onEditClick(Consingee consingee){
        onEditClick(consingee,false);
    }

    /**
     * isEdit is always true from here, and isDetail selects read-only viewing; the Consingee
     * travels as a Serializable.
     */
    public void onEditClick(Consingee consingee, boolean isDetail){
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit",true);
        bundle.putBoolean("isDetail",isDetail);
        bundle.putSerializable("address",consingee);
        startActivityForResult(ReceiveAddressEditActivity.class,requestCode,bundle);
    }
}
