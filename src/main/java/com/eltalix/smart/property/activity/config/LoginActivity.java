/*
 * Signs a user in. The screen fills the account and password from the JSON saved under
 * "login_info". On first launch it shows a consent dialog, and accepting it requests the
 * permissions from PermissionHelper and clears "first_login". Pressing login checks that both
 * fields are non-empty and posts the trimmed values with logon channel 2 through
 * PropertyApiClient. On success it saves the returned model and token to SharedPrefsManager, then
 * opens MainActivity and finishes.
 */
package com.eltalix.smart.property.activity.config;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseActivity;
import com.eltalix.smart.property.activity.MainActivity;
import com.eltalix.smart.property.app.App;
import com.eltalix.smart.property.fragment.CommonDialog;
import com.eltalix.smart.property.model.config.LoginModel;

import app.network.api.PropertyApiClient;
import e.n.a.a.permission.PermissionCallback;
import e.n.a.a.permission.PermissionHelper;
import e.n.a.a.permission.PermissionRequester;
import app.prefs.SharedPrefsManager;

import app.annotation.Order;
import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;
import app.util.StringUtils;
import app.util.ToastUtil;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;

@Order(R.layout.activity_login_layout)
public class LoginActivity extends BaseActivity implements View.OnClickListener, PermissionCallback {

    @BindView(R.id.accountEdit)
    public EditText accountEdit;
    @BindView(R.id.pwdEdit)
    public EditText pwdEdit;
    @BindView(R.id.loginBtn)
    public Button loginBtn;
    @BindView(R.id.forgetPwdTxt)
    public TextView forgetPwdTxt;
    @BindView(R.id.protocolTxt)
    public TextView protocolTxt;
    @BindView(R.id.pwdControlImg)
    public ImageView pwdControlImg;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initListeners() {
        super.initListeners();
        loginBtn.setOnClickListener(this);
        forgetPwdTxt.setOnClickListener(this);
        protocolTxt.setOnClickListener(this);
        // Shows the password as plain text while the icon is pressed
        pwdControlImg.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 0x01 is Android's plain text input class, so the password is readable while the
                // finger is down.
                pwdEdit.setInputType(0x01);
            }else if (event.getAction() == MotionEvent.ACTION_UP) {
                // 0x81 adds the password variation bit 0x80 to that class, masking the text again
                // on release; other actions such as ACTION_CANCEL leave the type as it is.
                pwdEdit.setInputType(0x81);
            }
            // Returning true consumes ACTION_DOWN, so the rest of the gesture, including
            // ACTION_UP, keeps reaching this listener.
            return true;
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The flag defaults to true when it was never written, so the dialog keeps appearing until
        // the user accepts it in showProtocolDialog.
        if (SharedPrefsManager.getInstance().getBoolean("first_login",true)) {
            showProtocolDialog();
        }

        String loginInfo = SharedPrefsManager.getInstance().getString("login_info", "");
        // The empty default means nothing was saved, so no fields are filled; otherwise this is
        // the JSON written in onNext after the last successful login.
        if (!StringUtils.isEmpty(loginInfo)) {
            LoginModel info = new Gson().fromJson(loginInfo, LoginModel.class);
            accountEdit.setText(info.getUserCode());
            pwdEdit.setText(info.getPassword());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginBtn:
                attemptLogin();
                break;
            case R.id.protocolTxt:
                Intent intent = new Intent(this, ProtocolActivity.class);
                Bundle b = new Bundle();
                // Type 1 makes ProtocolActivity show the service agreement page.
                b.putInt("int_key", 1);
                intent.putExtras(b);
                startActivity(intent);
                break;
        }
    }

    public final void attemptLogin() {
        // An empty account is reported before the password is checked, and either failure returns
        // without a request; a field of only spaces passes this check but is sent as an empty
        // string after trim().
        if (TextUtils.isEmpty(accountEdit.getText().toString())) {
            ToastUtil.makeText(this, getResources().getString(R.string.please_input_account)).show();
            return;
        }
        if (TextUtils.isEmpty(pwdEdit.getText().toString())) {
            ToastUtil.makeText(this, getResources().getString(R.string.please_input_pwd)).show();
            return;
        }
        CernoHttpCommonRequest params = new CernoHttpCommonRequest();
        params.put("userCode", accountEdit.getText().toString().trim());
        params.put("password", pwdEdit.getText().toString().trim());
        params.put("logonChannel",String.valueOf(2));

        // RequestHelper runs the login call with a BaseObserver tied to this activity; only onNext
        // is overridden here, so failures are left to BaseObserver.
        RequestHelper.execute(PropertyApiClient.getInstance().login(params.toRequestBody()), new BaseObserver<LoginModel>(this) {
            @Override
            public void onNext(LoginModel mLoginModel) {
                super.onNext(mLoginModel);
                // Runs after super.onNext, so any base handling of the result happens before the
                // login is recorded and the screen changes.
                App.getInstance().onLogin(null);
                // Copies the untrimmed field text into the model before serializing it, so
                // initData later restores exactly what was typed.
                mLoginModel.setPassword(pwdEdit.getText().toString());
                SharedPrefsManager.getInstance().putString("login_info", new Gson().toJson(mLoginModel));
                // The token is stored on its own under "login_token" as well as inside the
                // login_info JSON.
                SharedPrefsManager.getInstance().putString("login_token", mLoginModel.getToken());
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // Finishing removes the login screen, so pressing Back from MainActivity does not
                // return here.
                finish();
            }

        });
    }

    public final void showProtocolDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_service_protocol, null);
        TextView tvAbort = view.findViewById(R.id.tvAbort);
        TextView tvGo = view.findViewById(R.id.tvGo);
        TextView serviceTxt = view.findViewById(R.id.serviceTxt);
        serviceTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent proInt = new Intent(LoginActivity.this,ProtocolActivity.class);
                Bundle proB = new Bundle();
                proB.putInt("int_key",1);
                proInt.putExtras(proB);
                startActivity(proInt);
            }
        });
        TextView lawTxt = view.findViewById(R.id.lawTxt);
        lawTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent proInt = new Intent(LoginActivity.this,ProtocolActivity.class);
                Bundle proB = new Bundle();
                proB.putInt("int_key",2);
                proInt.putExtras(proB);
                startActivity(proInt);
            }
        });
        final CommonDialog dialog = new CommonDialog(view);
        dialog.setFixedSize(true);
        // Abort only closes the dialog, leaving first_login true so the dialog shows again on the
        // next initData.
        tvAbort.setOnClickListener(v -> dialog.dismiss());
        // Accepting requests permissions, closes the dialog, and then records first_login as false
        // so later launches skip the dialog.
        tvGo.setOnClickListener(v -> {
            agreeAndRequestPermissions(LoginActivity.this);
            dialog.dismiss();
            SharedPrefsManager.getInstance().putBoolean("first_login", false);
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Forwards to the instance's requestPermissions on the given activity.
     */
    public static void agreeAndRequestPermissions(LoginActivity activity) {
        activity.requestPermissions();
    }

    public final void requestPermissions() {
        // This activity is registered as the callback, so results arrive in onPermissionResult;
        // the permission list comes from getRequestedPermissions.
        PermissionRequester helper = new PermissionRequester(this);
        helper.setCallback(this);
        helper.requestPermissions(getRequestedPermissions());
    }

    @Override
    public String[] getRequestedPermissions() {
        return PermissionHelper.getPermissions(this);
    }

    @Override
    public void onPermissionResult(Boolean isAllGranted) {

    }
}
