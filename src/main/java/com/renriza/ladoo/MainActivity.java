/*
 * Hosts the recipe screens in the single container R.id.replace, starting with the Main list, and
 * lets fragments swap themselves in there. Fragments that want the Back key register through
 * addBackClickListener and removeBackClickListener, and onBackPressed offers Back to each of them
 * before the default handling. While the activity is resumed, it listens for connectivity
 * broadcasts and toasts whether a connection is active. showInterstitial puts up an interstitial
 * ad when asked.
 */
package com.renriza.ladoo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.renriza.ladoo.backonfragment.BackButtonHandlerInterface;
import com.renriza.ladoo.backonfragment.OnBackClickListener;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity implements BackButtonHandlerInterface {
    //Fragments which want to handle the back key, in the order they were added
    private ArrayList<OnBackClickListener> backClickListenersList = new ArrayList<>();
    //Registered while the activity is resumed
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getActiveNetworkInfo gives null when there is no default network, so the null check
            // counts that as disconnected instead of throwing.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            onNetworkConnectionChanged(activeNetworkInfo != null && activeNetworkInfo.isConnected());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //Shows the list of recipes
        getSupportFragmentManager().beginTransaction().replace(R.id.replace, new Main()).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so no toasts appear while paused. The two
        // calls must stay paired, since unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }

    public void showInterstitial() {
        // Creates a fresh InterstitialAd on each call and keeps no reference to it.
        new InterstitialAd(this).show();
    }

    @Override
    public void addBackClickListener(OnBackClickListener backClickListener) {
        // Duplicates are not filtered, so a listener added twice is asked twice until both entries
        // are removed.
        backClickListenersList.add(backClickListener);
    }

    @Override
    public void removeBackClickListener(OnBackClickListener backClickListener) {
        // ArrayList.remove drops only the first equal entry and does nothing when the listener is
        // absent.
        backClickListenersList.remove(backClickListener);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // The receiver calls this on the main thread, so the toast can be made directly.
        Toast.makeText(this, isConnected ? "Connected to internet" : "Please connect to internet", Toast.LENGTH_SHORT).show();
    }

    //The first fragment that handles the back key ends it, else the usual back
    @Override
    public void onBackPressed() {
        // Listeners are asked in the order they registered. With a Webpage shown, its onBackClick
        // returns true, so the method returns before super and the activity stays open.
        for (OnBackClickListener backClickListener : backClickListenersList) {
            if (backClickListener.onBackClick()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
