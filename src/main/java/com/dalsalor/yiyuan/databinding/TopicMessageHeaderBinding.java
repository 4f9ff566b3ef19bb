/*
 * Base binding for the topic message header, exposing no child views; inflate passes the layout id
 * to DataBindingUtil.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.welvezo.youxiaofuksyz01.R;

public abstract class TopicMessageHeaderBinding extends LayoutRootBinding {
  protected TopicMessageHeaderBinding(
      Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  @NonNull
  public static TopicMessageHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated view is also added to root.
    return DataBindingUtil.inflate(inflater, R.layout.topic_message_header, root, attachToRoot);
  }
}
