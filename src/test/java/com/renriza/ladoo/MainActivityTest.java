/*
 * Drives MainActivity under Robolectric through the recipe list. Each test taps rows with
 * synthetic touch events and checks the loaded page, toasts, the ad dialog and Back handling.
 * Pending main-thread work is run by idling the main looper, because fragment transactions and
 * broadcasts are delivered through it. A lost connection is simulated by clearing the active
 * network on the shadow ConnectivityManager.
 */
package com.renriza.ladoo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity. setup() runs
     * it through create, start and resume, which also registers the network receiver.
     */
    private MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private RecyclerView list() {
        // Runs pending main-thread work, such as a committed fragment replace, before the list is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recycler_view);
    }

    private void tap(int row) {
        RecyclerView rv = list();
        View child = rv.getLayoutManager().findViewByPosition(row);
        // Touches the middle of the row; a row at y 200 with height 100 is touched at y 250.
        float x = child.getX() + child.getWidth() / 2f, y = child.getY() + child.getHeight() / 2f;
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down at 0 ms and an up at 50 ms at the same point is short enough for GestureDetector
        // to call onSingleTapUp rather than treat it as a long press, so RecyclerTouchListener
        // reports a click.
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String loadedUrl() {
        // The cast holds because a Webpage's view is the WebView itself. The shadow records the
        // last URL passed to loadUrl.
        return shadowOf((WebView) activity.getSupportFragmentManager().findFragmentByTag("WebPage").getView()).getLastLoadedUrl();
    }

    @Test
    public void startShowsTheRecipeList() {
        RecyclerView rv = list();
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals("Ragi Coconut Ladoo Recipe", ((TextView) rv.getLayoutManager().findViewByPosition(0)).getText().toString());
        assertEquals(Color.parseColor("#E65100"), ((ColorDrawable) activity.findViewById(R.id.activity_main).getBackground()).getColor());
    }

    @Test
    public void tapOpensTheRecipeUrl() {
        tap(2);
        // Row 2's name starts with "http", so Webpage loads it unchanged.
        assertEquals("http://content.example/recipes/Ladoo/chapter_02.html", loadedUrl());
    }

    @Test
    public void offlineOnlyTheLocalPageOpens() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tap(1);
        assertEquals("Please connect to internet", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("WebPage"));
        // Row 0 still opens offline because its name is local, and Webpage turns "chapter001" into
        // the asset URL below.
        tap(0);
        assertEquals("file:///android_asset/chapter001.html", loadedUrl());
    }

    @Test
    public void everyTapShowsTheInterstitialAdEvenOffline() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tap(1);
        // InterstitialAd under stubs shows an AlertDialog, which ShadowAlertDialog records, so
        // this holds without a network.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void backOnARecipeShowsItsRowFirst() {
        tap(3);
        // Back reaches Webpage.onBackClick through MainActivity's listener list. Because it
        // returns true, the activity is not finished, and the new list is expected to start at row
        // 3.
        activity.onBackPressed();
        RecyclerView rv = list();
        assertEquals(3, ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnTheListClosesTheApp() {
        // With only the list shown, the test expects no listener to take Back, so
        // FragmentActivity's default back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lostConnectionIsTold() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The receiver is registered because setup() resumed the activity. With no active network
        // it reports false, and the toast appears once the looper delivers the broadcast.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please connect to internet", ShadowToast.getTextOfLatestToast());
    }
}
