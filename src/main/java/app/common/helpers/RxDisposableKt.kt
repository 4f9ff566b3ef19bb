/*
 * Registers a Disposable with RxBus, keyed by any object.
 */
package app.common.helpers

import com.dalsalor.yiyuan.utils.RxBus
import io.reactivex.disposables.Disposable

fun Disposable.addDisposable(disposable: Any) {
    RxBus.getInstance().addSubscription(disposable, this)
}
