/*
 * Main game activity: it loads the native game library when the class loads and stores itself in a
 * static instance field. It then connects the GL surface view to its text field and creates the ad
 * manager, which every later lifecycle callback and activity result depends on. It also builds two
 * warning dialogs. Each has a Learn more button that opens a help page matched to the device
 * locale.
 */
package com.valberia.empirevsorcs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import ads2.AdsManager;
import appupdate.UpdateChecker;

import com.valberia.render.GameActivity;
import com.valberia.render.GameGLSurfaceView;

import java.util.Locale;

public class GameApp extends GameActivity {

	static {
		// Runs once when the class loads, so the native library is in place before any native
		// method can be called.
		System.loadLibrary("EmpireVsOrcs");
	}
	
	public static GameApp instance;
	final UpdateChecker updateChecker;
	
	public GameApp() {
		// Other classes reach the activity through this static field, which holds the most
		// recently constructed instance.
		instance = this;
		updateChecker = new UpdateChecker("com.valberia.empirevsorcs", 20, 0);
	}
	
	private Dialog createMessageDialog(int titleId, int bodyId) {
		Uri helpUri = Uri.parse(localizeUrl(getString(R.string.help_url)));
		return new AlertDialog.Builder(this)
				.setTitle(titleId)
				.setIcon(android.R.drawable.stat_sys_warning)
				.setMessage(bodyId)
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok, null)
				.setNegativeButton(R.string.learn_more,
						new HelpLinkListener(this, helpUri))
				.create();
	}

	private String localizeUrl(String url) {
		// Rewrites the URL only when a placeholder is present. For example, with locale en_US,
		// .../%lang%-%region%/ becomes .../en-us/.
		if (url.contains("%lang%") || url.contains("%region%")) {
			Locale locale = Locale.getDefault();
			url = url.replace("%lang%", locale.getLanguage().toLowerCase())
					.replace("%region%", locale.getCountry().toLowerCase());
		}
		return url;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		super.setPackageName(getApplication().getPackageName());
		
	    setContentView(R.layout.main);

	    GameGLSurfaceView view = (GameGLSurfaceView)findViewById(R.id.game_view);
	    view.setTextField((EditText)findViewById(R.id.textField));
	    setGLView(view);
	    
	    // This must be set here, because onResume, onPause, onDestroy and onActivityResult all
	    // dereference AdsManager.instance.
	    AdsManager.instance = new AdsManager(this);
	    AdsManager.instance.showBanner();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Billing takes the result of its purchase screen; anything else goes to the activity.
		if (!AdsManager.instance.onActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 1 is the connection warning and id 2 is the billing warning; any other id returns
		// null.
		switch (id) {
		case 2:
			return createMessageDialog(R.string.billing_not_supported_title,
					R.string.billing_not_supported_message);
		case 1:
			return createMessageDialog(R.string.cannot_connect_title,
					R.string.cannot_connect_message);
		}
		
		return null;
	}
	
	@Override
	protected void onDestroy() {
		AdsManager.instance.destroyAds();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		AdsManager.instance.pauseAds();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdsManager.instance.resumeAds();
	}
}
