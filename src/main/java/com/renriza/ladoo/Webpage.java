/*
 * Displays one recipe in a WebView built from chaptername, and takes part in the host's Back
 * handling from onAttach to onDetach. On Back it puts a new Main list into the same container,
 * passing its position, and returns true so the activity does nothing more. setChaptername must be
 * called before the view is created, because onCreateView reads chaptername and a null value
 * throws.
 */
package com.renriza.ladoo;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.renriza.ladoo.backonfragment.BackButtonHandlerInterface;
import com.renriza.ladoo.backonfragment.OnBackClickListener;

//Shows one recipe page
public class Webpage extends Fragment implements OnBackClickListener {
    private String chaptername;
    //Row of the recipe in the list, shown at the top when Back brings the list back
    private int position;
    private BackButtonHandlerInterface backButtonHandler;

    public void setChaptername(String chaptername) {
        this.chaptername = chaptername;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        //An http address loads as it is, a local name from the assets
        webView.loadUrl(chaptername.startsWith("http") ? chaptername : "file:///android_asset/" + chaptername + ".html");
        return webView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host implements
        // BackButtonHandlerInterface, as MainActivity does.
        backButtonHandler = (BackButtonHandlerInterface) context;
        backButtonHandler.addBackClickListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the add in onAttach, so a detached page no longer takes Back.
        backButtonHandler.removeBackClickListener(this);
        backButtonHandler = null;
    }

    //On Back key press
    //Shows the list again with this recipe's row at the top
    @Override
    public boolean onBackClick() {
        Main main = new Main();
        Bundle bundle = new Bundle();
        // The row goes in as a string under "Key", so position 3 becomes "3", and the reader of
        // the argument must use that key and parse it back to a number.
        bundle.putString("Key", String.valueOf(position));
        main.setArguments(bundle);
        // commit() runs later on the main thread, so this page is detached and unregistered only
        // after MainActivity's listener loop has returned. That keeps the list from changing
        // during the loop.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.replace, main).commit();
        return true;
    }
}
