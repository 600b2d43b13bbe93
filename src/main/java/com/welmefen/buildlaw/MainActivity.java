/*
 * Runs the app's main screen, where three dropdown menus and several buttons send the user to
 * feature activities, shared document links or in-app dialogs, with Firebase Remote Config,
 * Analytics and a billing helper running alongside. onCreate reads the screen width and density
 * first, because every sizing method scales from a 480-pixel baseline using them. It then wires
 * the spinners, loads Remote Config defaults from XML and starts an asynchronous
 * fetch-and-activate. Most menu actions first pass a usage gate, checkAndCountStart, that counts
 * starts in a SQLite table, and dialog layouts built lazily in onCreateDialog are kept in fields
 * that later calls read.
 */
package com.welmefen.buildlaw;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import c.a.a.a.c_2;
import c.a.a.a.d_2;
import c.a.a.a.g_2;
import c.a.a.a.m;
import c.a.a.a.r;
import c.a.a.a.t;
import c.a.a.a.w;
import c.c.a.b.i.l.a_2;
import c.c.d.s.i;
import app.region.BuildingInfoItemClickListener;
import app.region.CountDbHelper;
import app.message.TextSpinnerAdapter;
import app.region.RemoteConfigListener;
import app.region.ReportItemClickListener;
import app.region.helper.billing.BillingHelper;
import app.region.helper.billing.BillingListener;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.Activate;
import com.google.firebase.remoteconfig.DiscardContainer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.FetchIfCacheExpired;
import com.welmefen.buildlaw.ArtKnwldgBildngService.ArtKnwldgBildngService;
import com.welmefen.buildlaw.BidPublicInfoService.BidPublicInfoService;
import com.welmefen.buildlaw.BuildingPart.BuildingPart;
import com.welmefen.buildlaw.CntrctInfoService.CntrctInfoService;
import com.welmefen.buildlaw.ConstructInfoService.ConstructInfoService;
import com.welmefen.buildlaw.LhOpenBidInfoList.LhOpenBidInfoService;
import com.welmefen.buildlaw.LhOpenContractInfoList.LhOpenContractInfoService;
import com.welmefen.buildlaw.Messaging.MsgMainActivity;
import com.welmefen.buildlaw.OrderPlanSttusService.GetOrderPlanSttusList;
import com.welmefen.buildlaw.PrvtBidNtceService.PrvtBidNtceService;
import com.welmefen.buildlaw.RentalHouseList.RentalHouseService;
import com.welmefen.buildlaw.ScsbidInfoService.ScsbidInfoService;
import com.welmefen.buildlaw.ScsbidInfoService1.ScsbidInfoService1;
import com.welmefen.buildlaw.qanda.QandAActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds all screen state in public fields. The layout fields stay null until their dialog is first
 * built, and the size fields keep their defaults until onCreate replaces them.
 */
public class MainActivity extends Activity {

    /**
     * Zero-based index into lawUrls, set from the law spinner position minus one just before that
     * link is opened and logged.
     */
    public int selectedLawIndex = 0;
    /**
     * Eleven links that match law spinner positions 1 to 11, so position 1 opens index 0 and
     * position 11 opens index 10; a twelfth law entry would need a new element here.
     */
    public String[] lawUrls = {
            "https://drive.google.com/drive/folders/1y8zSMEHMWHlCwn9Slc4c6dCduLrCyqHm?usp=sharing",
            "https://drive.google.com/drive/folders/1cQttqqye4I-MMdyH5s_yndOFWv_Lm-xu?usp=sharing",
            "https://drive.google.com/drive/folders/1PjdRAwmCBd7QYcoYbUAG1MhLO22VcR7t?usp=sharing",
            "https://drive.google.com/drive/folders/14_HInT6ntpOAkk4Jn5_7gfJUD4ef9yZL?usp=sharing",
            "https://drive.google.com/drive/folders/15MTrM_CkEGnP7DWaH90gA7PSmdXlqBAS?usp=sharing",
            "https://drive.google.com/drive/folders/1YxogI0n7opVsD-cddgrUeQbuZj0w-UdC?usp=sharing",
            "https://drive.google.com/drive/folders/1E6HDqA-6pOplqoADKxTVjiG3mtxGG07b?usp=sharing",
            "https://drive.google.com/drive/folders/1LcYmA84SEB2P4iyy1QbL_6_qQu6hZnwA?usp=sharing",
            "https://drive.google.com/drive/folders/1bc7zFJRJgT8_Yak2iU94wrKK7UEPXM4v?usp=sharing",
            "https://drive.google.com/drive/folders/1FoX1HMmTTiXy9W44k98-xgdsImQhPxrN?usp=sharing",
            "https://drive.google.com/drive/folders/1e74vCf0oPRZ1AOvPp56_DdTeyvpe-w3k?usp=sharing"
    };


    // =================================================================//
    // 전역 변수 선언
    // ================================================================//

    public LinearLayout briefLayout;
    /**
     * Assigned only when dialog 18 is first created; setupListAdapter reads its list, so dialog 18
     * must already exist before that method runs.
     */
    public LinearLayout reportLayout;
    /**
     * Assigned when dialog 0 is created; its start_label_text1 view receives the promo text from
     * Remote Config.
     */
    public LinearLayout promoLayout;
    /**
     * Assigned when dialog 3 is created; its list gets DevPermitClickListener.
     */
    public RelativeLayout devPermitLayout;
    /**
     * Assigned when dialog 2 is created; its list gets QaDocumentClickListener.
     */
    public RelativeLayout qaLayout;

    /**
     * Created in onCreate before any spinner listener can run, because every gated action calls
     * checkAndCountStart, which opens this database.
     */
    public CountDbHelper dbHelper;
    /**
     * Its isPurchased flag is the second half of each usage gate: an action is blocked only when
     * the start count is exceeded and this flag is false.
     */
    public BillingHelper billing;
    /**
     * Set in onCreate and read later by dialog 0 for the promo title, detail, period and URL
     * strings.
     */
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Starts at the 480-pixel baseline and is replaced by the real display size in onCreate. Every
     * sizing formula multiplies by screenWidth and then divides by 480, so a 480-wide screen keeps
     * the unscaled sizes.
     */
    public int screenWidth = 480; // 화면 너비
    public int screenHeight = 800;

    /**
     * Titles and links for the six brief buttons start empty. briefClick treats an empty title as
     * "no report", and dialog 1 copies these titles onto its buttons when it is built.
     */
    public String brief1Title = "";
    public String brief1Url = "";
    public String brief2Title = "";
    public String brief2Url = "";
    public String brief3Title = "";
    public String brief3Url = "";
    public String brief4Title = "";
    public String brief4Url = "";
    public String brief5Title = "";
    public String brief5Url = "";
    public String brief6Title = "";
    public String brief6Url = "";

    /**
     * checkAndCountStart allows a start while the stored count is at most this value. With 7,
     * stored counts 0 through 7 pass and are incremented, so the ninth check sees 8 and fails.
     */
    public long maxStartCount = 7; // 최대 실행 횟수
    public String noticeUrl = "";
    /**
     * Opened by promoClick; openUrl only checks the network, not the value.
     */
    public String promoUrl = "";

    /**
     * Stays 0 until onCreate copies the display density, so scaleSize must only run after that
     * step.
     */
    public float density = 0f;
    /**
     * One decelerating interpolator shared by every animator on this screen, which works because
     * it holds no per-animation state.
     */
    public Interpolator interpolator = new DecelerateInterpolator();

    // =================================================================//
    // 화면 밀도에 따라 입력된 크기를 조정한 값을 반환
    // ================================================================//
    public int scaleSize(int originalSize) {
        // Divides by density and multiplies by 1.5, truncating to int. For example, 19 at density
        // 2.0 gives 19 / 2 * 1.5 = 14.25, which becomes 14, and at density 1.5 it stays 19.
        return (int) (originalSize / density * 1.5f);
    }

    public FirebaseAnalytics analytics;
    public i crashReporter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Calls super first so the Activity is initialised before the window is changed.
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Must come before setContentView, because Android rejects requestFeature once content has
        // been added to the window.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 파이어베이스
        analytics = FirebaseAnalytics.getInstance(this);
        // Created before the spinners exist, because their listeners read billing.isPurchased and
        // call queryPurchases, which uses billing.billingClient.
        billing = new BillingHelper(this);
        crashReporter = i.a();

        // 단말기 크기 조정을 위한 값 추출
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // The display size in pixels replaces the 480 by 800 defaults; animateEntrance uses these
        // values as its start offsets.
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        Context context = getApplicationContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Read before any setupSpinner or size call, since scaleSize divides by this value.
        density = metrics.density;

        // The layout has to be inflated before any findViewById call below, or those lookups
        // return null.
        setContentView(R.layout.activity_main);
        // The second argument is passed as null; the helper owns start_check_table, which
        // checkAndCountStart reads and updates.
        dbHelper = new CountDbHelper(this, null);

        // ===================================================================================//
        // 드롭 다운 박스 설정
        // ==================================================================================//
        setupSpinner(R.id.law_spinner, R.array.buinding_law, 19);
        // All three spinners use letter size 19, which setupSpinner scales by density and screen
        // width.
        setupSpinner(R.id.ipchal_spinner, R.array.ipchal_info, 19);
        setupSpinner(R.id.info_spinner, R.array.building_info, 19);

        final Spinner spinnerLaw = (Spinner) findViewById(R.id.law_spinner);
        final Spinner spinnerIpchal = (Spinner) findViewById(R.id.ipchal_spinner);
        final Spinner spinnerInfo = (Spinner) findViewById(R.id.info_spinner);

        // Android also reports the initial selection of position 0 when the spinner is laid out,
        // and each listener ignores position 0, so that report has no effect.
        spinnerLaw.setOnItemSelectedListener(new LawSpinnerListener());

        spinnerIpchal.setOnItemSelectedListener(new IpchalSpinnerListener());

        spinnerInfo.setOnItemSelectedListener(new InfoSpinnerListener());

        // 파이어베이스 Remote Config
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        // Confirms the default FirebaseApp is still alive before its component runtime is used to
        // get the Remote Config instance.
        firebaseApp.checkNotDeleted();
        remoteConfig = firebaseApp.componentRuntime.get(RemoteConfigComponent.class).getDefault();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // A fetch reuses cached values for up to 3600 seconds, one hour, before the next network
        // request.
        settingsBuilder.minimumFetchInterval = 3600L; // 최소 fetch 간격(초)
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(settingsBuilder, null);
        // Applies the settings as a task on the Remote Config executor, so the call returns before
        // the settings are stored.
        Tasks.call(remoteConfig.executor, new SetConfigSettings(remoteConfig, configSettings));

        // XML 기본값을 읽어 Remote Config 기본값으로 설정
        Context configContext = remoteConfig.context;
        // Collects key-to-value pairs from the defaults XML. A key that appears twice keeps its
        // last value, because HashMap.put replaces the earlier one.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                // Try-with-resources closes the parser on every path, including when parsing
                // throws.
                try (XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults)) {
                    int eventType = xml.getEventType();
                    String tagName = null;
                    String key = null;
                    String value = null;
                    // Walks the XML one event at a time. A start tag records its name, text under
                    // a key or value tag is stored, and the end of an entry tag commits the pair.
                    for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                        // Only the name of the innermost open tag is kept, which is enough because
                        // key and value text sit directly inside their own tags.
                        if (eventType == XmlPullParser.START_TAG) {
                            tagName = xml.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            // An entry that ends without both a key and a value is logged and
                            // skipped rather than stored with a null.
                            if (xml.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defaults.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                // Clears both parts so a following entry cannot inherit a key or
                                // value from this one.
                                key = null;
                                value = null;
                            }
                            // Clearing the tag name on every end tag means text between tags is
                            // not taken as part of a key or value.
                            tagName = null;
                        } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                            if (tagName.equals("key")) {
                                key = xml.getText();
                            } else if (tagName.equals("value")) {
                                value = xml.getText();
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                            }
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse error is logged, and the pairs read before the error still go on to the
            // defaults container.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        ConfigContainer defaultsContainer = null;
        try {
            // Wraps the defaults map as a JSON config marked with the defaults fetch time, with
            // empty lists for the other parts. If the map cannot be processed, the container stays
            // null.
            defaultsContainer = new ConfigContainer(new JSONObject(defaults), ConfigContainer.DEFAULTS_FETCH_TIME, new JSONArray(), new JSONObject());
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }
        if (defaultsContainer != null) {
            // Stores the defaults in the default-config cache only when the container was built;
            // the stored container itself is discarded after the write succeeds.
            remoteConfig.defaultConfigsCache.put(defaultsContainer).onSuccessTask(DiscardContainer.INSTANCE);
        }

        // 설정값 fetch 후 활성화
        ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
        // Reads the stored minimum fetch interval, or the handler's default when none is saved.
        // The settings task above runs asynchronously and may not have stored the 3600-second
        // value by this point.
        long minimumFetchInterval = fetchHandler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // Takes the cached fetched configs, fetches again only if the cache is older than the
        // interval, then activates the result. RemoteConfigListener receives the outcome whether
        // the chain succeeds or fails.
        fetchHandler.fetchedConfigsCache.get()
                .continueWithTask(fetchHandler.executor, new FetchIfCacheExpired(fetchHandler, minimumFetchInterval))
                .onSuccessTask(DiscardContainer.INSTANCE)
                .onSuccessTask(remoteConfig.executor, new Activate(remoteConfig))
                .addOnCompleteListener(new RemoteConfigListener(this));

        // Each icon becomes a square of 50 pixels at the 480 baseline; on a 1080-pixel-wide
        // screen, 50 * 1080 / 480 = 112.5, which truncates to 112.
        sizePlanIcon(R.id.plan_icon); // PlanKorea 아이콘(1)
        sizePlanIcon(R.id.plan_icon_2); // PlanKorea 아이콘(2)
        sizePlanIcon(R.id.plan_icon_3); // PlanKorea 아이콘(3)
        sizePlanIcon(R.id.plan_icon_4); // PlanKorea 아이콘(4)
        sizePlanIcon(R.id.plan_icon_5); // PlanKorea 아이콘(5)
        // Position 3 selects the 35-pixel square with letter size 15 in sizePromoIcon.
        sizePromoIcon(R.id.promo_icon_1, 3); // 홍보용 아이콘(1)
        sizePromoIcon(R.id.promo_icon_2, 3); // 홍보용 아이콘(2)
        // Sets the promo button text to scaleSize(14) scaled by screen width.
        setButtonTextSize(R.id.promo_button, 14); // 홍보 아이콘 자료보기
        // 이펙트 적용하기
        animateEntrance(R.id.plan_icon, 500);
        // All five animations start at once, so the different durations stagger the moment each
        // icon settles: 0.5, 1 and 1.5 seconds, then 5 seconds for the last two.
        animateEntrance(R.id.plan_icon_2, 1000);
        animateEntrance(R.id.plan_icon_3, 1500);
        animateEntrance(R.id.plan_icon_4, 5000);
        animateEntrance(R.id.plan_icon_5, 5000);
    }

    /**
     * Gives touch feedback by shrinking the view to 90 percent on both axes and back to full size.
     * It is called from click handlers with the clicked view's id.
     */
    public final void pulseView(int id) {
        View view = findViewById(id);
        // Create the ObjectAnimator for the view
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f, 0.9f, 1.0f});
        // Both axes use the same 1000 ms duration so the view keeps its proportions throughout the
        // pulse.
        long duration = 1000;
        scaleXAnimator.setDuration(duration);
        scaleXAnimator.setInterpolator(interpolator);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0f, 0.9f, 1.0f});
        scaleYAnimator.setDuration(duration);
        scaleYAnimator.setInterpolator(interpolator);
        // Play the animations
        scaleXAnimator.start();
        scaleYAnimator.start();
    }

    // ===================================================================================//
    // XML 파일에 명시된 ID로부터 뷰를 찾아, 애니메이션 적용
    // ==================================================================================//
    public final void animateEntrance(int id, long duration) {

        // The view slides in from one screen width to the side and one screen height below, while
        // it swings through a rotation sequence. All parts share the given duration, so they end
        // together at position 0 and rotation 0.
        View view = findViewById(id);

        // 옆으로 진입
        ObjectAnimator moveInAnimator = ObjectAnimator.ofFloat(view, "translationX", new float[]{screenWidth, 0});
        // The X and Y offsets animate on separate animators with the same timing, so the view
        // moves diagonally from the lower corner rather than along one axis.
        ObjectAnimator moveFromBottom = ObjectAnimator.ofFloat(view, "translationY", new float[]{screenHeight, 0});
        moveInAnimator.setDuration(duration);
        moveInAnimator.setInterpolator(interpolator);
        moveFromBottom.setDuration(duration);
        moveFromBottom.setInterpolator(interpolator);

        // 옆으로 회전
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", new float[]{0, 90.f, -90f, 60f, -55f, 25f, -90, 0});
        // The eight rotation values split the duration into seven equal segments; at 500 ms each
        // swing takes about 71 ms, and the last value 0 leaves the view upright.
        rotationAnimator.setDuration(duration);
        rotationAnimator.setInterpolator(interpolator);

        // 크기 줄이기 (생성만 하고 시작하지 않음)
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{15.0f, 1.0f});
        // The scale animators are fully set up but never started in this method, so the view's
        // scale does not change here.
        scaleXAnimator.setDuration(duration);
        scaleXAnimator.setInterpolator(interpolator);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{15.0f, 1.0f});
        scaleYAnimator.setDuration(duration);
        scaleYAnimator.setInterpolator(interpolator);

        // Play the animations
        moveInAnimator.start();
        // Both position animators start on the same frame as the rotation, keeping the movement
        // and the swing in step.
        moveFromBottom.start();
        rotationAnimator.start();

    }

    // ===================================================================================//
    // 드롭다운 박스 설정
    // ==================================================================================//
    public void setupSpinner(int spinnerId, int arrayId, int unscaledLetterSize) {
        // Fills a spinner with a string-array resource through TextSpinnerAdapter. It passes the
        // letter size scaled by density and screen width, and a second value of 50 at the 480
        // baseline.
        Context context = getApplicationContext();
        Spinner spinner = (Spinner) findViewById(spinnerId);
        CharSequence[] items = context.getResources().getTextArray(arrayId);
        // Multiplying by screenWidth before dividing by 480 keeps precision in integer math. At
        // width 1080 and density 3, scaleSize(19) is 9, so 9 * 1080 / 480 gives 20, and 1080 * 50
        // / 480 gives 112.
        spinner.setAdapter(new
                TextSpinnerAdapter(this,
                android.R.layout.simple_spinner_item, items,
                (scaleSize(unscaledLetterSize) * screenWidth / 480), screenWidth * 50 / 480
        ));
    }

    /**
     * Puts a string array into the list of the report dialog, using 40 at the 480 baseline as the
     * second size. reportLayout must already be inflated, so callers show dialog 18 before calling
     * this.
     */
    public void setupListAdapter(int arrayId, int unscaledLetterSize) {
        Context context = getApplicationContext();
        // The list is looked up inside reportLayout, not the activity content, because it belongs
        // to the dialog's view.
        ListView list = (ListView) reportLayout.findViewById(R.id.list1);
        CharSequence[] items = context.getResources().getTextArray(arrayId);
        list.setAdapter(new
                TextSpinnerAdapter(this,
                android.R.layout.simple_spinner_item, items,
                scaleSize(unscaledLetterSize) * screenWidth / 480, 40 * screenWidth / 480
        ));
    }

    // ===================================================================================//
    // 드롭다운 박스 선택 시
    public class LawSpinnerListener implements AdapterView.OnItemSelectedListener {

        /**
         * Maps law menu positions to actions. Position 0 is the prompt row, positions 1 to 11 open
         * lawUrls, 12 starts QandAActivity, and 13 and 14 open fixed links.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View v, final int position, long id) {
            // Skipping position 0 means the initial layout and the resets in resetSpinners never
            // trigger an action.
            if (position != 0) {

                // The start counter runs first, so every non-zero selection counts as a use. Only
                // when it reports the limit is passed and no purchase is recorded does the user
                // get the purchase query instead of the link.
                if (!checkAndCountStart() && !billing.isPurchased) {
                    queryPurchases();
                    return;
                }

                // Positions 1 to 11 use the table lookup; for example position 5 sets
                // selectedLawIndex to 4 and opens lawUrls[4]. Only these positions are logged to
                // analytics.
                if (position < 12) {
                    selectedLawIndex = position - 1;
                    openUrl(lawUrls[selectedLawIndex]);
                    logSelectContent("lawInfo", "건축법 : " + selectedLawIndex);
                } else
                    switch (position) {
                        case 12:
                            Intent intent = new Intent(MainActivity.this, QandAActivity.class);
                            // Request code 0 is passed, but onActivityResult does nothing besides
                            // calling super, so the result is ignored.
                            startActivityForResult(intent, 0);
                            break;
                        case 13:
                            openUrl("https://drive.google.com/drive/folders/0ByVU4MqGuCyQNmx6c3owU2Q5a2s?usp=sharing");
                            break;
                        case 14:
                            openUrl("https://drive.google.com/drive/folders/0ByVU4MqGuCyQNVJaOWpBMU5YS28?usp=sharing");
                            break;
                        default:
                            break;
                    }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    // ===================================================================================//
    public class IpchalSpinnerListener implements AdapterView.OnItemSelectedListener {

        /**
         * Maps bidding-information menu positions to activities, shared links or the report
         * dialog, after the same usage gate as the law menu.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View v, final int position, long id) {
            if (position != 0) {

                if (!checkAndCountStart() && !billing.isPurchased) {
                    queryPurchases();
                    return;
                }
                Intent intent;
                String tag;

                // Subtracting one makes case 0 the first real item. Cases 0 to 8 pick an activity
                // and fall through to the shared launch below, while every other case handles
                // itself and returns.
                switch (position - 1) {
                    case 0:
                        intent = new Intent(MainActivity.this, GetOrderPlanSttusList.class);
                        tag = "발주계획현황";
                        break;

                    case 1:
                        intent = new Intent(MainActivity.this, BidPublicInfoService.class);
                        tag = "입찰공고정보";
                        break;

                    case 2:
                        intent = new Intent(MainActivity.this, PrvtBidNtceService.class);
                        tag = "민간 입찰공고정보";
                        break;

                    case 3:
                        intent = new Intent(MainActivity.this, CntrctInfoService.class);
                        tag = "계약정보";
                        break;

                    case 4:
                        intent = new Intent(MainActivity.this, ScsbidInfoService.class);
                        tag = "개찰결과";
                        break;

                    case 5:
                        intent = new Intent(MainActivity.this, ScsbidInfoService1.class);
                        tag = "낙찰목록";
                        break;

                    case 6:
                        intent = new Intent(MainActivity.this, LhOpenBidInfoService.class);
                        tag = "전자조달 입찰정보";
                        break;

                    case 7:
                        intent = new Intent(MainActivity.this, LhOpenContractInfoService.class);
                        tag = "전자조달 계약정보";
                        break;

                    case 8:
                        intent = new Intent(MainActivity.this, ConstructInfoService.class);
                        tag = "위탁되어 진행중인 공사정보";
                        break;

                    case 9:
                        openUrl("https://drive.google.com/drive/folders/1A1k-WRl54_AtdArnKp22rc3_-lznNPKh?usp=sharing");
                        tag = "건설공사 표준시장단가 적용공종 및 단가";
                        logSelectContent("IpchalInfo", tag);
                        return;

                    case 10:
                        // Checked here as well as in openUrl, because this branch opens a dialog
                        // that does not go through openUrl.
                        if (!isNetworkAvailable()) {
                            Toast.makeText(MainActivity.this, "와이파이등 네트워크와 연결하세요", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // showDialog must run before setupListAdapter, since the first call builds
                        // dialog 18 and assigns reportLayout. Later calls reuse the same dialog
                        // and layout, so only the list adapter changes.
                        showDialog(18);
                        resetSpinners();
                        // Fills the report list with the public_building array and gives the list
                        // ReportItemClickListener, which is handed this activity.
                        setupListAdapter(R.array.public_building, 21);
                        ListView list = (ListView) reportLayout.findViewById(R.id.list1);
                        list.setOnItemClickListener(new ReportItemClickListener(MainActivity.this));
                        tag = "공공건축물 유형별 공사비 분석";
                        logSelectContent("IpchalInfo", tag);
                        return;

                    case 11:
                        openUrl("https://drive.google.com/drive/folders/1GrjpK-IFEEzdC_6ZGMjZgNNEjmXT9YtX?usp=sharing");
                        tag = "조달철 시설공사 가격정보";
                        logSelectContent("IpchalInfo", tag);
                        return;

                    case 12:
                        openUrl("https://drive.google.com/drive/folders/1ZtRbmZyhR-KnTTHnpU7Htbo9ByjG_-36?usp=sharing");
                        tag = "조달청 시설공사 입찰동향";
                        logSelectContent("IpchalInfo", tag);
                        return;

                    case 13:
                        openUrl("https://drive.google.com/drive/folders/1_Ig5F3JtTeuNKZf3MORZkefjD4y85tZN?usp=sharing");
                        tag = "조달청 물품용역 입찰동향";
                        logSelectContent("IpchalInfo", tag);
                        return;

                    default:
                        return;
                }

                // The analytics event is logged only after startActivity returns, so a failed
                // launch is passed to crashReporter.b and is not counted.
                try {
                    startActivity(intent);
                    logSelectContent("IpchalInfo", tag);
                } catch (Exception e) {
                    crashReporter.b(e);
                    e.printStackTrace();
                }

            }
        }


        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    public class InfoSpinnerListener implements AdapterView.OnItemSelectedListener {

        /**
         * Maps building-information menu positions to activities, shared links or dialogs 1, 3 and
         * 18. Positions are shifted by one, so case 0 is menu position 1.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View v, final int position, long id) {
            if (position != 0) {

                if (!checkAndCountStart() && !billing.isPurchased) {
                    queryPurchases();
                    return;
                }


                Intent intent;
                String tag;

                // Cases that pick an activity break to the shared launch at the end. Cases that
                // open a link or a dialog return on their own, and case 0 and case 8 log nothing.
                switch (position - 1) {
                    case 0:
                        if (!isNetworkAvailable()) {
                            Toast.makeText(MainActivity.this, "와이파이등 네트워크와 연결하세요", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // As in the bidding menu, dialog 18 has to be built before
                        // setupListAdapter reads reportLayout. Here it lists report_plan with
                        // BuildingInfoItemClickListener.
                        showDialog(18);

                        resetSpinners();
                        setupListAdapter(R.array.report_plan, 21);

                        ListView list = (ListView) reportLayout.findViewById(R.id.list1);
                        list.setOnItemClickListener(new BuildingInfoItemClickListener(MainActivity.this));
                        return;

                    case 1:
                        intent = new Intent(MainActivity.this, BuildingStat.class);
                        tag = "건축물대장";
                        break;

                    case 2:
                        intent = new Intent(MainActivity.this, BuildingLicensing.class);
                        tag = "건축인허가";
                        break;

                    case 3:
                        intent = new Intent(MainActivity.this, RegulationInfo.class);
                        tag = "토지지용규제";
                        break;

                    case 4:
                        intent = new Intent(MainActivity.this, BuildingClosing.class);
                        tag = "폐쇄말소대장";
                        break;


                    case 5:
                        intent = new Intent(MainActivity.this, AptBaseInfo.class);
                        tag = "공동주택 기본정보";
                        break;

                    case 6:
                        intent = new Intent(MainActivity.this, RealPriceInfo.class);
                        tag = "부동산 가격정보";
                        break;


                    case 7:

                        intent = new Intent(MainActivity.this, BuildingContract.class);
                        tag = "건축관련 표준계약서";
                        break;

                    case 8:
                        // Shows the six-brief dialog. Its button titles are copied from the brief
                        // fields only when Android first creates the dialog, while briefClick
                        // reads the fields again on every click.
                        showDialog(1);
                        resetSpinners();
                        return;
                    case 9:
                        intent = new Intent(MainActivity.this, BuildingMaintenance.class);
                        tag = "건축물 유지점검 정보";
                        break;


                    case 10:
                        intent = new Intent(MainActivity.this, BuildingPhotoActivity.class);
                        tag = "용도구조별 건축물사진";
                        break;

                    case 11:
                        intent = new Intent(MainActivity.this, Architect.class);
                        tag = "건축사";
                        break;

                    case 12:
                        // Opens the dialog whose list maps three positions to document links; the
                        // spinners are reset so this item can be chosen again.
                        showDialog(3);
                        resetSpinners();
                        tag = "알기쉬운 개발행위";
                        logSelectContent("BuildingInfo", tag);
                        return;

                    case 13:
                        intent = new Intent(MainActivity.this, BuildingPart.class);
                        // BuildingPart is started in both cases 13 and 14, told apart only by the
                        // part_code extra, "30" here and "2210" below.
                        intent.putExtra("part_code", "30");
                        tag = "건축자재";
                        break;
                    case 14:
                        intent = new Intent(MainActivity.this, BuildingPart.class);
                        intent.putExtra("part_code", "2210");
                        tag = "건축기계";
                        break;

                    case 15:
                        openUrl("https://drive.google.com/file/d/1VjMDyqXEMOPqSEzx4UaEkvK_rjlN4d1p/view?usp=sharing");
                        tag = "주택공급 업무 메뉴얼";
                        logSelectContent("BuildingInfo", tag);
                        return;
                    case 16:
                        openUrl("https://drive.google.com/file/d/1dEqk5lqNsd4lwDjOVkl8wcQvSjRL39RE/view?usp=sharing");
                        tag = "건축물 분양제도";
                        logSelectContent("BuildingInfo", tag);
                        return;

                    case 17:
                        intent = new Intent(MainActivity.this, ArtKnwldgBildngService.class);
                        tag = "예술지식 건축정보";
                        break;

                    case 18:
                        intent = new Intent(MainActivity.this, RentalHouseService.class);
                        tag = "공공임대주택단지정보";
                        break;

                    case 19:
                        openUrl("https://drive.google.com/drive/folders/1sU5r1ETWhHvB83pyDrmHi2SHnYZxtKO4?usp=sharing");
                        tag = "건설신기술";
                        logSelectContent("BuildingInfo", tag);
                        return;

                    case 20:
                        openUrl("https://drive.google.com/file/d/1yO_Z0uU0w5DWnGpBDXtIsqYcX7PEII8U/view?usp=sharing");
                        tag = "건설기술용역 질의회신 및 판례집";
                        logSelectContent("BuildingInfo", tag);
                        return;
                    case 21:
                        openUrl("https://drive.google.com/file/d/1KFXBq5_virdE73PQtRQvRNtE4ab1BIRD/view?usp=sharing");
                        tag = "북한건설용어집";
                        logSelectContent("BuildingInfo", tag);
                        return;
                    case 22:
                        openUrl("https://drive.google.com/drive/folders/1q9J16IhhkLpAHxnu27ZxODuUYxA3DYCG?usp=sharing");
                        tag = "필로티 건축물 구조설계 가이드라인";
                        logSelectContent("BuildingInfo", tag);
                        return;
                    case 23:
                        openUrl("https://drive.google.com/drive/folders/15lvNehteV_exIBMhN6HGYhAOjIoSnxzz?usp=sharing");
                        tag = "건설안전교재";
                        logSelectContent("BuildingInfo", tag);
                        return;

                    default:
                        return;
                }

                // A launch that throws is passed to crashReporter.b and printed, so the menu stays
                // usable without logging the selection.
                try {
                    startActivity(intent);
                    logSelectContent("BuildingInfo", tag);
                } catch (Exception e) {
                    crashReporter.b(e);
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    /**
     * Button.setTextSize with a single float uses scaled-pixel units, so the value is the
     * density-adjusted size multiplied by width / 480.
     */
    public void setButtonTextSize(int id, int size) {
        Button button = (Button) findViewById(id);
        button.setTextSize((scaleSize(size) * screenWidth / 480));
    }

    // ===================================================================================//
    // 전면 planKorea 아이콘 크기 조정
    // ==================================================================================//
    public void sizePlanIcon(int iconId) {
        // Makes a TextView a 50-pixel square at the 480 baseline, with letter size 19 scaled the
        // same way. The layout params are set again so the new size takes effect.
        TextView iconView = (TextView) findViewById(iconId);
        ViewGroup.LayoutParams layout = iconView.getLayoutParams();
        layout.height = 50 * screenWidth / 480;
        layout.width = 50 * screenWidth / 480;
        iconView.setLayoutParams(layout);
        iconView.setTextSize(scaleSize(19) * screenWidth / 480);
    }

    // ===================================================================================//
    // 홍보용 아이콘 크기 조정
    // ==================================================================================//
    public void sizePromoIcon(int iconId, int position) {
        // Picks a square size from position: 1 gives 60, 2 gives 40 and 3 gives 35 with letter
        // size 15. Any other value gives 50, and every size is scaled by width / 480.
        TextView iconView = (TextView) findViewById(iconId);
        ViewGroup.LayoutParams layout = iconView.getLayoutParams();

        switch (position) {
            case 1:
                layout.height = 60 * screenWidth / 480;
                layout.width = 60 * screenWidth / 480;
                iconView.setLayoutParams(layout);
                iconView.setTextSize(scaleSize(19) * screenWidth / 480);
                break;
            case 2:
                layout.height = 40 * screenWidth / 480;
                layout.width = 40 * screenWidth / 480;
                iconView.setLayoutParams(layout);
                iconView.setTextSize(scaleSize(19) * screenWidth / 480);
                break;
            case 3:
                layout.height = 35 * screenWidth / 480;
                layout.width = 35 * screenWidth / 480;
                iconView.setLayoutParams(layout);
                iconView.setTextSize(scaleSize(15) * screenWidth / 480);
                break;
            default:
                layout.height = 50 * screenWidth / 480;
                layout.width = 50 * screenWidth / 480;
                iconView.setLayoutParams(layout);
                iconView.setTextSize(scaleSize(19) * screenWidth / 480);
                break;
        }

    }

    // ===================================================================================//
    // 홍보 아이콘 클릭 시 링크 열기
    // ==================================================================================//
    public void promoClick(View v) {
        // Pulses the tapped view, then opens promoUrl and logs the tap even when openUrl stops
        // early for lack of network.
        pulseView(v.getId());
        openUrl(promoUrl);
        logSelectContent("PlanKorea", "promoClick");
    }

    // ===================================================================================//
    // 건축인허가 버튼 클릭 시
    // ==================================================================================//
    public void buildingLicensingClick(View v) {

        // The same usage gate as the menus protects this shortcut, so it counts toward the start
        // limit as well.
        if (!checkAndCountStart() && !billing.isPurchased) {
            queryPurchases();
            return;
        }

        try {
            Intent intent = new Intent(MainActivity.this, BuildingLicensing.class);
            startActivity(intent);
            logSelectContent("BuildingInfo", "건축인허가");
        } catch (Exception e) {
            crashReporter.b(e);
            e.printStackTrace();
        }
    }


    // ===================================================================================//
    // 건축물대장 버튼 클릭 시
    // ==================================================================================//
    public void buildingStatClick(View v) {

        // Gated like the other shortcuts; on success it starts BuildingStat and logs it under
        // BuildingInfo.
        if (!checkAndCountStart() && !billing.isPurchased) {
            queryPurchases();
            return;
        }

        try {
            Intent intent = new Intent(MainActivity.this, BuildingStat.class);
            startActivity(intent);
            logSelectContent("BuildingInfo", "건축물대장");
        } catch (Exception e) {
            crashReporter.b(e);
            e.printStackTrace();
        }
    }


    // ===================================================================================//
    // Message/FCM 클릭 시
    // ==================================================================================//
    public void messageFCMClcik(View v) {
        // The pulse runs before the network check, so the tap shows feedback even when it is
        // refused with a toast.
        pulseView(v.getId());

        if (!isNetworkAvailable()) {
            Toast.makeText(this, "와이파이등 네트워크와 연결하세요", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            startActivity(new Intent(MainActivity.this, MsgMainActivity.class));
            logSelectContent("lawInfo", "건축정보공유");
        } catch (Exception e) {
            crashReporter.b(e);
            Log.e("---", e.getMessage());
        }

    }

    // ===================================================================================//
    // Message/Request 클릭 시
    // ==================================================================================//
    public void messageRequestClick(View v) {
        pulseView(v.getId());
        if (!isNetworkAvailable()) {
            Toast.makeText(this, "와이파이등 네트워크와 연결하세요", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // A second activity class named MsgMainActivity lives in another package, so this one
            // uses its fully qualified name to avoid clashing with the imported one.
            startActivity(new Intent(MainActivity.this, com.welmefen.buildlaw.RequestMessaging.MsgMainActivity.class));
            logSelectContent("lawInfo", "건축의뢰");
        } catch (Exception e) {
            crashReporter.b(e);
            Log.e("---", e.getMessage());
        }

    }

    // ===================================================================================//
    // 보고서 버튼 클릭 시
    // ==================================================================================//
    public void briefClick(View v) {

        // Chooses one of six title and link pairs from the clicked view's id; an id outside
        // brief_1 to brief_6 returns without doing anything.
        String title;
        String url;
        switch (v.getId()) {
            case R.id.brief_1:
                title = brief1Title;
                url = brief1Url;
                break;
            case R.id.brief_2:
                title = brief2Title;
                url = brief2Url;
                break;
            case R.id.brief_3:
                title = brief3Title;
                url = brief3Url;
                break;
            case R.id.brief_4:
                title = brief4Title;
                url = brief4Url;
                break;
            case R.id.brief_5:
                title = brief5Title;
                url = brief5Url;
                break;
            case R.id.brief_6:
                title = brief6Title;
                url = brief6Url;
                break;
            default:
                return;
        }

        // An empty title means no report is set for that slot, so a toast is shown instead of
        // opening the link.
        if (title.equals(""))
            Toast.makeText(this, "서비스 중인 보고서가 없습니다.", Toast.LENGTH_SHORT).show();
        else
            openUrl(url);
    }

    // ===================================================================================//
    // 실행 시, 초과사용 체크
    // ==================================================================================//
    public boolean checkAndCountStart() {

        // Reads the first row of start_check_table and uses column 2 as the stored count. It
        // returns false once that count exceeds maxStartCount; otherwise it stores count + 1 and
        // returns true.
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        try {
            // SELECT * reads the columns by position, so columns 1 and 2 depend on the table's
            // column order and the UPDATE below names row_count directly.
            Cursor cursor = db.rawQuery("SELECT * FROM start_check_table ; ", null);
            long arr[] = new long[2];

            cursor.moveToNext();
            // Cursor.getInt truncates to 32 bits before widening to long, which is enough for a
            // small start count.
            arr[0] = cursor.getInt(1);
            arr[1] = cursor.getInt(2);

            cursor.close();
            Log.e("count", "'" + (arr[1] + 1) + "'");
            long count = arr[1];

            // The check happens before the increment, so a count of exactly maxStartCount still
            // passes once and is raised by one.
            if (arr[1] > maxStartCount) {
                return false;
            }

            // The UPDATE has no WHERE clause, so it sets row_count on every row of the table.
            db.execSQL("UPDATE start_check_table SET row_count = " + (arr[1] + 1)
                    + "  ; "
            );

            db.close();
        } catch (Exception e) {
            // Any failure, including an empty table where the cursor has no row, goes to
            // crashReporter.b, and the method then returns true.
            crashReporter.b(e);
        }

        return true;
    }

    public void logSelectContent(String id, String name) {
        // Builds a select_content event whose item id is the menu group, whose item name is the
        // chosen entry, and whose content type is always "Activity".
        Bundle bundle = new Bundle();

        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Activity");
        analytics.measurement.logEvent(null,
                "select_content",
                bundle,
                false,
                true,
                null);
    }

    public boolean isNetworkAvailable() {

        // Reports a connection only when an active network exists and its type is mobile, Wi-Fi or
        // WiMAX; any other active type, such as Ethernet, returns false.
        ConnectivityManager connectivityManager = (ConnectivityManager) MainActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() != null) {
            int networkType = connectivityManager.getActiveNetworkInfo().getType();
            switch (networkType) {
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_WIFI:
                case ConnectivityManager.TYPE_WIMAX:
                    return true;
                default:
                    return false;
            }
        }

        // Reached when there is no active network at all.
        return false;
    }

    // ===================================================================================//
    // URL열기 Intent
    // ==================================================================================//
    public void openUrl(String url) {
        // Every link opened through this method shows the same toast and stops when no qualifying
        // network is found.
        if (!isNetworkAvailable()) {
            Toast.makeText(this, "와이파이등 네트워크와 연결하세요", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        // If no app can handle the link, or the launch fails in another way, the exception goes to
        // crashReporter.b and the user sees no message.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            crashReporter.b(e);

        } catch (Exception e) {
            crashReporter.b(e);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the default handling runs, so the result from QandAActivity has no effect on this
        // screen.
        super.onActivityResult(requestCode, resultCode, data);


    }

    // ===================================================================================//
    // 대화 상자 생성
    // ==================================================================================//
    @Override
    public Dialog onCreateDialog(int dialogID) {

        // Builds a managed dialog the first time showDialog is called with its id, and stores the
        // inflated layout in a field. Android reuses the dialog afterwards, so this code runs once
        // per id; ids other than 0, 1, 2, 3 and 18 return null.
        Dialog dialog = null;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        switch (dialogID) {

            case 0:

                // Inflated with no parent because AlertDialog.Builder.setView attaches it to the
                // dialog.
                promoLayout = (LinearLayout) inflater.inflate(R.layout.blank, null);

                AlertDialog.Builder promoBuilder
                        = new AlertDialog.Builder(this);

                // The promo strings are read once, when the dialog is built, so values activated
                // after that do not change an existing dialog's text.
                final String periodString = remoteConfig.getString("publicDocs_promo_period");
                final String detailString = remoteConfig.getString("publicDocs_promo_detail");

                TextView contents = (TextView) promoLayout.findViewById(R.id.start_label_text1);
                contents.setText(detailString + "\n\n" + periodString);

                // The link is read when the button is pressed, not when the dialog is built, so it
                // reflects the currently active Remote Config values.
                promoBuilder.setPositiveButton("상세정보", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (!isNetworkAvailable()) {
                            Toast.makeText(MainActivity.this, "와이파이등 네트워크와 연결하세요", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // This button opens the link with its own network check and launch
                        // handling, using the same toast and crashReporter.b calls as openUrl.
                        final String url = remoteConfig.getString("publicDocs_promo_url");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            crashReporter.b(e);
                        } catch (Exception e) {
                            crashReporter.b(e);
                        }
                    }
                });

                promoBuilder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                promoBuilder.setTitle(remoteConfig.getString("publicDocs_promo_title"));
                promoBuilder.setView(promoLayout);
                dialog = promoBuilder.create();
                break;

            case 1:
                // The six buttons get the current brief titles here; a title that is still empty
                // leaves its button blank, and briefClick then shows the no-report toast.
                briefLayout = (LinearLayout) inflater.inflate(R.layout.blief, null);

                AlertDialog.Builder briefBuilder
                        = new AlertDialog.Builder(this);

                ((Button) briefLayout.findViewById(R.id.brief_1)).setText(brief1Title);
                ((Button) briefLayout.findViewById(R.id.brief_2)).setText(brief2Title);
                ((Button) briefLayout.findViewById(R.id.brief_3)).setText(brief3Title);
                ((Button) briefLayout.findViewById(R.id.brief_4)).setText(brief4Title);
                ((Button) briefLayout.findViewById(R.id.brief_5)).setText(brief5Title);
                ((Button) briefLayout.findViewById(R.id.brief_6)).setText(brief6Title);

                // The dialog title tells the user a Wi-Fi connection is recommended because the
                // files are large.
                briefBuilder.setTitle("와이파이 연결권장(대용량 파일임)");

                briefBuilder.setView(briefLayout);

                dialog = briefBuilder.create();
                break;

            case 2:
                // The Q&A list dialog; its list rows map to document links through the local
                // listener below.
                qaLayout = (RelativeLayout) inflater.inflate(R.layout.buildinglaw_qa, null);

                AlertDialog.Builder qaBuilder
                        = new AlertDialog.Builder(this);

                qaBuilder.setTitle("와이파이 연결권장");

                qaBuilder.setView(qaLayout);

                dialog = qaBuilder.create();

                // The list is looked up in qaLayout after the dialog is created; the listener is
                // attached at the end of this case.
                ListView qaList = (ListView) qaLayout.findViewById(R.id.list1);

                class QaDocumentClickListener implements AdapterView.OnItemClickListener {

                    public QaDocumentClickListener() {

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {

                        String title;
                        String url;

                        // Rows 0 to 10 each pick a title and link, and any other row returns.
                        // Every title here is non-empty, so a chosen row always goes to openUrl.
                        switch (position) {

                            case 0:
                                title = " Q&A 목차";
                                url = "https://drive.google.com/file/d/0ByVU4MqGuCyQbnJzNEVzZlFhRGs/view?usp=sharing";
                                break;
                            case 1:
                                title = "건축법 총칙 Q&A";
                                url = "https://drive.google.com/file/d/0ByVU4MqGuCyQaHF3amt6c3YzRU0/view?usp=sharing";
                                break;


                            case 2:
                                title = "건축물의 건축 Q&A";
                                url = "https://drive.google.com/file/d/0ByVU4MqGuCyQaHF3amt6c3YzRU0/view?usp=sharing";
                                break;

                            case 3:
                                title = "건축물의 유지와 관리 Q&A";
                                url = "https://drive.google.com/file/d/0ByVU4MqGuCyQQjdLSkt2N1BWTmM/view?usp=sharing";
                                break;


                            case 4:
                                title = "건축물의 대지와 도로 Q&A";
                                url = "https://drive.google.com/file/d/0ByVU4MqGuCyQaUVnTlZ2bktsNTQ/view?usp=sharing";
                                break;


                            case 5:
                                title = "건축물의 구조 및 재료 Q&A";
                                url = "https://drive.google.com/file/d/0ByVU4MqGuCyQUm1QTWJtTmhuMzg/view?usp=sharing";
                                break;


                            case 6:
                                title = "지역 및 지구의 건축물 Q&A";
                                url = "https://drive.google.com/file/d/0ByVU4MqGuCyQWHg0ak8yb1llNWc/view?usp=sharing";
                                break;


                            case 7:
                                title = "건축설비 Q&A";
                                url = "https://drive.google.com/file/d/0ByVU4MqGuCyQU0lYN2x4cFh4RTA/view?usp=sharing";
                                break;


                            case 8:
                                title = "보칙 Q&A";
                                url = "https://drive.google.com/file/d/0ByVU4MqGuCyQVHk4Sm9vcUM0VzQ/view?usp=sharing";
                                break;

                            case 9:
                                title = "벌칙 Q&A";
                                url = "https://drive.google.com/file/d/0ByVU4MqGuCyQV3ZjRDJISUpraWs/view?usp=sharing";
                                break;


                            case 10:
                                title = "부칙 Q&A";
                                url = "https://drive.google.com/file/d/0ByVU4MqGuCyQekdMdmZ0SXpsU3c/view?usp=sharing";
                                break;

                            default:
                                return;
                        }

                        // The same empty-title guard as briefClick, applied to the titles chosen
                        // in this switch.
                        if (title.equals("")) {
                            Toast.makeText(MainActivity.this, "서비스 중인 보고서가 없습니다.", Toast.LENGTH_SHORT).show();
                        } else {
                            openUrl(url);
                        }
                    }

                }

                qaList.setOnItemClickListener(new QaDocumentClickListener());
                break;

            case 3:
                devPermitLayout = (RelativeLayout) inflater.inflate(R.layout.devpermit, null);

                AlertDialog.Builder devPermitBuilder
                        = new AlertDialog.Builder(this);

                devPermitBuilder.setTitle("알기쉬운 개발행위");

                devPermitBuilder.setView(devPermitLayout);

                dialog = devPermitBuilder.create();

                // The development-permit dialog list maps rows 0, 1 and 2 to links; other rows do
                // nothing.
                ListView devPermitList = (ListView) devPermitLayout.findViewById(R.id.list1);

                class DevPermitClickListener implements AdapterView.OnItemClickListener {

                    public DevPermitClickListener() {

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {

                        String url;

                        // Only the link is chosen here, and openUrl handles the network check and
                        // launch.
                        switch (position) {

                            case 0:
                                url = "https://drive.google.com/file/d/1-z5tFWamo6EgCM9rUDMIRWeRVzvsH7rK/view?usp=sharing";
                                break;

                            case 1:
                                url = "https://drive.google.com/file/d/1C_1UyFSIyX6FQyxILGhN8_u4qWDfnPMp/view?usp=sharing";
                                break;

                            case 2:
                                url = "https://drive.google.com/file/d/1oXw4vOvUfcbY16jKTYk4EaoWmy1N5w9I/view?usp=sharing";
                                break;

                            default:
                                return;
                        }

                        openUrl(url);
                    }

                }

                devPermitList.setOnItemClickListener(new DevPermitClickListener());

                break;

            case 18:
                // The report dialog's layout is saved so setupListAdapter and both menu listeners
                // can fill and wire its list after showDialog(18).
                reportLayout = (LinearLayout) inflater.inflate(R.layout.sealine, null);

                AlertDialog.Builder reportBuilder
                        = new AlertDialog.Builder(this);

                // The confirm button has an empty handler; AlertDialog dismisses the dialog on any
                // button press.
                reportBuilder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

                reportBuilder.setView(reportLayout);

                dialog = reportBuilder.create();

                break;

            // Unknown ids yield null, which Android's showDialog does not accept for a managed
            // dialog.
            default:
                dialog = null;
                break;
        }
        return dialog;
    }


    // 구독 상품 정보를 조회
    public void queryPurchases() {
        // Asks the billing client about the subscription SKU named by purchasing_string, with a
        // BillingListener built from the helper to receive the outcome.
        BillingHelper helper = billing;
        // The SKU list always holds this single resource string, and an empty value makes the loop
        // below throw IllegalArgumentException.
        final String sku = getString(R.string.purchasing_string);
        ArrayList<String> skus = new ArrayList<String>();
        skus.add(sku);
        ArrayList<String> skuList = new ArrayList<String>(skus);
        c_2 client = helper.billingClient;
        BillingListener listener = new BillingListener(helper);
        d_2 clientImpl = (d_2) client;
        g_2 result;
        // When clientImpl.b() returns false, the query is skipped and r.l is passed straight to
        // the listener.
        if (!clientImpl.b()) {
            result = r.l;
        } else if (TextUtils.isEmpty("subs")) {
            a_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
            result = r.f;
        } else {
            // Each SKU string is wrapped in a t object; the order of skuList is kept.
            ArrayList<t> skuParams = new ArrayList<t>();
            for (String skuId : skuList) {
                if (TextUtils.isEmpty(skuId)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                skuParams.add(new t(skuId));
            }
            // If the call returns a non-null Future, the method returns here without calling
            // listener.a itself.
            if ((Future) clientImpl.f(new m(clientImpl, "subs", skuParams, listener), 30000L, new w(listener)) != null) {
                return;
            }
            result = clientImpl.c();
        }
        // Reached on every path except the early return above, so the listener always receives a
        // result from this method in those cases.
        listener.a(result, null);
    }

    /**
     * Moves all three spinners back to the prompt row, which lets the user pick the same entry
     * again, since a spinner reports a selection only when it changes. The listeners ignore the
     * position 0 reports this causes.
     */
    public void resetSpinners() {
        final Spinner spinnerLaw = (Spinner) findViewById(R.id.law_spinner);
        spinnerLaw.setSelection(0); // 초기 항목 선택
        final Spinner spinnerIpchal = (Spinner) findViewById(R.id.ipchal_spinner);
        spinnerIpchal.setSelection(0);
        final Spinner spinnerInfo = (Spinner) findViewById(R.id.info_spinner);
        spinnerInfo.setSelection(0);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting on each resume means that after returning from a launched activity or link,
        // the menus show their prompts and any entry can be chosen again.
        resetSpinners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
