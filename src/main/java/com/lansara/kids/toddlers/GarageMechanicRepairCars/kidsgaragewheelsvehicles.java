/*
 * Hosts a cocos2dx game on Android as an AISActivity subclass. It adds a one-product "no ads"
 * purchase through Google Play Billing, AdMob banner and interstitial ads with fallback chains of
 * ad unit ids, and Unity Ads as the backup interstitial. It also handles camera capture saved as a
 * PNG with a native callback, and the Play in-app review flow. onCreate fills the shared static
 * state: me and instance, the billing client, the persisted remove_ads flag and the Remote Config
 * flags. The static entry points read that state, so they need onCreate to have run first. Ads
 * load only after the Remote Config fetch completes, whether or not it succeeds, because the
 * fetched flags choose which ad unit chain is used.
 */
package com.lansara.kids.toddlers.GarageMechanicRepairCars;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ais.constants.Config;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.atmarkplant.cocos2dx.jni.AndroidJNI;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.AISActivity;

public class kidsgaragewheelsvehicles extends AISActivity{
	/**
	 * Static entry points call AISActivity's G-suffixed helpers and cast the result to this class,
	 * so callers need no activity reference; the cast throws ClassCastException if the stored
	 * object is another AISActivity subclass.
	 */
	public static kidsgaragewheelsvehicles getInstance() {
    	Log.e("Called", "getInstance");
		return (kidsgaragewheelsvehicles)getInstanceG();
	}

	public static kidsgaragewheelsvehicles showMore() {
		return (kidsgaragewheelsvehicles)showMoreG();
	}
	public static kidsgaragewheelsvehicles hideMore() {
		return (kidsgaragewheelsvehicles)hideMoreG();
	}
	public static kidsgaragewheelsvehicles mainScreenTrue() {
		return (kidsgaragewheelsvehicles)mainScreenTrueG();
	}
	public static kidsgaragewheelsvehicles mainScreenFalse() {
		return (kidsgaragewheelsvehicles)mainScreenFalseG();
	}
	 @Override
	 public void onBackPressed() {
			Log.v("back press android", "backpressed after add");
			super.onBackPressed();
		}
	/**
	 * Always passes false to showAdDialogG; this is an instance method, unlike the static wrappers
	 * around it.
	 */
	public kidsgaragewheelsvehicles showAdDialog() {
		return (kidsgaragewheelsvehicles)super.showAdDialogG(false);
	}

	public static void call_multilang(String languageCode) {
		call_multilangG(languageCode);
	}

	/**
	 * These overrides hand fixed identifier strings to AISActivity. The Unity game string is
	 * repeated as a literal in the UnityAds.initialize call in onCreate, so both places must
	 * change together.
	 */
	@Override
	public String getAdinCubeId() {
		return "YOUR_ADINCUBE_APP_KEY";
	}

	@Override
	public String getParseAid() {
		return "YOUR_GTM_CONTAINER_ID";
	}
	@Override
	public String getUnityAdsId() {
		return "YOUR_UNITY_GAME_ID";
	}
	@Override
	public String getFBInterId() {
		return "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
	}
	@Override
	public String getAdmobNativeId() {
		return "YOUR_ADMOB_NATIVE_ID";
	}
	@Override
	public String getFBBannerId() {
		return "YOUR_FB_BANNER_PLACEMENT_ID";
	}	

	static {
		// Runs once when the class is first loaded, before any instance exists, so the native
		// cocos2dcpp code is available before onCreate or any JNI call such as
		// AndroidJNI.CamaraCallback.
		System.loadLibrary("cocos2dcpp");
	}
      
    
    /**
     * Request codes passed to startActivityForResult; onActivityResult matches only
     * CAMERA_CAPTURE.
     */
    private static final int GALLERY_PICK = 888;
	private static final int CAMERA_CAPTURE = 999;

	/**
	 * Set to this activity in onCreate and used by the static billing, ad and review helpers; it
	 * is null before onCreate, so those helpers must not be called earlier.
	 */
	private static Activity me;
	int screenHeight;
	int screenWidth;
	
	/**
	 * Posts the camera intent to the UI thread through the inherited static instance and always
	 * returns null. No output URI is supplied, so the camera returns only a small thumbnail Bitmap
	 * in the "data" extra, which onActivityResult picks up.
	 */
	public static kidsgaragewheelsvehicles OpenCamaraFullScreen() {
		Log.e("OpenCamaraFullScreen","open camera");
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				instance.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_CAPTURE);
			}
		});

		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful camera result that carries an Intent is saved; a cancelled capture or
		// a gallery result does nothing here.
		if (requestCode == CAMERA_CAPTURE && resultCode == RESULT_OK && data != null) {
			// The file write runs on the AsyncTask worker thread so the UI thread is not blocked;
			// the native callback fires afterwards in onPostExecute.
			new SaveIMageTask().execute((Bitmap) data.getExtras().get("data"));
		}
	}
	
    static protected String photoPath;
    
	/**
	 * Writes to one fixed file in app-private storage and deletes the old file first, so each
	 * capture replaces the previous one. The boolean result of saveImage is ignored.
	 */
	void saveFinalImage(Bitmap image) {

		File photoFile = new File(getFilesDir(), "full_screen_photo.png");
		if (photoFile.exists())
			photoFile.delete();

		Log.e("Path", "Path:" + photoFile.getAbsolutePath());
		saveImage(image, photoFile.getAbsolutePath());
		

	}

	/**
	 * Encodes the bitmap as PNG at the given path and returns true on success or false on
	 * IOException. PNG is lossless, so the quality argument of 100 has no effect on the output.
	 */
	public static boolean saveImage(Bitmap image, String pathName) {

		try {

			image = Bitmap.createScaledBitmap(image, image.getWidth(),
					image.getHeight(), false);
			FileOutputStream outStream = new FileOutputStream(pathName);

			image.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			outStream.close();

		} catch (IOException e) {
			e.printStackTrace();
			return false;

		}

		return true;
	}

	/**
	 * Inner (non-static) task so doInBackground can call the activity's saveFinalImage.
	 * onPreExecute shows a blank progress dialog on the UI thread, doInBackground saves only
	 * images[0], and onPostExecute dismisses the dialog and notifies native code through
	 * AndroidJNI.CamaraCallback.
	 */
	class SaveIMageTask extends AsyncTask<Bitmap, Void, Void> {

		ProgressDialog dialog;

		@Override
		protected Void doInBackground(Bitmap... images) {
			saveFinalImage(images[0]); 
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			AndroidJNI.CamaraCallback();

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			 // Uses the inherited AISActivity.instance as the dialog context. onPostExecute relies
			 // on this assignment having happened, because it reads dialog without a null check.
			 dialog = ProgressDialog.show(AISActivity.instance, "", "");
		}

	}

	
	    @Override
	    protected void onDestroy() {
          super.onDestroy();
          Log.e(getClass().getSimpleName(), "onDestroy");
	    }

	    /**
	     * Runs only on API 21 and higher and uses me as both factory context and launch activity.
	     * The review info is requested first, and the flow launches only when that request
	     * succeeds. No failure listener is attached, so a failed request ends without any notice
	     * to the caller.
	     */
	    public static void requestReview() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			final ReviewManager manager = ReviewManagerFactory.create(me);
			manager.requestReviewFlow().addOnSuccessListener(new OnSuccessListener<ReviewInfo>() {
				@Override
				public void onSuccess(ReviewInfo reviewInfo) {
					manager.launchReviewFlow(me, reviewInfo).addOnSuccessListener(new OnSuccessListener<Void>() {
						@Override
						public void onSuccess(Void result) {
						}
					});
				}
			});
		}
	}

    /**
     * These lifecycle overrides only delegate to AISActivity.
     */
    @Override
       protected void onStart() {
          super.onStart();
       }

       @Override
       public void onStop() {
          super.onStop();
       }

       @Override
       protected void onPause() {
          super.onPause();
       }

       @Override
       protected void onResume() {
          super.onResume();
       }

       /**
        * Returns the inherited static instance cast to this class; it is null until onCreate
        * assigns it.
        */
       public static kidsgaragewheelsvehicles getAd() {
           Log.e("devuser", "getad");
           return (kidsgaragewheelsvehicles)instance;
       }
       
       /**
        * Ad show/hide and position calls are passed straight to AISActivity's own handling.
        */
       @Override
   	public void adhide() {
   		super.adhide();

   	}
       
       @Override
   	public void adshow() {
   		super.adshow();
   	}
       
       @Override
   	public void adup() {
   		super.adup();
   	}

   	@Override
   	public void addown() {

   		super.addown();
   	}

    /**
     * Current banner view. It is replaced with a new AdView each time initAdmobView runs during
     * the fallback chain.
     */
    private static AdView adMobAdView;
    private static AdRequest adRequestBanner;
    /**
     * Becomes true only after a successful fetchAndActivate. Until then, all three Remote Config
     * readers return false.
     */
    private static boolean remoteConfigFetched = false;
    /**
     * Full-screen overlay added in loadAdMob that holds the banner at the bottom; it is null until
     * loadAdMob runs.
     */
    private static RelativeLayout adLayoutNew;
    /**
     * 1 means ads are removed and 0 means ads are shown. It is loaded from preferences in onCreate
     * and set to 1 by hideAllTheAds.
     */
    private static int remove_ads;
    
    /**
     * Used by logEvent; it is null until onCreate assigns it.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Does nothing unless the SKU query in onCreate has already returned a non-empty list. Only
     * noAdsSku is queried, so index 0 is that product. The purchase outcome arrives later in
     * purchasesUpdatedListener, not in the returned BillingResult, which is only logged.
     */
    public static void launchPurchaseFlow() {
        Log.d("inapp", "launchPurchaseFlow 1");
        BillingFlowParams billingFlowParams;
        if (availableSkus != null && availableSkus.size() > 0) {
            billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(availableSkus.get(0)).build();
            BillingResult result = billingClient.launchBillingFlow(me, billingFlowParams);
            Log.d("inapp", "launchPurchaseFlow res: " + result.getResponseCode());
        }
    }

    private static BillingClient billingClient;
    /**
     * Null until the SKU query answers. It is then replaced with whatever list the query returns,
     * which may be null or empty.
     */
    private static List<SkuDetails> availableSkus = null;
    static String noAdsSku = "com.lansara.kids.toddlers.garagemechanicrepaircars.noads";

    /**
     * For an OK response, every returned purchase goes to handlePurchase. USER_CANCELED and any
     * other unmatched code are ignored. ITEM_ALREADY_OWNED hides ads at once without going through
     * acknowledgement.
     */
    private static PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            Log.d("inapp", "onPurchasesUpdated");
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                hideAllTheAds();
            }
        }
    };

    // Stores the no-ads flag and removes any visible banner
    static void hideAllTheAds() {
        // The file is "Cocos2dxPrefsFile" in mode 0 (MODE_PRIVATE), the same file onCreate reads,
        // so the flag survives restarts. commit writes synchronously before the in-memory flag
        // changes.
        SharedPreferences prefs = me.getSharedPreferences("Cocos2dxPrefsFile", 0);
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("remove_ads", 1);
            editor.commit();
            // Updating the static flag makes displayInterstitial and the banner's onAdLoaded skip
            // ads immediately, without waiting for a restart.
            remove_ads = 1;
            hideAdLocal();
        } catch (Exception ignored) {

        }
    }

    /**
     * Only PURCHASED purchases are handled, so pending ones are skipped. Ads are hidden inside the
     * acknowledgement callback whatever response code it reports. A purchase that is already
     * acknowledged leaves the flag unchanged here.
     */
    static void handlePurchase(Purchase purchase) {
        Log.d("inapp", "handlePurchase");
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                        hideAllTheAds();
                    }
                };
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
        }
    }


    /**
     * The order matters: the billing client and the me/instance references are set up before
     * super.onCreate, and the inherited heightPixels is also set before it runs. Interstitial and
     * banner setup is deferred to the Remote Config completion callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        billingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener)
                .enablePendingPurchases().build();


        // The connection is asynchronous, and the SKU query runs only after setup reports OK. On
        // disconnect the code only logs and never reconnects, so availableSkus keeps whatever it
        // last held.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    Log.d("inapp", "onBillingSetupFinished");
                    List<String> skuList = new ArrayList<> ();
                    skuList.add(noAdsSku);
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);


                    billingClient.querySkuDetailsAsync(params.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult,
                                                                 List<SkuDetails> skuDetailsList) {

                                    // Stored whatever the response code is. A failed query can
                                    // therefore leave availableSkus null or empty, which turns
                                    // launchPurchaseFlow into a no-op.
                                    availableSkus = skuDetailsList;

                                }
                            });
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                Log.d("inapp", "onBillingServiceDisconnected");


            }
        });

        // Both static references point at this activity from here on. The billing callbacks that
        // use me run asynchronously, after this assignment.
        kidsgaragewheelsvehicles.me = this;
        instance = this;


        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Starts at 1 and is then overwritten by the stored value, which defaults to 0. A fresh
        // install reads 0 and shows ads, and a completed purchase reads 1. If getInt throws, for
        // example when the key holds another type, the 1 stays and ads remain off.
        remove_ads = 1;
        SharedPreferences prefs = getSharedPreferences("Cocos2dxPrefsFile", 0);

        try {
            remove_ads = prefs.getInt("remove_ads", 0);
        }catch (Exception ignored ){

        }
        // With ads removed no banner space is reserved (0 px). Otherwise the adaptive banner
        // height for the current screen width is used.
        if(remove_ads==1){
            heightPixels = 0;
        }else {
            heightPixels = getAdSize(this).getHeightInPixels(this);
        }

        // Set this true to see the Unity Ads debug info. Turn it off for production.
        try {
            UnityAds.setDebugMode(false);

            // Test mode is false. Once initialization completes, the "video" placement is
            // preloaded so displayInterstitial can show it as a fallback. An initialization
            // failure is only logged.
            UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false, new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete() {
                    Log.e("unityads","Unity Ads initialization complete");

                    // Initialization is complete, load an ad
                    loadUnityAd();
                }

                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                    Log.e("unityads","Unity Ads initialization failed: [" + error + "] " + message);
                }
            });
        }catch (Exception e){

        }
        Config.init();


        super.onCreate(savedInstanceState);



        // Default settings are applied, then fetchAndActivate runs. The completion listener
        // initializes the interstitial and banner on both success and failure, so ads wait for the
        // fetch either way. If Remote Config setup itself throws, the catch does the same
        // initialization immediately, with loadAdmobFloor returning false.
        try {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            final FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(@NonNull Task<Boolean> task) {
                            if (task.isSuccessful()) {
                                remoteConfigFetched = true;
                                Log.d("firebase", "remote config fetch successfull");
                            }else{
                                Log.e("firebase", "remote config fetch failed");
                            }

                            // Chooses the chain head: with loadAdmobFloor true the interstitial
                            // starts at AD_MOB_INTERSTITIAL_ID_2, otherwise at
                            // AD_MOB_INTERSTITIAL_ID_MEDIUM.
                            initInterAdmob(me, loadAdmobFloor() ? AD_MOB_INTERSTITIAL_ID_2 : AD_MOB_INTERSTITIAL_ID_MEDIUM);
                            loadAdMob();
                        }
                    });
        }catch (Exception e){
            initInterAdmob(me, loadAdmobFloor() ? AD_MOB_INTERSTITIAL_ID_2 : AD_MOB_INTERSTITIAL_ID_MEDIUM);
            loadAdMob();
        }


    }
//==================== Unity Ads Code starts===================
    private static void loadUnityAd() {
        // Preloads the "video" placement. It is called after initialization and again after each
        // show completes or fails, so a fresh ad is normally ready. Exceptions are swallowed.
        try {


            // Only load content after initialization.
            UnityAds.load("video", new IUnityAdsLoadListener() {
                // Track download status
                @Override
                public void onUnityAdsAdLoaded(String placementId) {
                    Log.e("unityads", "Ad for " + placementId + " loaded");
                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                    Log.e("unityads", "Ad for " + placementId + " failed to load: [" + error + "] " + message);
                }
            });
        }catch (Exception ignored){

        }
    }
//==================== Unity Ads Code Ends===================
    //==================== Admob Code Starts===================
    public static final String AD_MOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
    /**
     * Interstitial fallback chains. With loadAdmobFloor and checkMoreAdmobFloors both true the
     * order is _2, _3, _4, _5 and then the base id. With only loadAdmobFloor it is _2, _3 and then
     * the base id. Otherwise it is MEDIUM, MEDIUM_2 and then ALL. Retries stop once the last id in
     * a chain fails.
     */
    public static final String AD_MOB_INTERSTITIAL_ID_2 = "YOUR_ADMOB_INTERSTITIAL_ID_2";
    public static final String AD_MOB_INTERSTITIAL_ID_3 = "YOUR_ADMOB_INTERSTITIAL_ID_3";
    public static final String AD_MOB_INTERSTITIAL_ID_4 = "YOUR_ADMOB_INTERSTITIAL_ID_4";
    public static final String AD_MOB_INTERSTITIAL_ID_5 = "YOUR_ADMOB_INTERSTITIAL_ID_5";
    public static final String AD_MOB_INTERSTITIAL_ID_MEDIUM = "YOUR_ADMOB_INTERSTITIAL_ID_MEDIUM";
    public static final String AD_MOB_INTERSTITIAL_ID_MEDIUM_2 = "YOUR_ADMOB_INTERSTITIAL_ID_MEDIUM_2";
    public static final String AD_MOB_INTERSTITIAL_ID_ALL = "YOUR_ADMOB_INTERSTITIAL_ID_ALL";
    /**
     * Replaced by a new InterstitialAd on every initInterAdmob call; adRequest is rebuilt
     * alongside it.
     */
    private static InterstitialAd interstitial;
    private static AdRequest adRequest;
    
    /**
     * Adds a full-screen RelativeLayout on top of the existing content view; the banner is placed
     * in it later by setAdToAdLayout. This runs after the Remote Config fetch, so loadAdmobFloor
     * already reflects the fetched value when the first banner id is chosen.
     */
    private void loadAdMob() {
        try {
            adLayoutNew = new RelativeLayout(this);
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            addContentView(adLayoutNew, rl);
            initAdmobView(this, loadAdmobFloor() ? "YOUR_ADMOB_BANNER_ID_2" : "YOUR_ADMOB_BANNER_ID_MEDIUM");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("admob", "Failed");
        }
    }

    /**
     * Each call creates a fresh ad object for the given unit id and starts loading it at once
     * through interAdLoader.
     */
    private static void initInterAdmob(Activity activity, String adUnitId) {
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(adUnitId);
        adRequest = new AdRequest.Builder().build();
        interAdLoader();
    }
    /**
     * Requires interstitial and adRequest to be set, which initInterAdmob does. The listener
     * handles reloads after a close and walks the fallback chain after a load failure.
     */
    public static void interAdLoader(){
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
                // An ad that takes the user out of the app is recorded in Analytics under the
                // event name "onAdClicked".
                logEvent("onAdClicked");
            }

            @Override
            public void onAdClicked() {

            }

            // With restartWaterfall false, the same unit id reloads. With it true, loading
            // restarts from the head of the current chain: for example, a closed ad from _4 goes
            // back to _2 when loadAdmobFloor is true.
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                if (!restartWaterfall()) {
                    interstitial.loadAd(adRequest);
                } else {
                    initInterAdmob(me, loadAdmobFloor() ? AD_MOB_INTERSTITIAL_ID_2 : AD_MOB_INTERSTITIAL_ID_MEDIUM);

                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Each failure moves to the next id in the chain, with no delay between attempts.
                // For example, with loadAdmobFloor true and checkMoreAdmobFloors false, _2 fails,
                // then _3, then the base id. The base id matches no branch, so loading stops until
                // displayInterstitial or a close starts a new chain. The Remote Config flags are
                // read again on every failure.
                if (loadAdmobFloor()) {
                    if (checkMoreAdmobFloors()) {
                        Log.e("AdMob", "loadAdmobFloor inter onAdFailedToLoad: " + errorCode);
                        if (interstitial.getAdUnitId().equalsIgnoreCase(AD_MOB_INTERSTITIAL_ID_2)) {
                            Log.e("AdMob", "try AD_MOB_INTERSTITIAL_ID_2");
                            initInterAdmob(me, AD_MOB_INTERSTITIAL_ID_3);
                        } else if (interstitial.getAdUnitId().equalsIgnoreCase(AD_MOB_INTERSTITIAL_ID_3)) {
                            Log.e("AdMob", "try AD_MOB_INTERSTITIAL_ID_3");
                            initInterAdmob(me, AD_MOB_INTERSTITIAL_ID_4);
                        } else if (interstitial.getAdUnitId().equalsIgnoreCase(AD_MOB_INTERSTITIAL_ID_4)) {
                            Log.e("AdMob", "try AD_MOB_INTERSTITIAL_ID_4");
                            initInterAdmob(me, AD_MOB_INTERSTITIAL_ID_5);
                        } else if (interstitial.getAdUnitId().equalsIgnoreCase(AD_MOB_INTERSTITIAL_ID_5)) {
                            Log.e("AdMob", "try AD_MOB_INTERSTITIAL_ID");
                            initInterAdmob(me, AD_MOB_INTERSTITIAL_ID);
                        }
                    } else {
                        Log.e("AdMob", "loadAdmobFloor inter onAdFailedToLoad: " + errorCode);
                        if (interstitial.getAdUnitId().equalsIgnoreCase(AD_MOB_INTERSTITIAL_ID_2)) {
                            Log.e("AdMob", "try AD_MOB_INTERSTITIAL_ID_2");
                            initInterAdmob(me, AD_MOB_INTERSTITIAL_ID_3);
                        } else if (interstitial.getAdUnitId().equalsIgnoreCase(AD_MOB_INTERSTITIAL_ID_3)) {
                            Log.e("AdMob", "try AD_MOB_INTERSTITIAL_ID");
                            initInterAdmob(me, AD_MOB_INTERSTITIAL_ID);
                        }
                    }
                } else {
                    Log.e("AdMob", "loadAdmobFloor inter onAdFailedToLoad: " + errorCode);
                    if (interstitial.getAdUnitId().equalsIgnoreCase(AD_MOB_INTERSTITIAL_ID_MEDIUM)) {
                        Log.e("AdMob", "try AD_MOB_INTERSTITIAL_ID_MEDIUM");
                        initInterAdmob(me, AD_MOB_INTERSTITIAL_ID_MEDIUM_2);
                    } else if (interstitial.getAdUnitId().equalsIgnoreCase(AD_MOB_INTERSTITIAL_ID_MEDIUM_2)) {
                        Log.e("AdMob", "try AD_MOB_INTERSTITIAL_ID_ALL");
                        initInterAdmob(me, AD_MOB_INTERSTITIAL_ID_ALL);
                    }
                }

            }
        });
        // Load ads into Interstitial Ads
        interstitial.loadAd(adRequest);
    }
    /**
     * Does nothing once ads are removed. On the UI thread it shows a loaded AdMob interstitial if
     * there is one. Otherwise it restarts the AdMob chain and shows the Unity "video" placement in
     * its place. If called before onCreate, me is null and the resulting NullPointerException is
     * caught and logged.
     */
    public static void displayInterstitial() {
        try {
            if (remove_ads==0) {

                me.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (interstitial == null || !interstitial.isLoaded()) {
                            initInterAdmob(me, loadAdmobFloor() ? AD_MOB_INTERSTITIAL_ID_2 : AD_MOB_INTERSTITIAL_ID_MEDIUM);
                            try {
                                UnityAds.show(me, "video", new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                                    @Override
                                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                                        Log.e("unityads", "onUnityAdsShowFailure: " + error + " - " + message);
                                        // Prepare the next ad
                                        loadUnityAd();
                                    }

                                    @Override
                                    public void onUnityAdsShowStart(String placementId) {
                                        Log.v("unityads", "onUnityAdsShowStart: " + placementId);
                                    }

                                    @Override
                                    public void onUnityAdsShowClick(String placementId) {
                                        Log.v("unityads", "onUnityAdsShowClick: " + placementId);
                                    }

                                    @Override
                                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                                        Log.v("unityads", "onUnityAdsShowComplete: " + placementId);
                                        // Prepare the next ad
                                        loadUnityAd();
                                    }
                                });
                            } catch (Exception exception) {

                            }
                        } else {
                            interstitial.show();
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.e("ads","displayInterstitial error: "+e.toString());
        }
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner API. For example, 1080
     * px at density 2.625 gives 411 dp, and a landscape anchored adaptive size is requested for
     * that width.
     */
    private AdSize getAdSize(Activity activity) {
        // Determine the screen width to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getLandscapeAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Builds a new banner view for the given unit id, with its descendants unable to take focus,
     * and starts loading it. The view is attached only when onAdLoaded calls setAdToAdLayout,
     * which clears the overlay first.
     */
    private void initAdmobView(Activity activity, String adUnitId) {
        adMobAdView = new AdView(activity);
        //Assign Banner size
        AdSize adSize = getAdSize(activity);
        adMobAdView.setAdSize(adSize);
        adMobAdView.setAdUnitId(adUnitId);
        // Make sure banner ad never gets focus
        adMobAdView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        
        // Load ads into Banner Ads
        adRequestBanner = new AdRequest.Builder().build();
        bannerAdLoader();
    }

    /**
     * Mirrors the interstitial listener, but the banner unit ids are string literals, and a banner
     * has no restartWaterfall handling.
     */
    public  void bannerAdLoader(){
        adMobAdView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
                logEvent("onAdClicked");
            }

            @Override
            public void onAdLoaded() {
                // remove_ads is checked when the ad finishes loading, so a purchase completed
                // during the load still keeps the banner hidden.
                if (remove_ads == 1) {
                    hideAdLocal();            } else {
                    setAdToAdLayout(adMobAdView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                }
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Same fallback order as the interstitial: _2 to _3 to _4 to _5 to the base id, or
                // _2 to _3 to the base id, or MEDIUM to MEDIUM_2 to ALL. A failure on the last id
                // in a chain stops further banner loads.
                if (loadAdmobFloor()) {
                    if (checkMoreAdmobFloors()) {
                        Log.e("AdMob", "loadAdmobFloor banner onAdFailedToLoad: " + errorCode);
                        if (adMobAdView.getAdUnitId().equalsIgnoreCase("YOUR_ADMOB_BANNER_ID_2")) {
                            Log.e("AdMob", "try AD_MOB_BANNER_ID_2");
                            initAdmobView(me, "YOUR_ADMOB_BANNER_ID_3");
                        } else if (adMobAdView.getAdUnitId().equalsIgnoreCase("YOUR_ADMOB_BANNER_ID_3")) {
                            Log.e("AdMob", "try AD_MOB_BANNER_ID_3");
                            initAdmobView(me, "YOUR_ADMOB_BANNER_ID_4");
                        } else if (adMobAdView.getAdUnitId().equalsIgnoreCase("YOUR_ADMOB_BANNER_ID_4")) {
                            Log.e("AdMob", "try AD_MOB_BANNER_ID_4");
                            initAdmobView(me, "YOUR_ADMOB_BANNER_ID_5");
                        } else if (adMobAdView.getAdUnitId().equalsIgnoreCase("YOUR_ADMOB_BANNER_ID_5")) {
                            Log.e("AdMob", "try AD_MOB_BANNER_ID");
                            initAdmobView(me, "YOUR_ADMOB_BANNER_ID");
                        }
                    } else {
                        Log.e("AdMob", "loadAdmobFloor banner onAdFailedToLoad: " + errorCode);
                        if (adMobAdView.getAdUnitId().equalsIgnoreCase("YOUR_ADMOB_BANNER_ID_2")) {
                            Log.e("AdMob", "try AD_MOB_BANNER_ID_2");
                            initAdmobView(me, "YOUR_ADMOB_BANNER_ID_3");
                        } else if (adMobAdView.getAdUnitId().equalsIgnoreCase("YOUR_ADMOB_BANNER_ID_3")) {
                            Log.e("AdMob", "try AD_MOB_BANNER_ID");
                            initAdmobView(me, "YOUR_ADMOB_BANNER_ID");
                        }
                    }
                } else {
                    Log.e("AdMob", "loadAdmobFloor banner onAdFailedToLoad: " + errorCode);
                    if (adMobAdView.getAdUnitId().equalsIgnoreCase("YOUR_ADMOB_BANNER_ID_MEDIUM")) {
                        Log.e("AdMob", "try AD_MOB_BANNER_ID_MEDIUM");
                        initAdmobView(me, "YOUR_ADMOB_BANNER_ID_MEDIUM_2");
                    } else if (adMobAdView.getAdUnitId().equalsIgnoreCase("YOUR_ADMOB_BANNER_ID_MEDIUM_2")) {
                        Log.e("AdMob", "try AD_MOB_BANNER_ID_ALL");
                        initAdmobView(me, "YOUR_ADMOB_BANNER_ID_ALL");
                    }
                }
            }

            @Override
            public void onAdClicked() {

            }
            

        });

        // Load ads into Banner Ads
        adMobAdView.loadAd(adRequestBanner);
        
    }
    
    
    /**
     * Must run on the UI thread and after loadAdMob has created adLayoutNew. removeAllViews runs
     * first, so the child-count check always passes and the overlay holds exactly one banner,
     * anchored bottom-centre.
     */
    static void setAdToAdLayout(View adView, int width, int height) {
        adLayoutNew.removeAllViews();
        adLayoutNew.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        if (adLayoutNew.getChildCount() == 0) {
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(width, height);
            adLayoutNew.addView(adView, rl);
        }
        adLayoutNew.invalidate();
    }

    /**
     * Public static route to hideAdLocal.
     */
    public static void hideBanner() {
        hideAdLocal();
    }
    
    /**
     * Posts to the UI thread, so me must already be set. The null checks make it safe to call
     * before any banner exists. It both empties the overlay and sets the current AdView to GONE.
     */
    private static void hideAdLocal() {
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                if (adLayoutNew != null && adLayoutNew.getChildCount() > 0) {
                    adLayoutNew.removeAllViews();
                }
                // Hide the ads view
                if (adMobAdView != null)
                    adMobAdView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Logs an event with an empty parameter bundle; mFirebaseAnalytics must already be set by
     * onCreate.
     */
    static void logEvent(String name) {
        Bundle params = new Bundle();
        mFirebaseAnalytics.logEvent(name, params);
    }

    //==================== Remote Config Code Starts===================
    private static FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * The three readers share one pattern: they return false until a successful fetch, otherwise
     * the named Remote Config boolean, and false if reading throws.
     */
    static boolean restartWaterfall(){
        try {
            if (remoteConfigFetched) {
                return mFirebaseRemoteConfig.getBoolean("restartWaterfall");
            }else{
                return false;
            }
        }catch (Exception e){
            return false;
        }

    }
    /**
     * Chooses the floor chains (_2 first) over the MEDIUM chains for both interstitial and banner.
     */
    static boolean loadAdmobFloor(){
        try {
            if (remoteConfigFetched) {
                return mFirebaseRemoteConfig.getBoolean("loadAdmobFloor");
            }else{
                return false;
            }
        }catch (Exception e){
            return false;
        }

    }
    /**
     * Only matters when loadAdmobFloor is true; it lengthens the floor chain with ids _4 and _5.
     */
    static boolean checkMoreAdmobFloors(){
        try {
            if (remoteConfigFetched) {
                return mFirebaseRemoteConfig.getBoolean("checkMoreAdmobFloors");
            }else{
                return false;
            }
        }catch (Exception e){
            return false;
        }

    }
    //==================== Remote Config Code Ends===================

}
