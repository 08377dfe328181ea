/*
 * Shows a grid of sub-categories handed in through the fragment's arguments and opens a different
 * screen for each tapped item, depending on its module. newInstance packs the id, name, service
 * flag and list into a Bundle, and onCreate copies them into fields that onCreateView reads.
 * onCreateView binds the views, switches between the empty message and the content, and fills the
 * grid. A tap reads the item's module string and starts a web page, goods, life-service or
 * nearby-shop activity with the item's id.
 */
package com.brivenex.myike.modules.category.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.geekandroid.sdk.ExpandableHeightGridView;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseApplication;
import com.brivenex.myike.base.BaseFragment;
import com.brivenex.myike.component.X5WebViewActivity;
import com.brivenex.myike.modules.category.domain.CategorySort;
import com.brivenex.myike.modules.category.presenter.CategoryPresenter;
import com.brivenex.myike.modules.goods.activity.GoodsActivity;
import com.brivenex.myike.modules.goods.activity.LifeServiceActivity;
import com.brivenex.myike.modules.shop.activity.NearbyShopListActivity;
import com.brivenex.myike.utils.GlideImageLoad;

import java.util.ArrayList;

public class CategoryListFragment extends BaseFragment {
    @BindView(R.id.gv_category_list)
    ExpandableHeightGridView gvCategoryList;
    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Stays 0 unless categoryId parses as an integer in onCreateView.
     */
    int pid = 0;
    private LayoutInflater inflater;
    private CategoryPresenter presenter;
    private String categoryId = "";
    private String categoryName = "";
    private boolean isService = false;
    /**
     * Replaced in onCreate by the argument list, which is null when the Bundle lacks that key, so
     * onCreateView checks for both null and empty.
     */
    private ArrayList<CategorySort.TopEntity> categorys = new ArrayList<>();

    /**
     * Keys shared by newInstance and onCreate. A key changed in only one place leaves the field at
     * its default.
     */
    private static final String CATEGORYID = "categoryId";
    private static final String CATEGORYNAME = "categoryName";
    private static final String IS_SERVICE = "isService";
    private static final String CATEGORY_LIST = "categoryList";

    /**
     * Use this rather than the constructor: the values go into the fragment's arguments, which
     * Android keeps when it recreates the fragment, and onCreate reads them back.
     */
    public static CategoryListFragment newInstance(String categoryId, String categoryName, boolean isService, ArrayList<CategorySort.TopEntity> category) {
        Bundle args = new Bundle();
        args.putString(CATEGORYID, categoryId);
        args.putString(CATEGORYNAME, categoryName);
        args.putBoolean(IS_SERVICE, isService);
        args.putParcelableArrayList(CATEGORY_LIST, category);
        CategoryListFragment fragment = new CategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates and binds the layout, then shows either the empty message, for a null or empty
     * list, or the grid with its tap handler. The root view is returned in both cases.
     */
    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        final View root = inflater.inflate(R.layout.fragment_category_list, container, false);
        ButterKnife.bind(this, root);

        presenter = new CategoryPresenter();

        if (categorys==null || categorys.isEmpty()) {
            empty_view.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
        } else {
            empty_view.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);
            // For categoryId "12" pid becomes 12. A null, empty or non-numeric id throws, the
            // trace is printed, and pid keeps its value.
            try {
                pid = Integer.valueOf(categoryId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            /*List部分*/
            CommonAdapter<CategorySort.TopEntity> categoryAdapter = new CommonAdapter<CategorySort.TopEntity>(getContext(), R.layout.item_list_category, categorys) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, CategorySort.TopEntity item, int position) {
                    helper.setImageLoad(new GlideImageLoad()).setText(R.id.tv_category_name, item.getName()).setImageUrl(R.id.iv_category, item.getImage_url());
                }
            };
            gvCategoryList.setAdapter(categoryAdapter);

            gvCategoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The literal-first equals lets a null module fall through. Modules other than
                    // the four listed do nothing on tap.
                    if ("communication".equals(categoryAdapter.getItem(position).getModule())) {
                        String url;
                        // Id "581" opens the contract page, and any other communication id opens
                        // the diagnosis page. Both put the id in the sid query parameter.
                        if (categoryAdapter.getItem(position).getId().equals("581")) {
                            url = BaseApplication.HOST + "?m=api&v=communication.contract&sid=" + categoryAdapter.getItem(position).getId();
                        } else {
                            url = BaseApplication.HOST + "?m=api&v=communication.diagnosis&sid=" + categoryAdapter.getItem(position).getId();
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("extra", url);
                        startActivity(X5WebViewActivity.class, bundle);
                    } else if ("goods".equals(categoryAdapter.getItem(position).getModule())) {
                        Bundle bundle = new Bundle();
                        // The id must be numeric here, since it is parsed to an int before being
                        // passed under "id".
                        bundle.putInt("id", Integer.valueOf(categorys.get(position).getId()));
                        bundle.putBoolean("second", true);
                        startActivity(GoodsActivity.class, bundle);
                    } else if ("service".equals(categoryAdapter.getItem(position).getModule())) {
                        Bundle bundle = new Bundle();
                        // The service screen receives the id as a string under "sortId", while the
                        // nearby-shop branch below uses the same key with an int.
                        bundle.putString("sortId", categorys.get(position).getId());
                        bundle.putBoolean("second", true);
                        startActivity(LifeServiceActivity.class, bundle);
                    } else if ("around".equals(categoryAdapter.getItem(position).getModule())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("sortId", Integer.valueOf(categorys.get(position).getId()));
                        startActivity(NearbyShopListActivity.class, bundle);
                    }
                }
            });
        }

        return root;
    }

    /**
     * Copies the arguments into fields. With no arguments the defaults stay: an empty id and name,
     * false, and an empty list.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getString(CATEGORYID);
            categoryName = getArguments().getString(CATEGORYNAME);
            isService = getArguments().getBoolean(IS_SERVICE);
            categorys = getArguments().getParcelableArrayList(CATEGORY_LIST);
        }
    }
}
