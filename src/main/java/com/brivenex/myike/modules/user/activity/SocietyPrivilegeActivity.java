/*
 * Lists community-privilege entries in a paged RecyclerView, each row showing a title and a square
 * cover sized to the screen width. RefreshHelper ties together the list, the adapter and the
 * SwipeRefreshLayout. Its refresh callback calls doSearch, which resets to page 1, and its
 * load-more callback calls getData, which asks UserPresenter for the current pageIndex. Each
 * answer either replaces the rows (page 1) or appends to them, in both the adapter and the list
 * field. Item clicks read that list to find the id they pass to ActivityDetailActivity.
 */
package com.brivenex.myike.modules.user.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.commonslibrary.commons.utils.DeviceUtils;
import com.geekandroid.sdk.DividerItemDecoration;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.modules.user.domain.SocietyPrivilegeList;
import com.brivenex.myike.modules.user.presenter.UserPresenter;
import com.brivenex.myike.utils.RefreshHelper;
import com.tormefen.imagerloader.ImageLoaderView;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.List;

public class SocietyPrivilegeActivity extends BaseAppCompatActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.having_line)
    View havingLine;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    private UserPresenter presenter;
    private RefreshHelper helper;
    private CommonRecyclerAdapter<SocietyPrivilegeList.ListBean> adapter;
    /**
     * pageIndex is the next 1-based page to request. pageSize is both the request size and the
     * threshold for whether more pages exist.
     */
    int pageIndex = 1;
    int pageSize = 15;
    /**
     * Mirrors the adapter's rows in the same order so a click position can be mapped to its item.
     * It must change in step with every replaceAll and addAll.
     */
    List<SocietyPrivilegeList.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_society_privilege);
        ButterKnife.bind(this);

        tvTitle.setText("社群特权");
        havingLine.setVisibility(View.VISIBLE);
        ivTitleBack.setVisibility(View.VISIBLE);

        presenter = new UserPresenter();

        // Covers are square at screen width. On a 1080-pixel screen each row's image view is set
        // to 1080 x 1080, and the loader is asked for that size.
        int width = DeviceUtils.getScreenWidth(this);
        final ImageSize imageSize = new ImageSize(width, width);
        helper = new RefreshHelper(this);
        helper.setRecyclerView(rc_list);
        rc_list.addItemDecoration(new DividerItemDecoration(this));
        adapter = new CommonRecyclerAdapter<SocietyPrivilegeList.ListBean>(this, R.layout.item_society_privilege) {

            @Override
            public void onUpdate(BaseAdapterHelper helper, SocietyPrivilegeList.ListBean item, int position) {
                helper.setText(R.id.tv_activity, item.getTitle());
                ImageLoaderView imageLoaderView = helper.getView(R.id.iv_goods);
                ViewGroup.LayoutParams layoutParams = imageLoaderView.getLayoutParams();
                layoutParams.width = layoutParams.height = width;
                imageLoaderView.setUrl(item.getCover(), imageSize, false);
            }
        };
        helper.setAdapter(adapter);
        helper.setSwipeRefreshLayout(swipeLayout);
        helper.setOnLoadListener(new RefreshHelper.OnLoadListener() {
            @Override
            public void onRefresh() {
                doSearch();
            }

            @Override
            public void onLoadMore() {
                getData();
            }
        });
        // Load-more stays off until the first answer shows a full page.
        helper.setLoadMore(false);
        helper.setRefresh(false);

        helper.mRecyclerAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF parent, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The item's id is parsed from its string form, so a non-numeric id throws
                // NumberFormatException here.
                bundle.putInt("id", Integer.parseInt(list.get(position).getId()));
                startActivity(ActivityDetailActivity.class, bundle);
            }
        });

        // The first load runs as a search, so page 1 fills the list and decides whether the empty
        // view shows.
        doSearch();
    }

    private void getData() {
        // The page asked for, so an answer is placed by its own page even when another request
        // moved pageIndex meanwhile.
        final int page = pageIndex;
        // The request is sent with the current pageIndex and pageSize. This callback handles only
        // the success path, so nothing here changes list or pageIndex for a request that does not
        // succeed.
        presenter.doGetSocietyPrivilege(new ISuccess<SocietyPrivilegeList>() {
            @Override
            public void onSuccess(SocietyPrivilegeList result) {
                // Page 1 replaces all rows, updates the empty view and ends the refresh spinner.
                // Any later page appends and ends the load-more state instead.
                if (page == 1) {
                    showEmptyView(result.getList().isEmpty());
                    list.clear();
                    list.addAll(result.getList());
                    adapter.replaceAll(result.getList());
                    helper.refreshComplete();
                } else {
                    list.addAll(result.getList());
                    adapter.addAll(result.getList());
                    helper.loadMoreComplete();
                }

                // A page shorter than pageSize counts as the last one. With pageSize 15, a 15-item
                // page 1 moves pageIndex to 2 and keeps load-more on. A 9-item page leaves
                // pageIndex unchanged and turns load-more off.
                boolean isLoadMore = result.getList().size() >= pageSize;
                if (isLoadMore)
                    pageIndex = page + 1;
                helper.setLoadMore(isLoadMore);
            }
        }, pageIndex, pageSize);
    }

    /**
     * Resetting to page 1 makes the next answer replace all rows rather than append to them.
     */
    public void doSearch() {
        pageIndex = 1;
        getData();
    }

    /**
     * Only page-1 answers call this, so an empty later page leaves the current rows visible.
     */
    public void showEmptyView(boolean isEmpty) {
        if (isEmpty) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        finish();
    }
}
