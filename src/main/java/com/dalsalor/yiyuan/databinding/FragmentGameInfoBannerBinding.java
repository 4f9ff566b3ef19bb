/*
 * Binds the game info banner layout: a LinearLayout root holding a header fragment container, an
 * indicator RecyclerView, an ExpandViewPager and two plain views around it. bind resolves five ids
 * in a fixed order and throws on the first one missing, naming it by resource name. inflate
 * inflates without attaching, adds the root to the parent when asked, and then binds.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.tabs.ExpandViewPager;
import com.welvezo.youxiaofuksyz01.R;

public final class FragmentGameInfoBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvIndicator;

  @NonNull
  public final View viewBottomBlur;

  @NonNull
  public final ExpandViewPager viewPager;

  @NonNull
  public final View viewTopBlur;

  public FragmentGameInfoBannerBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentHeader, @NonNull RecyclerView lvIndicator,
      @NonNull View viewBottomBlur, @NonNull ExpandViewPager viewPager,
      @NonNull View viewTopBlur) {
    this.rootView = rootView;
    this.lvIndicator = lvIndicator;
    this.viewBottomBlur = viewBottomBlur;
    this.viewPager = viewPager;
    this.viewTopBlur = viewTopBlur;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameInfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_info_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameInfoBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fragmentHeader is checked first, so a layout lacking several of these ids reports
      // fragmentHeader before the others.
      id = R.id.fragmentHeader;
      FragmentContainerView fragmentHeader = (FragmentContainerView) rootView.findViewById(id);
      if (fragmentHeader == null) {
        break missingId;
      }

      id = R.id.lvIndicator;
      RecyclerView lvIndicator = (RecyclerView) rootView.findViewById(id);
      if (lvIndicator == null) {
        break missingId;
      }

      id = R.id.viewBottomBlur;
      // viewBottomBlur and viewTopBlur are looked up as plain View, so any widget type with these
      // ids passes without a cast.
      View viewBottomBlur = rootView.findViewById(id);
      if (viewBottomBlur == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The cast requires the layout to declare ExpandViewPager or a subclass of it; a plain
      // ViewPager would throw ClassCastException.
      ExpandViewPager viewPager = (ExpandViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTopBlur;
      View viewTopBlur = rootView.findViewById(id);
      if (viewTopBlur == null) {
        break missingId;
      }

      return new FragmentGameInfoBannerBinding((LinearLayout) rootView, fragmentHeader, lvIndicator,
          viewBottomBlur, viewPager, viewTopBlur);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
