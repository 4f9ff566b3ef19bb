/*
 * Spreads a fixed number of equal emoji cells across a RecyclerView row by giving each cell a left
 * offset. The constructor works out the spare width once from the span count and the dp emoji
 * size. getItemOffsets then splits that spare width into a per-column left offset as each cell is
 * laid out.
 */
package com.dalsalor.yiyuan.main.welfare.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.helpers.DensityUtils;

public class SysEmojiDecoration extends RecyclerView.ItemDecoration {
    /**
     * Column index used for the cell being measured, worked out from its adapter position, so
     * cells may be measured in any order.
     */
    public int columnIndex = 0;
    public int emojiSize = 27;
    public int spanCount = 6;
    public int availableWidth = 0;
    public int emojiTotalWidth = 0;

    /**
     * emojiSize dp单位
     */
    public SysEmojiDecoration(Context context, int spanCount, int emojiSize, int availableWidth) {
        this.columnIndex = 0;
        this.spanCount = spanCount;
        this.emojiSize = emojiSize;
        // A width under 50 px counts as unset and falls back to the screen width minus 20 dp on
        // each side.
        if(availableWidth < 50){
            this.availableWidth = DensityUtils.getScreenWidth(context) -
                    DensityUtils.dp2px(20, context) * 2;
        }else{
            this.availableWidth = availableWidth;
        }
        this.emojiTotalWidth = DensityUtils.dp2px(emojiSize, context) * spanCount;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        // Example with availableWidth 1000, spanCount 6 and 81 px per emoji: difference is 514,
        // startPadding 85 and gap 17. spanCount must be at least 2, or the division below throws.
        int difference = availableWidth - emojiTotalWidth;
        int startPadding = difference / spanCount;
        int gap = startPadding / (spanCount - 1);
        if(position % spanCount == 0){
            columnIndex = 0;
            outRect.set(0, 0, 0,0);
        }else if(position % spanCount == spanCount - 1 ){
            columnIndex = position % spanCount - 1;
            // This reduces to gap times (spanCount - 1): with the numbers above, the sixth column
            // gets 85, while middle columns get gap times their index.
            outRect.set(startPadding + gap - (startPadding - gap * columnIndex), 0, 0,0);
        }else{
            columnIndex = position % spanCount;
            outRect.set(gap * columnIndex, 0, 0,0);
        }
    }
}
