/*
 * Implements the game info binding by mapping the inflated view tree into numbered slots, handing
 * them to the parent constructor, and driving rebinds through a bit mask of dirty flags. Setters
 * for the two bindable variables store the value, set their bit and request a rebind.
 * executeBindings snapshots and clears the mask, forwards only the changed values into the
 * included gameinfoItem, then lets all three included bindings run their own pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner reach the three included bindings as
 * well, keeping them in step with this one.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welvezo.youxiaofuksyz01.R;

/**
 * Binding slots run from 0 to 37: 0 is the FrameLayout root, 1 and 2 host the includes, 3, 4 and 37
 * are the included bindings, and 5 to 36 are views with ids.
 */
public class FragmentGameInfoBindingImpl extends FragmentGameInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 38 must match the slot count given to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // Slot 1, the LinearLayout later passed as llBottom, hosts two includes placed in slots 3
        // and 37; names, slots and layout ids are parallel arrays and must stay the same length.
        sIncludes.setIncludes(1, 
            new String[] {"gameinfo_item", "gameinfo_info_v2"},
            new int[] {3, 37},
            new int[] {R.layout.gameinfo_item, R.layout.gameinfo_info_v2});
        // Slot 2, the RelativeLayout passed as rlSummary, hosts item_expend_more in slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"item_expend_more"},
            new int[] {4},
            new int[] {R.layout.item_expend_more});
        // Maps each view id to its slot; mapBindings places each matching view at that index of
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.fragmentBanner, 6);
        sViewsWithIds.put(R.id.tv_title_owner_welfare, 7);
        sViewsWithIds.put(R.id.cl_welfare, 8);
        sViewsWithIds.put(R.id.rv_welfare, 9);
        sViewsWithIds.put(R.id.ll_welfare_more, 10);
        sViewsWithIds.put(R.id.tv_welfare_more, 11);
        sViewsWithIds.put(R.id.tv_bt_title, 12);
        sViewsWithIds.put(R.id.rv_welfare_content, 13);
        sViewsWithIds.put(R.id.ll_comment, 14);
        sViewsWithIds.put(R.id.tv_comment, 15);
        sViewsWithIds.put(R.id.tv_source, 16);
        sViewsWithIds.put(R.id.tv_hint, 17);
        sViewsWithIds.put(R.id.tv_source_rule, 18);
        sViewsWithIds.put(R.id.pb_no_1, 19);
        sViewsWithIds.put(R.id.pb_no_2, 20);
        sViewsWithIds.put(R.id.pb_no_3, 21);
        sViewsWithIds.put(R.id.pb_no_4, 22);
        sViewsWithIds.put(R.id.pb_no_5, 23);
        sViewsWithIds.put(R.id.list_comment, 24);
        sViewsWithIds.put(R.id.tv_title_community, 25);
        sViewsWithIds.put(R.id.rv_community, 26);
        sViewsWithIds.put(R.id.ll_community, 27);
        sViewsWithIds.put(R.id.ll_topic, 28);
        sViewsWithIds.put(R.id.rv_topic, 29);
        sViewsWithIds.put(R.id.fragmentHeader, 30);
        sViewsWithIds.put(R.id.header_bg, 31);
        sViewsWithIds.put(R.id.ll_relate, 32);
        sViewsWithIds.put(R.id.rv_relate, 33);
        sViewsWithIds.put(R.id.tv_score, 34);
        sViewsWithIds.put(R.id.tv_welfare_name, 35);
        sViewsWithIds.put(R.id.layout_content, 36);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentGameInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills an array of 38 entries from the include and id
        // tables above, which the other constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    public FragmentGameInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: layoutExpandWelfare is field 0 and gameinfoItem is field 1,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.dalsalor.yiyuan.databinding.ItemExpendMoreBinding) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[30]
            , (com.dalsalor.yiyuan.databinding.GameinfoItemBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.ProgressBar) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.dalsalor.common.view.ObservableScrollView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (com.dalsalor.yiyuan.databinding.GameinfoInfoV2Binding) bindings[37]
            );
        // The two include hosts and the root have no entry in the id table and are located through
        // their tags; once mapped, those tags are cleared.
        this.llBottom.setTag(null);
        this.rlSummary.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag associates this binding with the root view so DataBindingUtil can find it
        // from the view later.
        setRootTag(root);
        // Called last, after all fields are set, because it touches the included bindings and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the field's initial all-ones value with only
                // the invalidate-all bit 0x10.
                mDirtyFlags = 0x10L;
        }
        // Each included binding is invalidated too so its own views are refreshed on the next
        // pass.
        gameinfoItem.invalidateAll();
        layoutExpandWelfare.invalidateAll();
        layoutGameHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the child-change bits 0x1 and 0x2, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gameinfoItem.hasPendingBindings()) {
            return true;
        }
        if (layoutExpandWelfare.hasPendingBindings()) {
            return true;
        }
        if (layoutGameHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids checked here are the same ones each setter passes to notifyPropertyChanged; any
        // other id leaves variableSet false so the caller knows it was not handled.
        if (24 == variableId) {
            setDiscountLabel((com.dalsalor.yiyuan.bean.details.DiscountLabelBean) variable);
        }
        else if (28 == variableId) {
            setBindData((com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscountLabel(@Nullable com.dalsalor.yiyuan.bean.details.DiscountLabelBean DiscountLabel) {
        // Setting the same label again still flags it and requests a rebind; there is no equality
        // check.
        this.mDiscountLabel = DiscountLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // in a row are folded into one pass.
        super.requestRebind();
    }
    @Override
    public void setBindData(@Nullable com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean Data) {
        this.mBindData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to each included binding so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        gameinfoItem.setLifecycleOwner(lifecycleOwner);
        layoutExpandWelfare.setLifecycleOwner(lifecycleOwner);
        layoutGameHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown localFieldId returns false, telling the base class nothing here became dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeItemExpendMore((com.dalsalor.yiyuan.databinding.ItemExpendMoreBinding) object, fieldId);
            case 1 :
                return onChangeGameinfoItem((com.dalsalor.yiyuan.databinding.GameinfoItemBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemExpendMore(com.dalsalor.yiyuan.databinding.ItemExpendMoreBinding ItemExpendMore, int fieldId) {
        // Only fieldId 0, a change to the child binding as a whole, marks this binding dirty;
        // other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGameinfoItem(com.dalsalor.yiyuan.databinding.GameinfoItemBinding GameinfoItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter running during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.details.DiscountLabelBean discountLabel = mDiscountLabel;
        com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean data = mBindData;

        // 0x18 is data (0x8) or invalidate-all (0x10). After invalidateAll the flags are 0x10, so
        // both pushes run. After setBindData alone they are 0x8, so only data is pushed.
        if ((dirtyFlags & 0x18L) != 0) {
            this.gameinfoItem.setGameInfo(data);
        }
        // 0x14 is the label bit or invalidate-all, so a label change alone skips setGameInfo and
        // only resends the label.
        if ((dirtyFlags & 0x14L) != 0) {
            this.gameinfoItem.setDiscountLabel(discountLabel);
        }
        // Children run after this binding's pushes, so gameinfoItem binds with the values just
        // set.
        executeBindingsOn(gameinfoItem);
        executeBindingsOn(layoutExpandWelfare);
        executeBindingsOn(layoutGameHeader);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: layoutExpandWelfare
        0x2L: gameinfoItem
        0x4L: discountLabel
        0x8L: data
        0x10L: invalidate all
    */
}
