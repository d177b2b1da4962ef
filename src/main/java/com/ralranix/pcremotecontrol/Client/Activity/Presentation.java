/*
 * Runs the presentation remote screen, turning button taps into IntPacket or KeyPacket commands
 * sent through the RemoteIt application object. onCreate gets RemoteIt and its preferences, then
 * buildNavigationMenu picks one of two layouts. One is an inflated circular layout whose
 * CircleLayout calls back into this activity. The other is a floating action button with an arc of
 * six icons, each with its own listener. up and down send two more codes and take a View, the form
 * used for layout onClick handlers. The activity takes packets from onResume until onPause, which
 * also finishes it.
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
import com.ralranix.fun.KeyPacket;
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
 * One instance acts as the CircleLayout's click, selection, long-click, rotation and centre
 * listener, and as the PacketListener registered with RemoteIt.
 */
public class Presentation extends BaseDrawerActivity implements PacketListener,
		CenterClickListener, ItemClickListener, ItemSelectionListener,
		ItemLongClickListener {
	
	
	/**
	 * Assigned only in the Circular branch, next to the CircleLayout whose selection callbacks
	 * update it.
	 */
	TextView selectedText;
	/**
	 * Set from getApplication in onCreate. Every send and the register and unregister calls depend
	 * on it.
	 */
	RemoteIt remote;
	private ControlView controlView;
	/**
	 * Taken from RemoteIt in onCreate and read once by buildNavigationMenu.
	 */
	private SharedPreferences prefs;
	
	@Override
	public void onItemSelected(View view, String name) {
		selectedText.setText(name);
	}

	/**
	 * Only BytesPacket instances are forwarded to controlView, and only while there is one (this
	 * screen's menus hold none); other packets are ignored.
	 */
	@Override
	public void onPacket(Packet packet) {
		if (packet instanceof BytesPacket && controlView != null) {
			controlView.update((BytesPacket) packet);
		}
	}

	@Override
	public void onItemClicked(View view, String name) {
		

		// startppt and stopppt send IntPacket codes 25 and 23, while pen and laser send KeyPacket
		// 47 and 48. Keep each id with its packet type when editing. Ids with no case do nothing.
		switch (view.getId()) {
		// Presentation drawer
		case R.id.startppt:
			remote.send(new IntPacket(25));
			break;

		case R.id.pen:
			remote.send(new KeyPacket(47));
			break;

		case R.id.stopppt:
			remote.send(new IntPacket(23));
			break;

		case R.id.laser:
			remote.send(new KeyPacket(48));
			break;

		}

	}
	
	/**
	 * The (View) parameter matches the signature Android requires for an android:onClick handler
	 * named in a layout. The view itself is not used.
	 */
	public void up(View v)
	{
		remote.send(new IntPacket(19));
	}
	/**
	 * Same form as up, sending code 20 instead of 19.
	 */
	public void down(View v)
	{
		remote.send(new IntPacket(20));
	}
	

	@Override
	public void onItemLongClicked(View v, String name) {
		// One full turn about the item's centre. The pivot is in view-relative pixels, so a 90 px
		// tall item pivots at y 45.
		Animation anim = new RotateAnimation(0.0f, 360.0f, v.getWidth() / 2,
				v.getHeight() / 2);
		anim.setDuration(250L);
		v.startAnimation(anim);
	}
	
	public void buildNavigationMenu(){
		
		// Any value other than exactly "Circular", including the "" returned for a missing key,
		// builds the arc menu.
		String menu = prefs.getString("menus","");
		if(menu.equals("Circular")){
			LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			
			// Inflated unattached, then placed at index 0 of drawerLayout so it is drawn beneath
			// the drawer's other children.
			View presentationView = mInflater.inflate(R.layout.presentationr, null, false);
			
			drawerLayout.addView(presentationView, 0);
			
			// Only found once the inflated view has been added above; findViewById searches the
			// attached hierarchy.
			CircleLayout circleMenu = (CircleLayout) findViewById(R.id.main_circle_layout);
			circleMenu.setOnItemClickListener(Presentation.this);
			circleMenu.setOnRotationFinishedListener(Presentation.this);
			circleMenu.setOnCenterClickListener(Presentation.this);
			circleMenu.setOnItemSelectedListener(Presentation.this);

			selectedText = (TextView) findViewById(R.id.main_selected_textView);

			Typeface font = Typeface.createFromAsset(getAssets(),
					"FuturaLT-Bold.ttf");

			selectedText.setTypeface(font);
			// Shows the starting item's name before any selection callback. The cast assumes that
			// item is a CircleImageView.
			selectedText.setText(((CircleImageView) circleMenu
					.getSelectedItem()).getName());
			
			
			AdView adView= (AdView) findViewById(R.id.adMob);
			
			// With ads on, the layout's AdView loads a request that marks the emulator as a test
			// device; otherwise GONE removes it from the layout.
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
			// Arc menu branch: views are built in code and attached to the container FrameLayout.
			FrameLayout contentView = (FrameLayout) findViewById(R.id.container);

			
			
			// Offset truncates to whole pixels, and PixelSize rounds with a minimum of 1 px for
			// non-zero values.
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
			starIcon.setImageDrawable(getResources().getDrawable(R.drawable.home_ppt));
			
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
			// Re-adding at index 0 puts the icon first among the button's children, drawn under
			// the rest. A view with a parent cannot be added again, so it is removed first.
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
			
			ImageView startIcon = new ImageView(this);
			ImageView penIcon = new ImageView(this);
			ImageView laserIcon = new ImageView(this);
			ImageView rightIcon = new ImageView(this);
			ImageView stopIcon = new ImageView(this);
			ImageView leftIcon = new ImageView(this);
			
			// Each icon's drawable and its listener below form a pair. For example, startIcon
			// shows ppt_start and sends 25, as startppt does in onItemClicked.
			startIcon.setImageDrawable(getResources().getDrawable(R.drawable.ppt_start));
			penIcon.setImageDrawable(getResources().getDrawable(R.drawable.ppt_pen));
			laserIcon.setImageDrawable(getResources().getDrawable(R.drawable.ppt_laser));			
			stopIcon.setImageDrawable(getResources().getDrawable(R.drawable.ppt_stop));
			leftIcon.setImageDrawable(getResources().getDrawable(R.drawable.ppt_left));
			rightIcon.setImageDrawable(getResources().getDrawable(R.drawable.ppt_right));
			
			// The Action Menu.
			new ActionMenuBuilder(this)
					.addSubActionView(itemBuilder.setContentView(startIcon, blueContentParams).build())
					.addSubActionView(itemBuilder.setContentView(penIcon, blueContentParams)
							.build())
					.addSubActionView(itemBuilder.setContentView(laserIcon, blueContentParams).build())
					.addSubActionView(itemBuilder.setContentView(stopIcon, blueContentParams).build())
					.addSubActionView(itemBuilder.setContentView(leftIcon, blueContentParams).build())
					.addSubActionView(itemBuilder.setContentView(rightIcon, blueContentParams).build())
					.setRadius(redActionMenuRadius).setStartAngle(0).setEndAngle(360).attachTo(radialMenu).build();
			// Built in code because this branch inflates no layout holding an AdView.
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
			// 100 px tall, full width, held at the bottom of the container. Added last, so it sits
			// over earlier children; when hidden, GONE keeps it from taking space.
			ActionButtonLayoutParams adParams = new ActionButtonLayoutParams(
					LayoutParams.MATCH_PARENT, 100);
			adParams.gravity = Gravity.BOTTOM;
			ad.setLayoutParams(adParams);
			contentView.addView(ad);
			
			// Attached to the same ImageView objects given to setContentView above. Left and right
			// have no matching case in onItemClicked.
			startIcon.setOnClickListener(new PresentationCommand25ClickListener(this));
			penIcon.setOnClickListener(new PresentationKey47ClickListener(this));
			laserIcon.setOnClickListener(new PresentationKey48ClickListener(this));
			stopIcon.setOnClickListener(new PresentationCommand23ClickListener(this));
			leftIcon.setOnClickListener(new PresentationCommand19ClickListener(this));
			rightIcon.setOnClickListener(new PresentationCommand20ClickListener(this));
		}
	}
	/**
	 * Overrides the base hook, showing only a short app_name toast.
	 */
	@Override
	public void loadAd(){			
		Toast.makeText(getApplicationContext(), R.string.app_name, Toast.LENGTH_SHORT).show();
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set before buildNavigationMenu, which needs prefs. The cast requires the app's
		// Application class to be RemoteIt.
		remote = (RemoteIt) getApplication();
		prefs= remote.getPrefs();
		titleView.setText("Presentation");
		animateHeaderIn();
		buildNavigationMenu();
		

}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops packet delivery when the screen leaves the foreground. finish then means the next
		// visit goes through onCreate again.
		remote.unregister(this);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registration lasts from here until onPause, the only window in which onPacket is called.
		remote.register(this);
	}
}
