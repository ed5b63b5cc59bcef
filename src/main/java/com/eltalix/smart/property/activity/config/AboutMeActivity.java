/*
 * Shows a screen with two text rows, and each row opens ProtocolActivity with a number under
 * "int_key": 1 for the user service row and 2 for the privacy row. ProtocolActivity uses that
 * number to choose its title and page. The layout comes from the Order annotation and the two
 * fields are filled by the matching binding class. The base class's hooks set a gray title bar and
 * status bar and attach the click listeners.
 */
package com.eltalix.smart.property.activity.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseActivity;

import net.talretra.framework.rx.view.TitleManager;

import app.annotation.Order;

@Order(R.layout.activity_about_me)
public class AboutMeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.userServiceText)
    public TextView userServiceText;

    @Override
    public void onClick(View v) {
        // Both rows share this listener, and any other view id falls through and does nothing.
        switch (v.getId()) {
            case R.id.userServiceText:
                Intent userInt = new Intent(this, ProtocolActivity.class);
                Bundle userB = new Bundle();
                // ProtocolActivity reads this value as its protocol type, and 1 makes it load the
                // agreement asset page.
                userB.putInt("int_key", 1);
                userInt.putExtras(userB);
                startActivity(userInt);
                break;
            case R.id.privacyText:
                Intent privacyInt = new Intent(this, ProtocolActivity.class);
                Bundle privacyB = new Bundle();
                // Type 2 makes ProtocolActivity load the privacy policy asset page.
                privacyB.putInt("int_key", 2);
                privacyInt.putExtras(privacyB);
                startActivity(privacyInt);
                break;
        }
    }

    @BindView(R.id.privacyText)
    public TextView privacyText;

    @Override
    public TitleManager.Builder configTitle(TitleManager.Builder builder) {
        builder.setBackgroundColor(R.color.gray_ff484e5a);
        builder.setTitle(getResources().getString(R.string.about_me));
        return builder;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        userServiceText.setOnClickListener(this);
        privacyText.setOnClickListener(this);
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // Matches the status bar to the title bar's gray, and the trailing 0 is the alpha passed
        // to StatusBarUtil.
        com.jaeger.library.StatusBarUtil.setColor(this,getResources().getColor(R.color.gray_ff484e5a),0);
    }
}
