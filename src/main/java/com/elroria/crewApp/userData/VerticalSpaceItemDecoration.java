/*
 * RecyclerView calls getItemOffsets for each child while laying out, and the bottom value written
 * to outRect becomes extra space under that child.
 */
package com.elroria.crewApp.userData;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a vertical gap (in pixels) below every row of a list except the last one.
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int verticalSpaceHeight;

    public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
        this.verticalSpaceHeight = verticalSpaceHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows without an adapter position, such as rows being removed, get no gap. With 5 items,
        // rows 0 to 3 get the gap and row 4 (itemCount - 1) does not.
        if (position != RecyclerView.NO_POSITION && position != state.getItemCount() - 1) {
            outRect.bottom = verticalSpaceHeight;
        }
    }
}
