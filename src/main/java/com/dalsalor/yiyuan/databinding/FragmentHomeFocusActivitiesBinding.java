/*
 * Holds the views of the home focus-activities layout, a FrameLayout root with a loading image and
 * a DWebView. inflate builds the layout and hands it to bind, which looks up both child views by
 * id and fails on the first one missing.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.welvezo.youxiaofuksyz01.R;

import wendu.dsbridge.DWebView;

public final class FragmentHomeFocusActivitiesBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoadinIMG activitiesLoading;

  @NonNull
  public final DWebView activitiesWebView;

  public FragmentHomeFocusActivitiesBinding(@NonNull FrameLayout rootView,
      @NonNull LoadinIMG activitiesLoading, @NonNull DWebView activitiesWebView) {
    this.rootView = rootView;
    this.activitiesLoading = activitiesLoading;
    this.activitiesWebView = activitiesWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFocusActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind sees this layout's own root; if attachToParent is true,
    // the root is added by hand, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_home_focus_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFocusActivitiesBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.activities_loading;
      LoadinIMG activitiesLoading = (LoadinIMG) rootView.findViewById(id);
      if (activitiesLoading == null) {
        break missingId;
      }

      id = R.id.activities_webView;
      DWebView activitiesWebView = (DWebView) rootView.findViewById(id);
      if (activitiesWebView == null) {
        break missingId;
      }

      // The root cast to FrameLayout throws ClassCastException if bind is handed a view of another
      // type.
      return new FragmentHomeFocusActivitiesBinding((FrameLayout) rootView, activitiesLoading,
          activitiesWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
