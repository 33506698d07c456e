/*
 * Pairs a generic presenter, which attaches and detaches a view, with a base view that reports
 * errors and completion.
 */
package com.zaldevex.reader.view.base;

public interface BaseContract {
    public interface BasePresenter<T> {
        void attachView(T view);
        void detachView();
    }

    public interface BaseView {
        void showError();
        void complete();
    }
}
