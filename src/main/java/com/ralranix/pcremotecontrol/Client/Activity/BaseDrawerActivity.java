/*
 * Abstract activity base that gives each subclass a toolbar, a navigation drawer and an
 * interstitial ad. onCreate creates the ad and starts loading it, inflates the shared drawer
 * layout, binds the toolbar and its title, and wires an ActionBarDrawerToggle to the DrawerLayout.
 * It then builds the menu rows from resource arrays and attaches a DrawerItemClickListener. That
 * listener reads drawerList, drawerLayout, interstitialAd, lastAdTime and adIntervalMillis
 * directly from this class. onPostCreate, onConfigurationChanged and onOptionsItemSelected all use
 * drawerToggle, so they depend on onCreate having created it first.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralranix.fun.DrawerMenuAdapter;
import com.ralranix.fun.DrawerMenuItem;
import com.ralranix.pcremotecontrol.free.R;

public abstract class BaseDrawerActivity extends AppCompatActivity{
	
	/**
	 * Entries are names of string resources, resolved to ids with getIdentifier rather than used
	 * as display text.
	 */
	private String[] menuTitles;
	protected DrawerLayout drawerLayout;
	protected ListView drawerList;
	/**
	 * Assigned in onCreate; the lifecycle overrides below use it, so they rely on onCreate having
	 * run.
	 */
	ActionBarDrawerToggle drawerToggle;
	private String[] menuExtraTitles;	
	public TextView titleView;
	Toolbar toolbar;
	InterstitialAd interstitialAd;
	
	/**
	 * Package id placed into both store URIs built by openMarketPage.
	 */
	String marketPackage = "com.ralranix.pcremotecontrol.plus";
	/**
	 * Wall-clock time in ms of the last interstitial shown; starting at 0 lets the first gated
	 * check in DrawerItemClickListener pass.
	 */
	long lastAdTime = 0;
	 View footerView;
	/**
	 * Equals 60000 ms, the minimum gap DrawerItemClickListener keeps between shown ads.
	 */
	long adIntervalMillis = 1 * 60 * 1000; // 1 Min
	
	

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		
		// Syncs after state restore so the indicator matches whether the drawer is open or closed.
		drawerToggle.syncState();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Forwards the change so the toggle can refresh its indicator for the new configuration.
		drawerToggle.onConfigurationChanged(newConfig);

	}
	
	/**
	 * Fills the adapter with two sections, each a header followed by one row per title. Index i of
	 * the title, icon and colour arrays forms one row, so the icon and colour arrays must be at
	 * least as long as their titles array or indexing throws ArrayIndexOutOfBoundsException.
	 * getIdentifier returns 0 for a name with no matching resource.
	 */
	private void buildNavigationMenu() {
		DrawerMenuAdapter adapter = new DrawerMenuAdapter(this);
		adapter.addHeader(R.string.ns_menu_main_header);
		menuTitles = getResources().getStringArray(R.array.ns_menu_items);
		String[] menuIcons = getResources().getStringArray(
				R.array.ns_menu_items_icon);
		String[] color = getResources().getStringArray(
				R.array.ns_menu_items_color);
		// Both counters advance together, so they always equal the loop index.
		int currentMenuIcon = 0;
		int currentColorIcon = 0;
		for (String item : menuTitles) {
			int titleResId = getResources().getIdentifier(item, "string",
					getPackageName());
			int iconResId = getResources().getIdentifier(
					menuIcons[currentMenuIcon], "drawable", getPackageName());
			int colorResId = getResources().getIdentifier(color[currentColorIcon],
					"drawable", getPackageName());
			adapter.addItem(new DrawerMenuItem(titleResId, iconResId,
					colorResId));
			currentMenuIcon++;
			currentColorIcon++;
		}
		// The second header sits after every first-section row, so its list position equals the
		// number of main items plus one.
		adapter.addHeader(R.string.ns_menu_main_header2);
			menuExtraTitles = getResources()
				.getStringArray(R.array.ns_menu_itemss);
		String[] tagItemIcons = getResources().getStringArray(
				R.array.ns_menu_items_icons);
		String[] color2 = getResources().getStringArray(
				R.array.ns_menu_items_colors);			
		int currentTagTopIcon = 0;
		int currentColor = 0;
		for (String item : menuExtraTitles) {
			int titleResId = getResources().getIdentifier(item, "string",
					getPackageName());
			int iconResId = getResources().getIdentifier(
					tagItemIcons[currentTagTopIcon], "drawable",
					getPackageName());
			int colorResId = getResources().getIdentifier(color2[currentColor],
					"drawable", getPackageName());
			adapter.addItem(new DrawerMenuItem(titleResId, iconResId,
					colorResId));	
			currentTagTopIcon++;
			currentColor++;
		}

				
		// addFooterView is called before setAdapter, an order older Android versions require for
		// footers.
		drawerList = (ListView) findViewById(R.id.drawer);
		drawerList.setSelector(R.drawable.list_selector);
		footerView = View.inflate(this, R.layout.footer, null);
		drawerList.addFooterView(footerView); 
		
		if (drawerList != null){
			drawerList.setAdapter(adapter);
		}
		// The listener's switch relies on the exact order rows were added above.
		drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
	}
	
	/**
	 * Marks the emulator as a test device. Called once in onCreate and again by the click listener
	 * after each gated check, so a fresh ad is requested after one is shown.
	 */
	void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		interstitialAd.loadAd(adRequest);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle gets the event first, so a home-button tap opens or closes the drawer instead
		// of reaching subclass handling.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Tries the store app's market: scheme first. If no app handles it, ActivityNotFoundException
	 * triggers the https store page, which opens in a browser. NEW_TASK lets the intent start from
	 * a context that is not an activity.
	 */
	public void openMarketPage(Context context){
    	try {
    		Uri marketUri = Uri.parse("market://details?id=" + marketPackage);
    	    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
    	    marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	    context.startActivity(marketIntent);
    	} catch (ActivityNotFoundException anfe) {
    	    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+marketPackage)));
    	}
    }
	
	public TextView getTitleView() {
		return titleView;
	}

	public Toolbar getToolbar() {
		return toolbar;
	}
	
	   /**
	    * Both views start 112 px above their rest position and slide back. The toolbar finishes at
	    * 300 ms (100 ms delay + 200 ms) and the title at 800 ms (400 + 400), so the title lands
	    * after the toolbar.
	    */
	   public void animateHeaderIn() {
		getToolbar().setTranslationY(-112);
		getTitleView().setTranslationY(-112);
		getToolbar().animate().translationY(0).setDuration(200).setStartDelay(100);
		getTitleView().animate().translationY(0).setDuration(400).setStartDelay(400).start();
    }
	
	/**
	 * Order matters here. setContentView must precede the findViewById calls, and
	 * setSupportActionBar must precede getSupportActionBar or that returns null. The toggle needs
	 * the layout and toolbar. buildNavigationMenu runs last because its listener uses drawerLayout
	 * and it needs drawerList from the layout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		loadAd();		
		
		setContentView(R.layout.activity_main_drawer);
		toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
		titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
		// The title uses a custom font loaded from the app's assets folder.
		Typeface custom_font = Typeface.createFromAsset(getAssets(), "FuturaLT-Bold.ttf"); 
		titleView.setTypeface(custom_font);
		setSupportActionBar(toolbar);
		 getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	        

	     drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
	     // The two strings are the accessibility descriptions announced when the drawer opens and
	     // closes.
	     drawerToggle   = new ActionBarDrawerToggle(this,drawerLayout, toolbar, R.string.ns_menu_open, R.string.ns_menu_close);

	     // Set the drawer toggle as the DrawerListener
	     drawerLayout.setDrawerListener(drawerToggle);
	     
	     getSupportActionBar().setHomeButtonEnabled(true);
	     getSupportActionBar().setDisplayShowHomeEnabled(true);
	     // The built-in title is hidden because titleView inside the toolbar shows the title
	     // instead.
	     getSupportActionBar().setDisplayShowTitleEnabled(false);

	     drawerToggle.syncState();
	     buildNavigationMenu();	
	}
	
}
