package com.renriza.ladoo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.renriza.ladoo.backonfragment.BackButtonHandlerInterface;
import com.renriza.ladoo.backonfragment.OnBackClickListener;

public class Main extends Fragment implements OnBackClickListener {
    private static final String TAG =MainActivity.class.getSimpleName(); //Getting the TAG name
    private RecyclerView recyclerView;
    private RecyclerAdapter adapter;
    private View v;
    /**
     * Row to scroll to when the list is built; stays 0, the top, when no arguments are given
     */
    int scrollPosition=0;
    private BackButtonHandlerInterface backButtonHandler;
    //List of all the Main Menu names
    private String[] Text = {"Ragi Coconut Ladoo Recipe","Besan ke Ladoo Recipe","Boondi ke Ladoo Recipe","Atta Ladoo Recipe","Til Ladoo Recipe","Murmura Ladoo Recipe","Nariyal Ladoo Recipe","Oats Ladoo Recipe","Poha ladoo recipe","Peanut ladoo recipe","Maladu Ladoo Recipe","Moong Dal Ladoo Recipe"};
    //List of the chapter pages: a local name first, then the HTTP URLs
    private String[] Filename={"chapter001","http://content.example/recipes/Ladoo/chapter_01.html","http://content.example/recipes/Ladoo/chapter_02.html","http://content.example/recipes/Ladoo/chapter_03.html","http://content.example/recipes/Ladoo/chapter_04.html","http://content.example/recipes/Ladoo/chapter_05.html","http://content.example/recipes/Ladoo/chapter_06.html","http://content.example/recipes/Ladoo/chapter_07.html","http://content.example/recipes/Ladoo/chapter_08.html","http://content.example/recipes/Ladoo/chapter_09.html","http://content.example/recipes/Ladoo/chapter_10.html","http://content.example/recipes/Ladoo/chapter_11.html","http://content.example/recipes/Ladoo/chapter_12.html"};
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v=inflater.inflate(R.layout.main,container,false);
        // Colors the activity's root layout, not this fragment's view, so the color stays after
        // the fragment is replaced
        LinearLayout r=getActivity().findViewById(R.id.activity_main);
        //For Coloring pages with respect to Tabs
        r.setBackgroundColor(Color.parseColor("#E65100"));
        //used for getting the value of scrollPosition
        Bundle arguments=this.getArguments();
        if (arguments != null)
        {
            // When arguments exist, "Key" must hold a decimal integer such as "3"; a missing or
            // non-numeric value makes parseInt throw
            String value = arguments.getString("Key");
            Log.e(TAG, "My Value  "+value);
            scrollPosition = Integer.parseInt(value);
            Log.e(TAG, " Value of X  "+scrollPosition);
        }
        return v;
    }

    /**
     * Runs after onCreateView, so v is already inflated and can be searched for the RecyclerView
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //For getting RecyclerView
        adapter=new RecyclerAdapter(Text);
        recyclerView =v.findViewById(R.id.recycler_view);
        LinearLayoutManager verticalLayoutmanager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(verticalLayoutmanager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Puts row scrollPosition flush at the top, e.g. 3 shows the fourth recipe first
        verticalLayoutmanager.scrollToPositionWithOffset(scrollPosition,0);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity().getApplicationContext(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                /* In order to show Advertisement to the user
                 * when position is clicked
                 * when internet is not available and position is not 0
                 * then error message is shown to the user that item cannot be opened if internet is not available
                 *
                 * */
                //For accessing the MainActivity in order to show the InterstitialAdvertisement
                Activity activity =Main.this.getActivity();
                // The ad is tried on every click, before the network check, so offline clicks also
                // reach showInterstitial
                if(activity instanceof MainActivity) {
                    ((MainActivity) activity).showInterstitial();
                }
                //Checks if Internet access is available or not
                if(isNetworkAvailable()||position==0) {
                    //opens the webpage fragment
                    Webpage webpage = new Webpage();
                    //stores the page address to instance variable in the webpage
                    webpage.setChaptername(Filename[position]);
                    //stores the int value of the clicked position in the list to an instance variable in the webpage
                    webpage.setPosition(position);
                    // Filename[position] is opened whenever a network is connected; without one
                    // only position 0, the local name, gets here. Not added to the back stack, so
                    // Back goes to the back handlers instead
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.replace,webpage,"WebPage").commit();
                }
                else {
                    // Reached only for positions other than 0 while no network is connected
                    Toast.makeText(getActivity().getApplicationContext(), "Please connect to internet", Toast.LENGTH_SHORT).show();
                }
            }
            // Long clicks are ignored
            @Override
            public void onLongClick(View view, int position) {
            }

        }));
    }
    //Storing the current activity as an Interface to take action when the back button is pressed
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host activity implements BackButtonHandlerInterface
        backButtonHandler = (BackButtonHandlerInterface) context;

        backButtonHandler.addBackClickListener(this);
    }
    //When the Fragment is removed Interface should be removed master activity
    //So that there is no wrong callbacks from interface
    //should not interfere with other fragments
    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters before the reference is cleared; this pairs with the add in onAttach
        backButtonHandler.removeBackClickListener(this);

        backButtonHandler = null;
    }
    //On Back key press
    //Finish the Activity
    @Override
    public boolean onBackClick() {
        // Back on this list closes the whole activity instead of popping a fragment; true reports
        // the press as handled
        getActivity().finish();
        return true;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // False when there is no active network or it is not connected yet
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
