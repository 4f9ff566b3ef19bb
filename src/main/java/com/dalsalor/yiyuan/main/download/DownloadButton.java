package com.dalsalor.yiyuan.main.download;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;

/**
 * Download button of a game: a progress bar behind the text of the download state of the game it
 * is bound to; a custom style may restyle each state.
 */
public class DownloadButton extends FrameLayout {

    /** Styles the button for a state: its progress, bar and text, and the state's default text. */
    public interface OnCustomStyle {
        void onStyle(int status, int progress, ProgressBar progressBar, TextView stateText, CharSequence text);
    }

    /** Told of the state the button shows for its game. */
    public interface OnStatusListener {
        void onStatus(DownloadEntity entity, int status, String text);
    }

    private final ProgressBar progressBar;
    private final TextView stateText;
    private OnCustomStyle customStyle;
    private DownloadEntity entity;
    private TrackData trackData;

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnCustomStyle(OnCustomStyle customStyle) {
        this.customStyle = customStyle;
    }

    /** Shows the state of a game's download; source is where the button is (for the reports). */
    public void bind(DownloadEntity entity, TrackData trackData, int source, OnStatusListener listener) {
        this.entity = entity;
        this.trackData = trackData;
        int status = entity.getStatus();
        String text = statusText(status);
        int progress = entity.getTotal() > 0 ? (int) (entity.getOffset() * 100 / entity.getTotal()) : 0;
        progressBar.setProgress(status == 0 || status == 12 || status == 16 ? 100 : progress);
        stateText.setText(text);
        if (customStyle != null) {
            customStyle.onStyle(status, progress, progressBar, stateText, text);
        }
        if (listener != null) {
            listener.onStatus(entity, status, text);
        }
    }

    public void bindDownload(DownloadEntity entity, TrackData trackData, int source, OnStatusListener listener) {
        bind(entity, trackData, source, listener);
    }

    public DownloadEntity getEntity() {
        return entity;
    }

    public TrackData getTrackData() {
        return trackData;
    }

    public void setStyle(int progressDrawable, int textColor) {
        progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), progressDrawable));
        stateText.setTextColor(ContextCompat.getColor(getContext(), textColor));
    }

    public void setDownloadBackground(int progressDrawable, int textColor) {
        setStyle(progressDrawable, textColor);
    }

    /** The text of a state: a longer one (downloading, with its progress) gets a smaller size. */
    public void setStatusStyle(int status) {
        setButtonTextSize(status);
    }

    public void setButtonTextSize(int status) {
        stateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, status == 1 || status == 6 || status == 13 ? 10 : 12);
    }

    /** 0 not downloaded, 1 downloading, 2 downloaded, 3/8 installed, 6/13 update, 7 paused, 12 coming, 16 withdrawn. */
    public static String statusText(int status) {
        switch (status) {
            case 1: return "下载中";
            case 2: return "安装";
            case 3: case 8: return "打开";
            case 6: case 13: return "更新";
            case 7: return "继续";
            case 12: return "待上架";
            case 16: return "已下架";
            default: return "下载";
        }
    }
}
