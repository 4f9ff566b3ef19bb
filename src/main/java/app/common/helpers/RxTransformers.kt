/*
 * Unwraps server envelopes into RxJava streams for use with compose.
 */
package app.common.helpers

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.base.PageData
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable

object RxTransformers {
    fun disposeSubscription(disposable: Disposable?) {
        disposable?.takeUnless { it.isDisposed }?.dispose()
    }

    /**
     * dataTransformer and pageTransformer flatMap each BaseDataModel or BasePageModel: code 0
     * emits the payload (data or dataPage), and any other code emits an error whose message is the
     * envelope's message. Observable.just rejects null in RxJava 2, so a null payload with code 0
     * ends in a NullPointerException error.
     */
    fun <T> dataTransformer(): ObservableTransformer<BaseDataModel<T>, T> = ObservableTransformer { unwrapDataModel(it) }

    fun <T> unwrapDataModel(upstream: Observable<BaseDataModel<T>>): ObservableSource<T> = upstream.flatMap { extractData(it) }

    private fun <T> extractData(base: BaseDataModel<T>): ObservableSource<T> =
            if (base.code == 0 ) Observable.just(base.data) else Observable.error(Throwable(base.message))

    fun <T> pageTransformer(): ObservableTransformer<BasePageModel<T>, PageData<T>> = ObservableTransformer { unwrapPageModel(it) }

    fun <T> unwrapPageModel(upstream: Observable<BasePageModel<T>>): ObservableSource<PageData<T>> =
            upstream.flatMap { extractPageData(it) }

    private fun <T> extractPageData(base: BasePageModel<T>): ObservableSource<PageData<T>> {
        return if (base.code == 0 ) Observable.just(base.dataPage) else Observable.error(Throwable(base.message))
    }

}
