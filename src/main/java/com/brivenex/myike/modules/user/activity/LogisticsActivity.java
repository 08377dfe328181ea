/*
 * Shows the tracking steps of one order, whose id arrives in the extras under oid. onCreate sets
 * up the title bar, then asks OrderPresenter for the steps, and only when they arrive is the row
 * adapter created and set on the RecyclerView. Each step carries isHead and isBottom flags that
 * decide the row's look: the head step shows a header block, highlighted address text and the
 * selected icon, and the bottom step hides the connecting line.
 */
package com.brivenex.myike.modules.user.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.base.BaseCompat;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.modules.order.domain.Logistics;
import com.brivenex.myike.modules.order.presenter.OrderPresenter;
import com.brivenex.myike.utils.RefreshHelper;

import java.util.List;

/**
 * 物流追踪页面
 */
public class LogisticsActivity extends BaseAppCompatActivity
{
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.having_line)
    View havingLine;
    @BindView(R.id.rc_logistics)
    RecyclerView rcLogistics;
    private OrderPresenter presenter;
    private String oid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);

        // Without an intent or extras there is no order id, so the screen closes and returns
        // before any view setup or request.
        if(getIntent() == null || getExtra() == null){
            finish();
            return;
        }

        presenter = new OrderPresenter();

        // Passed as the order id to the tracking request below.
        oid = getExtraString("oid");

        ivTitleBack.setVisibility(View.VISIBLE);
        havingLine.setVisibility(View.VISIBLE);
        tvTitle.setText("查看物流");

        presenter.doOrderTracking(new ISuccess<List<Logistics.DataEntity.OrderEntity.StepsEntity.StepEntity>>()
        {
            @Override
            public void onSuccess(List<Logistics.DataEntity.OrderEntity.StepsEntity.StepEntity> result)
            {
                // Created once per response; supplies setDrawableLeft for the step icons.
                final BaseCompat compat = new BaseCompat(LogisticsActivity.this);
                // The helper only gets the RecyclerView; the adapter below is set on the view
                // directly, built with the response list.
                RefreshHelper helper = new RefreshHelper(LogisticsActivity.this);
                helper.setRecyclerView(rcLogistics);
                rcLogistics.setAdapter(new CommonRecyclerAdapter<Logistics.DataEntity.OrderEntity.StepsEntity.StepEntity>(LogisticsActivity.this
                        , R.layout.item_logistics, result)
                {
                    @Override
                    public void onUpdate(BaseAdapterHelper helper, Logistics.DataEntity.OrderEntity.StepsEntity.StepEntity item, int position)
                    {
                        // The carrier label is fixed text and the waybill number gets a label
                        // prefix; the status field is emptied and hidden on every row.
                        helper.setText(R.id.item_logistics_address, item.getAcceptAddress())
                                .setText(R.id.item_logistics_time, item.getAcceptTime())
                                .setText(R.id.logistics_name, "宅急送")
                                .setText(R.id.logistics_deal_number, "运单号：" + item.orderNo)
                                .setText(R.id.logistics_status, "");
                        helper.setVisible(R.id.logistics_status, false);

                        // The header block shows only on the head step.
                        helper.setVisible(R.id.rl_top, item.isHead);

                        TextView logo = helper.getView(R.id.item_logistics_icon);
                        View gapLine = helper.getView(R.id.gap_line);
                        TextView address = helper.getView(R.id.item_logistics_address);

                        // The bottom step has no line below it, so the timeline ends there.
                        if (item.isBottom) {
                            gapLine.setVisibility(View.GONE);
                        } else {
                            gapLine.setVisibility(View.VISIBLE);
                        }

                        // The head step uses the C_EF5152 color and the selected icon; every other
                        // step uses C_3C3C3C and the normal icon.
                        if (item.isHead) {
                            address.setTextColor(ContextCompat.getColor(LogisticsActivity.this, R.color.C_EF5152));
                            compat.setDrawableLeft(logo, R.mipmap.logistics_select, 0, 70);
                        } else {
                            address.setTextColor(ContextCompat.getColor(LogisticsActivity.this, R.color.C_3C3C3C));
                            compat.setDrawableLeft(logo, R.mipmap.logistics_normal, 0, 70);
                        }
                    }
                });
            }
        }, oid);
    }

    @OnClick(R.id.iv_title_back)
    public void onClick()
    {
        // Bound to the title back arrow; closes the screen.
        finish();
    }
}
