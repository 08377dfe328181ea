/*
 * Builds price strings that start with a yen sign. On the formatPrice path it also enlarges the
 * integer digits of a single price, or of both ends of a dash-separated range, with an
 * AbsoluteSizeSpan. The shorter overloads fill in default sizes (60 for formatPrice, 50 for
 * getBigPriceValue) and hand off to the full versions. convertDp turns that size value into
 * pixels.
 */
package com.brivenex.myike.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

public class PriceFormatUtils {
    /**
     * Puts the full-width yen sign in front of price and wraps the result in a SpannableString;
     * the returned text carries no size span.
     */
    @NonNull
    public static SpannableString getBigPriceValue(String price, int dpValue) {

        String priceString = "\uffe5" + price;

        int start = priceString.indexOf(".") == -1 ? priceString.length() : priceString.indexOf(".");
        return new SpannableString(priceString);
    }

    @NonNull
    public static String componetPrice(double priceStart, double priceEnd) {
        // Equal bounds give one value, otherwise "start-end". String.valueOf(double) always keeps
        // a decimal, so 10 and 12.5 give "10.0-12.5".
        return priceStart == priceEnd ? String.valueOf(priceStart) : priceStart + "-" + priceEnd;
    }

    public static SpannableString formatPrice(Context context,
                                              String priceStr, boolean isLarger) {
        String prefix = "";
        String priceSuffix = "";
        // convertDp turns 60 into 20 times the screen density, in pixels.
        int dpValue = 60;
        return formatPrice(prefix, priceSuffix, context, priceStr, dpValue, isLarger);
    }

    public static SpannableString formatPrice(String prefix, String priceSuffix,
                                              Context context,
                                              String priceStr, boolean isLarger) {
        int dpValue = 60;
        return formatPrice(prefix, priceSuffix, context, priceStr, dpValue, isLarger);
    }

    @NonNull
    public static SpannableString formatPrice(String prefix,
                                              String priceSuffix, Context context,
                                              String priceStr, int dpValue,
                                              boolean isLarger) {

        // With prefix "", priceStr "10.5-20.8" and an empty suffix, this builds "¥10.5-20.8".
        String priceString = prefix + "\u00a5" + priceStr + priceSuffix;
        SpannableString spannablePrice
                = new SpannableString(priceString);
        // The span starts after the prefix, and isLarger also skips the yen sign so only the
        // digits grow. For example, prefix "" with "12.50" gives "¥12.50" and a start of 1.
        int startIndex = prefix.length();
        if (isLarger) {
            startIndex += 1;
        }
        String[] priceValues = priceString.split("-");
        for (int i = 0; i < priceValues.length; i++) {//遍历宝贝价格以,区间,单个,设置大小
            String priceStrItem = priceValues[i];
            if (i == 0) {
                // A piece from split never holds a dash, so without a dot the span runs to the end
                // of the piece. The first piece starts at index 0, so its indices match
                // priceString. In "¥12.50" the dot is at 3, so "12" is enlarged.
                int valueLength = priceStrItem.contains(".") ? priceStrItem.indexOf(".")
                        : priceStrItem.indexOf("-");
                valueLength = valueLength == -1 ? priceStrItem.length() : valueLength;
                spannablePrice.setSpan(new AbsoluteSizeSpan(convertDp(context, dpValue)),
                        startIndex, valueLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (i == 1) {
                // The span starts at the dash, and the +1 covers the dash itself. For
                // "¥10.5-20.8", start is 5 and the dot in "20.8" is at 2, so [5,8) enlarges "-20".
                // Without a dot, the suffix (if any) bounds the digits. Only the first two pieces
                // get spans.
                int start = priceString.indexOf("-");
                int valueLength = priceStrItem.contains(".") ? priceStrItem.indexOf(".")
                        : TextUtils.isEmpty(priceSuffix) ? priceStrItem.length() : priceStrItem.indexOf(priceSuffix);
                valueLength = valueLength == -1 ? priceStrItem.length() : valueLength;
                spannablePrice.setSpan(new AbsoluteSizeSpan(convertDp(context, dpValue)),
                        start, start + valueLength + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannablePrice;
    }

    public static SpannableString getBigPriceValue(String price) {
        return getBigPriceValue(price, 50);
    }

    public static int convertDp(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Divides by 3, scales by density, then truncates: 60 on a density-3 screen gives 60
        // pixels.
        return (int) (dp / 3d * density);
    }

}
