/*
 * Hosts a web page in a lazily created fragment and turns some URLs the page opens into native
 * actions. These are closing the screen, opening an address picker, starting a CenterFastPay
 * alipay or wxpay payment or a PaymentTask, and reporting a paid order. The URL listener matches
 * prefixes under BaseApplication.HOST and records orderId from the payment URLs. onActivityResult
 * then either loads the URL the picker returns or sends the stored orderId to PayResultActivity
 * and closes the host activity. The helper that owns the web view is created in onCreateViewLazy
 * and released in onDestroy.
 */
package com.brivenex.myike.component;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bestpay.app.PaymentTask;
import com.commonslibrary.commons.utils.ToastUtils;
import com.alrara.sdk.pay.impl.CenterFastPay;
import com.alrara.sdk.pay.impl.CenterPayParameters;
import com.alrara.sdk.pay.impl.CenterPayResult;
import com.alrara.sdk.pay.impl.CenterPayType;
import com.brivenex.myike.R;
import com.brivenex.myike.base.BaseApplication;
import com.brivenex.myike.base.LazyFragment;
import com.brivenex.myike.modules.order.activity.PayResultActivity;
import com.brivenex.myike.modules.user.activity.ReceiveAddressActivity;
import com.brivenex.myike.view.webview.X5WebView;
import com.brivenex.myike.view.webview.X5WebViewHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class X5WebViewFragment extends LazyFragment {

    /**
     * Created by the helper inside llGoodDetail and null until onCreateViewLazy runs, so loadUrl,
     * loadHtml and setUrl need that method to have run first.
     */
    protected X5WebView webView;


    /**
     * Kept so that onDestroy can release the web view it built.
     */
    X5WebViewHelper helper;
    @BindView(R.id.ll_good_detail)
    public FrameLayout llGoodDetail;
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setContentView(R.layout.fragment_good_detail);

        // The layout must be set first, because ButterKnife looks up llGoodDetail in contentView,
        // and helper.set needs that container.
        ButterKnife.bind(this, contentView);

        helper = new X5WebViewHelper();
        webView = helper.set(getActivity(),llGoodDetail);

        // Tests each prefix in order and acts on the first that matches; URLs that match no prefix
        // are ignored here.
        helper.setOnLoadingListener(new X5WebView.OverrideUrlLoadingListener() {
            @Override
            public void onLoad(String url) {

                // Only an exact match closes the host activity.
                if(url.equals(BaseApplication.HOST + "backApp")){
                        getActivity().finish();

                } else if(url.startsWith(BaseApplication.HOST + "A")){

                    // The rest of the URL after the prefix is URL-encoded JSON, so HOST +
                    // "A%7B%7D" passes "{}" under key json, and the picked URL comes back in
                    // onActivityResult under this.requestCode.
                    String urlencoderJson = url.substring((BaseApplication.HOST + "A").length());
                    String json;
                    try {
                        json = URLDecoder.decode(urlencoderJson,"utf-8");
                        Bundle b = new Bundle();
                        b.putString("json", json);

                        Intent intent = new Intent(getActivity(),ReceiveAddressActivity.class);
                        intent.putExtras(b);
                        startActivityForResult(intent,requestCode);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }else if(url.startsWith(BaseApplication.HOST + "alipayapp")){

                    // The payload after the prefix and underscore is orderId, '#', then the order
                    // data, so "alipayapp_42#info" gives orderId "42" and info "info"; it must
                    // contain '#'.
                    String urlencoderContent = url.substring((BaseApplication.HOST + "alipayapp_").length());
                    orderId = urlencoderContent.substring(0,urlencoderContent.indexOf("#"));
                    try {

                        String json = urlencoderContent.substring(urlencoderContent.indexOf("#") + 1);

                        // The order info goes to the SDK as it stands, without URL-decoding.
                        new CenterFastPay.Builder(getActivity())
                                .alipay(true)
                                .orderInfo(json)
                                .build().startPay();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if(url.startsWith(BaseApplication.HOST + "weixinapp")){
                    String urlencoderContent = url.substring((BaseApplication.HOST + "weixinapp_").length());
                    orderId = urlencoderContent.substring(0,urlencoderContent.indexOf("#"));
                    try {

                        String json = urlencoderContent.substring(urlencoderContent.indexOf("#") + 1);
                        // Here, unlike the alipay branch, the part after '#' is URL-decoded before
                        // it is parsed as JSON.
                        json = URLDecoder.decode(json,"utf-8");

                        try {
                            JSONObject jsonObject = new JSONObject(json);

                            // optString yields an empty string for an absent key, so missing
                            // fields reach the SDK as empty values rather than failing here.
                            String appId = jsonObject.optString("appid");
                            String partnerId = jsonObject.optString("partnerid"); //商户号
                            String prepayId = jsonObject.optString("prepayid");
                            String packageValue = jsonObject.optString("package");
                            String nonceStr = jsonObject.optString("noncestr");
                            String timeStamp = jsonObject.optString("timestamp");
                            String sign = jsonObject.optString("sign");

                            CenterPayParameters.setWxMchId(partnerId);

                           new CenterFastPay.Builder(getActivity())
                                    .wxpay(true)
                                    .appId(appId)
                                    .partnerId(partnerId)
                                    .prepayId(prepayId)
                                    .packageValue(packageValue)
                                    .nonceStr(nonceStr)
                                    .timeStamp(timeStamp)
                                    .sign(sign)
                                    .build().startPay();

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }else if(url.startsWith(BaseApplication.HOST + "yizhifuapp")){

                    String urlencoderContent = url.substring((BaseApplication.HOST + "yizhifuapp_").length());
                    orderId = urlencoderContent.substring(0,urlencoderContent.indexOf("#"));
                    try {

                        String json = urlencoderContent.substring(urlencoderContent.indexOf("#") + 1);

                        PaymentTask paymentTask = new PaymentTask(getActivity());
                        // The payload after '#' is URL-decoded as UTF-8 before it is handed to
                        // PaymentTask.
                        paymentTask.pay(URLDecoder.decode(json, "UTF-8"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }else if(url.startsWith(BaseApplication.HOST + "?m=api&v=order.orderpayed&")){
                    try {
                        // The whole URL is split on '&' and '=', so the id parameter is found by
                        // its key. A missing id makes toString throw, the catch swallows it, and
                        // no result page opens.
                        Map<String,Object> mapParam = getUrlParams(url);
                        orderId = mapParam.get("id").toString();
                        paySuccess(true,orderId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        load();
    }

    /**
     * Keeps only pieces that contain exactly one '=', with values not decoded and a later
     * duplicate key overwriting an earlier one; for example "a=1&b=&c=2=3&a=4" gives {a=4}, since
     * "b=" splits into one part.
     */
    public static Map<String,Object> getUrlParams(String param) {
        Map<String,Object> map = new HashMap<String,Object>();
        // Empty or null input gives an empty map; "".equals is null-safe, so the null check after
        // it is still reached.
        if ("".equals(param)||param==null) {
            return map;
        }
        String[] params = param.split("&");
        for (int i = 0; i < params.length; i++) {
            String[] p = params[i].split("=");
            if (p.length == 2) {
                map.put(p[0], p[1]);
            }
        }
        return map;
    }



    /**
     * 对每个键值对的值做 URL 编码，跳过格式不符的项
     */
    public static String getAliString(String param){

        StringBuilder result = new StringBuilder();
        String[] params = param.split("&");
        for (int i=0;i < params.length;i++) {
            String[] value = params[i].split("=");
            if (value.length != 2) {
                continue;
            }
            // The separator goes in only between kept pairs, so "a=x y&b&c=1" gives "a=x+y&c=1"
            // with no stray '&'.
            if (result.length() != 0) {
                result.append("&");
            }
            result.append(value[0]).append("=");
            try{
                result.append(URLEncoder.encode(value[1],"utf-8"));
            }catch (UnsupportedEncodingException e){
                e.printStackTrace();
            }
        }

        return result.toString();

    }

    //处理地址选择和支付结果的返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The field shadows the parameter here, hence this.requestCode. A null intent skips this
        // branch, and the call then falls through to the later ones.
        if (requestCode == this.requestCode && data != null) {
            String url = data.getStringExtra("url");
            loadUrl(url);

        }else if(requestCode == CenterPayType.REQUEST_CODE && resultCode == CenterPayType.RESULT_CODE){
            if(data!=null){
                CenterPayResult centerPayResult = data.getParcelableExtra(CenterPayType.RESULT_KEY);

                // Code 9000 opens the success page and 4000 the failure page; 6001 and any other
                // code show the SDK message and close the screen.
                if(centerPayResult.getCode().equals("9000")){
                    paySuccess(true,orderId);
                }else if(centerPayResult.getCode().equals("6001")){
                    ToastUtils.show(getActivity(),centerPayResult.getMessage());
                    getActivity().finish();
                }else if(centerPayResult.getCode().equals("4000")){
                    //订单支付失败
                    paySuccess(false,orderId);

                }else{
                    ToastUtils.show(getActivity(),centerPayResult.getMessage());
                    getActivity().finish();
                }
            }

        }else if (requestCode == 1000) {
            String result = data != null ? data.getStringExtra("result") : null;
            if (resultCode == Activity.RESULT_OK)
                paySuccess(true,orderId);

            else
                paySuccess(false,orderId);

            result = TextUtils.isEmpty(result) ? "" : result;
            String status = String.format("resultCode:%s;result：%s", resultCode, result);
            Toast.makeText(getActivity(), status, Toast.LENGTH_SHORT).show();

        }
        // Passed on to super for every request code, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens PayResultActivity with the outcome flag and order id, then finishes the host activity,
     * so the web screen is gone once a result shows.
     */
    private void paySuccess(boolean isSuccess,String orderId){

        Bundle bundle = new Bundle();
        bundle.putBoolean("isSuccess",isSuccess);
        bundle.putString("orderId",orderId);

        startActivity(PayResultActivity.class,bundle);
        getActivity().finish();
    }

    public void loadHtml(String body){
        // Loads the wrapped body as UTF-8 HTML.
        webView.loadData(getHtmlData(body), "text/html;charset=utf-8", "utf-8");
    }

    public void loadUrl(String url){
        webView.loadUrl(url);
    }

    /**
     * An empty hook, called at the end of onCreateViewLazy once the web view and URL listener
     * exist; as a public method, a subclass can override it to load the first page.
     */
    public void load(){

    }

    private String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width and blocks zoom; the style keeps
        // images within the screen width and their aspect ratio.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * Hex digits in upper case, indexed by nibble value in encode.
     */
    final String digits="0123456789ABCDEF";
    /**
     * Compared against in onActivityResult to tell the address picker's result apart from payment
     * results.
     */
    private final int requestCode = 0x7A;

    /**
     * Keeps ASCII letters, digits and ".-*_", and turns every byte of any other char, in the
     * platform default charset, into %XX; so "a b" gives "a%20b", not "a+b" as URLEncoder would.
     */
    public String encode(String s) {
        StringBuilder sb=new StringBuilder(s.length()+16);
        for(int i=0;i<s.length();i++) {
            char c=s.charAt(i);
            if((c>='a' && c<='z') || (c>='A' && c<='Z') || (c>='0' && c<='9') || ".-*_".indexOf(c)>-1) {
                sb.append(c);
            }
            else {
                byte[] bytes=new String(new char[] {c}).getBytes();
                for(int j=0;j<bytes.length;j++) {
                    sb.append('%');
                    // Masking before the shift drops sign extension, so byte 0xC3 gives high
                    // nibble 12 ('C') and low nibble 3.
                    sb.append(digits.charAt((bytes[j] & 0xf0) >>4));
                    sb.append(digits.charAt(bytes[j] & 0xf));
                }
            }
        }
        return sb.toString();
    }
    /**
     * 排序生成请求参数
     */
    public static String buildOrderParam(Map<String, Object> paramMap) {
        // Sorts the keys for a fixed order and encodes each value as UTF-8; {b="x y", a=1} gives
        // "a=1&b=x+y". The map must be non-empty with non-null values, since no keys makes
        // keys.get(-1) throw.
        List<String> keys = new ArrayList<String>(paramMap.keySet());
        Collections.sort(keys);
        StringBuilder stringBuilder = new StringBuilder();
        // The loop stops one key short, so the last pair is appended after it with no trailing
        // '&'.
        for (int i=0;i < keys.size()-1;i++) {
            String key = keys.get(i);
            stringBuilder.append(buildKeyValue(key, paramMap.get(key).toString(), true));
            stringBuilder.append("&");
        }
        // 拼接时，不包括最后一个&字符
        String lastKey = keys.get(keys.size()-1);
        stringBuilder.append(buildKeyValue(lastKey, paramMap.get(lastKey).toString(), true));
        return stringBuilder.toString();
    }

    /**
     * 拼接键值对
     */
    private static String buildKeyValue(String key, String value, boolean isEncode) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(key);
        stringBuilder.append("=");
        if (isEncode) {
            try {
                stringBuilder.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // If encoding fails, the raw value is used instead.
                stringBuilder.append(value);
            }
        } else {
            stringBuilder.append(value);
        }
        return stringBuilder.toString();
    }

    /**
     * Set by each payment URL branch and read when a result arrives, so it holds the id from the
     * latest payment URL; it is empty until then.
     */
    String orderId = "";

    public void setUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        // helper is still null if the fragment is destroyed before onCreateViewLazy has run.
        if (helper != null) {
            helper.destory();
        }
        super.onDestroy();
    }
}
