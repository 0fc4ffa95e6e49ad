/*
 * Shows a recovery success tip with one button. The button is styled by company entity like the
 * other SDK buttons, and it closes the screen.
 */
package com.mk.overseas.sdk.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.util.MKResourceUtil;

public class MKRecoverSuccessTipActivity extends MKBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MKResourceUtil.getLayout(this, "mk_recover_success_tip_activity"));
		Button btn = (Button) findViewById(MKResourceUtil.getId(this, "mk_recover_success_tip_btn"));
		btn.setEnabled(false);
		btn.setEnabled(true);
		btn.setElevation(0.0f);
		btn.setBackgroundColor(Color.TRANSPARENT);
		// "3" selects mk_editor_btn_shape; any other entity selects mk_editor_btn_shape_neorigin,
		// over the transparent colour.
		if(!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
			btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
		}else {
			btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
		}
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this tip closes; no SDK callback or result is sent.
                finish();
            }
        });
    }
}
