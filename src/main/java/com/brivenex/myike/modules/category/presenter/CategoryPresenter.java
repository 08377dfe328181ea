/*
 * Presenter for the category screens. Three methods wrap a CategoryModel request in showProgress,
 * binToLifecycle and a SimpleToastSubscriber, then hand the reply or the error message to an
 * ISuccess view. Two others only bind the model's Observable to the given lifecycle object and
 * return it for the caller to subscribe. CategoryModel is reached through getInstance on each
 * call, and the methods shown keep no fields of their own.
 */
package com.brivenex.myike.modules.category.presenter;

import com.brivenex.myike.base.BasePresenter;
import com.brivenex.myike.component.ISuccess;
import com.brivenex.myike.component.RxUtils;
import com.brivenex.myike.component.SimpleToastSubscriber;
import com.brivenex.myike.modules.category.domain.CategoryList;
import com.brivenex.myike.modules.category.domain.CategoryMatrix;
import com.brivenex.myike.modules.category.domain.CategorySort;
import com.brivenex.myike.modules.category.domain.KeywordList;
import com.brivenex.myike.modules.category.model.CategoryModel;
import com.brivenex.myike.modules.launch.domain.IndexAdList;

import rx.Observable;

public class CategoryPresenter extends BasePresenter {

    /**
     * 获取二级分类，品牌
     *
     * @param view
     * @param id
     */
    @Deprecated
    public void doGetCategoryList(final ISuccess<CategoryList> view, int id) {

        showProgress(view);   //显示等待框

        // The progress shown above is closed in both callbacks: first thing in onNext, and last
        // thing in onError, after the view has been told.
        binToLifecycle(view, CategoryModel.getInstance().getCategoryList(id))
                .subscribe(new SimpleToastSubscriber<CategoryList>() {
                    @Override
                    public void onNext(CategoryList categoryList) {

                        hideProgress();
                        // With a null view the request is still made and the progress still
                        // closed; only the callback is skipped.
                        if (view != null) {
                            view.onSuccess(categoryList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before the view hears of the failure; e.getMessage()
                        // can be null, and onFailed then receives null.
                        super.onError(e);

                        if (view != null) {
                            view.onFailed(e.getMessage());
                        }

                        hideProgress();
                    }
                });
    }


    /**
     * 获取二级分类，品牌，以及搜索关键词列表
     *
     * @param view
     * @param depth
     */
    public void doGetCategoryMatrixList(final ISuccess<CategoryMatrix> view,
                                        int depth) {

        showProgress(view);   //显示等待框

        // Same flow as doGetCategoryList, with depth passed unchanged to the model.
        binToLifecycle(view, CategoryModel.getInstance().getCategoryMatrixList(depth))
                .subscribe(new SimpleToastSubscriber<CategoryMatrix>() {
                    @Override
                    public void onNext(CategoryMatrix categoryMatrix) {

                        hideProgress();
                        if (view != null) {
                            view.onSuccess(categoryMatrix);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        if (view != null) {
                            view.onFailed(e.getMessage());
                        }

                        hideProgress();
                    }
                });
    }


    /**
     * 获取分类列表
     *
     * @param lifecycle
     * @return
     */
    public Observable<CategorySort> doGetCategorySortList(Object lifecycle) {
        // Nothing here subscribes: the model's Observable is only composed with the lifecycle
        // binding and returned, so no progress is shown and the caller handles both the reply and
        // the error.
        return CategoryModel
                .getInstance()
                .getCategorySortList()
                .compose(RxUtils.binToLifecycle(lifecycle));
    }


    /**
     * Works like doGetCategorySortList but uses the model's getListSort, yielding IndexAdList
     * items.
     */
    public Observable<IndexAdList> getListSort(Object lifecycle) {
        return CategoryModel
                .getInstance()
                .getListSort()
                .compose(RxUtils.binToLifecycle(lifecycle));
    }


    /**
     * 获取关键词列表
     *
     * @param view
     * @param sid
     * @param page
     */
    public void doGetKeywordList(final ISuccess<KeywordList> view,
                                 int sid, int page) {

        // sid and page go straight to the model without any checks.
        showProgress(view);   //显示等待框

        // Same progress and callback order as the methods above; a failure reaches the view
        // through onFailed with the throwable's message.
        binToLifecycle(view, CategoryModel.getInstance().getKeywordList(sid, page))
                .subscribe(new SimpleToastSubscriber<KeywordList>() {
                    @Override
                    public void onNext(KeywordList keywordList) {

                        hideProgress();
                        if (view != null) {
                            view.onSuccess(keywordList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        if (view != null) {
                            view.onFailed(e.getMessage());
                        }

                        hideProgress();
                    }
                });
    }
}
