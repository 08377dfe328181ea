/*
 * Shows goods to pick for a return, each row with an image, name, count, price and a circular
 * check box. The title bar shows a back arrow and a red 提交 button. The rows come from a list built
 * locally in onCreate and shown in an ExpandableHeightListView through a CommonAdapter.
 */
package com.brivenex.myike.modules.order.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.geekandroid.sdk.ExpandableHeightListView;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.modules.order.domain.ReshipGoods;
import com.brivenex.myike.utils.GlideImageLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * 退单页
 */
public class OrderReshipActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.having_line)
    View havingLine;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.lv_goods)
    ExpandableHeightListView lvGoods;
    @BindView(R.id.cb_just_money)
    CheckBox cbJustMoney;
    @BindView(R.id.cb_change_reship)
    CheckBox cbChangeReship;
    @BindView(R.id.cb_change_goods)
    CheckBox cbChangeGoods;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_reship);
        ButterKnife.bind(this);
        orderId = getExtraString("orderId");
        tvTitle.setText("选择退货商品");
        ivTitleBack.setVisibility(View.VISIBLE);
        havingLine.setVisibility(View.VISIBLE);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("提交");
        tvTitleRight.setTextColor(ContextCompat.getColor(this,R.color.C_EF5152));
        // Three identical entries are built, each with count 10, price 10.2, an empty imageUrl and
        // isChecked false.
        List<ReshipGoods> goods = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ReshipGoods good = new ReshipGoods();
            good.goodsCount = "10";
            good.goodsMoney = "10.2";
            good.goodsName = "商品"+1;
            good.imageUrl = "";
            good.isChecked = false;
            goods.add(good);
        }
        lvGoods.setAdapter(new CommonAdapter<ReshipGoods>(this, R.layout.item_reship_item, goods) {
            @Override
            public void onUpdate(BaseAdapterHelper baseAdapterHelper, ReshipGoods item, int position) {
                // Each row update creates a new GlideImageLoad before setting the image. The count
                // and price are wrapped in text; for example, 10 and 10.2 become 共10件商品 and ￥10.2.
                baseAdapterHelper.setImageLoad(new GlideImageLoad())
                        .setImageUrl(R.id.iv_goods, item.imageUrl)
                        .setText(R.id.tv_reship_goods_name, item.goodsName)
                        .setText(R.id.tv_reship_goods_count, "共" + item.goodsCount + "件商品")
                        .setText(R.id.tv_order_item_goods_money, "￥" + item.goodsMoney);
                // The check box's left drawable is set to the circle selector on every update, and
                // the values 5 and 70 are passed through to setDrawableLeft.
                final CheckBox checkBox = baseAdapterHelper.getView(R.id.cb_reship);
                setDrawableLeft(checkBox, R.drawable.checkbox_circle_selector, 5, 70);
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_right:
                break;
        }
    }
}
