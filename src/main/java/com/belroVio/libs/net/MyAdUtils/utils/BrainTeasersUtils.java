/*
 * Asks GetJokPresenter for one random page of riddles: nextInt(MAX_PAGE) + 1 gives a page from 1
 * to 10, which is sent as text.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import com.belroVio.libs.net.iViews.IGetJokView;
import com.belroVio.libs.net.net.GetJokPresenter;

import java.util.Random;

/**
 * 随机取一页脑筋急转弯
 */
public class BrainTeasersUtils {

    //题库的页数
    public static final int MAX_PAGE = 10;

    public static void getJok(IGetJokView view) {
        new GetJokPresenter(view).getJok(String.valueOf(new Random().nextInt(MAX_PAGE) + 1));
    }
}
