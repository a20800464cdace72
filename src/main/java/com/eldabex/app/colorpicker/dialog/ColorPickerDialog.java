/*
 * Builds a dialog in code with a preview strip and three 0..255 sliders, seeded from the red,
 * green and blue parts of the current color. Moving any slider rebuilds the color from all three
 * and repaints the preview. Only OK hands the color to the listener; Cancel just closes. The
 * working color lives in a field, so a later show() on the same object starts from the last slider
 * position, even after Cancel.
 */
package com.eldabex.app.colorpicker.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * 颜色选择对话框：红、绿、蓝三个滑条调色，上方预览，确定后回调所选颜色
 */
public class ColorPickerDialog {

    private Activity activity;
    /**
     * Black unless setInitColor runs before show.
     */
    private int color = Color.BLACK;
    private ColorListener listener;

    public ColorPickerDialog(Activity activity) {
        this.activity = activity;
    }

    public void setInitColor(@ColorInt int color) {
        this.color = color;
    }

    public void setColorListener(ColorListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(30, 20, 30, 20);
        final View preview = new View(activity);
        preview.setBackgroundColor(color);
        layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 120);
        final SeekBar[] bars = new SeekBar[3];
        // Alpha is not kept. If no slider moves, OK returns the initial color unchanged. After any
        // move Color.rgb makes it opaque, so 0x80FF0000 comes back as 0xFFFF0000.
        int[] values = {Color.red(color), Color.green(color), Color.blue(color)};
        int[] tints = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            bars[i] = new SeekBar(activity);
            bars[i].setMax(255);
            bars[i].setProgress(values[i]);
            // Each bar gets a faint background of its channel tint at alpha 40 of 255; for the red
            // bar this is argb(40, 255, 0, 0).
            bars[i].setBackgroundColor(Color.argb(40, Color.red(tints[i]), Color.green(tints[i]), Color.blue(tints[i])));
            // The listener is attached after setProgress, so seeding the bars fires no change.
            // This is also why bars[1] and bars[2] can still be null while bar 0's listener is
            // built: no listener runs until the loop has filled the array.
            bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // All three bars are read, not only the moved one, so the result is right
                    // whichever slider fires.
                    color = Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
                    preview.setBackgroundColor(color);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bars[i], LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        new AlertDialog.Builder(activity)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener set, OK only closes the dialog.
                        if (listener != null) {
                            listener.onColorPicked(color);
                        }
                    }
                })
                .show();
    }

    public interface ColorListener {
        void onColorPicked(@ColorInt int color);
    }
}
