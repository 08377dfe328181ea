/*
 * Shows a two-pane category screen: a side list of top-level categories and a detail pane holding
 * one CategoryListFragment per category. Once the presenter delivers a CategorySort, one child
 * fragment is built per top entry, the row whose id matches BaseApplication.getSelectPosition() is
 * flagged, and that row's fragment is added to the pane. Selection is held in each entry's
 * isSelected flag plus the static selectedPosition. The adapter's onUpdate calls jumpFragment for
 * the flagged row, so changing the flags and calling notifyDataSetChanged is what switches panes.
 * onResume and saved state reapply the selection later.
 */
package com.brivenex.myike.modules.launch.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseApplication;
import com.brivenex.myike.base.BaseFragment;
import com.brivenex.myike.component.SimpleToastSubscriber;
import com.brivenex.myike.modules.category.domain.CategorySort;
import com.brivenex.myike.modules.category.fragment.CategoryListFragment;
import com.brivenex.myike.modules.category.presenter.CategoryPresenter;
import com.brivenex.myike.modules.goods.activity.SearchActivity;
import com.brivenex.myike.modules.launch.activity.MainActivity;
import com.brivenex.myike.modules.shop.activity.NearbyShopListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：分类
 */

public class TabCategoryFragment extends BaseFragment {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.lv_category)
    ListView lvCategory;
    @BindView(R.id.fl_category_detail)
    FrameLayout fl_category_detail;

    /**
     * Static, so this index is shared by every instance of the fragment and outlives a single
     * view; it indexes both categoryFragments and the top list, which share one order.
     */
    private static int selectedPosition = 0;
    /**
     * The child fragment now visible in fl_category_detail.
     */
    protected Fragment currentFragment;
    /**
     * Filled in the order of CategorySort.getTop(), so index i here is the pane for list row i.
     */
    protected List<CategoryListFragment> categoryFragments = new ArrayList<>();
    private CommonAdapter<CategorySort.TopEntity> categoryAdapter;
    CategoryPresenter presenter;
    /**
     * Bundle key under which onSaveInstanceState stores selectedPosition and onViewStateRestored
     * reads it back.
     */
    private String SELECTED_POSITION = "position";

    public TabCategoryFragment() {

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A null bundle means a fresh start, so the current static index is kept.
        if (savedInstanceState !=null){
            selectedPosition = savedInstanceState.getInt(SELECTED_POSITION);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_tab_category, container, false);
        ButterKnife.bind(this, view);

        //绘制图标
        setDrawableRight(tvTitleRight, R.mipmap.dot_more, 10, 60);
        setDrawableLeft(tvTitle, R.mipmap.search_small_icon, 10, 50);

        // All list and pane setup happens in onNext below, so until the category data arrives the
        // list stays empty and no child fragment is added.
        presenter = new CategoryPresenter();

        //获取分类列表数据
        presenter.doGetCategorySortList(this).subscribe(new SimpleToastSubscriber<CategorySort>() {

            @Override
            public void onNext(final CategorySort t) {

                final List<CategorySort.TopEntity> parentCategory = t.getTop();
                for (int i = 0; i < parentCategory.size(); i++) {

                    // Children are looked up in the getChild() map by the parent's id; the cast
                    // needs the stored value to be an ArrayList.
                    ArrayList<CategorySort.TopEntity> subCategory = (ArrayList<CategorySort.TopEntity>)
                            t.getChild().get(parentCategory.get(i).getId());
                    CategorySort.TopEntity categoryItem = parentCategory.get(i);
                    // The row whose id equals the id kept in BaseApplication becomes the selected
                    // one; every other row is cleared.
                    if(BaseApplication.getSelectPosition().equals(parentCategory.get(i).getId()))
                    {
                        selectedPosition = i;
                         categoryItem.isSelected = true;
                    }else{
                        categoryItem.isSelected = false;
                    }

                    // The third argument is true only for the last top entry: with four entries,
                    // index 3 gets true and indexes 0 to 2 get false.
                    categoryFragments.add(CategoryListFragment.newInstance(
                            categoryItem.getId(),
                            categoryItem.getName(),
                            i == parentCategory.size() - 1,
                            subCategory
                    ));
                }

                // With no match, the row at selectedPosition (the first, or the one kept from before)
                // is shown as selected, as its pane is. After a match this flags that row again.
                parentCategory.get(selectedPosition).isSelected = true;
                //添加fragment
                if (currentFragment == null) {
                    // Set only when no pane is shown yet, so an existing currentFragment is kept.
                    currentFragment = categoryFragments.get(selectedPosition);
                }

                // Adding a fragment that is already attached makes the transaction fail, hence the
                // isAdded check.
                if (!currentFragment.isAdded()) {
                    getChildFragmentManager()
                            .beginTransaction()
                            .add(R.id.fl_category_detail, currentFragment)
                            .commit();
                }

                //设置分类列表
                categoryAdapter = new CommonAdapter<CategorySort.TopEntity>(
                        getContext(),
                        R.layout.item_side_category,
                        parentCategory
                ) {
                    @Override
                    public void onUpdate(BaseAdapterHelper helper, CategorySort.TopEntity item, int position) {
                        helper.setText(R.id.tv_category_name, item.getName());
                        helper.getView(R.id.iv_indicator).setVisibility(item.isSelected ? View.VISIBLE : View.INVISIBLE);

                        // Drawing the flagged row is what switches the detail pane; jumpFragment
                        // does nothing when that fragment is already current, so repeated redraws
                        // start no extra transactions.
                        if (item.isSelected) {

                            CategoryListFragment newFragment = categoryFragments.get(selectedPosition);
                            jumpFragment(currentFragment, newFragment);

                            helper.getView(R.id.ll_category).setBackgroundColor(
                                    ContextCompat.getColor(getContext(), R.color.C_FFFFFF));
                            ((TextView) helper.getView(R.id.tv_category_name)).setTextColor(
                                    ContextCompat.getColor(getContext(), R.color.C_EF5152));
                        } else {
                            helper.getView(R.id.ll_category).setBackgroundColor(
                                    ContextCompat.getColor(getContext(), R.color.C_F0F0F1));
                            ((TextView) helper.getView(R.id.tv_category_name)).setTextColor(
                                    ContextCompat.getColor(getContext(), R.color.C_3C3C3C));
                        }
                    }
                };

                lvCategory.setAdapter(categoryAdapter);
                lvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A row named 周边门店 opens NearbyShopListActivity instead of a pane, and the
                        // selection is left unchanged.
                        if(parentCategory.get(position).getName().equals("周边门店")){
                            startActivity(NearbyShopListActivity.class);
                            return;
                        }

                        // When the row view has a tag the pane is switched at once; otherwise the
                        // switch happens when notifyDataSetChanged below redraws the newly flagged
                        // row.
                        if (view.getTag() != null) {
                            CategoryListFragment newFragment = categoryFragments.get(position);
                            jumpFragment(currentFragment, newFragment);

                        }
                        // The old row's flag is cleared before the new one is set, so only one row
                        // stays flagged; moving from row 0 to row 2 clears 0, sets 2, then
                        // redraws.
                        CategorySort.TopEntity selectedCategory = parentCategory.get(selectedPosition);
                        selectedCategory.isSelected = false;

                        selectedPosition = position;
                        selectedCategory = parentCategory.get(selectedPosition);
                        selectedCategory.isSelected = true;
                        categoryAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)getActivity()).changeStatusBarColor(false);

        // The adapter exists only after the category data has arrived, so before that there is
        // nothing to reselect.
        if(categoryAdapter != null){
            int count = categoryAdapter.getCount();
            int selectPosition = selectedPosition;
            // Clears every flag and picks the row whose id matches the id stored in
            // BaseApplication, falling back to the current selectedPosition; with five rows and a
            // match at index 3 the result is 3.
            for (int i = 0; i < count; i++) {
                categoryAdapter.getItem(i).setSelected(false);
                if(categoryAdapter.getItem(i).getId().equals(BaseApplication.getSelectPosition())){
                    selectPosition = i;
                }
            }
            categoryAdapter.getItem(selectPosition).setSelected(true);
            selectedPosition = selectPosition;
            categoryAdapter.notifyDataSetChanged();
        }
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SELECTED_POSITION, selectedPosition);
    }

    /**
     * Makes distFragment the visible pane by hiding lastFragment, then adding distFragment to
     * fl_category_detail on first use or showing it if already attached, so each child keeps its
     * state between switches.
     */
    public void jumpFragment(Fragment lastFragment, Fragment distFragment) {

        if (currentFragment != distFragment) {

            currentFragment = distFragment;
            FragmentTransaction transaction = getChildFragmentManager()
                    .beginTransaction();

            if (!distFragment.isAdded()) {

                transaction.hide(lastFragment).add(R.id.fl_category_detail, distFragment).commit();
            } else {
                transaction.hide(lastFragment).show(distFragment).commit();
            }
        }
    }

    /**
     * The back icon does nothing here; tapping the title opens SearchActivity.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                break;
            case R.id.tv_title:
                startActivity(SearchActivity.class);
                break;
        }
    }
}
