/*
 * Shows one activity's detail as HTML. The id from the launch extras is sent to
 * UserPresenter.doGetActiviyDetail, and the returned string is loaded into the page's WebView.
 * Without extras, the screen closes at once.
 */
package com.brivenex.myike.modules.user.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseAppCompatActivity;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.modules.user.presenter.UserPresenter;

public class ActivityDetailActivity extends BaseAppCompatActivity {


    private UserPresenter presenter;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        if (getExtra() != null) {
            // Bundle.getInt returns 0 when the key is absent, so a bundle without "id" still makes
            // the request, with id 0.
            id = getExtra().getInt("id");
            presenter = new UserPresenter();
            presenter.doGetActiviyDetail(new ISuccess<String>() {
                // The message is loaded as a whole HTML document in UTF-8, and the WebView is
                // looked up again on each success.
                @Override
                public void onSuccess(String message) {
                    ((WebView) findViewById(R.id.wv_activity_detail)).loadData(message, "text/html;charset=utf-8", "utf-8");
                }
            }, id);
        } else {
            finish();
        }
    }

}
