/*
 * Shows one list of appointments in a RecyclerView, requested once when the lazy view is created.
 * newInstance stores a string in the arguments, and onCreate reads it back into mParam1.
 * onCreateViewLazy then binds the views, builds the adapter and RefreshHelper, and passes mParam1
 * to UserPresenter.doGetAppointMentList. The callback switches between the empty text and the
 * swipe layout and appends the received items.
 */
package com.brivenex.myike.modules.user.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.brivenex.myike.R;
import com.brivenex.myike.base.LazyFragment;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.modules.user.domain.AppointMent;
import com.brivenex.myike.modules.user.domain.AppointMentList;
import com.brivenex.myike.modules.user.presenter.UserPresenter;
import com.brivenex.myike.utils.GlideImageLoad;
import com.brivenex.myike.utils.RefreshHelper;

public class BaseAppointMentFragment extends LazyFragment {


    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.empty_view)
    TextView empty_view;

    private UserPresenter presenter;
    private CommonRecyclerAdapter<AppointMent> adapter;
    private RefreshHelper helper;
    /**
     * The same key is used by newInstance to store the argument and by onCreate to read it, so the
     * two must match.
     */
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;


    /**
     * The value goes through a Bundle so it is still there when Android recreates the fragment
     * through the empty constructor.
     */
    public static BaseAppointMentFragment newInstance(String param1) {
        BaseAppointMentFragment fragment = new BaseAppointMentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public BaseAppointMentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the constructor instead of
        // newInstance. mParam1 then stays null and is passed to the presenter as it is.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_base_appoint_ment);
        // Binding looks views up inside the content view, so it has to follow setContentView. The
        // layout must contain all three bound ids.
        ButterKnife.bind(this,getContentView());
        presenter = new UserPresenter();
        adapter = new CommonRecyclerAdapter<AppointMent>(getApplicationContext(), R.layout.item_appoint_ment) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, AppointMent bean, int position) {
                // Each row reads shop_detail for the address, contact, phone and image, so every
                // AppointMent shown needs a non-null shop_detail.
                helper.setText(R.id.item_address, bean.getShop_detail().getAddress())
                        .setText(R.id.item_tv_name, bean.getSite_id_name())
                        .setText(R.id.item_contact, "联系人: " + bean.getShop_detail().getContact() + "\t\t电话:" + bean.getShop_detail().getTel())
                        .setText(R.id.item_tv_program, "服务项目:" + bean.getService_id_name())
                        .setText(R.id.item_tv_time, "到店时间:" + bean.getAppoint_time_string())
                        .setImageLoad(new GlideImageLoad())
                        .setImageUrl(R.id.item_image, bean.getShop_detail().getImage_url());
            }
        };
        helper = new RefreshHelper(getApplicationContext());
        helper.setRecyclerView(rcList);
        helper.setAdapter(adapter);
        helper.setSwipeRefreshLayout(swipeLayout);
        // Both gestures are switched off. The listener below only ends any refresh or load-more
        // state and makes no new request.
        helper.setLoadMore(false);
        helper.setRefresh(false);
        helper.setOnLoadListener(new RefreshHelper.OnLoadListener() {
            @Override
            public void onRefresh() {
                helper.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                helper.loadMoreComplete();
            }
        });
        // mParam1 is sent as the request argument. On success, the empty check runs before the
        // items are appended to whatever the adapter already holds.
        presenter.doGetAppointMentList(new ISuccess<AppointMentList>() {
            @Override
            public void onSuccess(AppointMentList data) {
                setEmptyShow(data.getList().isEmpty());
                adapter.addAll(data.getList());
            }

            @Override
            public void onFailed(String message) {
                // The failure message is ignored, and the empty text is shown.
                setEmptyShow(true);
            }
        },mParam1);
    }

    /**
     * true shows the empty text and hides the swipe layout, and false does the reverse. After each
     * call exactly one of the two views is visible.
     */
    private void setEmptyShow(boolean b) {
        if (b){
            empty_view.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
        }else{
            empty_view.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
        }
    }
}
