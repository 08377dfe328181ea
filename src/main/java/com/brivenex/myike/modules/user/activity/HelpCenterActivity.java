/*
 * Shows the help center as a vertical list of article titles and opens one in X5WebViewActivity
 * when tapped. onCreate binds the views, then initData sets up the title, the presenter and the
 * RecyclerView. Only after that does getData ask UserPresenter for the list, because it uses that
 * presenter. On success, the top-level entries and every child entry are merged into one flat
 * list, which backs both the adapter and the click handler.
 */
package com.brivenex.myike.modules.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.geekandroid.sdk.DividerItemDecoration;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.X5WebViewActivity;
import com.brivenex.myike.modules.user.domain.HelperCenterList;
import com.brivenex.myike.modules.user.presenter.UserPresenter;

import java.util.List;

public class HelpCenterActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rc_help_center)
    RecyclerView rcHelpCenter;

    private UserPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        ButterKnife.bind(this);
        initData();
        getData();
    }

    private void getData() {
        presenter.doGetHelperList(new ISuccess<HelperCenterList>() {
            @Override
            public void onSuccess(HelperCenterList message) {
                // The returned list is appended to in place, so the adapter and the click lookups
                // both see the merged items.
                final List<HelperCenterList.ListEntity> helpers = message.getList();
                int mCount = message.getChildlist().size();
                // Child groups are added in order after the top-level entries. For example, 2 top
                // items plus child groups of 3 and 1 give 6 rows: the 2, then the 3, then the 1.
                for (int j = 0; j < mCount; j++) {
                    List<HelperCenterList.ChildlistEntity> childList = message.getChildlist().get(j);
                    int cCount = childList.size();
                    for (int k = 0; k < cCount; k++) {
                        // Only the id and title of each child are kept, in a new ListEntity.
                        helpers.add(new HelperCenterList.ListEntity(childList.get(k).getId(), childList.get(k).getTitle()));
                    }
                }
                CommonRecyclerAdapter<HelperCenterList.ListEntity> mAdapter = new CommonRecyclerAdapter<HelperCenterList.ListEntity>
                        (HelpCenterActivity.this, R.layout.item_help_term, helpers) {
                    @Override
                    public void onUpdate(BaseAdapterHelper helper, HelperCenterList.ListEntity item, int position) {
                        helper.setText(R.id.tv_name, item.getTitle());
                    }
                };
                rcHelpCenter.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                        // Passes type 1, the entry's id as extra, and its title to the web view
                        // screen. position indexes the same merged list the adapter shows.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putString("extra", helpers.get(position).getId());
                        bundle.putString("title", helpers.get(position).getTitle());
                        startActivity(X5WebViewActivity.class, bundle);

                    }
                });
            }
        });
    }

    public void initData() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("帮助中心");
        // The presenter is created here, so initData must run before getData.
        presenter = new UserPresenter();
        rcHelpCenter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcHelpCenter.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Declares that the list's own size does not depend on its content, so item changes need
        // not re-measure it.
        rcHelpCenter.setHasFixedSize(true);
    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        finish();
    }
}
