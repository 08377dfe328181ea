/*
 * The coin account screen, which adds code redemption to BaseIkeAccountFragment's header and paged
 * log and uses its own layout. After the base view setup, init builds a confirm dialog. Tapping
 * tv_add_ike_coin shows it, and its positive button sends the entered code through doChange. A
 * successful exchange hides the dialog's tip, shows a toast and reloads page one of the log, while
 * a failure shows the tip instead.
 */
package com.brivenex.myike.modules.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonslibrary.commons.utils.ToastUtils;
import com.brivenex.myike.R;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.LocalCacheUtils;
import com.brivenex.myike.modules.user.domain.ExchangeCoupon;
import com.brivenex.myike.modules.user.presenter.UserPresenter;
import com.brivenex.myike.utils.DialogFactory;
import com.brivenex.myike.utils.IkeCoinDialog;

public class IkeCoinFragment extends BaseIkeAccountFragment {
    @BindView(R.id.tv_add_ike_coin)
    TextView tvAddIkeCoin;
    /**
     * This presenter is separate from the private one in BaseIkeAccountFragment and is set in
     * init.
     */
    private UserPresenter presenter;
    private IkeCoinDialog addDialog;


    public IkeCoinFragment() {
        // Required empty public constructor
    }

    public static IkeCoinFragment newInstance() {
        IkeCoinFragment fragment = new IkeCoinFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public String getValue() {
        return LocalCacheUtils.getInstance().getUserInfo().getCurrency();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // addDialog is set only here, after the base setup, so it exists by the time the click on
        // tv_add_ike_coin has been bound.
        init();
    }

    public void init() {
        presenter = new UserPresenter();
        addDialog = DialogFactory.createIkeConfirm(getActivity());
        addDialog.setPositive(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is passed as entered to doGetChangeCoupon.
                String couponCode = addDialog.getPhoneNumber();
                doChange(couponCode);
            }
        });
    }

    @OnClick(R.id.tv_add_ike_coin)
    public void onAddClick(){
        addDialog.show();
    }

    private void doChange(String couponCode) {
        presenter.doGetChangeCoupon(new ISuccess<ExchangeCoupon>() {
            @Override
            public void onSuccess(ExchangeCoupon data) {
                addDialog.setTipShow(false);
                ToastUtils.show(getApplicationContext(), "兑换成功!");
                // refreshData goes back to page 1, so the log is replaced with the latest entries.
                // The header balance read at creation is not read again.
                refreshData();
            }

            @Override
            public void onFailed(String message) {
                addDialog.setTipShow(true);
            }
        }, couponCode);
    }

    @Override
    public int getLayoutId() {
        // This layout must hold tv_add_ike_coin in addition to every id the base class binds,
        // because IkeCoinFragment_ViewBinding requires it.
        return R.layout.fragment_ike_coin;
    }

    @Override
    public String getTop() {
        return "我的爱科币";
    }

    @Override
    public String getType() {
        return "currency";
    }
}
