/*
 * check returns true when called under 2000 ms after its previous call; the first call returns
 * false since lastClick starts at 0.
 */
package com.brivenex.myike.component;

public class DoubleClickExit {

    private static final int THRESHOLD = 2000;

    public static long lastClick = 0L;


    public static boolean check() {
        long time = System.currentTimeMillis();
        boolean result = time - lastClick < THRESHOLD;
        lastClick = time;


        return result;
    }

}
