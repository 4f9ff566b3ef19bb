/*
 * View binding that looks up six views under a LinearLayout root by id and exposes them as final
 * fields; instances are created only through bind on an existing view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.welvezo.youxiaofuksyz01.R;

/** The game card over a group chat room (nim_game_card), included in the room's layout. */
public final class NimGameCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final DownloadButton btnDownload;

  @NonNull
  public final DownloadButton btnReserve;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final ImageView ivClose;

  private NimGameCardBinding(@NonNull View root) {
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    rootView = (LinearLayout) root;
    // Each field holds whatever findViewById returns for its id within root's subtree, including
    // root itself.
    tvGameName = root.findViewById(R.id.tv_game_name);
    llTags = root.findViewById(R.id.ll_tags);
    btnDownload = root.findViewById(R.id.btn_download);
    btnReserve = root.findViewById(R.id.btn_reserve);
    btnPlay = root.findViewById(R.id.btn_play);
    ivClose = root.findViewById(R.id.iv_close);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This class has no inflate method, so the caller supplies an already inflated view.
   */
  @NonNull
  public static NimGameCardBinding bind(@NonNull View root) {
    return new NimGameCardBinding(root);
  }
}
