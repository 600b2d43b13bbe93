/*
 * Runs a registration screen for a general user, backed by the Firestore collection
 * "general_users". onCreate scales the text and spinners to the screen width, builds a Google
 * sign-in client, and immediately launches sign-in. A successful sign-in fills the name and email
 * views and stores accountEmail, then looks for an existing record with that email and shows it in
 * a dialog that offers deletion. The register button adds a new dated document only when no record
 * has that email and the job field is filled. onCreateDialog assigns the two dialog layouts
 * lazily, so showDialog must run before either layout is read.
 */
package com.welmefen.buildlaw.UserInfo;

import android.accounts.Account;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import app.message.TextSpinnerAdapter;
import app.userinfo.GeneralPutFailListener;
import app.userinfo.GeneralPutSuccessListener;
import app.userinfo.GeneralUserDeleter;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.welmefen.buildlaw.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Implements the connection-failure callback because onCreate passes this activity to
 * enableAutoManage as the listener, so Play services connection errors arrive at
 * onConnectionFailed.
 */
public class GeneralPutUserInfoActivity extends FragmentActivity
        implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Display density from the application's metrics. Every scaled text size is divided by it, so
     * onCreate must set it before any scaling call.
     */
    public float density;
    /**
     * Multiplier applied to the measured screen width in onCreate; at 1.0 the width is unchanged.
     */
    public float scale = 1.0f;
    /**
     * Screen width in pixels, replaced in onCreate by the display width. 480 is also the reference
     * width in the scaling formulas, so on a 480-pixel screen sizes are not stretched.
     */
    public int screenWidth = 480;

    /**
     * Root view of the policy dialog; null until onCreateDialog builds dialog 0.
     */
    public LinearLayout policyLayout;
    /**
     * Root view of the registration-info dialog; null until onCreateDialog builds dialog 1.
     */
    public LinearLayout infoLayout;

    public GoogleApiClient apiClient;

    /**
     * Email of the signed-in Google account, set only after a successful sign-in. The delete
     * button does nothing while it is null.
     */
    private String accountEmail;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager win = (WindowManager) getSystemService(Context.WINDOW_SERVICE);        
        screenWidth = win.getDefaultDisplay().getWidth();
        screenWidth = (int)(screenWidth*scale);

        Context context = getApplicationContext();
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        density = metrics.density;

        // Must come before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.user_infomation_general);

        // Each label goes through setScaledTextSize; the base of 17 instead of 19 gives the last
        // label a smaller size.
        setScaledTextSize(R.id.temp_text1, 19);
        setScaledTextSize(R.id.temp_text2, 19);
        setScaledTextSize(R.id.temp_text4, 19);
        setScaledTextSize(R.id.temp_text5, 19);
        setScaledTextSize(R.id.temp_text6, 19);
        setScaledTextSize(R.id.temp_text7, 17);

        Button putButton = (Button)findViewById(R.id.put_user_info_btn);
        // Uses the same formula as setScaledTextSize. For example, density 2.0 and width 1080 give
        // scale(19) = 14, and 14 * 1080 / 480 = 31.
        putButton.setTextSize(scale(19) * screenWidth / 480);

        setScaledTextSize(R.id.job, 19);
        setScaledTextSize(R.id.company_phone, 19);
        setScaledTextSize(R.id.user_name, 19);
        setScaledTextSize(R.id.user_email, 19);
        setScaledTextSize(R.id.user_message, 19);

        // The second spinner starts with the default list; the listener attached below replaces it
        // when the first spinner's label changes.
        setupSpinner(R.id.sido_spinner, R.array.sido);
        setupSpinner(R.id.sigu_spinner, R.array.sigu);

        Spinner spinner = (Spinner) findViewById(R.id.sido_spinner);
        spinner.setOnItemSelectedListener(new SidoSpinnerListener());

        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Configure sign-in from the default options and request an ID token for the app's OAuth client
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        // The following lines copy each field of the default options, so a new options object can
        // be built with the app's client id and extra scopes.
        Objects.requireNonNull(defaultOptions, "null reference");
        Set<Scope> scopes = new HashSet<>(defaultOptions.scopes);
        boolean authCodeRequested = defaultOptions.serverAuthCodeRequested;
        boolean forceCodeRefresh = defaultOptions.forceCodeForRefreshToken;
        String serverClientId = defaultOptions.serverClientId;
        Account account = defaultOptions.account;
        String hostedDomain = defaultOptions.hostedDomain;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.extensionsByType(defaultOptions.extensions);
        String logSessionId = defaultOptions.logSessionId;

        String clientId = getString(R.string.OAuth2_CLIENT_ID);
        Preconditions.checkNotEmpty(clientId);
        // Rejects a default server client id that differs from the app's, so only one id can reach
        // the new options.
        Preconditions.checkArgument(serverClientId == null || serverClientId.equals(clientId),
                "two different server client ids provided");
        scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        // When the full games scope is present, the lite games scope is redundant and is removed.
        if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
            Scope redundantScope = GoogleSignInOptions.SCOPE_GAMES_LITE;
            if (scopes.contains(redundantScope)) {
                scopes.remove(redundantScope);
            }
        }
        // The email scope was just added, so scopes is never empty at this point and this
        // branch always runs.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
        }
        // The literal true fills the ID-token flag, and clientId takes the server-client-id slot,
        // replacing the default's value.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                authCodeRequested, forceCodeRefresh, clientId, hostedDomain, extensions, logSessionId);

        // [START build_client]
        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        apiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        // [END build_client]

        FirebaseAuth.getInstance();

            // Sign-in starts on every onCreate. The request code 9001 must match the check in
            // onActivityResult, or the result is ignored.
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(apiClient);
            startActivityForResult(signInIntent, 9001);

    }

    public void putmsgclick(View v){

        // Dispatches on the id of the clicked view. Only the register and policy buttons are
        // handled; any other view does nothing.
        switch(v.getId()){
            case R.id.put_user_info_btn:

                final TextView et_job         = (TextView)findViewById(R.id.job);
                final TextView et_phone       = (TextView)findViewById(R.id.company_phone);
                final TextView et_name        = (TextView)findViewById(R.id.user_name);
                final TextView et_email       = (TextView)findViewById(R.id.user_email);
                final TextView et_message     = (TextView)findViewById(R.id.user_message);
                final Spinner sp_zone1        = (Spinner)findViewById(R.id.sido_spinner);
                final Spinner sp_zone2        = (Spinner)findViewById(R.id.sigu_spinner);
                // This is the same view as et_email. The duplicate check uses whatever email text
                // it holds at click time.
                TextView tv_email  = (TextView)findViewById(R.id.user_email);

                final FirebaseFirestore db = FirebaseFirestore.getInstance();

                // The listener runs on the main thread, so the callback can read views and show
                // toasts on the UI thread.
                db.collection("general_users").whereEqualTo("email", tv_email.getText().toString()).get().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            // An empty result means no document has this email yet. The job check
                            // runs only in this branch, so a duplicate email gets the
                            // already-registered toast even when the job field is empty.
                            if (task.getResult().isEmpty()) {

                                // Job is the only required field; the name, phone and message are
                                // stored even when empty.
                                if (et_job.getText().toString().equals("")) {
                                    Toast.makeText(GeneralPutUserInfoActivity.this,
                                            "직업은 필수입력항목입니다.",
                                            Toast.LENGTH_SHORT).show();
                                } else {

                                    Map<String, Object> info = new HashMap<>();
                                    info.put("job", et_job.getText().toString());
                                    // Stores the displayed labels of both spinners. If the first
                                    // spinner was never changed, its placeholder label is stored.
                                    info.put("zone1", sp_zone1.getSelectedItem().toString());
                                    info.put("zone2", sp_zone2.getSelectedItem().toString());
                                    info.put("user_name", et_name.getText().toString());
                                    info.put("email", et_email.getText().toString());
                                    info.put("user_phone", et_phone.getText().toString());
                                    info.put("message", et_message.getText().toString());

                                    // Builds the registration date as year/month/day with
                                    // two-digit month and day. For example, month index 2 and day
                                    // 7 give "YYYY/03/07".
                                    Calendar calendar = Calendar.getInstance();
                                    int year = calendar.get(Calendar.YEAR);
                                    int month = calendar.get(Calendar.MONTH);
                                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                                    String dateString = "";
                                    dateString = dateString + String.valueOf(year) + "/";
                                    // Calendar.MONTH is zero-based, so an index below 9 means a
                                    // displayed month below 10. Index 8 becomes "09", while index
                                    // 9 becomes "10" with no padding.
                                    if (month < 9) {
                                        dateString = dateString + "0";
                                    }
                                    dateString = dateString + String.valueOf(month + 1) + "/";
                                    if (day < 10) {
                                        dateString = dateString + "0";
                                    }
                                    dateString = dateString + String.valueOf(day);
                                    info.put("reg_date", dateString);

                                    // add stores the map under a generated document id. The
                                    // success and failure listeners receive this activity and run
                                    // on the main thread.
                                    db.collection("general_users")
                                            .add(info)
                                            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new GeneralPutSuccessListener(GeneralPutUserInfoActivity.this))
                                            .addOnFailureListener(TaskExecutors.MAIN_THREAD, new GeneralPutFailListener(GeneralPutUserInfoActivity.this));
                                }

                            } else {
                                // A matching document already exists. The toast tells the user to
                                // delete the record before registering again.
                                Toast.makeText(GeneralPutUserInfoActivity.this,
                                        "이미 등록되어 있습니다. 수정은 삭제 후 다시 등록하세요.",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // The email query itself failed, so nothing is added.
                            Toast.makeText(GeneralPutUserInfoActivity.this,
                                    "등록하지 못하였습니다.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                break;
            case R.id.info_manage_btn:


                // The first showDialog(0) calls onCreateDialog, which assigns policyLayout, so
                // this call must precede the lookup below. Later clicks reuse the same dialog and
                // layout.
                showDialog(0);
                TextView tv = (TextView) policyLayout.findViewById(R.id.start_label_text1);
                tv.setText(
                        "-. 이 앱을 통해 개인정보를 수집하는 이유는 이 앱이 어떻게 활용되고 있는 지를 분석하고, 사용자와 소통할 수 있는 창구를 만들기 위함이며, 불편 사항이나 개선 사항을 사용자로 부터 피드백을 받아 보다 좋은 앱으로 개선하기 위함입니다.\n" +
                        "-. 이 앱을 통해 사용자의 주민번호, 주소, 위치 정보를 수집하지 않습니다.\n" +
                        "-. 수집 정보는 직업, 전화번호, 지역, 사용자 이름, 사용자 E-mail 이며, 앱의 '등록' 버튼을 이용하여 사용자의 자발적인 동의 하에 수집합니다.\n" +
                        "-. 제공 정보의 이용 기간은 5년이며, 언제든지 업체등록 버튼 터치 후 '삭제'기능을 이용하여 삭제할 수 있습니다.\n" +
                        "-. 사용자 등록 시 수집 되는 모든 자료는 당사의 자료 저장 서버에서만 자료가 보관되며, 어떠한 경우에도 제3자에게 제공되지 않습니다.\n" +
                        "-. 이 앱은 만 14세 미만 아동의 자료는 수집하지 않습니다. 다만 14세 미만의 아동도 이 앱을 사용할 수 있습니다.\n" +
                        "-. 이 앱의 개인 정보 관리 책임자는 (주)샘플상사 대표 홍길동(000-000-0000, privacy@company.example)  입니다. ");
                break;

        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == 9001) {
            // Only request code 9001 reaches here, so the intent comes from the sign-in activity
            // launched in onCreate.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                // Google Sign In was successful
                GoogleSignInAccount account = result.signInAccount;

                // Prefills the name and email views from the account.
                TextView tv = (TextView) findViewById(R.id.user_name);
                tv.setText(account.displayName);
                TextView et_email = (TextView) findViewById(R.id.user_email);
                et_email.setText(account.email);
                // Kept for the delete button in dialog 1, which runs its own query with this
                // value.
                accountEmail = account.email;

                final FirebaseFirestore db = FirebaseFirestore.getInstance();

                // Looks for an existing registration under the signed-in email, so the user sees
                // what is already stored.
                db.collection("general_users").whereEqualTo("email", accountEmail).get().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            if (!task.getResult().isEmpty()) {

                                // Each match reuses dialog 1 and overwrites the same text view.
                                // With several documents, the last document's values stay on
                                // screen.
                                for (DocumentSnapshot document : task.getResult()) {
                                    Map<String, Object> data = document.getData();

                                    String job = (String) data.get("job");
                                    String zone1 = (String) data.get("zone1");
                                    String zone2 = (String) data.get("zone2");
                                    String user_name = (String) data.get("user_name");
                                    String email = (String) data.get("email");
                                    String user_phone = (String) data.get("user_phone");
                                    String message = (String) data.get("message");
                                    String reg_date = (String) data.get("reg_date");

                                    // The first showDialog(1) creates infoLayout through
                                    // onCreateDialog, so it must run before the lookup in that
                                    // layout.
                                    showDialog(1);
                                    TextView tv = (TextView) infoLayout.findViewById(R.id.start_label_text1);
                                    tv.setText("직    업 : " + job + "\n" +
                                                       "시    도 : " + zone1 + "\n" +
                                                       "시 군 구 : " + zone2 + "\n" +
                                                       "이    름 : " + user_name + "\n" +
                                                       "E-mail : " + email + "\n" +
                                                       "전화번호 : " + user_phone + "\n" +
                                                       "메 세 지 : " + message + "\n" +
                                                       "등 록 일 : " + reg_date + "\n");
                                }
                            }
                        }
                    }
                });
            } else {
                // Any unsuccessful sign-in, including a cancel, closes the activity, so the form
                // stays open only for a signed-in user.
                finish();
            }
        }
    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Logs the failure and shows a toast; the activity stays open.
        Log.d("User Info", "onConnectionFailed:" + connectionResult);
        Toast.makeText(this, "Google Play Services error.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Scales a base text size by density and by screen width relative to 480. For example, size 19
     * with density 3.0 gives 19 / 3 * 1.5 = 9.5, truncated to 9; on a 1440-pixel width, 9 * 1440 /
     * 480 = 27.
     */
    public void setScaledTextSize(int id, int size) {
        TextView tv = (TextView)findViewById(id);

        // The result is truncated to an int before the width factor, and the width step uses
        // integer division.
        size = (int)(size/density*1.5f);
        tv.setTextSize(size * screenWidth / 480);
    }

    /**
     * The density step of setScaledTextSize alone, used for the button and spinner sizes, where
     * callers apply the width factor themselves.
     */
    public int scale(int size){
        return (int) (size/density*1.5f);
    }

    @Override
    public Dialog onCreateDialog(int id) {

        LayoutInflater inflater = (LayoutInflater)getSystemService( Context.LAYOUT_INFLATER_SERVICE );

        // Called through showDialog only the first time each id is shown; the returned dialog is
        // then reused. This is why the layouts are assigned once and read by callers afterwards.
        switch(id) {
            case 0:
                // Inflated with no parent and kept in a field, so putmsgclick can fill in the
                // policy text after showDialog returns.
                policyLayout = (LinearLayout) inflater.inflate(R.layout.blank,null);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                // The handler is empty because the button only needs to close the dialog, which
                // AlertDialog does on a button click.
                builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setTitle("개인정보 취급방침");

                builder.setView(policyLayout);  // 부모 View 설정 ( View가 중복되어 있으면 안된다. )
                return builder.create();        // 알림창 객체 생성

            case 1:
                // Kept in a field so onActivityResult can write the found record into this layout.
                infoLayout = (LinearLayout) inflater.inflate(R.layout.blank,null);
                AlertDialog.Builder builder_info = new AlertDialog.Builder(this);

                builder_info.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // The delete button queries by the stored sign-in email, not by the email view's
                // text.
                builder_info.setNegativeButton("삭제", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a successful sign-in there is no email to match, so the click
                        // does nothing.
                        if (accountEmail == null) {
                            return;
                        }
                        FirebaseFirestore db = FirebaseFirestore.getInstance();
                        // The query result goes to GeneralUserDeleter on the main thread, together
                        // with this activity.
                        db.collection("general_users").whereEqualTo("email", accountEmail).get().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new GeneralUserDeleter(GeneralPutUserInfoActivity.this));
                    }
                });
                builder_info.setTitle("나의 등록 내용");

                builder_info.setView(infoLayout);  // 부모 View 설정 ( View가 중복되어 있으면 안된다. )
                return builder_info.create();        // 알림창 객체 생성

        }
        // Any id other than 0 or 1 produces no dialog.
        return null;
    }

    /**
     * Fills a spinner from a string-array resource through TextSpinnerAdapter. It also passes two
     * width-scaled sizes: the text size from scale(19) and a value of 40 * screenWidth / 480, for
     * example 90 on a 1080-pixel width.
     */
    public void setupSpinner(int id, int arrayId) {

        Context context = getApplicationContext();
        Resources res = context.getResources();
        Spinner spinner = (Spinner) findViewById(id);
        CharSequence[] entries = res.getTextArray(arrayId);
        // The sizes are computed in float and then truncated, so scale(19) = 14 on a 1080-pixel
        // width gives 31.5, which becomes 31.
        TextSpinnerAdapter adapter = new TextSpinnerAdapter(this,
                android.R.layout.simple_spinner_item, entries,
                (int) (((float) scale(19)) * (float) screenWidth / (float) 480),
                (int) (((float) 40) * (float) screenWidth / (float) 480));

        // Replacing the adapter discards the second spinner's previous entries, so its earlier
        // choice is lost on every first-spinner change.
        spinner.setAdapter(adapter);
    }
    /**
     * Reloads the second spinner with the list that matches the label chosen in the first spinner.
     */
    public class SidoSpinnerListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // Reads the first spinner by id instead of using the position argument, and compares
            // its displayed label.
            Spinner sido_sp = (Spinner)findViewById(R.id.sido_spinner);

            // The placeholder label restores the default list. Each other recognised label selects
            // its own array. A label that matches no branch leaves the second spinner unchanged.
            if (sido_sp.getSelectedItem().toString().compareTo("시/도") == 0) {
                setupSpinner(R.id.sigu_spinner, R.array.sigu);
            } else if (sido_sp.getSelectedItem().toString().compareTo("경기") == 0) {
                setupSpinner(R.id.sigu_spinner, R.array.kg21);
            } else if (sido_sp.getSelectedItem().toString().compareTo("서울") == 0) {
                setupSpinner(R.id.sigu_spinner, R.array.seoulgu);
            } else if (sido_sp.getSelectedItem().toString().compareTo("인천") == 0) {
                setupSpinner(R.id.sigu_spinner, R.array.inchon);
            } else if (sido_sp.getSelectedItem().toString().compareTo("강원") == 0) {
                setupSpinner(R.id.sigu_spinner, R.array.kangwon);
            } else if (sido_sp.getSelectedItem().toString().compareTo("경남") == 0) {
                setupSpinner(R.id.sigu_spinner, R.array.kyungnam);
            } else if (sido_sp.getSelectedItem().toString().compareTo("경북") == 0) {
                setupSpinner(R.id.sigu_spinner, R.array.kyungbuk);
            } else if (sido_sp.getSelectedItem().toString().compareTo("광주") == 0) {
                setupSpinner(R.id.sigu_spinner, R.array.kyangju);
            } else if (sido_sp.getSelectedItem().toString().compareTo("대구") == 0) {
                setupSpinner(R.id.sigu_spinner, R.array.daegu);
            } else if (sido_sp.getSelectedItem().toString().compareTo("대전") == 0) {
                setupSpinner(R.id.sigu_spinner, R.array.daejen);
            } else if (sido_sp.getSelectedItem().toString().compareTo("부산") == 0) {
                setupSpinner(R.id.sigu_spinner, R.array.Busan);
            } else if (sido_sp.getSelectedItem().toString().compareTo("울산") == 0) {
                setupSpinner(R.id.sigu_spinner, R.array.ulsan);
            } else if (sido_sp.getSelectedItem().toString().compareTo("세종") == 0) {
                setupSpinner(R.id.sigu_spinner, R.array.sejong);
            } else if (sido_sp.getSelectedItem().toString().compareTo("전남") == 0) {
                setupSpinner(R.id.sigu_spinner, R.array.zennam);
            } else if (sido_sp.getSelectedItem().toString().compareTo("전북") == 0) {
                setupSpinner(R.id.sigu_spinner, R.array.zenbuk);
            } else if (sido_sp.getSelectedItem().toString().compareTo("제주") == 0) {
                setupSpinner(R.id.sigu_spinner, R.array.jeju);
            } else if (sido_sp.getSelectedItem().toString().compareTo("충남") == 0) {
                setupSpinner(R.id.sigu_spinner, R.array.chungnam);
            } else if (sido_sp.getSelectedItem().toString().compareTo("충북") == 0) {
                setupSpinner(R.id.sigu_spinner, R.array.chungbuk);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
}
