/*
 * Provides one shared instance whose methods each build a request through the API service from
 * RetrofitSingleton and return its Observable. Every method names its server action with a string
 * such as "sort.list". Each also applies the same three RxUtils transformers in the same order:
 * rxEmptyHelper, rxErrorHelper, then rxSchedulerHelper. The methods keep no state, so they differ
 * only in action name, arguments and result type.
 */
package com.brivenex.myike.modules.category.model;

import com.brivenex.myike.component.RetrofitSingleton;
import com.brivenex.myike.component.RxUtils;
import com.brivenex.myike.modules.category.domain.CategoryList;
import com.brivenex.myike.modules.category.domain.CategoryMatrix;
import com.brivenex.myike.modules.category.domain.CategorySort;
import com.brivenex.myike.modules.category.domain.KeywordList;
import com.brivenex.myike.modules.launch.domain.IndexAdList;

import rx.Observable;

public class CategoryModel {
    public static CategoryModel getInstance() {
        return CategoryModel.SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so INSTANCE is created
     * lazily and every caller gets the same object without explicit locking.
     */
    private static class SingletonHolder {
        private static final CategoryModel INSTANCE = new CategoryModel();
    }

    /**
     * pid is passed after the action name with no checks, as is depth below.
     */
    public Observable<CategoryList> getCategoryList(int pid) {
        return RetrofitSingleton.getInstance().getApiService().mCategoryListApi("sort.list", pid)
                .compose(RxUtils.<CategoryList>rxEmptyHelper())
                .compose(RxUtils.<CategoryList>rxErrorHelper())
                .compose(RxUtils.<CategoryList>rxSchedulerHelper());
    }

    public Observable<CategoryMatrix> getCategoryMatrixList(int depth) {
        return RetrofitSingleton.getInstance().getApiService().mCategoryMatrixApi("sort.matrix", depth)
                .compose(RxUtils.<CategoryMatrix>rxEmptyHelper())
                .compose(RxUtils.<CategoryMatrix>rxErrorHelper())
                .compose(RxUtils.<CategoryMatrix>rxSchedulerHelper());
    }

    public Observable<CategorySort> getCategorySortList() {
        return RetrofitSingleton.getInstance().getApiService().mGetSortApi("sort.getsort")
                .compose(RxUtils.<CategorySort>rxEmptyHelper())
                .compose(RxUtils.<CategorySort>rxErrorHelper())
                .compose(RxUtils.<CategorySort>rxSchedulerHelper());
    }

    /**
     * Uses the ad action "ad.listsort" and returns the launch module's IndexAdList rather than a
     * category type.
     */
    public Observable<IndexAdList> getListSort() {
        return RetrofitSingleton.getInstance().getApiService().mListSortApi("ad.listsort")
                .compose(RxUtils.<IndexAdList>rxEmptyHelper())
                .compose(RxUtils.<IndexAdList>rxErrorHelper())
                .compose(RxUtils.<IndexAdList>rxSchedulerHelper());
    }
    /**
     * sid and page are passed through to the server unchanged, with no range check.
     */
    public Observable<KeywordList> getKeywordList(int sid, int page) {
        return RetrofitSingleton.getInstance().getApiService().mKeywordsApi("tag.keywords", sid, page)
                .compose(RxUtils.<KeywordList>rxEmptyHelper())
                .compose(RxUtils.<KeywordList>rxErrorHelper())
                .compose(RxUtils.<KeywordList>rxSchedulerHelper());
    }
}
