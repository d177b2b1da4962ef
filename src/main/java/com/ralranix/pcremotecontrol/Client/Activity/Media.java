/*
 * Shows the media remote screen and turns taps on its buttons into numbered IntPacket commands
 * sent through the RemoteIt application object. onCreate gets RemoteIt and its preferences, then
 * buildNavigationMenu builds one of two layouts from the "menus" preference. One is an inflated
 * circular layout whose CircleLayout reports clicks, selections and long clicks back to this
 * activity. The other is a floating action button with an arc of nine icons, each carrying its own
 * click listener. The activity is registered with RemoteIt from onResume until onPause so onPacket
 * can receive packets, and onPause also finishes it, so each visit starts again from onCreate.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ralranix.fun.SubActionButtonBuilder;
import com.ralranix.fun.AdSettings;
import com.ralranix.fun.ActionMenuBuilder;
import com.ralranix.fun.BytesPacket;
import com.ralranix.fun.ActionButtonLayoutParams;
import com.ralranix.fun.IntPacket;
import com.ralranix.fun.Packet;
import com.ralranix.fun.PacketListener;
import com.ralranix.fun.ActionButton;
import com.ralranix.fun.ActionButtonBuilder;
import com.ralranix.pcremotecontrol.Client.App.RemoteIt;
import com.ralranix.pcremotecontrol.Client.View.CenterClickListener;
import com.ralranix.pcremotecontrol.Client.View.CircleImageView;
import com.ralranix.pcremotecontrol.Client.View.CircleLayout;
import com.ralranix.pcremotecontrol.Client.View.ControlView;
import com.ralranix.pcremotecontrol.Client.View.ItemClickListener;
import com.ralranix.pcremotecontrol.Client.View.ItemLongClickListener;
import com.ralranix.pcremotecontrol.Client.View.ItemSelectionListener;
import com.ralranix.pcremotecontrol.free.R;

/**
 * One instance serves as every listener handed to the CircleLayout and as the PacketListener
 * registered with RemoteIt, so all callbacks land on this activity.
 */
public class Media extends BaseDrawerActivity implements PacketListener,
		CenterClickListener, ItemClickListener, ItemSelectionListener,
		ItemLongClickListener {


	/**
	 * The inflated media layout, set only in the Circular branch of buildNavigationMenu; it stays
	 * null when the arc menu is built.
	 */
	View mediaView;

	/**
	 * The Application object cast to RemoteIt in onCreate; every send, register and unregister
	 * call goes through it, so it must be set before any of them run.
	 */
	RemoteIt remote;
	/**
	 * Label that shows the selected item's name; it is assigned only in the Circular branch, where
	 * the CircleLayout that calls onItemSelected is set up.
	 */
	TextView selectedText;
	private ControlView controlView;
	/**
	 * Read only by buildNavigationMenu, so a new "menus" value shows only once the activity is
	 * created again.
	 */
	private SharedPreferences prefs;
	@Override
	public void onItemSelected(View view, String name) {
		selectedText.setText(name);
	}

	/**
	 * Only BytesPacket instances reach controlView, and only while there is one (this screen's
	 * menus hold none); every other packet is dropped here.
	 */
	@Override
	public void onPacket(Packet packet) {
		if (packet instanceof BytesPacket && controlView != null) {
			controlView.update((BytesPacket) packet);
		}
	}

	@Override
	public void onItemClicked(View view, String name) {
		// Maps each of the nine media item ids to one fixed IntPacket code, for example media_next
		// sends 30 and media_play sends 27. An id with no case sends nothing.
		switch (view.getId()) {

		case R.id.media_play:
			remote.send(new IntPacket(27));
			break;

		case R.id.media_fullscreen:
			remote.send(new IntPacket(26));
			break;

		case R.id.media_stop:
			remote.send(new IntPacket(28));
			break;

		case R.id.media_next:
			remote.send(new IntPacket(30));
			break;

		case R.id.media_previous:
			remote.send(new IntPacket(31));
			break;

		case R.id.media_zoom:
			remote.send(new IntPacket(33));
			break;

		case R.id.media_mute:
			remote.send(new IntPacket(29));
			break;

		case R.id.media_repeat:
			remote.send(new IntPacket(35));
			break;

		case R.id.media_shuffle:
			remote.send(new IntPacket(34));
			break;

		}

	}

	@Override
	public void onItemLongClicked(View v, String name) {
		// Spins the long-pressed item one full turn about its own centre. The pivot is in pixels
		// relative to the view, so a view 121 px wide pivots at x 60 after integer division.
		Animation anim = new RotateAnimation(0.0f, 360.0f, v.getWidth() / 2,
				v.getHeight() / 2);
		// The 250 ms spin only changes how the view is drawn; it does not move the view or send
		// any packet.
		anim.setDuration(250L);
		v.startAnimation(anim);
	}
	
	public void buildNavigationMenu(){
		
		// A missing key gives "", so any value other than exactly "Circular" (the match is
		// case-sensitive) falls through to the arc menu branch.
		String menu = prefs.getString("menus","");
		if(menu.equals("Circular")){
			LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent and not attached. The next line adds it at child index 0 of
			// drawerLayout, so it is drawn first, beneath the drawer's other children.
			mediaView = mInflater.inflate(R.layout.media, null, false);

			drawerLayout.addView(mediaView, 0);
			
			// These lookups must come after the addView above, because findViewById on the
			// activity only reaches views already attached to its hierarchy.
			CircleLayout circleMenu = (CircleLayout) findViewById(R.id.main_circle_layout);
			circleMenu.setOnItemClickListener(Media.this);
			circleMenu.setOnItemSelectedListener(Media.this);
			circleMenu.setOnRotationFinishedListener(Media.this);
			circleMenu.setOnCenterClickListener(Media.this);

			selectedText = (TextView) findViewById(R.id.main_selected_textView);

			Typeface font = Typeface.createFromAsset(getAssets(),
					"FuturaLT-Bold.ttf");

			selectedText.setTypeface(font);
			// Fills the label before any onItemSelected call arrives. The cast requires the
			// currently selected item to be a CircleImageView.
			selectedText.setText(((CircleImageView) circleMenu
					.getSelectedItem()).getName());
			
			
			AdView adView= (AdView) findViewById(R.id.adMob);
			
			// The layout's AdView either gets a request with the emulator marked as a test device,
			// or is set to GONE so it takes no space.
			if (AdSettings.showAds) {
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice("YOUR_TEST_DEVICE_ID").build();
				adView.loadAd(adRequest);
			}
			else{
				adView.setVisibility(View.GONE);
			}			
		}
		else{		
			// Arc menu branch: every view is built in code and hung on the container FrameLayout
			// instead of being inflated.
			FrameLayout contentView = (FrameLayout) findViewById(R.id.container);

			
			
			// getDimensionPixelOffset truncates to whole pixels, while getDimensionPixelSize
			// rounds and keeps any non-zero size at least 1 px.
			int redActionButtonMargin = getResources().getDimensionPixelOffset(
					R.dimen.action_button_margin);
			int redActionButtonContentSize = getResources()
					.getDimensionPixelSize(R.dimen.red_action_button_content_size);
			int redActionButtonContentMargin = getResources()
					.getDimensionPixelSize(R.dimen.red_action_button_content_margin);
			int redActionMenuRadius = getResources().getDimensionPixelSize(
					R.dimen.red_action_menu_radius);
			int blueActionButtonSize = getResources().getDimensionPixelSize(
					R.dimen.blue_sub_action_button_size);
			int blueActionButtonContentMargin = getResources()
					.getDimensionPixelSize(
							R.dimen.blue_sub_action_button_content_margin);

			// Image for the centre button.
			ImageView starIcon = new ImageView(this);
			starIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_media));
			
			ActionButtonLayoutParams starParams = new ActionButtonLayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			starParams.setMargins(redActionButtonMargin, redActionButtonMargin,
					redActionButtonMargin, redActionButtonMargin);
			starIcon.setLayoutParams(starParams);

			ActionButtonLayoutParams fabIconStarParams = new ActionButtonLayoutParams(
					redActionButtonContentSize, redActionButtonContentSize);
			fabIconStarParams.setMargins(redActionButtonContentMargin,
					redActionButtonContentMargin, redActionButtonContentMargin,
					redActionButtonContentMargin);

			// Set the centre button which leads to the Action Menu(Arc Menu).
			ActionButton radialMenu = new ActionButtonBuilder(this)
					.setContentView(starIcon, fabIconStarParams).setPosition(1)
					.setLayoutParams(starParams).setContainer(contentView).build();
			// Removing and re-adding moves the icon to child index 0, so the button's other
			// children draw over it. The remove is required because a view that already has a
			// parent cannot be added again.
			radialMenu.removeView(starIcon);
			radialMenu.addView(starIcon, 0);

			SubActionButtonBuilder itemBuilder = new SubActionButtonBuilder(this);
			FrameLayout.LayoutParams blueContentParams = new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			blueContentParams.setMargins(blueActionButtonContentMargin,
					blueActionButtonContentMargin, blueActionButtonContentMargin,
					blueActionButtonContentMargin);
			itemBuilder.setLayoutParams(blueContentParams);
			FrameLayout.LayoutParams blueParams = new FrameLayout.LayoutParams(
					blueActionButtonSize, blueActionButtonSize);
			itemBuilder.setLayoutParams(blueParams);
			// Icons for the menu items.
			
			ImageView muteIcon = new ImageView(this);
			ImageView fullscreenIcon = new ImageView(this);
			ImageView stopIcon = new ImageView(this);
			ImageView repeatIcon = new ImageView(this);
			ImageView nextIcon = new ImageView(this);
			ImageView previousIcon = new ImageView(this);
			
			ImageView zoomIcon = new ImageView(this);
			ImageView shuffleIcon = new ImageView(this);
			ImageView playIcon = new ImageView(this);
			
			// Each icon's drawable and the listener it gets at the end form a pair. For example,
			// muteIcon shows media_mute and sends 29, the same code onItemClicked uses for
			// media_mute. Keep both in step when moving icons.
			muteIcon.setImageDrawable(getResources().getDrawable(R.drawable.media_mute));
			fullscreenIcon.setImageDrawable(getResources().getDrawable(R.drawable.media_fullscreen));
			stopIcon.setImageDrawable(getResources().getDrawable(R.drawable.media_stop));			
			nextIcon.setImageDrawable(getResources().getDrawable(R.drawable.media_next));
			previousIcon.setImageDrawable(getResources().getDrawable(R.drawable.media_previous));
			repeatIcon.setImageDrawable(getResources().getDrawable(R.drawable.media_repeat));
			
			zoomIcon.setImageDrawable(getResources().getDrawable(R.drawable.media_zoom));
			shuffleIcon.setImageDrawable(getResources().getDrawable(R.drawable.media_shuffle));
			playIcon.setImageDrawable(getResources().getDrawable(R.drawable.media_play));
			
			// The Action Menu.
			new ActionMenuBuilder(this)
					.addSubActionView(itemBuilder.setContentView(muteIcon, blueContentParams).build())
					.addSubActionView(itemBuilder.setContentView(fullscreenIcon, blueContentParams)
							.build())
					.addSubActionView(itemBuilder.setContentView(stopIcon, blueContentParams).build())
					.addSubActionView(itemBuilder.setContentView(nextIcon, blueContentParams).build())
					.addSubActionView(itemBuilder.setContentView(previousIcon, blueContentParams).build())
					.addSubActionView(itemBuilder.setContentView(repeatIcon, blueContentParams).build())
					.addSubActionView(itemBuilder.setContentView(zoomIcon, blueContentParams).build())
					.addSubActionView(itemBuilder.setContentView(shuffleIcon, blueContentParams).build())
					.addSubActionView(itemBuilder.setContentView(playIcon, blueContentParams).build())
					.setRadius(redActionMenuRadius).setStartAngle(0).setEndAngle(360).attachTo(radialMenu).build();
			// The arc branch has no AdView in a layout, so one is created here and set up as a
			// banner only when ads are on.
			AdView ad = new AdView(this);
			if (AdSettings.showAds) {

				ad.setAdUnitId("YOUR_AD_UNIT_ID");
				ad.setAdSize(AdSize.BANNER);
				AdRequest request = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice("YOUR_TEST_DEVICE_ID")
						.build();
				ad.loadAd(request);
			} else
				ad.setVisibility(View.GONE);
			// Full width and 100 px high, since layout params take pixels, and pinned to the
			// bottom. Being added last, it draws over the container's earlier children; when
			// hidden it is still added, but GONE takes no space.
			ActionButtonLayoutParams adParams = new ActionButtonLayoutParams(
					LayoutParams.MATCH_PARENT, 100);
			adParams.gravity = Gravity.BOTTOM;
			ad.setLayoutParams(adParams);
			contentView.addView(ad);
			
			// Set on the same ImageView objects passed to setContentView above, after the menu is
			// built.
			muteIcon.setOnClickListener(new MediaCommand29ClickListener(this));
			fullscreenIcon.setOnClickListener(new MediaCommand26ClickListener(this));
			stopIcon.setOnClickListener(new MediaCommand28ClickListener(this));
			nextIcon.setOnClickListener(new MediaCommand30ClickListener(this));
			previousIcon.setOnClickListener(new MediaCommand31ClickListener(this));
			repeatIcon.setOnClickListener(new MediaCommand35ClickListener(this));
			zoomIcon.setOnClickListener(new MediaCommand33ClickListener(this));
			shuffleIcon.setOnClickListener(new MediaCommand34ClickListener(this));
			playIcon.setOnClickListener(new MediaCommand27ClickListener(this));
			
		}
	}
	
	/**
	 * Overrides the base class hook; here it only shows a short toast with the app_name string.
	 */
	@Override
	public void loadAd(){			
		Toast.makeText(getApplicationContext(), R.string.app_name, Toast.LENGTH_SHORT).show();
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must run before buildNavigationMenu, which reads prefs. The cast throws
		// ClassCastException unless the app's Application class is RemoteIt.
		remote = (RemoteIt) getApplication();
		prefs= remote.getPrefs();
		// titleView, animateHeaderIn and drawerLayout belong to BaseDrawerActivity, which is why
		// super.onCreate runs first.
		titleView.setText("Media");
		animateHeaderIn();
		buildNavigationMenu();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unregisters so no packet reaches this activity once it leaves the foreground. finish
		// then closes it, so coming back to the media screen runs onCreate and rebuilds the menu.
		remote.unregister(this);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with onPause: onPacket only receives packets between these two calls.
		remote.register(this);
	}
}
