package com.renriza.ladoo.backonfragment;

//Implemented by the fragments which are pushed to backstack
// and notify the activity on callback from it

public interface OnBackClickListener {
    /**
     * Return true when the back press was handled here
     */
    boolean onBackClick();
}
