/*
 * A GestureDetector, fed from onInterceptTouchEvent, decides when a touch sequence is a single
 * tap. The row under that event is then passed, with its adapter position, to the ClickListener.
 * The listener never intercepts, so the RecyclerView still scrolls and its rows still get their
 * own touch events.
 */
package com.renriza.ladoo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

//Turns taps on the rows of a RecyclerView into ClickListener calls
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private ClickListener clickListener;

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector report true on the ACTION_UP that ends a tap,
                // while the other callbacks keep the default false, so only that event triggers a
                // click.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Events outside any row are not fed to the detector. The position from
        // getChildAdapterPosition can be RecyclerView.NO_POSITION (-1) while adapter changes are
        // waiting for layout.
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false leaves every event to the RecyclerView and its children, so onTouchEvent
        // below is never called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
