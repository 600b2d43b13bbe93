/*
 * Lets a signed-in Google user register a business listing in the Firestore "users" collection,
 * view the listing already stored under their e-mail, and delete it. onCreate scales the form's
 * text to the screen, fills the region spinners, builds Google sign-in options and launches the
 * sign-in screen at once. onActivityResult then copies the account name and e-mail into the form
 * and, if a listing with that e-mail exists, shows it in dialog 1. The e-mail view is the shared
 * key: registration, lookup and deletion all query "users" by its current text. Text sizes depend
 * on screenWidth and density, so both are set before any scaling call.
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

import app.message.TextSpinnerAdapter;
import app.userinfo.PutFailListener;
import app.userinfo.PutSuccessListener;
import app.userinfo.PutUserDeleter;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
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
 * Implements the connection-failure callback so this activity can be passed to enableAutoManage as
 * its own listener.
 */
public class PutUserInfoActivity extends FragmentActivity implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Read from the application's display metrics in onCreate; it is 0 until then, so the scaling
     * helpers are only called after onCreate has set it.
     */
    public float density;
    public float scaleFactor = 1.0f;
    /**
     * Starts at 480, the reference width every size formula divides by, and is replaced in
     * onCreate by the display width times scaleFactor; with scaleFactor 1.0 a 1080-pixel display
     * gives 1080.
     */
    public int screenWidth = 480;

    /**
     * Built in onCreate; its sign-in intent starts the 9001 request handled in onActivityResult.
     */
    public GoogleApiClient googleApiClient;

    /**
     * Both layouts are inflated only inside onCreateDialog, so they stay null until dialog 0 or 1
     * has first been shown; callers call showDialog before looking up the text view inside them.
     */
    public LinearLayout infoPolicyLayout;
    public LinearLayout registrationLayout;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9001 is the request code passed to startActivityForResult at the end of onCreate, so
        // only the Google sign-in result enters this branch.
        if (requestCode == 9001) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

            if (result.isSuccess()) {
                GoogleSignInAccount account = result.signInAccount;

                TextView userNameView = findViewById(R.id.user_name);
                userNameView.setText(account.displayName);

                TextView userEmailView = findViewById(R.id.user_email);
                userEmailView.setText(account.email);

                // Queries listings whose email field equals the text just written into the e-mail
                // view, so the lookup uses the signed-in account's address.
                Task<QuerySnapshot> lookup = FirebaseFirestore.getInstance().collection("users").whereEqualTo("email", userEmailView.getText().toString()).get();

                // The listener runs on the main thread, which the view updates inside it require.
                lookup.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            // No listing for this address: the form stays open for a new
                            // registration and no dialog is shown; a failed query likewise shows
                            // nothing.
                            if (task.getResult().isEmpty()) {
                                return;
                            }

                            // With several matching documents each pass shows the same dialog and
                            // overwrites its text, so the last document's fields are what remain
                            // visible.
                            for (DocumentSnapshot document : task.getResult()) {
                                Map<String, Object> item = document.getData();

                                // Each field is cast to String; a missing key gives null, which
                                // StringBuilder appends as the word null, and a non-string value
                                // would throw ClassCastException.
                                String companyName = (String)item.get("company_name");
                                String businessItem = (String)item.get("business_item");
                                String zone1 = (String)item.get("zone1");
                                String zone2 = (String)item.get("zone2");
                                String userName = (String)item.get("user_name");
                                String email = (String)item.get("email");
                                String userPhone = (String)item.get("user_phone");
                                String message = (String)item.get("message");
                                String regDate = (String)item.get("reg_date");

                                // showDialog creates dialog 1 through onCreateDialog on its first
                                // use, which assigns registrationLayout; this call must come
                                // before the lookup below or that field would still be null.
                                showDialog(1);

                                TextView textview = (TextView) registrationLayout.findViewById(R.id.start_label_text1);

                                StringBuilder sb = new StringBuilder();
                                sb.append("상    호 : ").append(companyName).append("\n")
                                        .append("사업종목 : ").append(businessItem).append("\n")
                                        .append("시    도 : ").append(zone1).append("\n")
                                        .append("시 군 구 : ").append(zone2).append("\n")
                                        .append("이    름 : ").append(userName).append("\n")
                                        .append("E-mail : ").append(email).append("\n")
                                        .append("전화번호 : ").append(userPhone).append("\n")
                                        .append("메 세 지 : ").append(message).append("\n")
                                        .append("등 록 일 : ").append(regDate).append("\n");

                                textview.setText(sb.toString());
                            }
                        }
                    }
                });
            } else {
                // When isSuccess() is false the activity closes without showing the form.
                finish();
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getWidth returns the display width in pixels; multiplying by scaleFactor 1.0 leaves it
        // unchanged and the cast drops any fraction.
        screenWidth = (int)(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() * scaleFactor);

        DisplayMetrics metrics = this.getApplicationContext().getResources().getDisplayMetrics();
        density = metrics.density;

        // The layout must be set before the findViewById calls in the scaling and spinner helpers
        // below, which would otherwise find nothing.
        setContentView(R.layout.user_infomation);

        // The 19 and 17 are input sizes that pass through the density and width formula, not final
        // text sizes.
        setScaledTextSize(R.id.temp_text1, 19);
        setScaledTextSize(R.id.temp_text2, 19);
        setScaledTextSize(R.id.temp_text3, 19);
        setScaledTextSize(R.id.temp_text4, 19);
        setScaledTextSize(R.id.temp_text5, 19);
        setScaledTextSize(R.id.temp_text6, 19);
        setScaledTextSize(R.id.temp_text7, 17);

        Button button = (Button) findViewById(R.id.put_user_info_btn);
        // scaleDp(19) * screenWidth / 480 is the same expression setScaledTextSize uses, so the
        // button matches the 19-sized labels.
        button.setTextSize(scaleDp(19) * screenWidth / 480);

        setScaledTextSize(R.id.company_name, 19);
        setScaledTextSize(R.id.company_phone, 19);
        setScaledTextSize(R.id.company_interests, 19);
        setScaledTextSize(R.id.user_name, 19);
        setScaledTextSize(R.id.user_email, 19);
        setScaledTextSize(R.id.user_message, 19);

        // Both spinners get their initial entries here; the district spinner is rebuilt by
        // SidoSelectedListener whenever a recognised region is chosen in the first.
        setupSpinner(R.id.sido_spinner, R.array.sido);
        setupSpinner(R.id.sigu_spinner, R.array.sigu);

        Spinner spinner = (Spinner) findViewById(R.id.sido_spinner);
        SidoSelectedListener sidoListener = new SidoSelectedListener();
        spinner.setOnItemSelectedListener(sidoListener);

        // Relaxes every StrictMode check for this thread, so disk or network access on the main
        // thread is neither reported nor penalised.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Sign-in options: default options plus an ID token for the OAuth client and the e-mail scope
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        // Later steps read fields of these default options; the scopes go into a new HashSet so
        // they can be changed without touching the defaults.
        Objects.requireNonNull(defaultOptions, "null reference");
        Set<Scope> scopes = new HashSet<>(defaultOptions.scopes);
        String serverClientId = defaultOptions.serverClientId;
        Account account = defaultOptions.account;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensionMap = GoogleSignInOptions.extensionsByType(defaultOptions.extensions);
        String clientId = getString(R.string.OAuth2_CLIENT_ID);
        // The client ID string resource must be non-empty, and if the defaults already name a
        // server client ID it must be the same one, or these checks throw.
        Preconditions.checkNotEmpty(clientId);
        Preconditions.checkArgument(serverClientId == null || serverClientId.equals(clientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        // When the full games scope is present the lighter games scope is dropped so the two are
        // not both requested.
        if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
            Scope redundantScope = GoogleSignInOptions.SCOPE_GAMES_LITE;
            if (scopes.contains(redundantScope)) {
                scopes.remove(redundantScope);
            }
        }
        // scopes already holds the scope added above, so this condition always holds and the
        // openid scope is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
        }
        // The true argument requests an ID token and clientId is passed as the server client ID,
        // so the sign-in result carries a token for that OAuth client; the remaining values come
        // unchanged from the defaults.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                defaultOptions.serverAuthCodeRequested, defaultOptions.forceCodeForRefreshToken, clientId,
                defaultOptions.hostedDomain, extensionMap, defaultOptions.logSessionId);

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        // Auto-management ties the client's connection to this activity's lifecycle and routes
        // connection failures to onConnectionFailed, since this activity is the listener.
        builder.enableAutoManage(this, this);
        builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
        googleApiClient = builder.build();

        FirebaseAuth.getInstance();

        // Sign-in starts as soon as the activity is created; a failed or cancelled result closes
        // the activity in onActivityResult.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(signInIntent, 9001);
    }

    /**
     * Dispatches on the clicked view's id; ids other than the two handled here do nothing.
     */
    public void putmsgclick(View v) {
        int id = v.getId();

        if (id == R.id.info_manage_btn) {
            // Dialog 0 is shown first so onCreateDialog has inflated infoPolicyLayout before its
            // text view is looked up.
            showDialog(0);

            TextView textview = (TextView) infoPolicyLayout.findViewById(R.id.start_label_text1);

            StringBuilder sb = new StringBuilder();
            sb.append("-. 이 앱을 통해 개인정보를 수집하는 이유는 이 앱이 어떻게 활용되고 있는 지를 분석하고, 사용자와 소통할 수 있는 창구를 만들기 위함이며, 불편 사항이나 개선 사항을 사용자로 부터 피드백을 받아 보다 좋은 앱으로 개선하기 위함입니다.\n")
                    .append("-. 이 앱을 통해 사용자의 주민번호, 주소, 위치 정보를 수집하지 않습니다.\n")
                    .append("-. 이 앱을 통해 다른 사용자가 검색하여 업무에 참고할 수 있습니다.\n")
                    .append("-. 수집 정보는 상호, 전화번호, 지역, 사업종목, 사용자 이름, 사용자 E-mail 이며, 앱의 '등록' 버튼을 이용하여 사용자의 자발적인 동의 하에 수집합니다.\n")
                    .append("-. 제공 정보의 이용 기간은 5년이며, 언제든지 업체등록 버튼 터치 후 '삭제'기능을 이용하여 삭제할 수 있습니다.\n")
                    .append("-. 사용자 등록 시 수집 되는 모든 자료는 당사의 자료 저장 서버에서만 자료가 보관되며, 어떠한 경우에도 제3자에게 제공되지 않습니다.\n")
                    .append("-. 이 앱은 만 14세 미만 아동의 자료는 수집하지 않습니다. 다만 14세 미만의 아동도 이 앱을 사용할 수 있습니다.\n")
                    .append("-. 이 앱의 개인 정보 관리 책임자는 (주)예시상사 대표 홍길동(000-000-0000, privacy@company.example)  입니다. ");

            textview.setText(sb.toString());
        } else if (id == R.id.put_user_info_btn) {
            TextView userEmailView = (TextView) findViewById(R.id.user_email);

            // The e-mail view's text, filled in after sign-in, decides between writing a new
            // listing and refusing.
            Task<QuerySnapshot> lookup =
                    FirebaseFirestore.getInstance().collection("users").whereEqualTo("email", userEmailView.getText().toString()).get();

            lookup.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        // An empty result means no listing uses this e-mail, the only case that
                        // writes a document; any match leads to the refusal toast below.
                        if (task.getResult().isEmpty()) {
                            TextView company_name = (TextView) findViewById(R.id.company_name);
                            TextView company_phone = (TextView) findViewById(R.id.company_phone);
                            TextView business_item = (TextView) findViewById(R.id.company_interests);
                            TextView user_name = (TextView) findViewById(R.id.user_name);
                            TextView user_email = (TextView) findViewById(R.id.user_email);
                            TextView message = (TextView) findViewById(R.id.user_message);
                            Spinner spinner1 = (Spinner) findViewById(R.id.sido_spinner);
                            Spinner spinner2 = (Spinner) findViewById(R.id.sigu_spinner);

                            // The company name is the one required field; an empty value shows a
                            // toast and stops before anything is written, while the other fields
                            // may stay empty.
                            if (company_name.getText().toString().equals("")) {
                                Toast.makeText(PutUserInfoActivity.this, "상호는 필수입력항목입니다.", Toast.LENGTH_SHORT).show();

                                return;
                            }

                            FirebaseFirestore firestore = FirebaseFirestore.getInstance();

                            // Keys written here match those read back in onActivityResult, so a
                            // stored listing displays field by field; user_phone holds the company
                            // phone view's text.
                            Map<String, Object> user = new HashMap<>();
                            user.put("company_name", company_name.getText().toString());
                            user.put("business_item", business_item.getText().toString());
                            // The zones are stored as whatever label each spinner currently shows.
                            user.put("zone1", spinner1.getSelectedItem().toString());
                            user.put("zone2", spinner2.getSelectedItem().toString());
                            user.put("user_name", user_name.getText().toString());
                            user.put("email", user_email.getText().toString());
                            user.put("user_phone", company_phone.getText().toString());
                            user.put("message", message.getText().toString());

                            Calendar calendar = Calendar.getInstance();
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH);
                            int day = calendar.get(Calendar.DAY_OF_MONTH);

                            StringBuilder sb = new StringBuilder();

                            sb.append(year).append("/");

                            // Calendar.MONTH counts from 0, so month + 1 is stored and the test
                            // month < 9 pads months 1 to 9 with a zero: MONTH 2 gives 03, MONTH 9
                            // gives 10.
                            if(month < 9)
                                sb.append("0").append(month + 1).append("/");
                            else
                                sb.append(month + 1).append("/");

                            // Days below 10 are padded too, so day 7 becomes 07 and the stored
                            // date always has the form year/MM/dd.
                            if(day < 10)
                                sb.append("0").append(day);
                            else
                                sb.append(day);

                            user.put("reg_date", sb.toString());

                            // add lets Firestore generate the document ID; success and failure are
                            // reported by the two listener objects on the main thread.
                            Task<DocumentReference> addTask = firestore.collection("users").add(user);
                            addTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new PutSuccessListener(PutUserInfoActivity.this));
                            addTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new PutFailListener(PutUserInfoActivity.this));

                        } else {
                            // Reached when any listing already uses this e-mail; the message tells
                            // the user to delete and register again to change it.
                            Toast.makeText(PutUserInfoActivity.this, "이미 등록되어 있습니다. 수정은 삭제 후 다시 등록하세요.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A failed lookup writes nothing and only shows a failure toast.
                        Toast.makeText(PutUserInfoActivity.this, "등록하지 못하였습니다.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Example with density 2.0, size 19 and a 1080-pixel width: 19 / 2 * 1.5 = 14.25, cast to 14,
     * then 14 * 1080 / 480 = 31 after integer division; setTextSize reads the value as scaled
     * pixels.
     */
    public void setScaledTextSize(int resourceId, int size) {
        ((TextView) findViewById(resourceId)).setTextSize((int) ((size / density) * 1.5f) * screenWidth / 480);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Called through enableAutoManage when the client cannot connect; it only logs and shows a
        // toast, and the activity stays open.
        Log.d("User Info", "onConnectionFailed:" + connectionResult);
        Toast.makeText(this, "Google Play Services error.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // showDialog calls this only the first time each id is shown and reuses the created dialog
        // afterwards, so each layout field is assigned once and keeps the text last written into
        // it.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AlertDialog.Builder builder = null;
        switch (id) {
            case 0:
                // Both dialogs inflate the same blank layout; the caller then fills its
                // start_label_text1 view with the policy or the registration text.
                infoPolicyLayout = (LinearLayout) inflater.inflate(R.layout.blank, null);
                builder = new AlertDialog.Builder(this);
                // The handler is empty because pressing the button already dismisses the dialog.
                builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setTitle("개인정보 취급방침");
                builder.setView(infoPolicyLayout);
                break;
            case 1:
                registrationLayout = (LinearLayout) inflater.inflate(R.layout.blank, null);
                builder = new AlertDialog.Builder(this);
                builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                // Delete repeats the e-mail lookup and hands the completed query, with every
                // matching document in its result, to PutUserDeleter on the main thread.
                builder.setNegativeButton("삭제", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        TextView userEmailView = (TextView) findViewById(R.id.user_email);

                        Task<QuerySnapshot> lookup =
                                FirebaseFirestore.getInstance().collection("users").whereEqualTo("email", userEmailView.getText().toString()).get();
                        lookup.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new PutUserDeleter(PutUserInfoActivity.this));
                    }
                });
                builder.setTitle("나의 등록 내용");
                builder.setView(registrationLayout);
                break;
            default:
                // Ids other than 0 and 1 produce no dialog.
                return null;
        }
        return builder.create();
    }

    /**
     * Same first step as setScaledTextSize: density 2.0 turns 19 into 14, and callers multiply by
     * screenWidth / 480 themselves.
     */
    public int scaleDp(int size) {
        return (int) (size / density * 1.5f);
    }

    /**
     * Replaces the spinner's whole adapter, so calling it again, as SidoSelectedListener does,
     * swaps the entire list rather than adding to it.
     */
    public void setupSpinner(int view, int array_type) {
        Context context = getApplicationContext();
        Spinner spinner = (Spinner) findViewById(view);

        Resources res = context.getResources();
        CharSequence[] titles = res.getTextArray(array_type);

        // The last two arguments are scaled like the form text: on a 1080-pixel width at density
        // 2.0 the first is 31 and the second is 40 * 1080 / 480 = 90.
        TextSpinnerAdapter adapter = new TextSpinnerAdapter(this,
                android.R.layout.simple_spinner_item,
                titles,
                scaleDp(19) * screenWidth / 480,
                40 * screenWidth / 480);

        spinner.setAdapter(adapter);
    }

    /**
     * Maps the label chosen in the region spinner to a district string array and reloads the
     * district spinner with it.
     */
    public class SidoSelectedListener implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Reads the region spinner by id rather than from parent; the listener is registered
            // only on that spinner, so both are the same view.
            Spinner spinner = (Spinner) findViewById(R.id.sido_spinner);

            int arrayId = 0;

            // The 시/도 label maps back to R.array.sigu, the list the district spinner starts with,
            // so returning to it undoes an earlier region choice.
            if(spinner.getSelectedItem().toString().compareTo("시/도") == 0) {
                arrayId = R.array.sigu;
            } else if(spinner.getSelectedItem().toString().compareTo("경기") == 0) {
                arrayId = R.array.kg21;
            } else if(spinner.getSelectedItem().toString().compareTo("서울") == 0) {
                arrayId = R.array.seoulgu;
            } else if(spinner.getSelectedItem().toString().compareTo("인천") == 0) {
                arrayId = R.array.inchon;
            } else if(spinner.getSelectedItem().toString().compareTo("강원") == 0) {
                arrayId = R.array.kangwon;
            } else if(spinner.getSelectedItem().toString().compareTo("경남") == 0) {
                arrayId = R.array.kyungnam;
            } else if(spinner.getSelectedItem().toString().compareTo("경북") == 0) {
                arrayId = R.array.kyungbuk;
            } else if(spinner.getSelectedItem().toString().compareTo("광주") == 0) {
                arrayId = R.array.kyangju;
            } else if(spinner.getSelectedItem().toString().compareTo("대구") == 0) {
                arrayId = R.array.daegu;
            } else if(spinner.getSelectedItem().toString().compareTo("대전") == 0) {
                arrayId = R.array.daejen;
            } else if(spinner.getSelectedItem().toString().compareTo("부산") == 0) {
                arrayId = R.array.Busan;
            } else if(spinner.getSelectedItem().toString().compareTo("울산") == 0) {
                arrayId = R.array.ulsan;
            } else if(spinner.getSelectedItem().toString().compareTo("세종") == 0) {
                arrayId = R.array.sejong;
            } else if(spinner.getSelectedItem().toString().compareTo("전남") == 0) {
                arrayId = R.array.zennam;
            } else if(spinner.getSelectedItem().toString().compareTo("전북") == 0) {
                arrayId = R.array.zenbuk;
            } else if(spinner.getSelectedItem().toString().compareTo("제주") == 0) {
                arrayId = R.array.jeju;
            } else if(spinner.getSelectedItem().toString().compareTo("충남") == 0) {
                arrayId = R.array.chungnam;
            } else if(spinner.getSelectedItem().toString().compareTo("충북") == 0) {
                arrayId = R.array.chungbuk;
            } else {
                // An unrecognised label returns before setupSpinner, leaving the district spinner
                // with whatever list it already held.
                return;
            }

            setupSpinner(R.id.sigu_spinner, arrayId);
        }

        /**
         * Nothing happens when the selection is cleared; the district list keeps its last
         * contents.
         */
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
