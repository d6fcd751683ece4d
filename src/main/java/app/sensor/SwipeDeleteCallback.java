/*
 * Provides swipe-to-delete visuals for a RecyclerView: rows swipe left and are never dragged, and
 * while a row moves, a rounded background and a trash icon are painted behind it. The drawable,
 * its size, the clearing paint and the background color are prepared once in the constructor and
 * reused on every draw. onSwiped is left to subclasses.
 */
package app.sensor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatix.iot.mobile.fst.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {


    public Context context;
    public final Drawable trashIcon;
    public final Paint clearPaint;
    public final Integer iconWidth;
    public final Integer iconHeight;
    public final int backgroundColor;

    public SwipeDeleteCallback(Context context) {
        // Drag directions are 0 and swipe directions are 4, which is ItemTouchHelper.LEFT.
        super(0, 4);
        this.context = context;
        this.trashIcon = ContextCompat.getDrawable(context, R.drawable.fst_ic_trash);
        // Both sizes stay null if the drawable cannot be loaded; onChildDraw requires them to be
        // non-null once a row moves off its rest position.
        this.iconWidth = trashIcon == null ? null : Integer.valueOf(this.trashIcon.getIntrinsicWidth());
        this.iconHeight = trashIcon != null ? Integer.valueOf(this.trashIcon.getIntrinsicHeight()) :  null;
        this.backgroundColor = Color.parseColor("#BD2227");
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = paint;
    }

    /**
     * Packs the flags the way makeMovementFlags does: drag|swipe at shift 0, swipe at shift 8 and
     * drag at shift 16. With drag 0 and swipe 4, that gives 4 | 1024 = 1028.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // View type 10 gets no movement flags, so it cannot be swiped.
        return viewHolder.getItemViewType() == 10 ? 0 : getDragDirs(recyclerView, viewHolder) << 16 | ((getDragDirs(recyclerView, viewHolder) | getSwipeDirs(recyclerView, viewHolder)) << 0) | (getSwipeDirs(recyclerView, viewHolder) << 8);
    }

    /**
     * Returning false means no reorder ever takes place.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        return false;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
        int height = itemView.getBottom() - itemView.getTop();
        // At rest and untouched, the row only gets the clear paint and the default drawing; the
        // background and icon are skipped.
        if (dX == 0.0f && !isCurrentlyActive) {
            canvas.drawRect(
                ((float) itemView.getRight()) + dX,
                (float) itemView.getTop(),
                (float) itemView.getRight(),
                (float) itemView.getBottom(),
                this.clearPaint
            );
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        Paint paint = new Paint();
        paint.setColor(this.backgroundColor);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the background is inset 9.5 dp from the row's
        // top and bottom, converted to pixels for the display density.
        float applyDimension = TypedValue.applyDimension(
            1,
            9.5f,
            context.getResources().getDisplayMetrics()
        );
        // The left edge follows dX: it starts 50 px left of the row's right side and moves left
        // with the swipe, so dX = -200 puts it at right - 250. The right edge stays 10 px in, and
        // the corner radii are 16 px.
        canvas.drawRoundRect(
            new RectF(
                ((float) itemView.getRight()) - 50.0f + dX,
                ((float) itemView.getTop()) + applyDimension,
                ((float) itemView.getRight()) - 10.0f,
                ((float) itemView.getBottom()) - applyDimension
            ),
            16.0f,
            16.0f,
            paint
        );

        Intrinsics.checkNotNull(this.iconHeight);
        // Centres the icon vertically and insets it from the right by the same margin. For a 100
        // px row and a 24 px icon the margin is 38, giving x from right - 62 to right - 38 and y
        // from top + 38 to top + 62.
        int top = itemView.getTop() + ((height - this.iconHeight.intValue()) / 2);
        int right = itemView.getRight() - ((height - this.iconHeight.intValue()) / 2);
        Integer num = this.iconWidth;
        Intrinsics.checkNotNull(num);
        int intValue = right - num.intValue();
        int right2 = itemView.getRight() - ((height - this.iconHeight.intValue()) / 2);
        int intValue2 = this.iconHeight.intValue() + top;
        Drawable drawable = this.trashIcon;

        if (drawable != null) {
            drawable.setBounds(intValue, top, right2, intValue2);
        }
        Drawable drawable2 = this.trashIcon;
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }
        // Lets ItemTouchHelper apply the row's translation by dX and dY after the background and
        // icon are painted.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
