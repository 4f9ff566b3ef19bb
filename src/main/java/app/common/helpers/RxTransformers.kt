package app.common.helpers

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.base.PageData
import io.reactivex.Observable as l_2
import io.reactivex.ObservableSource as q_2
import io.reactivex.ObservableTransformer as r_2
import io.reactivex.disposables.Disposable as b

object RxTransformers {
    fun disposeSubscription(disposable: b?) {
        // Null or already disposed input does nothing.
        disposable?.takeUnless { it.isDisposed }?.dispose()
    }

    fun <T> dataTransformer(): r_2<BaseDataModel<T>, T> = r_2 { unwrapDataModel(it) }

    fun <T> unwrapDataModel(upstream: l_2<BaseDataModel<T>>): q_2<T> = upstream.flatMap { extractData(it) }

    private fun <T> extractData(base: BaseDataModel<T>): q_2<T> =
            if (base.code == 0 ) l_2.just(base.data) else l_2.error(Throwable(base.message))

    fun <T> pageTransformer(): r_2<BasePageModel<T>, PageData<T>> = r_2 { unwrapPageModel(it) }

    fun <T> unwrapPageModel(upstream: l_2<BasePageModel<T>>): q_2<PageData<T>> =
            upstream.flatMap { extractPageData(it) }

    private fun <T> extractPageData(base: BasePageModel<T>): q_2<PageData<T>> {
        // The same rule applies to pages: code 0 emits dataPage, and anything else errors with
        // message.
        return if (base.code == 0 ) l_2.just(base.dataPage) else l_2.error(Throwable(base.message))
    }

}
