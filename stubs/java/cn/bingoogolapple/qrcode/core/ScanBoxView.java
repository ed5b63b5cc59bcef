/*
 * Stand-in for BGA-QRCode (cn.bingoogolapple.qrcode), which is not served: draws a square scan
 * frame in the middle of the view, dims the area around it and writes the tip text (one line per
 * '\n') under it.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ScanBoxView extends View {
    String tipText = "";
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float density;

    public ScanBoxView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText == null ? "" : tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        // Always a centred square, 65% of the smaller side; the library takes the box size and
        // offset from attributes and also draws corner marks and a moving scan line.
        float size = Math.min(width, height) * 0.65f;
        float left = (width - size) / 2, top = (height - size) / 2, right = left + size, bottom = top + size;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x66000000);
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, bottom, width, height, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, top, right, bottom, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        float lineHeight = paint.getFontSpacing(), y = bottom + 16 * density + lineHeight;
        for (String line : tipText.split("\n")) {
            canvas.drawText(line, width / 2f, y, paint);
            y += lineHeight;
        }
    }
}
