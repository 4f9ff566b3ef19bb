/*
 * Abstract holder for new_card_collect_list: it keeps references to the card's views and to the
 * included discount-label binding. It also declares two bindable inputs, a card-game entry and a
 * discount label, whose setters a subclass implements. Callers create it through inflate, which
 * passes this layout's id to ViewDataBinding.inflateInternal.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.welvezo.youxiaofuksyz01.R;

public abstract class NewCardCollectListBinding extends ViewDataBinding {

    @NonNull
    public final AlwaysMarqueeTextView marqueeName;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView titleText;

    /**
     * Last card passed to setCardGame, or null; getCardGame returns this field directly.
     */
    @Bindable
    public RecommendResultBean.CardGameListBean mCardGame;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView cornerIcon;

    @NonNull
    public final LinearLayout infoContainer;
    
    @NonNull
    public final ImageView tagIcon;

    @NonNull
    public final View dividerView;

    /**
     * Discount input, kept apart from the card, with no getter in this class.
     */
    @Bindable
    public DiscountLabelBean mDiscountLabel;

    /**
     * This is the binding of an included layout rather than a view, and the constructor registers
     * it as a contained binding.
     */
    @NonNull
    public final LayoutDiscountLabelNewBinding discountLabelInclude;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Receives every mapped view in the order a subclass supplies; linearLayout, space and
     * relativeLayout are received but not kept, so they are reachable only through the view tree.
     */
    public NewCardCollectListBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, FrameLayout frameContainer, LayoutDiscountLabelNewBinding discountLabelInclude, ImageView cornerIcon, LinearLayout linearLayout, AlwaysMarqueeTextView marqueeName, TextView titleText, ImageView tagIcon, Space space, TextView subtitleText, RelativeLayout relativeLayout, View dividerView, LinearLayout infoContainer, TextView priceText, TextView sizeText, TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.discountLabelInclude = discountLabelInclude;
        // Registers the discount-label include as a child binding of this one.
        setContainedBinding(this.discountLabelInclude);
        this.cornerIcon = cornerIcon;
        this.marqueeName = marqueeName;
        this.titleText = titleText;
        this.tagIcon = tagIcon;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.infoContainer = infoContainer;
        this.priceText = priceText;
        this.sizeText = sizeText;
        this.timeText = timeText;
    }

    @NonNull
    public static NewCardCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component; the four-argument overload accepts another one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public RecommendResultBean.CardGameListBean getCardGame() {
        return mCardGame;
    }

    public abstract void setCardGame(@Nullable RecommendResultBean.CardGameListBean cardGameListBean);

    public abstract void setDiscountLabel(@Nullable DiscountLabelBean discountLabelBean);

    @Deprecated
    @NonNull
    public static NewCardCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding declared for
        // new_card_collect_list.
        return (NewCardCollectListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_card_collect_list, parent, attachToParent, bindingComponent);
    }
}
