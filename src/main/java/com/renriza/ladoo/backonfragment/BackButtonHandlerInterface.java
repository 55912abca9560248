package com.renriza.ladoo.backonfragment;

//It notifies the master activity when Back is clicked inside of fragment. This allows
//master activity to decide what fragment to show to the user.

//Genral Best practices is to keep fragment which are pushed to backstack
// and fragment which is present at the user should notify the activity
//when back key is pressed

public interface BackButtonHandlerInterface {
    /**
     * Main adds itself in onAttach and removes itself in onDetach, so each add should be matched
     * by one remove
     */
    void addBackClickListener(OnBackClickListener backClickListener);

    void removeBackClickListener(OnBackClickListener backClickListener);
    void onNetworkConnectionChanged(boolean isConnected);
}
