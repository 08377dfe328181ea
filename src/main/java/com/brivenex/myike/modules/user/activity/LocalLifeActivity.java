/*
 * Shows the list of local-life stores, fetched once through UserPresenter when the screen is
 * created, and lets the user pick one as the default. The store id in the cached user info decides
 * which row starts checked. The same LocalLife objects are also kept in localLifes, so a checkbox
 * click can clear every row's flag before marking the chosen one. Each row shows the store's first
 * activity if it has one, and tapping the row image opens that activity's detail page in
 * X5WebViewActivity.
 */
package com.brivenex.myike.modules.user.activity;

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
import com.brivenex.myike.component.X5WebViewActivity;
import com.brivenex.myike.modules.user.domain.LocalLife;
import com.brivenex.myike.modules.user.presenter.UserPresenter;
import com.brivenex.myike.utils.GlideImageLoad;
import com.brivenex.myike.utils.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地生活列表界面
 */
public class LocalLifeActivity extends BaseAppCompatActivity
{
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rc_local_life)
    RecyclerView rcLocalLife;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Sends both the list request and the set-default request; it is created before the adapter,
     * whose click handlers use it.
     */
    private UserPresenter presenter;

    /**
     * Row adapter built in onCreate; the list response is appended to it with addAll.
     */
    CommonRecyclerAdapter adapter;
    RefreshHelper helper;
    /**
     * Holds the LocalLife objects from the list response so the set-default callback can reset
     * isDefault on all of them, not only the clicked row.
     */
    List<LocalLife> localLifes = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_life);
        ButterKnife.bind(this);

        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("本地生活");

        presenter = new UserPresenter();

        // Read once here; the store id of the cached user info marks which store is already the
        // default when the list arrives.
        final String shopId = LocalCacheUtils.getInstance().getUserInfo().getStore_id();

        adapter = new CommonRecyclerAdapter<LocalLife>(this, R.layout.item_local_life)
        {
            @Override
            public void onUpdate(BaseAdapterHelper helper, final LocalLife item, int position)
            {

                // Joins the service names, each followed by a tab: services A and B give A, tab,
                // B, tab.
                StringBuilder builder = new StringBuilder();

                for (int i = 0; i < item.getService().size(); i++) {
                    builder.append(item.getService().get(i).getName() + "\t");
                }

                String title, image;
                final String id;

                // A store with at least one activity shows its first activity's title, cover and
                // id; otherwise the row shows a placeholder title saying the store has no activity
                // yet, the store's own image and an empty id.
                if (item.getActivity() != null && !item.getActivity().isEmpty()) {
                    title = item.getActivity().get(0).getTitle();
                    image = item.getActivity().get(0).getCover();
                    id = item.getActivity().get(0).getId();
                } else {
                    title = "门店尚未发布活动";
                    image = item.getImage_url();
                    id = "";
                }

                helper.setText(R.id.item_local_life_tip, title)
                    .setText(R.id.item_local_life_address, "地址: " + item.getAddress())
                    .setText(R.id.item_local_life_contact, "联系人: " + item.getContact() + "\t\t电话: " + item.getTel())
                    .setText(R.id.item_local_life_name, item.getName())
                    .setText(R.id.item_local_life_service, builder.toString())
                    .setImageLoad(new GlideImageLoad())
                    .setImageUrl(R.id.item_local_life_image, image)
                    .setChecked(R.id.item_local_life_cb, item.isDefault);

                helper.getView(R.id.item_local_life_image).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // An empty id means the store has no activity, so the tap does nothing.
                        if (TextUtils.isEmpty(id)) {
                            return;
                        }
                        // For id 12 the page URL is HOST followed by
                        // ?m=api&v=activity.detail&id=12, handed to the web view screen under the
                        // key extra.
                        String url = BaseApplication.HOST + "?m=api&v=activity.detail&id=" + id;
                        Bundle bundle = new Bundle();
                        bundle.putString("extra", url);
                        startActivity(X5WebViewActivity.class, bundle);
                    }
                });

                CheckBox checkBox = helper.getView(R.id.item_local_life_cb);
                //选择为默认本地生活
                checkBox.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Guards the cast of v to CheckBox inside the callback.
                        if (!(v instanceof CheckBox)) return;

                        try {
                            // A store id that is not an integer is caught below and logged, and no
                            // request is sent.
                            final int id = Integer.parseInt(item.getId());
                            presenter.doModeLocalLife(new ISuccess<String>()
                            {
                                @Override
                                public void onSuccess(String result)
                                {
                                    // Runs only after the server accepts the change: every cached
                                    // item loses the flag, then the clicked item takes the
                                    // checkbox's current state, so at most one row is default and
                                    // unchecking the current default leaves none.
                                    for (int i = 0; i < localLifes.size(); i++) {
                                        localLifes.get(i).isDefault = false;
                                    }
                                    item.isDefault = ((CheckBox) v).isChecked();
                                    // Redraws all rows so the other checkboxes show the cleared
                                    // flag.
                                    notifyDataSetChanged();
                                }
                            }, id);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                });
                setDrawableLeft(checkBox, R.drawable.checkbox_circle_selector, 10, 70);

            }
        };

        helper = new RefreshHelper(getApplicationContext());
        helper.setRecyclerView(rcLocalLife);
        helper.setAdapter(adapter);
        helper.setSwipeRefreshLayout(swipeLayout);
        helper.setLoadMore(false);
        helper.setRefresh(false);
        helper.setOnLoadListener(new RefreshHelper.OnLoadListener()
        {
            @Override
            public void onLoadMore()
            {

            }

            @Override
            public void onRefresh()
            {

            }
        });

        presenter.doGetLocalLifeList(new ISuccess<List<LocalLife>>()
        {
            @Override
            public void onSuccess(List<LocalLife> result)
            {
                // Empties the cache before refilling it with the new response.
                localLifes.clear();

                for (LocalLife item : result) {
                    // Only the store whose id equals the cached store id starts checked; equals is
                    // called on shopId, so that value must be non-null here.
                    item.isDefault = shopId.equals(item.getId());
                }

                localLifes.addAll(result);
                // The adapter is filled from the same result list whose items were flagged above.
                adapter.addAll(result);
            }
        });
    }

    @OnClick(R.id.iv_title_back)
    public void onClick()
    {
        // Bound to the title back arrow; closes the screen.
        finish();
    }
}
