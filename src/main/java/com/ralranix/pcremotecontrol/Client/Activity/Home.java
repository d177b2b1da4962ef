/*
 * Home screen that offers the app's features through one of two menus, chosen by the "menus"
 * preference: a rotating circle of items when it equals "Circular", otherwise a floating action
 * button that fans out eight sub-buttons. onCreate reads the preferences, may launch the tutorial
 * on first run, styles the toolbar, starts loading an interstitial ad and then calls setupMenu.
 * Circle item clicks are mapped from view ids to feature activities, while the action menu icons
 * each get a separate listener class built with this activity. onFeatureOpened limits how often
 * the interstitial is shown using lastAdTime2 and adIntervalMillis2, and onActivityResult
 * recreates the screen when the menu style preference has changed.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ralranix.fun.ActionButton;
import com.ralranix.fun.ActionButtonBuilder;
import com.ralranix.fun.ActionButtonLayoutParams;
import com.ralranix.fun.ActionMenuBuilder;
import com.ralranix.fun.AdSettings;
import com.ralranix.fun.SubActionButtonBuilder;
import com.ralranix.pcremotecontrol.Client.Activity.connection.ConnectionListActivity;
import com.ralranix.pcremotecontrol.Client.App.RemoteIt;
import com.ralranix.pcremotecontrol.Client.View.CenterClickListener;
import com.ralranix.pcremotecontrol.Client.View.CircleImageView;
import com.ralranix.pcremotecontrol.Client.View.CircleLayout;
import com.ralranix.pcremotecontrol.Client.View.ItemClickListener;
import com.ralranix.pcremotecontrol.Client.View.ItemLongClickListener;
import com.ralranix.pcremotecontrol.Client.View.ItemSelectionListener;
import com.ralranix.pcremotecontrol.free.R;

public class Home extends BaseDrawerActivity implements CenterClickListener,ItemClickListener,
        ItemSelectionListener,ItemLongClickListener{

    private RemoteIt app;
    private SharedPreferences prefs;
    /**
     * Assigned only in the circular branch of setupMenu, so it is filled only when the
     * CircleLayout is the active menu.
     */
    TextView selectedText;
    /**
     * Menu style read once in onCreate and later compared in onActivityResult against the current
     * preference to decide whether to recreate.
     */
    public String menuType;
    TextView titleText;

    //loading ad2
    InterstitialAd interstitialAd2 ;

    /**
     * Starts loading a new interstitial, with the emulator registered as a test device.
     * interstitialAd2 must already exist, which onCreate ensures before its first call.
     */
    private void loadAd2(){
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        interstitialAd2.loadAd(adRequest);
    }

    /**
     * Starting at 0 lets the first onFeatureOpened call pass the interval check, since 60000 + 0
     * is far below the current epoch time in milliseconds.
     */
    long lastAdTime2=0;
    /**
     * Minimum gap between two shown interstitials: 60000 ms, one minute.
     */
    long adIntervalMillis2=60000;

    private void showTutorialIfFirstRun() {
        if (isFirstRun()) {
            showTutorial();
        }
    }

    private boolean isFirstRun() {
        // A missing key counts as a first run, so the default true shows the tutorial on a fresh
        // install or after the preferences are cleared.
        return prefs.getBoolean("debug_firstRun", true);
    }

    /**
     * The flag is cleared as soon as the tutorial is started, not when it ends, so leaving the
     * tutorial early still keeps it from showing again.
     */
    private void showTutorial() {
        startActivity(new Intent(this, Tutorial.class));
        markFirstRunDone();
    }

    private void markFirstRunDone() {
        SharedPreferences.Editor sp = prefs.edit();
        sp.putBoolean("debug_firstRun", false);
        // commit() writes synchronously, so the flag is stored before onCreate goes on to build
        // the screen.
        sp.commit();
    }

    @Override
    public void onItemSelected(View view, String name) {
        // Called by the CircleLayout as its selection changes; the label follows whichever item is
        // currently selected.
        selectedText.setText(name);
    }

    @Override
    public void onItemClicked(View view, String name) {
        // Dispatch is by view id, so a circle item opens a feature only if it carries one of these
        // ids; any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.mouse:
                startActivity(new Intent(this, ControlActivity.class));
                break;
            case R.id.connections:
                startActivity(new Intent(this, ConnectionListActivity.class));
                break;
            case R.id.file_explorer:
                startActivity(new Intent(this, FileExplorerActivity.class));
                break;
            case R.id.media:
                startActivity(new Intent(this, Media.class));
                break;
            case R.id.presentation:
                startActivity(new Intent(this, Presentation.class));
                break;
            case R.id.shortcuts:
                startActivity(new Intent(this, Shortcuts.class));
                break;
            case R.id.browser:
                startActivity(new Intent(this, Browser.class));
                break;
            case R.id.help:
                startActivity(new Intent(this, HelpActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemLongClicked(View view, String name) {
        // The pivot is the view's own center in local pixels; for example, a 120x80 item turns
        // around (60, 40).
        final int CENTER_WIDTH = view.getWidth()/2;
        final int CENTER_HEIGHT = view.getHeight()/2;
        // One full turn over 250 ms, used only as visual feedback for a long press; no screen is
        // opened.
        Animation mLongPressAnimation = new RotateAnimation(0, 360, CENTER_WIDTH, CENTER_HEIGHT);
        mLongPressAnimation.setDuration(250);
        view.startAnimation(mLongPressAnimation);
    }

    /**
     * Example: if an ad was shown at t=100000 ms, every call up to t=160000 skips this block. When
     * no ad has finished loading, lastAdTime2 stays unchanged, so the next call checks again right
     * away.
     */
    public void onFeatureOpened(){
        // shows the interstitial at most once per interval, then loads the next one
        if(adIntervalMillis2+lastAdTime2 < System.currentTimeMillis()) {
            //ad2 check
            if (interstitialAd2.isLoaded()) {
                interstitialAd2.show();
                lastAdTime2=System.currentTimeMillis();
                System.out.println("Ad Displayed!!!!!!!!!!!!!!!");
            }
            // A new request is made on every call that passes the interval, whether or not an ad
            // was just shown.
            loadAd2();

        }
    }

    @Override
    public void loadAd(){
        Toast.makeText(getApplicationContext(),R.string.app_name,Toast.LENGTH_SHORT).show();
    }

    /**
     * Any value other than "Circular", including the empty default for a missing key, selects the
     * action button menu. prefs must be set before this runs, and each branch adds views, so it is
     * called once per activity instance.
     */
    public void setupMenu(){

        if(prefs.getString("menus","").equals("Circular")){
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View circularlayout = inflater.inflate(R.layout.home, null, false);
            // The inflated layout is added at index 0 as the first child of drawerLayout, and the
            // findViewById calls below can reach its views only after this add.
            drawerLayout.addView(circularlayout,0);


            CircleLayout circleLayout = (CircleLayout) findViewById(R.id.main_circle_layout);
            circleLayout.setOnItemClickListener(this);
            circleLayout.setOnItemSelectedListener(this);
            circleLayout.setOnRotationFinishedListener(this);
            circleLayout.setOnCenterClickListener(this);

            selectedText = (TextView) findViewById(R.id.main_selected_textView);
            Typeface custom_font = Typeface.createFromAsset(getAssets(), "FuturaLT-Bold.ttf");
            selectedText.setTypeface(custom_font);
            // Seeds the label with the item that is selected when the layout is built, so it is
            // not blank before the first selection callback; the selected item is cast to
            // CircleImageView to read its name.
            selectedText.setText((((CircleImageView) circleLayout.getSelectedItem()).getName()));

            // The banner comes from the inflated layout; when ads are off, GONE hides it and it
            // takes no space.
            AdView mAdView = (AdView) findViewById(R.id.adMob);
            if(AdSettings.showAds) {
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                        .addTestDevice("YOUR_TEST_DEVICE_ID")
                        .build();
                mAdView.loadAd(adRequest);
            }else
                mAdView.setVisibility(View.GONE);

        }else{

            // Both the action button and the bottom banner are placed in this container.
            FrameLayout contentView = (FrameLayout)findViewById(R.id.container);

            //action button params
            int actionButtonMargin = getResources().getDimensionPixelOffset(R.dimen.action_button_margin);
            // These sizes are converted to pixels for the current screen density;
            // getDimensionPixelSize rounds, while getDimensionPixelOffset above truncates.
            int redActionButtonContentSize = getResources().getDimensionPixelSize(R.dimen.red_action_button_content_size);
            int redActionButtonContentMargin = getResources().getDimensionPixelSize(R.dimen.red_action_button_content_margin);
            int redActionMenuRadius = getResources().getDimensionPixelSize(R.dimen.red_action_menu_radius);

            //sub action button params
            int blueSubActionButtonSize = getResources().getDimensionPixelSize(R.dimen.blue_sub_action_button_size);
            int blueSubActionButtonContentMargin = getResources().getDimensionPixelSize(R.dimen.blue_sub_action_button_content_margin);

            ImageView fabIconNew = new ImageView(this);
            fabIconNew.setImageDrawable(getResources().getDrawable(R.drawable.home_main));

            ActionButtonLayoutParams actionButtonLayoutParams =
                    new ActionButtonLayoutParams(ActionButtonLayoutParams.WRAP_CONTENT, ActionButtonLayoutParams.WRAP_CONTENT);
            actionButtonLayoutParams.setMargins(
                    actionButtonMargin,
                    actionButtonMargin,
                    actionButtonMargin,
                    actionButtonMargin);
            fabIconNew.setLayoutParams(actionButtonLayoutParams);

            // Size and margin for the icon inside the main button, given to the builder together
            // with the icon.
            ActionButtonLayoutParams rlContentLpTop = new ActionButtonLayoutParams(redActionButtonContentSize, redActionButtonContentSize);
            rlContentLpTop.setMargins(
                    redActionButtonContentMargin,
                    redActionButtonContentMargin,
                    redActionButtonContentMargin,
                    redActionButtonContentMargin);

            // contentView is passed as the container, so the button sits in the same frame as the
            // banner that is added later.
            ActionButton actionButton =
                    new ActionButtonBuilder(this)
                            .setContentView(fabIconNew, rlContentLpTop)
                            .setPosition(1)
                            .setLayoutParams(actionButtonLayoutParams)
                            .setContainer(contentView)
                            .build();

            // Removing and re-adding the icon at index 0 makes it the first child of actionButton,
            // ahead of the LinearLayout added below.
            actionButton.removeView(fabIconNew);
            actionButton.addView(fabIconNew, 0);


            // One builder instance serves all eight sub-buttons; only the content view changes
            // before each build.
            SubActionButtonBuilder menuBuilder = new SubActionButtonBuilder(this);

            FrameLayout.LayoutParams blueContentParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            blueContentParams.setMargins(
                    blueSubActionButtonContentMargin,
                    blueSubActionButtonContentMargin,
                    blueSubActionButtonContentMargin,
                    blueSubActionButtonContentMargin);
            menuBuilder.setLayoutParams(blueContentParams);

            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setGravity(Gravity.BOTTOM);
            actionButton.addView(linearLayout);
            // Each sub-button gets a square frame of blueSubActionButtonSize, while
            // blueContentParams, passed with each icon, makes the icon fill that frame inside its
            // margin.
            menuBuilder.setLayoutParams(new FrameLayout.LayoutParams(blueSubActionButtonSize, blueSubActionButtonSize));

            //initializing various icons for navigation menu
            ImageView file_explorerIcon = new ImageView(this);
            ImageView browserIcon = new ImageView(this);
            ImageView shortcutsIcon = new ImageView(this);
            ImageView pptIcon = new ImageView(this);
            ImageView mediaIcon = new ImageView(this);
            ImageView connectionsIcon = new ImageView(this);
            ImageView mouseIcon = new ImageView(this);
            ImageView helpIcon = new ImageView(this);


            file_explorerIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_file));
            browserIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_browser));
            shortcutsIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_short));
            pptIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_ppt));
            mediaIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_media));
            connectionsIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_connections));
            mouseIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_mouse));
            helpIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_help));


            // The eight icons are spread over a full circle from 0 to 360 degrees at
            // redActionMenuRadius around actionButton, in the order they are added.
            new ActionMenuBuilder(this)
                    .addSubActionView(menuBuilder.setContentView(file_explorerIcon,blueContentParams).build())
                    .addSubActionView(menuBuilder.setContentView(browserIcon, blueContentParams).build())
                    .addSubActionView(menuBuilder.setContentView(shortcutsIcon, blueContentParams).build())
                    .addSubActionView(menuBuilder.setContentView(pptIcon, blueContentParams).build())
                    .addSubActionView(menuBuilder.setContentView(mediaIcon, blueContentParams).build())
                    .addSubActionView(menuBuilder.setContentView(connectionsIcon, blueContentParams).build())
                    .addSubActionView(menuBuilder.setContentView(mouseIcon, blueContentParams).build())
                    .addSubActionView(menuBuilder.setContentView(helpIcon, blueContentParams).build())
                    .setRadius(redActionMenuRadius)
                    .setStartAngle(0)
                    .setEndAngle(360)
                    .attachTo(actionButton)
                    .build();

            //admob
            AdView mAdView = new AdView(this);
            // Unlike the circular branch, this banner is created in code, so its ad unit and size
            // are set here before loadAd.
            if(AdSettings.showAds) {

                mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                mAdView.setAdSize(AdSize.BANNER);
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                        .addTestDevice("YOUR_TEST_DEVICE_ID")
                        .build();

                mAdView.loadAd(adRequest);
            }else
                mAdView.setVisibility(View.GONE);
            // Full width, 100 pixels tall and placed at the bottom of contentView. These params
            // are set even when ads are off, where GONE keeps the banner from taking space.
            ActionButtonLayoutParams params = new ActionButtonLayoutParams(
                    ActionButtonLayoutParams.MATCH_PARENT,
                    100);
            params.gravity = Gravity.BOTTOM;
            mAdView.setLayoutParams(params);
            contentView.addView(mAdView);

            //adding click listeners to various icons
            file_explorerIcon.setOnClickListener(new OpenFileExplorerListener(this));
            // Each icon gets its own listener class, built with this activity; which screen it
            // opens is decided inside that class.
            browserIcon.setOnClickListener(new OpenBrowserListener(this));
            shortcutsIcon.setOnClickListener(new OpenShortcutsListener(this));
            pptIcon.setOnClickListener(new OpenPresentationListener(this));
            mediaIcon.setOnClickListener(new OpenMediaListener(this));
            connectionsIcon.setOnClickListener(new OpenConnectionListListener(this));
            mouseIcon.setOnClickListener(new OpenControlListener(this));
            helpIcon.setOnClickListener(new OpenHelpListener(this));
        }
    }

    /**
     * The settings screen (opened from the drawer for PREFS_REQUEST) may have switched the menu style.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recreating rebuilds the whole screen so setupMenu applies the new style. For example,
        // "Circular" before and "" after triggers a recreate, while an unchanged value keeps the
        // current views.
        if (requestCode == DrawerItemClickListener.PREFS_REQUEST && !menuType.equals(prefs.getString("menus", ""))) {
            recreate();
        }
    }

    /**
     * Order matters here. prefs must be read before the first-run check and setupMenu, and
     * interstitialAd2 must exist before onFeatureOpened can be called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        app = (RemoteIt) getApplication();
        // RemoteIt provides the app-wide preferences that the first-run flag and the menu style
        // are read from.
        prefs = app.getPrefs();
        // Snapshot kept for onActivityResult; the empty default means a missing preference selects
        // the action button menu.
        menuType = prefs.getString("menus","");

        // Runs before the UI is built; the tutorial starts as a separate activity on top of this
        // one.
        showTutorialIfFirstRun();

        // toolbar is a field of the base drawer activity and must already be set up by
        // super.onCreate.
        titleText = (TextView)toolbar.findViewById(R.id.toolbar_title);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "FuturaLT-Bold.ttf");
        titleText.setTypeface(custom_font);
        titleText.setText("PC Remote Control");

        //ads2
        interstitialAd2 = new InterstitialAd(this);
        interstitialAd2.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // The first interstitial is requested at creation, so one may already be loaded by the
        // first onFeatureOpened call.
        loadAd2();

        animateHeaderIn();

        // Runs last, so the toolbar and drawerLayout are ready when the menu views are added.
        setupMenu();

    }
}
