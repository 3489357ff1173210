/*
 * Inflates a layout into a detached view, forwards its clicks to a listener, and adds it to the
 * activity's content frame. setPosition sets its left and top margins. Call setPosition before
 * show, since show hands the params to addView.
 */
package com.cyretro.tools;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A small view inflated from a layout and laid over the activity's content at x, y px.
 */
public class FloatingView {
    public interface FloatingListener {
        void onClick();
    }

    private final Activity activity;
    private final View view;
    private final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public FloatingView(Activity activity, int layoutId, final FloatingListener listener) {
        this.activity = activity;
        // Inflated with a null parent, so the layout root's own layout params are dropped and the
        // wrap-content params apply.
        view = LayoutInflater.from(activity).inflate(layoutId, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    public FloatingView setPosition(int x, int y) {
        params.leftMargin = x;
        params.topMargin = y;
        return this;
    }

    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, params);
    }
}
