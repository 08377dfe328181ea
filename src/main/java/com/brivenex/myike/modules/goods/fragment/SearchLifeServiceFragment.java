/*
 * Shows life-service search results for the keyword held by the hosting SearchActivity, in a paged
 * list with pull-to-refresh and load-more. doSearch resets pageIndex to 1 and calls getData, which
 * asks UserPresenter for that page. Its callback either replaces the adapter and lifeServices
 * (page 1) or appends to both (later pages). lifeServices mirrors the adapter's rows in the same
 * order, so an item click can find a row by position. A search runs on refresh, or when the
 * fragment becomes visible after its view exists and the keyword is non-empty.
 */
package com.brivenex.myike.modules.goods.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.commonslibrary.commons.utils.KeyboardUtils;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseFragment;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.modules.goods.activity.SearchActivity;
import com.brivenex.myike.modules.goods.activity.ServiceDetailActivity;
import com.brivenex.myike.modules.user.domain.LifeService;
import com.brivenex.myike.modules.user.domain.LifeServiceList;
import com.brivenex.myike.modules.user.presenter.UserPresenter;
import com.brivenex.myike.utils.GlideImageLoad;
import com.brivenex.myike.utils.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchLifeServiceFragment extends BaseFragment {

    private static final String KEY_WORD = "keyword";
    private static final String SID = "sid";

    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    private CommonRecyclerAdapter<LifeService> adapter;
    private RefreshHelper helper;
    /**
     * Next page to request, starting at 1; getData sends it and only a success with rows advances
     * it.
     */
    int pageIndex = 1;
    int pageSize = 15;
    /**
     * Set once onCreateView has built the list and presenter, so setUserVisibleHint only searches
     * after they exist; it is never reset here.
     */
    private boolean isInit;
    private UserPresenter presenter;
    /**
     * Holds the rows shown, in adapter order; the item click listener indexes it by position to
     * get the id.
     */
    private List<LifeService> lifeServices = new ArrayList<>();

    public static SearchLifeServiceFragment newInstance() {
        Bundle args = new Bundle();
        SearchLifeServiceFragment fragment = new SearchLifeServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before onCreateView runs, so both the base class's view and isInit
        // must be ready, and an empty keyword skips the search.
        if (isVisibleToUser && view != null) {
            //view prepared
            if (isInit) {
                if (TextUtils.isEmpty(getKeyword())) {
                    return;
                }
                doSearch();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_goods_search, container, false);
        ButterKnife.bind(this, view);
        presenter = new UserPresenter();
        isInit = true;
        helper = new RefreshHelper(getActivity());
        helper.setRecyclerView(rc_list);
        // Binds each LifeService row's name, phone, address and image, and shows tv_type only when
        // the type is "0".
        adapter = new CommonRecyclerAdapter<LifeService>(getActivity(), R.layout.item_life_service) {

            @Override
            public void onUpdate(BaseAdapterHelper helper, LifeService item, int position) {
                helper.setImageLoad(new GlideImageLoad())
                        .setText(R.id.tv_goods_name, item.getName())
                        .setText(R.id.tv_phone_number, item.getTel())
                        .setText(R.id.tv_address, item.getAddress())
                        .setImageUrl(R.id.iv_goods, item.getImage_url())
                        .setVisible(R.id.tv_type, item.getType().equals("0"));

                TextView tv_phone = helper.getView(R.id.tv_phone_number);
                TextView tv_address = helper.getView(R.id.tv_address);

                // Row views are reused, so the left icons are applied again on every bind.
                setDrawableLeft(tv_address, R.mipmap.location_icon, 10, 50);
                setDrawableLeft(tv_phone, R.mipmap.telephone_icon, 10, 50);

            }
        };
        helper.setAdapter(adapter);
        helper.setSwipeRefreshLayout(swipeLayout);
        // Pull-to-refresh starts over from page 1, while load-more asks for the current pageIndex
        // without resetting it.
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
        // Load-more stays off until a first page with rows turns it on in onSuccess.
        helper.setLoadMore(false);
        helper.mRecyclerAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder holder, int position) {
                int id;
                // A non-numeric id is logged and the click is ignored, so no detail screen opens.
                try {
                    id = Integer.parseInt(lifeServices.get(position).getId());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                startActivity(ServiceDetailActivity.class, bundle);
            }
        });
        return view;
    }

    /**
     * The host activity must be a SearchActivity; any other host makes this cast throw
     * ClassCastException.
     */
    public String getKeyword() {
        return ((SearchActivity) getActivity()).getKeyword();
    }

    private void getData() {
        // The keyword is read when the request starts and is sent together with the current
        // pageIndex.
        final String keyword = getKeyword();
        presenter.doGetLifeServiceList(new ISuccess<LifeServiceList>() {
            @Override
            public void onSuccess(LifeServiceList response) {
                // Page 1 replaces both the adapter and lifeServices. An empty first page empties
                // both, shows the empty view and returns early, so pageIndex stays at 1.
                if (pageIndex == 1) {
                    if (response.getList().isEmpty()) {
                        adapter.replaceAll(response.getList());
                        lifeServices.clear();
                        showEmptyView(true);
                        helper.refreshComplete();
                        return;
                    }
                    showEmptyView(false);
                    adapter.replaceAll(response.getList());
                    lifeServices.clear();
                    lifeServices.addAll(response.getList());
                    helper.refreshComplete();
                } else {
                    // An empty later page means there are no more rows, so load-more is turned off
                    // and pageIndex stays where it is.
                    if (response.getList().isEmpty()) {
                        helper.setLoadMore(false);
                        helper.loadMoreComplete();
                        return;
                    } else {
                        lifeServices.addAll(response.getList());
                        adapter.addAll(response.getList());
                        helper.loadMoreComplete();
                    }
                }
                // pageIndex moves on only after a page with rows, and load-more is on until an
                // empty page. For example, a first page of 15 rows leaves pageIndex at 2, and the
                // next onLoadMore asks for page 2.
                pageIndex++;
                helper.setLoadMore(true);
            }

            @Override
            public void onFailed(String error) {
                // A failure leaves pageIndex as it was, so the next load retries the same page.
                // Only a failure on the first page empties the list and shows the empty view.
                if (pageIndex == 1) {
                    adapter.replaceAll(new ArrayList<LifeService>());
                    lifeServices.clear();
                    helper.refreshComplete();
                    showEmptyView(true);
                } else {
                    helper.loadMoreComplete();
                }
            }
        }, pageIndex, keyword);
    }

    public void doSearch() {
        // Any exception from hiding the keyboard is logged and ignored, so the search still runs.
        try {
            KeyboardUtils.hideSoftInput(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resetting to 1 makes the callback replace the list instead of appending to it.
        pageIndex = 1;
        getData();
    }

    public void showEmptyView(boolean isVisible) {
        if (isVisible) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

}
