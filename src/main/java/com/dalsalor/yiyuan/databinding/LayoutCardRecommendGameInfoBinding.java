package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.welvezo.youxiaofuksyz01.R;

public abstract class LayoutCardRecommendGameInfoBinding extends LayoutRootBinding {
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

  protected LayoutCardRecommendGameInfoBinding(Object bindingComponent, View root, TextView tvGameName, LinearLayout llTags, DownloadButton btnDownload, DownloadButton btnReserve, TextView btnPlay, ImageView ivClose) {
    super(bindingComponent, root);
    this.tvGameName = tvGameName;
    this.llTags = llTags;
    this.btnDownload = btnDownload;
    this.btnReserve = btnReserve;
    this.btnPlay = btnPlay;
    this.ivClose = ivClose;
  }


  @NonNull
  public static LayoutCardRecommendGameInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_card_recommend_game_info, root, attachToRoot);
  }

  @NonNull
  public static LayoutCardRecommendGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_card_recommend_game_info, null, false);
  }

  public static LayoutCardRecommendGameInfoBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }

}
