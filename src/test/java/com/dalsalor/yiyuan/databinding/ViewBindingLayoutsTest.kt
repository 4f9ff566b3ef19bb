/*
 * Checks view bindings whose layouts are not in the data binding mapper. Each listed class is
 * inflated by reflection through its static inflate method. The binding's root and every public
 * non-static View field must then be non-null, and each failure message names the binding class
 * and field.
 */
package com.dalsalor.yiyuan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.welvezo.youxiaofuksyz01.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class ViewBindingLayoutsTest {
    @Test
    fun everyViewBindingOutsideTheMapperFindsItsViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val parent = FrameLayout(context)
        val bindings = listOf(
            FragmentClassifyBinding::class, FragmentCommunityCommentBinding::class, FragmentEmptyBinding::class,
            FragmentGameInfoBannerBinding::class, FragmentHomeFocusActivitiesBinding::class,
            ActivityBindGameAccountBinding::class, CardRankLisLayoutBinding::class, DialogGameRecommendBinding::class,
            ItemAsdfBinding::class, ItemGameInformationBinding::class, ItemRecommendTipBinding::class,
            LayoutPlayingGameJumpItemBinding::class, MoneyCardLotteryItemBinding::class,
            NimAttachGameInfoItemBinding::class, TipsNameChartGameDialogBinding::class
        )
        for (type in bindings) {
            // Looks up inflate(LayoutInflater, ViewGroup, boolean); the primitive boolean class is
            // needed for the lookup to match that signature.
            val inflate = type.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            // The receiver is null because the method is static; the parent is passed with
            // attachToParent false, so the view stays detached.
            val binding = inflate.invoke(null, LayoutInflater.from(context), parent, false) as ViewBinding
            assertNotNull(type.simpleName, binding.root)
            // Only instance fields typed as a View are checked; static fields do not belong to a
            // binding instance.
            for (field in type.java.fields.filter { View::class.java.isAssignableFrom(it.type) && !Modifier.isStatic(it.modifiers) }) {
                assertNotNull(type.simpleName + "." + field.name, field.get(binding))
            }
        }
    }
}
