package com.renriza.ladoo;

import android.view.View;

/**
 * position is the index of the touched row and Main uses it directly as an index into its arrays
 */
public interface ClickListener {
    void onClick(View view,int position); //Called when there is a simple click
    void onLongClick(View view,int position);//Called when there is a long click

}
