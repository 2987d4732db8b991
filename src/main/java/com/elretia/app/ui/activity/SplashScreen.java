/*
 * Runs the launch sequence. It animates the logo, resets the premium flag and the count in
 * preferences, stores a device UUID as the device id, then logs in with credentials built from
 * that id. A login response with code 202 stores the access token and builds a VpnList; when that
 * succeeds, it waits 500 ms and then opens onboarding or home depending on the stored cookie. If
 * login errors or fails, it registers with the same credentials, and a 201 from registration calls
 * login again.
 */
package com.elretia.app.ui.activity;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.elretia.app.R;
import com.elretia.app.http.HttpClient;
import com.elretia.app.http.JsonObjectResponseHandlerFailure;
import com.elretia.app.model.ServerList;
import com.elretia.app.ui.http.service.VpnList;
import com.elretia.app.util.DeviceName;
import com.elretia.app.util.DeviceUuidFactory;
import com.elretia.app.util.MyLog;
import com.elretia.app.util.RealmHelper;
import com.loopj.android.http.RequestParams;

import es.dmoral.toasty.Toasty;

import io.realm.Sort;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends BaseActivity {

    @BindView(R.id.ivLogo)
    ImageView ivLogo;


    @Override
    protected void onCreateFinished() {
        setContentView(R.layout.activity_splash_screen);
    }

    @Override
    protected void afterInjection() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.splash_screen);
        ivLogo.setAnimation(anim);
        getPreferencesHelper().setPremium(0);
        DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(this);
        // The device id has to be stored before userLogin runs, because userLogin and
        // deviceRegister read it back to build the email and password.
        getPreferencesHelper().setDeviceId(deviceUuidFactory.getDeviceUuid().toString());
        userLogin();
        getPreferencesHelper().setCount(0);
        RealmHelper.findAll(ServerList.class, null, -1,
                r -> r.sort("limit", Sort.ASCENDING));

        // This VpnList has empty callbacks, so its outcome does not affect navigation. Only the
        // VpnList built after a 202 login decides where the app goes next.
        new VpnList(this, new VpnList.Listener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail() {

            }
        });

    }

    /**
     * The email is the device id plus a fixed domain and the password is the device id. The same
     * pair is sent on every launch and matches what deviceRegister sends.
     */
    private void userLogin() {
        RequestParams params = new RequestParams();
        params.put("email", getPreferencesHelper().getDeviceId()+"@app-backend.example");
        params.put("password", getPreferencesHelper().getDeviceId());
        HttpClient.directPost("https://app-backend.example/api/users/login", params, new JsonObjectResponseHandlerFailure() {
            @Override
            public void onSuccess(JSONObject response) {
                // The response carries the access token, so only the status code is logged
                MyLog.log(String.valueOf(response.optInt("code")));

                try {
                    // getInt throws JSONException if code is missing or not numeric, and that is
                    // caught below. Any numeric code other than 202 falls through without
                    // navigating and without registering.
                    if (response.getInt("code")==202){
                        // With org.json, a missing results key throws JSONException here rather
                        // than returning null.
                        if (response.getJSONObject("results")!=null) {

                            getPreferencesHelper().setAccesToken(response.getJSONObject("results").getString("access_token"));
                            new VpnList(SplashScreen.this, new VpnList.Listener() {
                                @Override
                                public void onSuccess() {
                                    (new Handler()).postDelayed(() -> {
                                        // With an empty cookie the app opens onboarding. Otherwise
                                        // it opens home, and only the home branch calls finish.
                                        if (getPreferencesHelper().getCookie().isEmpty()) {
                                            getNavigationHelper().navigateToOnboardingActivity(SplashScreen.this);
                                        } else {
                                            getNavigationHelper().navigateToHomeActivity(SplashScreen.this);
                                            finish();
                                        }
                                    }, 500);
                                }

                                @Override
                                public void onFail() {
                                    Toasty.error(SplashScreen.this, "A problem occurred, please restart.", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable error) {
                // Both a transport error and a failure response lead to registration, so any
                // unsuccessful login attempts to register.
                deviceRegister();
            }

            @Override
            public void onFailure(JSONObject response) {
                deviceRegister();
            }
        });
    }

    private void deviceRegister() {
        RequestParams params = new RequestParams();
        // Brand and model are joined with no separator.
        params.put("name", DeviceName.getDeviceBrand()+DeviceName.getDeviceModel());
        params.put("email", getPreferencesHelper().getDeviceId()+"@app-backend.example");
        params.put("password", getPreferencesHelper().getDeviceId());
        // password_confirmation repeats the device id so that it matches password.
        params.put("password_confirmation", getPreferencesHelper().getDeviceId());
        params.put("os_platform", "Android");
        HttpClient.directPost("https://app-backend.example/api/users/register", params, new JsonObjectResponseHandlerFailure() {
            @Override
            public void onSuccess(JSONObject response) {

                try {
                    // Only code 201 leads back to userLogin. The error and failure handlers below
                    // tell the user to restart.
                    if (response.getInt("code")==201){
                        userLogin();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable error) {
                Toasty.error(SplashScreen.this, "A problem occurred, please restart.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(JSONObject response) {
                Toasty.error(SplashScreen.this, "A problem occurred, please restart.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
