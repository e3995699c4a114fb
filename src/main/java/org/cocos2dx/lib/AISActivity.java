/*
 * Hosts the game on the Cocos2dx activity and answers the game's calls. The static handles ending
 * in G act on the shared instance, so the subclass must set it before the game calls any of them.
 * The dialog, the More games button and the ad layers are changed inside runOnUiThread, which lets
 * the game call from its own thread; call_multilangG is the one handle that runs on the calling
 * thread. adsShown and adsOnTop hold the ad layers' state, and keepBannerRoom turns them and
 * heightPixels into padding on the engine's frame, so the banner gets room at the top or the
 * bottom.
 */
package org.cocos2dx.lib;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ais.constants.Config;

import java.util.Locale;

/** The game's activity: the handles that the game calls, the leave dialog, "More games" and the ad layers. */
public abstract class AISActivity extends Cocos2dxActivity {
	/** The running game activity (the subclass sets it). */
	public static AISActivity instance;

	/** The banner room: set by the subclass before super.onCreate; the game's frame keeps it free. */
	protected int heightPixels;
	/**
	 * Starts true, so onCreate keeps the banner room before any ad call; only placeAdLayers
	 * changes it afterwards.
	 */
	private boolean adsShown = true;
	/**
	 * False means the banner sits at the bottom, so the room goes into bottom padding.
	 */
	private boolean adsOnTop;
	/**
	 * Made on the first showMoreG and afterwards only shown or hidden, so at most one button is
	 * ever added to the frame.
	 */
	private Button moreButton;

	public abstract String getAdinCubeId();

	public abstract String getParseAid();

	public abstract String getUnityAdsId();

	public abstract String getFBInterId();

	public abstract String getAdmobNativeId();

	public abstract String getFBBannerId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// keepBannerRoom pads mFrameLayout, so it must run after super.onCreate, where the
		// Cocos2dx activity sets up that frame.
		super.onCreate(savedInstanceState);
		keepBannerRoom();
	}

	private void keepBannerRoom() {
		// Example: heightPixels 150 with ads shown at the bottom gives padding (0, 0, 0, 150); at
		// the top it gives (0, 150, 0, 0); hidden gives 0 on both sides and the game fills the
		// screen.
		int room = adsShown ? heightPixels : 0;
		mFrameLayout.setPadding(0, adsOnTop ? room : 0, 0, adsOnTop ? 0 : room);
	}

	/**
	 * Returns null until the subclass sets instance.
	 */
	public static AISActivity getInstanceG() {
		return instance;
	}

	/** On the main screen the back key asks before leaving; elsewhere the game steps back itself. */
	@Override
	public void onBackPressed() {
		// When mainScreen is false the key does nothing here, not even the default finish, because
		// super is never called.
		if (Config.mainScreen) {
			showAdDialogG(true);
		}
	}

	/**
	 * Only flips the flag that onBackPressed reads, then returns instance as the other handles do.
	 */
	public static AISActivity mainScreenTrueG() {
		Config.mainScreen = true;
		return instance;
	}

	public static AISActivity mainScreenFalseG() {
		Config.mainScreen = false;
		return instance;
	}

	/**
	 * The back-key path passes true, so the back key can close the dialog without leaving the
	 * game.
	 */
	public AISActivity showAdDialogG(final boolean cancelable) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(AISActivity.this)
						.setMessage("Do you want to leave the game?")
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Only OK finishes the activity; cancel has a null listener and
								// just dismisses the dialog.
								finish();
							}
						})
						.setNegativeButton(android.R.string.cancel, null)
						.setCancelable(cancelable)
						.show();
			}
		});
		// Returns at once; the dialog appears later on the UI thread.
		return this;
	}

	public static AISActivity showMoreG() {
		// Reads instance once, so the runnable and the return use the same activity; a null
		// instance throws NullPointerException here.
		final AISActivity activity = instance;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (activity.moreButton == null) {
					activity.moreButton = new Button(activity);
					activity.moreButton.setText("More games");
					activity.moreButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Config.MORE_GAMES_URL)));
						}
					});
					// Added last among the frame's children, at its top end corner, with its own
					// text size.
					activity.mFrameLayout.addView(activity.moreButton, new FrameLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
				}
				activity.moreButton.setVisibility(View.VISIBLE);
			}
		});
		return activity;
	}

	public static AISActivity hideMoreG() {
		final AISActivity activity = instance;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Before any showMoreG there is no button, so hiding does nothing.
				if (activity.moreButton != null) {
					activity.moreButton.setVisibility(View.GONE);
				}
			}
		});
		return activity;
	}

	/** The game's language code, applied as the activity's locale. */
	public static void call_multilangG(String languageCode) {
		// Changes resources at once, so anything loaded later uses the new language, such as the
		// leave dialog's button labels.
		Resources resources = instance.getResources();
		Configuration configuration = new Configuration(resources.getConfiguration());
		// Locale gets only a language, so a code like de gives German with no country.
		configuration.setLocale(new Locale(languageCode));
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
	}

	/**
	 * Each of these four handles changes one setting and keeps the other as it is.
	 */
	public void adhide() {
		placeAdLayers(false, adsOnTop);
	}

	public void adshow() {
		placeAdLayers(true, adsOnTop);
	}

	public void adup() {
		placeAdLayers(adsShown, true);
	}

	public void addown() {
		placeAdLayers(adsShown, false);
	}

	/** The ad layers are the views laid over the engine's frame with addContentView. */
	private void placeAdLayers(final boolean shown, final boolean onTop) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The state is written on the UI thread, where keepBannerRoom reads it right
				// after.
				adsShown = shown;
				adsOnTop = onTop;
				ViewGroup content = findViewById(android.R.id.content);
				for (int i = 0; i < content.getChildCount(); i++) {
					View layer = content.getChildAt(i);
					// Every child of the content view except the engine's frame counts as an ad
					// layer, so any view added with addContentView is hidden and shown along with
					// the ads.
					if (layer != mFrameLayout) {
						layer.setVisibility(shown ? View.VISIBLE : View.GONE);
						// Only RelativeLayout layers are moved; other layers are just shown or
						// hidden.
						if (layer instanceof RelativeLayout) {
							((RelativeLayout) layer).setGravity((onTop ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL);
						}
					}
				}
				// Padding follows the new state, so hiding the ads also frees the room and moving
				// them moves it.
				keepBannerRoom();
			}
		});
	}
}
