/*
 * Loads the property names and values for the "id" extra through `GoodsPresenter` and sorts them
 * by their numeric `sort`, highest first. Each name is shown as a row of tags in a flow layout. A
 * tap on a tag stores the chosen value in that row's `NameBean.selectValue`. The done button joins
 * every row's `getIdString` with "_" and returns the result as the "ids" extra with `RESULT_OK`.
 * The close button finishes without a result.
 */
package com.brivenex.myike.modules.goods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.modules.category.domain.PropertyBean;
import com.brivenex.myike.modules.goods.domain.NameBean;
import com.brivenex.myike.modules.goods.domain.ValueBean;
import com.brivenex.myike.modules.goods.presenter.GoodsPresenter;
import com.brivenex.myike.utils.RefreshHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectAttrActivity extends BaseAppCompatActivity {
    public static final int REQUEST_ATTR = 1010;
    public static final int RESULT_ATTR = 1011;
    @BindView(R.id.rc_list) RecyclerView rcList;
    @BindView(R.id.swipe_layout) SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_done) TextView tvDone;
    @BindView(R.id.close_top) TextView closeTop;
    private CommonRecyclerAdapter<NameBean> adapter;
    private GoodsPresenter presenter;
    private RefreshHelper helper;
    private LayoutInflater inflater;
    /**
     * `id` stays "" when no extras are present, and it is passed to the presenter as is.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_attr);
        ButterKnife.bind(this);
        if (getExtra() != null) {
            id = getExtraString("id");
        }
        inflater = LayoutInflater.from(this);
        presenter = new GoodsPresenter();
        adapter = new CommonRecyclerAdapter<NameBean>(this, R.layout.item_sku_property) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, NameBean bean, int position) {
                helper.setText(R.id.tv_name, bean.name);
                TagFlowLayout tag_view = helper.getView(R.id.tag_view);
                // A new `TagAdapter` is built on every row bind from `bean.valueBeen`, inflating
                // one `TextView` per value.
                TagAdapter<ValueBean> tagAdapter = new TagAdapter<ValueBean>(bean.valueBeen) {
                    @Override
                    public View getView(FlowLayout parent, int position, ValueBean valueBean) {
                        TextView view = (TextView) inflater.inflate(R.layout.item_flow_property, parent, false);
                        view.setText(valueBean.name);
                        return view;
                    }
                };
                // Finds the value whose id matches `selectValue`. When `selectValue` is null or no
                // id matches, the index stays 0, so the first tag is shown selected.
                int selectIndex = 0;
                for (int i = 0, size = bean.valueBeen.size(); i < size; i++) {
                    if (bean.selectValue != null
                            && bean.selectValue.id.equals(bean.valueBeen.get(i).id)) {
                        selectIndex = i;
                        break;
                    }
                }
                tag_view.setAdapter(tagAdapter);
                tagAdapter.setSelectedList(selectIndex);
                tag_view.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // An empty selection after the tap clears `selectValue`; otherwise the
                        // tapped value is stored. This is the state that later reaches
                        // `getIdString` when the result is built.
                        if (tag_view.getSelectedList().isEmpty()) {
                            bean.selectValue = null;
                        } else {
                            bean.selectValue = bean.valueBeen.get(position);
                        }

                        return true;
                    }
                });
            }
        };
        helper = new RefreshHelper(getApplicationContext());
        helper.setRecyclerView(rcList);
        helper.setAdapter(adapter);
        helper.setSwipeRefreshLayout(swipeLayout);

        // Pull-to-refresh and load-more are both off, so the list is filled only once, by the
        // presenter callback.
        helper.setLoadMore(false);
        helper.setRefresh(false);
        presenter.doGetPropertyList(new ISuccess<PropertyBean>() {
            @Override
            public void onSuccess(PropertyBean propertyBean) {
                List<NameBean> list = propertyBean.convertName();
                // Sorts descending by `sort`, and a null or non-numeric value counts as 0. For
                // example, sorts "5", "x" and "3" come out as 5, 3, x.
                Collections.sort(list, new Comparator<NameBean>() {
                    @Override
                    public int compare(NameBean o1, NameBean o2) {
                        int sort2 = 0, sort1 = 0;
                        try {
                            sort2 = Integer.parseInt(o2.sort);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        try {
                            sort1 = Integer.parseInt(o1.sort);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        return sort2 - sort1;
                    }
                });
                // Replaces the adapter's contents with the sorted rows.
                adapter.replaceAll(list);
            }
        }, id);
    }

    @OnClick({R.id.tv_done, R.id.close_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_top:
                finish();
                break;
            case R.id.tv_done:
                // Joins the id strings of all rows with "_" and no trailing separator. For
                // example, rows giving "12", "7" and "3" produce "12_7_3", and zero rows give "".
                StringBuilder builder = new StringBuilder();
                for (int i = 0, size = adapter.getItemCount(), count = 0; i < size; i++) {
                    if (count != 0) {
                        builder.append("_");
                    }
                    builder.append(adapter.getItem(i).getIdString());
                    count++;
                }
                String ids = builder.toString();
                // The launching intent is reused as the result data, so its original extras come
                // back along with "ids".
                Intent intent = getIntent();
                intent.putExtra("ids", ids);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
