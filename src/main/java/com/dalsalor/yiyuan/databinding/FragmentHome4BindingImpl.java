/*
 * Binds the home screen layout to the variables accepted by setVariable and to one observable
 * field, turning their changes into view visibility, text, images, alpha and click dispatch. Each
 * setter stores its value, ORs its own bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes a snapshot of those bits, clears them and updates only the views whose bit mask
 * matches. The view model's red-point ObservableField is registered as local field 0, so its
 * changes arrive through onFieldChange and set bit 0x1. Fifteen click listeners share one callback
 * that forwards a fixed code to whatever ClickHandler is current at click time.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.common.view.download.HomeDownTipView;
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.custom.CatchViewPage;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.dalsalor.yiyuan.main.home.viewmodel.MyViewModel;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.welvezo.youxiaofuksyz01.R;

import app.binding.common.view.CustomBindAdapter;
import app.shared.core.generated.callback.OnClickListener;
import app.binding.common.widget.ImageBindAdapter;
import app.shared.lib.page.home.header.ClickHandler;

/**
 * Implements OnClickListener.Listener so each listener built in the constructor calls back into
 * this instance with its own source id.
 */
public class FragmentHome4BindingImpl extends FragmentHome4Binding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps views that have an id to binding-array slots 34 to 46; mapBindings places them
        // there, while the lower slots come from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv, 34);
        sViewsWithIds.put(R.id.space, 35);
        sViewsWithIds.put(R.id.rv_user_title, 36);
        sViewsWithIds.put(R.id.tip, 37);
        sViewsWithIds.put(R.id.cardhand, 38);
        sViewsWithIds.put(R.id.ababab, 39);
        sViewsWithIds.put(R.id.h5_game_layout, 40);
        sViewsWithIds.put(R.id.rv_h5_game, 41);
        sViewsWithIds.put(R.id.not_h5_game_layout, 42);
        sViewsWithIds.put(R.id.view_community_red_point, 43);
        sViewsWithIds.put(R.id.rv_module, 44);
        sViewsWithIds.put(R.id.space_top, 45);
        sViewsWithIds.put(R.id.iv_download, 46);
    }
    // views
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final CardView cardTopBanner;
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final LinearLayout layoutThird;
    @NonNull
    public final LinearLayout layoutFourth;
    @NonNull
    public final LinearLayout layoutRedPoint;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivFrameAvatar;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final LinearLayout layoutFifth;
    @NonNull
    public final LinearLayout layoutSixth;
    @NonNull
    public final LinearLayout layoutSeventh;
    @NonNull
    public final ImageView ivFrameImage;
    @NonNull
    public final ImageView ivVipIcon;
    @NonNull
    public final ImageView ivVipBadge;
    @NonNull
    public final ImageView ivSettings;
    @NonNull
    public final CardView cardBanner;
    @NonNull
    public final LinearLayout layoutMessage;
    @NonNull
    public final LinearLayout layoutSearch;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final LinearLayout layoutHotGame;
    @NonNull
    public final LinearLayout layoutUserInfo;
    // Additional listeners
    @Nullable
    public final View.OnClickListener clickFirst;
    @Nullable
    public final View.OnClickListener clickSecond;
    @Nullable
    public final View.OnClickListener clickThird;
    @Nullable
    public final View.OnClickListener clickFourth;
    @Nullable
    public final View.OnClickListener clickFifth;
    @Nullable
    public final View.OnClickListener clickSixth;
    @Nullable
    public final View.OnClickListener clickSeventh;
    @Nullable
    public final View.OnClickListener clickEighth;
    @Nullable
    public final View.OnClickListener clickNinth;
    @Nullable
    public final View.OnClickListener clickTenth;
    @Nullable
    public final View.OnClickListener clickEleventh;
    @Nullable
    public final View.OnClickListener clickTwelfth;
    @Nullable
    public final View.OnClickListener clickThirteenth;
    @Nullable
    public final View.OnClickListener clickFourteenth;
    @Nullable
    public final View.OnClickListener clickFifteenth;

    // 变量设置
    @Override
    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        // The bit is ORed under the instance lock because executeBindings reads and clears
        // mDirtyFlags under the same lock; an OR never erases bits that other setters set. Bit
        // 0x200 appears in no mask in executeBindings, because the handler is read fresh on every
        // click, so a new handler takes effect without any view update.
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies property-change listeners with the same variable id that setVariable dispatches
        // on; requestRebind then schedules executeBindings rather than running it at once.
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setUserData(@Nullable UserData UserData) {
        this.userData = UserData;
        // Bit 0x40 feeds masks 0x1040 and 0x10c0, so a new user reloads images and text and also
        // re-evaluates frame and V-icon visibility.
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MyViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Bit 0x2 is part of masks 0x1013 and 0x1003, which drive layoutRedPoint and ivArrow.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setRedPointVisible(boolean RedPointVisible) {
        this.redPointVisible = RedPointVisible;
        // Bit 0x10 is part of mask 0x1013 for layoutRedPoint and 0x1010 for tvSearch visibility.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        // Bit 0x800 matches only mask 0x1800, which toggles layoutFourth, viewDivider and
        // layoutFifth together.
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setKeyword(@Nullable String Keyword) {
        this.keyword = Keyword;
        // Bit 0x8 matches only mask 0x1008, which sets the tvSearch text.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    /**
     * Has no body and sets no dirty bit, so setVariable with id 75 returns true yet no view
     * changes.
     */
    public void setSubtitle(@Nullable String Subtitle) {
    }
    @Override
    public void setAlphaValue(float AlphaValue) {
        this.alphaValue = AlphaValue;
        // Bit 0x100 matches only mask 0x1100, which applies the alpha to three views.
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setMessageBean(@Nullable MessageRedPointBean MessageBean) {
        this.messageBean = MessageBean;
        // Bit 0x20 matches mask 0x1020, which updates the message count text and both message
        // indicators.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setVipEnabled(boolean VipEnabled) {
        this.vipEnabled = VipEnabled;
        // Bit 0x80 is only in mask 0x10c0, so a change re-evaluates frame and V-icon visibility
        // without reloading the images, which happens under 0x1040.
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setTipVisible(boolean TipVisible) {
        this.tipVisible = TipVisible;
        // Bit 0x400 matches mask 0x1400, which shows or hides layoutNotH5Game.
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id is routed to its typed setter; a wrong object type throws ClassCastException,
        // and a null passed for the boolean or float ids fails on unboxing. Ids not listed return
        // false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (152 == variableId) {
            setViewModel((MyViewModel) variable);
        }
        else if (75 == variableId) {
            setSubtitle((String) variable);
        }
        else if (145 == variableId) {
            setKeyword((String) variable);
        }
        else if (134 == variableId) {
            setRedPointVisible((boolean) variable);
        }
        else if (94 == variableId) {
            setMessageBean((MessageRedPointBean) variable);
        }
        else if (150 == variableId) {
            setUserData((UserData) variable);
        }
        else if (112 == variableId) {
            setVipEnabled((boolean) variable);
        }
        else if (143 == variableId) {
            setAlphaValue((float) variable);
        }
        else if (86 == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else if (102 == variableId) {
            setTipVisible((boolean) variable);
        }
        else if (67 == variableId) {
            setExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // 对象绑定
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one executeBindings registers for the view model's red-point field; any
        // other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onLoginStateChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    // 对象变化
    public final boolean onLoginStateChanged(ObservableField<Boolean> LoginState, int fieldId) {
        // fieldId 0 is the id for a change of the whole observable; returning true lets the base
        // class schedule a rebind, and bit 0x1 selects the red-point views in mask 0x1013 and
        // 0x1003.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }


    public FragmentHome4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 47 views that the other
        // constructor casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    public FragmentHome4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single slot 0 used by
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 1
            , (ImageView) bindings[39]
            , (TextView) bindings[38]
            , (ConstraintLayout) bindings[25]
            , (CardView) bindings[40]
            , (HomeDownTipView) bindings[46]
            , (ImageView) bindings[31]
            , (LinearLayout) bindings[42]
            , (RecyclerView) bindings[41]
            , (RoundImageView) bindings[1]
            , (RoundImageView) bindings[26]
            , (RecyclerView) bindings[44]
            , (UserTitleRecycleView) bindings[36]
            , (Space) bindings[35]
            , (Space) bindings[45]
            , (NestedScrollView) bindings[34]
            , (TextView) bindings[37]
            , (TextView) bindings[17]
            , (TextView) bindings[29]
            , (TextView) bindings[18]
            , (TextView) bindings[33]
            , (View) bindings[32]
            , (View) bindings[24]
            , (View) bindings[43]
            , (CatchViewPage) bindings[12]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view, now
        // that the view is held in a field.
        this.ivAvatar.setTag(null);
        this.layoutAbout.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.cardTopBanner = (CardView) bindings[10];
        this.cardTopBanner.setTag(null);
        this.layoutFirst = (LinearLayout) bindings[11];
        this.layoutFirst.setTag(null);
        this.layoutSecond = (LinearLayout) bindings[13];
        this.layoutSecond.setTag(null);
        this.layoutThird = (LinearLayout) bindings[14];
        this.layoutThird.setTag(null);
        this.layoutFourth = (LinearLayout) bindings[15];
        this.layoutFourth.setTag(null);
        this.layoutRedPoint = (LinearLayout) bindings[16];
        this.layoutRedPoint.setTag(null);
        this.ivArrow = (ImageView) bindings[19];
        this.ivArrow.setTag(null);
        this.ivFrameAvatar = (ImageView) bindings[2];
        this.ivFrameAvatar.setTag(null);
        this.viewDivider = (View) bindings[20];
        this.viewDivider.setTag(null);
        this.layoutFifth = (LinearLayout) bindings[21];
        this.layoutFifth.setTag(null);
        this.layoutSixth = (LinearLayout) bindings[22];
        this.layoutSixth.setTag(null);
        this.layoutSeventh = (LinearLayout) bindings[23];
        this.layoutSeventh.setTag(null);
        this.ivFrameImage = (ImageView) bindings[27];
        this.ivFrameImage.setTag(null);
        this.ivVipIcon = (ImageView) bindings[28];
        this.ivVipIcon.setTag(null);
        this.ivVipBadge = (ImageView) bindings[3];
        this.ivVipBadge.setTag(null);
        this.ivSettings = (ImageView) bindings[30];
        this.ivSettings.setTag(null);
        this.cardBanner = (CardView) bindings[4];
        this.cardBanner.setTag(null);
        this.layoutMessage = (LinearLayout) bindings[5];
        this.layoutMessage.setTag(null);
        this.layoutSearch = (LinearLayout) bindings[6];
        this.layoutSearch.setTag(null);
        this.tvNickname = (TextView) bindings[7];
        this.tvNickname.setTag(null);
        this.layoutHotGame = (LinearLayout) bindings[8];
        this.layoutHotGame.setTag(null);
        this.layoutUserInfo = (LinearLayout) bindings[9];
        this.layoutUserInfo.setTag(null);
        this.ivProfile.setTag(null);
        this.ivProfileFrame.setTag(null);
        this.layoutNotH5Game.setTag(null);
        this.tvLoginRegister.setTag(null);
        this.tvSearch.setTag(null);
        this.tvMsgCount.setTag(null);
        this.viewRedPoint.setTag(null);
        this.spaceTop.setTag(null);
        this.layoutVipStatus.setTag(null);
        // Associates this binding with the root view so the binding can later be found from that
        // view.
        setRootTag(root);
        // listeners
        clickFirst = new OnClickListener(this, 7);
        // Source ids do not follow the field names' order; each id picks a case in
        // _internalCallbackOnClick, for example clickNinth carries source 5 and ends in
        // onClick(12).
        clickSecond = new OnClickListener(this, 15);
        clickThird = new OnClickListener(this, 3);
        clickFourth = new OnClickListener(this, 11);
        clickFifth = new OnClickListener(this, 8);
        clickSixth = new OnClickListener(this, 4);
        clickSeventh = new OnClickListener(this, 12);
        clickEighth = new OnClickListener(this, 9);
        clickNinth = new OnClickListener(this, 5);
        clickTenth = new OnClickListener(this, 13);
        clickEleventh = new OnClickListener(this, 1);
        clickTwelfth = new OnClickListener(this, 10);
        clickThirteenth = new OnClickListener(this, 6);
        clickFourteenth = new OnClickListener(this, 2);
        clickFifteenth = new OnClickListener(this, 14);
        // Must run last, after every view field and listener exists, because the first
        // executeBindings uses all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x1000 alone matches every mask in executeBindings, so
                // the next pass refreshes every view and attaches the click listeners, which
                // happens only under this bit. It also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, including one set by a setter since the last pass, means a rebind
            // is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter called while views update
        // sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so the whole pass works on one consistent set of values
        // even if a setter runs meanwhile.
        MyViewModel viewModel = this.viewModel;
        String keyword = this.keyword;
        boolean redPointVisible = this.redPointVisible;
        MessageRedPointBean messageBean = this.messageBean;
        UserData userData = this.userData;
        boolean vipEnabled = this.vipEnabled;
        float alphaValue = this.alphaValue;
        boolean tipVisible = this.tipVisible;
        boolean expanded = this.expanded;
        boolean layoutRedPointVisible = false;
        boolean viewModelHasRedPoint;
        // Mask 0x1013 combines invalidate-all, redPointVisible, viewModel and the observed-field
        // bit.
        if ((dirtyFlags & 0x1013L) != 0) {
            // read viewModel != null ? viewModel.hasRedPoint : null
            ObservableField<Boolean> viewModelHasRedPointField;
            if (viewModel != null) {
                viewModelHasRedPointField = viewModel.getHasRedPoint();
            } else {
                viewModelHasRedPointField = null;
            }
            // Re-registering slot 0 on every pass moves the observer to the current view model's
            // field, and a null field drops the observation.
            updateRegistration(0, viewModelHasRedPointField);
            // safeUnbox turns a null field or null value into false. Example: redPointVisible true
            // and hasRedPoint true gives layoutRedPointVisible false, while ivArrow is shown.
            viewModelHasRedPoint = ViewDataBinding.safeUnbox(viewModelHasRedPointField != null ? viewModelHasRedPointField.get() : null);
            // read redPointVisible && !viewModel.hasRedPoint
            layoutRedPointVisible = redPointVisible & !viewModelHasRedPoint;
        } else {
            viewModelHasRedPoint = false;
        }
        boolean messageBeanShowMsgCount;
        boolean messageBeanShowRedPoint;
        String messageBeanShowCountStr;
        // With a null messageBean the count text becomes null and both the count and red-point
        // views are hidden.
        if ((dirtyFlags & 0x1020L) != 0 && messageBean != null) {
            // read messageBean.showMsgCount
            messageBeanShowMsgCount = messageBean.showMsgCount();
            // read messageBean.showRedPoint
            messageBeanShowRedPoint = messageBean.showRedPoint();
            // read messageBean.showCountStr
            messageBeanShowCountStr = messageBean.getShowCountStr();
        } else {
            messageBeanShowCountStr = null;
            messageBeanShowMsgCount = false;
            messageBeanShowRedPoint = false;
        }
        boolean userDataUserTypeIsZero;
        boolean userDataNotNull;
        int layoutUserInfoVisibility;
        int layoutMessageVisibility;
        boolean userDataVIconShowStatus;
        boolean userDataShowFrameImg;
        String userDataFrameImg;
        String userDataNickname;
        String userDataVIcon;
        boolean userDataUserTypeIsOne;
        String userDataHeadImg;
        // Mask 0x10c0 is userData or vipEnabled; the inner 0x1040 test limits the field reads to
        // passes where userData itself changed.
        if ((dirtyFlags & 0x10c0L) != 0) {
            if ((dirtyFlags & 0x1040L) != 0) {
                int userDataUserType;
                if (userData != null) {
                    // read userData.vIcon
                    userDataVIcon = userData.getVIcon();
                    // read userData.nickname
                    userDataNickname = userData.getNickname();
                    // read userData.frameImg
                    userDataFrameImg = userData.getFrameImg();
                    // read userData.userType
                    userDataUserType = userData.getUserType();
                    // read userData.headImg
                    userDataHeadImg = userData.getHeadImg();
                } else {
                    // With no user, userType falls back to 0, so layoutVipStatus is shown and
                    // cardTopBanner hidden, layoutMessage becomes GONE and layoutUserInfo VISIBLE.
                    userDataUserType = 0;
                    userDataVIcon = null;
                    userDataNickname = null;
                    userDataFrameImg = null;
                    userDataHeadImg = null;
                }
                boolean userDataIsNull = userData == null;
                userDataNotNull = userData != null;
                if ((dirtyFlags & 0x1040L) != 0) {
                    if (userDataIsNull) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x1040L) != 0) {
                    if (userDataNotNull) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                    }
                }
                // read userData.userType == 1
                userDataUserTypeIsOne = userDataUserType == 1;
                // read userData.userType == 0
                userDataUserTypeIsZero = userDataUserType == 0;
                // read userData == null ? View.GONE : View.VISIBLE
                layoutMessageVisibility = userDataIsNull ? View.GONE : View.VISIBLE;
                // read userData != null ? View.GONE : View.VISIBLE
                layoutUserInfoVisibility = userDataNotNull ? View.GONE : View.VISIBLE;
            } else {
                // Reached when only vipEnabled changed; these defaults reach no view because every
                // use of them is guarded by 0x1040.
                userDataUserTypeIsZero = false;
                layoutMessageVisibility = 0;
                layoutUserInfoVisibility = 0;
                userDataUserTypeIsOne = false;
                userDataVIcon = null;
                userDataNickname = null;
                userDataFrameImg = null;
                userDataHeadImg = null;
                userDataNotNull = false;
            }
            // Read whenever 0x10c0 matches, because a vipEnabled change alone still needs these
            // two flags to recompute visibility.
            if (userData != null) {
                // read userData.vIconShowStatus
                userDataVIconShowStatus = userData.vIconShowStatus();
                // read userData.showFrameImg
                userDataShowFrameImg = userData.showFrameImg();
            } else {
                userDataShowFrameImg = false;
                userDataVIconShowStatus = false;
            }
            if ((dirtyFlags & 0x10c0L) != 0) {
                if (userDataVIconShowStatus) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x10c0L) != 0) {
                if (userDataShowFrameImg) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            // None of these defaults is applied, since every view update that uses them sits
            // behind a mask that did not match.
            userDataUserTypeIsZero = false;
            layoutMessageVisibility = 0;
            userDataFrameImg = null;
            userDataNickname = null;
            userDataVIcon = null;
            userDataShowFrameImg = false;
            userDataUserTypeIsOne = false;
            userDataHeadImg = null;
            layoutUserInfoVisibility = 0;
            userDataNotNull = false;
            userDataVIconShowStatus = false;
        }
        // read userData != null ? userData.nickname : @string/login_register
        String tvLoginRegisterText;
        // A signed-in user sees the nickname; with no user the text comes from the login_register
        // string resource.
        if ((dirtyFlags & 0x1040L) != 0) {
            if (userDataNotNull) {
                tvLoginRegisterText = userDataNickname;
            } else {
                tvLoginRegisterText = tvLoginRegister.getResources().getString(R.string.login_register);
            }
        } else {
            // Left null only when 0x1040 is clear, and then tvLoginRegister is not touched.
            tvLoginRegisterText = null;
        }
        boolean frameImgVisible;
        boolean vIconVisible;
        // Example: showFrameImg true and vipEnabled false gives false, hiding both frame views; a
        // null userData hides them whatever vipEnabled is.
        if ((dirtyFlags & 0x10c0L) != 0) {
            // read userData.showFrameImg ? vipEnabled : false
            frameImgVisible = userDataShowFrameImg ? vipEnabled : false;
            // read userData.vIconShowStatus ? vipEnabled : false
            vIconVisible = userDataVIconShowStatus ? vipEnabled : false;
        } else {
            frameImgVisible = false;
            vIconVisible = false;
        }
        // batch finished
        if ((dirtyFlags & 0x1100L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            ivAvatar.setAlpha(alphaValue);
            tvLoginRegister.setAlpha(alphaValue);
            spaceTop.setAlpha(alphaValue);
        }
        // The listeners are final and never change, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x1000L) != 0) {
                // Source ids per view: ivAvatar 12, layoutAbout 15, layoutFirst 5, layoutSecond 6,
                // layoutThird 7, layoutFourth 8, layoutFifth 9, layoutSixth 10, layoutSeventh 11,
                // ivSettings 14, cardBanner 2, layoutSearch 3, layoutHotGame 4, ivProfile 1,
                // tvLoginRegister 13.
                this.ivAvatar.setOnClickListener(clickSeventh);
                this.layoutAbout.setOnClickListener(clickSecond);
                this.layoutFirst.setOnClickListener(clickNinth);
                this.layoutSecond.setOnClickListener(clickThirteenth);
                this.layoutThird.setOnClickListener(clickFirst);
                this.layoutFourth.setOnClickListener(clickFifth);
                this.layoutFifth.setOnClickListener(clickEighth);
                this.layoutSixth.setOnClickListener(clickTwelfth);
                this.layoutSeventh.setOnClickListener(clickFourth);
                this.ivSettings.setOnClickListener(clickFifteenth);
                this.cardBanner.setOnClickListener(clickFourteenth);
                this.layoutSearch.setOnClickListener(clickThird);
                this.layoutHotGame.setOnClickListener(clickSixth);
                this.ivProfile.setOnClickListener(clickEleventh);
                this.tvLoginRegister.setOnClickListener(clickTenth);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            // cardTopBanner is shown only for userType 1, and layoutVipStatus further down only
            // for userType 0, so at most one of the two shows.
            CustomBindAdapter.setVisible(this.cardTopBanner, userDataUserTypeIsOne);
            // Images load here only on a userData change, while their visibility at mask 0x10c0
            // also follows vipEnabled, so a vipEnabled change shows or hides images already
            // loaded.
            ImageBindAdapter.loadFrameImage(this.ivFrameAvatar, userDataFrameImg, null);
            ImageBindAdapter.loadFrameImage(this.ivFrameImage, userDataFrameImg, null);
            ImageBindAdapter.loadImage(this.ivVipIcon, userDataVIcon);
            ImageBindAdapter.loadImage(this.ivVipBadge, userDataVIcon);
            LinearLayout layoutMessage = this.layoutMessage;
            layoutMessage.setVisibility(layoutMessageVisibility);
            // Each direct setVisibility is followed by a VdsAgent call with the same view and
            // value.
            VdsAgent.onSetViewVisibility(layoutMessage, layoutMessageVisibility);
            TextViewBindingAdapter.setText(this.tvNickname, userDataNickname);
            LinearLayout layoutUserInfo = this.layoutUserInfo;
            layoutUserInfo.setVisibility(layoutUserInfoVisibility);
            VdsAgent.onSetViewVisibility(layoutUserInfo, layoutUserInfoVisibility);
            ImageBindAdapter.loadImage(this.ivProfile, userDataHeadImg);
            ImageBindAdapter.loadImage(this.ivProfileFrame, userDataHeadImg);
            TextViewBindingAdapter.setText(this.tvLoginRegister, tvLoginRegisterText);
            CustomBindAdapter.setVisible(this.layoutVipStatus, userDataUserTypeIsZero);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
                // The three views share the expanded flag, so they always appear or disappear
                // together.
                CustomBindAdapter.setVisible(this.layoutFourth, expanded);
                CustomBindAdapter.setVisible(this.viewDivider, expanded);
                CustomBindAdapter.setVisible(this.layoutFifth, expanded);
        }
        if ((dirtyFlags & 0x1013L) != 0) {
            // Shown only when redPointVisible is true and the view model has no red point.
            CustomBindAdapter.setVisible(this.layoutRedPoint, layoutRedPointVisible);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            // Follows only the view model's red point, not redPointVisible, hence the narrower
            // mask 0x1003.
            CustomBindAdapter.setVisible(this.ivArrow, viewModelHasRedPoint);
        }
        if ((dirtyFlags & 0x10c0L) != 0) {
            CustomBindAdapter.setVisible(this.ivFrameAvatar, frameImgVisible);
            CustomBindAdapter.setVisible(this.ivFrameImage, frameImgVisible);
            CustomBindAdapter.setVisible(this.ivVipIcon, vIconVisible);
            CustomBindAdapter.setVisible(this.ivVipBadge, vIconVisible);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
                // layoutNotH5Game takes its visibility straight from tipVisible.
                CustomBindAdapter.setVisible(this.layoutNotH5Game, tipVisible);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            // The tvSearch text follows keyword, while its visibility below follows
            // redPointVisible, so each updates independently.
            TextViewBindingAdapter.setText(this.tvSearch, keyword);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            CustomBindAdapter.setVisible(this.tvSearch, redPointVisible);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            // showCountStr, showMsgCount and showRedPoint come from the same messageBean read, so
            // count text and indicators change in the same pass.
            TextViewBindingAdapter.setText(this.tvMsgCount, messageBeanShowCountStr);
            CustomBindAdapter.setVisible(this.tvMsgCount, messageBeanShowMsgCount);
            CustomBindAdapter.setVisible(this.viewRedPoint, messageBeanShowRedPoint);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id each listener got in the constructor. The handler is read at click
        // time and skipped when null, so clicks before setClickHandler do nothing, and an id with
        // no case is ignored. Several sources share a code: 2 and 3 send 0, 1 and 4 send 22, 6 and
        // 7 send 17, 12 and 13 send 1001.
        switch(sourceId) {
            // From clickEleventh on ivProfile.
            case 1: {
                // localize variables for thread safety
                // clickHandler
                ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(22);
                }
                break;
            }
            // From clickFourteenth on cardBanner.
            case 2: {
                // localize variables for thread safety
                // clickHandler
                ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(0);
                }
                break;
            }
            // From clickThird on layoutSearch; it sends the same code 0 as cardBanner.
            case 3: {
                // localize variables for thread safety
                // clickHandler
                ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(0);
                }
                break;
            }
            // From clickSixth on layoutHotGame; same code 22 as ivProfile.
            case 4: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                ClickHandler clickHandler = this.clickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(22);
                }
                break;
            }
            // From clickNinth on layoutFirst.
            case 5: {
                // localize variables for thread safety
                // clickHandler
                ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(12);
                }
                break;
            }
            // From clickThirteenth on layoutSecond.
            case 6: {
                // localize variables for thread safety
                // clickHandler
                ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(17);
                }
                break;
            }
            // From clickFirst on layoutThird; same code 17 as layoutSecond.
            case 7: {
                // localize variables for thread safety
                // clickHandler
                ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(17);
                }
                break;
            }
            // From clickFifth on layoutFourth, which is visible only while expanded is true.
            case 8: {
                // localize variables for thread safety
                // clickHandler
                ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(19);
                }
                break;
            }
            // From clickEighth on layoutFifth, also visible only while expanded is true.
            case 9: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                ClickHandler clickHandler = this.clickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(21);
                }
                break;
            }
            // From clickTwelfth on layoutSixth.
            case 10: {
                // localize variables for thread safety
                // clickHandler
                ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(20);
                }
                break;
            }
            // From clickFourth on layoutSeventh.
            case 11: {
                // localize variables for thread safety
                // clickHandler
                ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(6);
                }
                break;
            }
            // From clickSeventh on ivAvatar.
            case 12: {
                // localize variables for thread safety
                // clickHandler
                ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(1001);
                }
                break;
            }
            // From clickTenth on tvLoginRegister; same code 1001 as ivAvatar.
            case 13: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                ClickHandler clickHandler = this.clickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(1001);
                }
                break;
            }
            // From clickFifteenth on ivSettings.
            case 14: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                ClickHandler clickHandler = this.clickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(24);
                }
                break;
            }
            // From clickSecond on layoutAbout.
            case 15: {
                // localize variables for thread safety
                // clickHandler
                ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(11);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
