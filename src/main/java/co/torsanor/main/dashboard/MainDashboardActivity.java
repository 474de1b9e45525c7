/*
 * Shows the main dashboard. onCreate inflates the layout, attaches a click handler to each button
 * that opens another screen through an explicit Intent, and starts the PostsReciever service. When
 * the FIRST_TIME_USER preference reads false, it also schedules a repeating alarm that broadcasts
 * to MyStartServiceReceiver, then stores true so later launches only start the service. A second
 * button set and a signing-key hash logger are also defined here and share the same Intent
 * pattern.
 */
package co.torsanor.main.dashboard;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import co.torsanor.college.feed.ListFeedActivity;
import co.torsanor.event.bitsbosm.R;
import co.torsanor.gallery.GalleryThumbActivity;
import co.torsanor.gallery.sample.models.CategoryItem;
import co.torsanor.gallery.themes.Themes;
import co.torsanor.main.common.Preferences;
import co.torsanor.main.common.RWrapper;
import co.torsanor.main.post.ListPostsActivity;
import co.torsanor.main.service.MyStartServiceReceiver;
import co.torsanor.main.service.PostsReciever;
import co.torsanor.submenu.DetailsPageActivity;
import co.torsanor.submenu.DynamicPageActivity;
import co.torsanor.submenu.ExpMainPage2;
import co.torsanor.submenu.MainPage;
import co.torsanor.submenu.StoreHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;

public class MainDashboardActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(RWrapper.get("R.layout.activity_main_dashboard"));
		// Must run after setContentView: each button is found by id in the inflated layout, and a
		// missing view would make findViewById return null and the following setOnClickListener
		// throw.
		setupButtons();

		// Both branches start PostsReciever. Only the branch where the flag reads false also
		// schedules the alarm, so scheduling happens again only if the stored preference is
		// cleared or never written.
		if (!Preferences.getBoolean(Preferences.PrefType.FIRST_TIME_USER,
				this.getApplicationContext())) {

			Intent intent = new Intent(getApplicationContext(),
					PostsReciever.class);
			this.startService(intent);

			scheduleService();

			// Written after scheduleService returns, so if scheduling throws, the flag stays unset
			// and the next launch goes through this branch again.
			Preferences.add(Preferences.PrefType.FIRST_TIME_USER, true,
					this.getApplicationContext());
		} else {

			Intent intent = new Intent(getApplicationContext(),
					PostsReciever.class);
			this.startService(intent);
		}
	}

	/**
	 * Registers an inexact repeating RTC_WAKEUP alarm whose PendingIntent broadcasts to
	 * MyStartServiceReceiver, so the device is woken for the broadcast even while asleep.
	 */
	private void scheduleService() {

		Context context = getApplicationContext();
		// Computed in int arithmetic: 1000 * 60 * 120 = 7,200,000 ms, well inside int range, then
		// widened to long.
		long REPEAT_TIME = 1000 * 60 * 120;
		AlarmManager service = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent(context, MyStartServiceReceiver.class);
		// Request code 0 with FLAG_CANCEL_CURRENT cancels any matching PendingIntent from an
		// earlier call and creates a fresh one, so repeated scheduling does not stack broadcasts.
		PendingIntent pending = PendingIntent.getBroadcast(context, 0, i,
				PendingIntent.FLAG_CANCEL_CURRENT);
		Calendar cal = Calendar.getInstance();

		cal.add(Calendar.SECOND, 600);
		// first run 10 minutes from now, then roughly every 2 hours
		service.setInexactRepeating(AlarmManager.RTC_WAKEUP,
				cal.getTimeInMillis(), REPEAT_TIME, pending);
	}

	/**
	 * Reads the signing certificates of the package co.torsanor.main.mycollege, hashes each with
	 * the "SHA" MessageDigest, Base64-encodes the result and writes it at all five log levels.
	 * Base64.DEFAULT appends a line break to the encoded text.
	 */
	private void printSignatures() {

		System.out.println("printSignatures came inside printsig");
		Log.d("Sample Dev", "came into print sig");
		Log.e("Sample Dev", "came into print sig");
		Log.w("Sample Dev", "came into print sig");
		Log.v("Sample Dev", "came into print sig");
		Log.i("Sample Dev", "came into print sig");
		try {
			// If that package is not installed, NameNotFoundException is caught and the method
			// returns without logging any hash.
			PackageInfo info = getPackageManager().getPackageInfo(
					"co.torsanor.main.mycollege", PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md;
				// A fresh digest per signature means each logged hash covers exactly one
				// certificate rather than a running total over all of them.
				md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				// digest() resets the digest, so compute the hash only once
				String keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
				Log.d("Sample Dev KeyHash:", keyHash);
				Log.e("Sample Dev KeyHash:", keyHash);
				Log.w("Sample Dev KeyHash:", keyHash);
				Log.v("Sample Dev KeyHash:", keyHash);
				Log.i("Sample Dev KeyHash:", keyHash);
			}
		} catch (PackageManager.NameNotFoundException e) {

		} catch (NoSuchAlgorithmException e) {

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Wires btn_1 to btn_9, each handler building its Intent from the application context. btn_2
	 * to btn_6 share one shape and differ only in the resource strings passed.
	 */
	private void setupButtons() {

		Button btn_1 = (Button) findViewById(RWrapper.get("R.id.btn_1"));
		btn_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(getApplicationContext(),
						MainPage.class);
				startActivity(intent);
			}
		});

		Button btn_2 = (Button) findViewById(RWrapper.get("R.id.btn_2"));
		btn_2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// DetailsPageActivity receives three string extras under the keys fileName, title
				// and header. The title string is looked up by its R-style name through RWrapper,
				// the other two directly from R.
				Intent intent = new Intent(getApplicationContext(),
						DetailsPageActivity.class);
				intent.putExtra("fileName", getString(R.string.mdb_102));
				intent.putExtra("title", getString(RWrapper.get("R.string.header_2")));
				intent.putExtra("header", getString(R.string.head_102));
				startActivity(intent);

			}
		});

		Button btn_3 = (Button) findViewById(RWrapper.get("R.id.btn_3"));
		btn_3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(getApplicationContext(),
						DetailsPageActivity.class);
				intent.putExtra("fileName", getString(R.string.mdb_103));
				intent.putExtra("title", getString(RWrapper.get("R.string.header_3")));
				intent.putExtra("header", getString(R.string.head_103));
				startActivity(intent);

			}
		});

		Button btn_4 = (Button) findViewById(RWrapper.get("R.id.btn_4"));
		btn_4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(getApplicationContext(),
						DetailsPageActivity.class);
				intent.putExtra("fileName", getString(R.string.mdb_104));
				intent.putExtra("title", getString(RWrapper.get("R.string.header_4")));
				intent.putExtra("header", getString(R.string.head_104));
				startActivity(intent);

			}
		});

		Button btn_5 = (Button) findViewById(RWrapper.get("R.id.btn_5"));
		btn_5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(getApplicationContext(),
						DetailsPageActivity.class);
				intent.putExtra("fileName", getString(R.string.mdb_105));
				intent.putExtra("title", getString(RWrapper.get("R.string.header_5")));
				intent.putExtra("header", getString(R.string.head_105));
				startActivity(intent);

			}
		});

		Button btn_6 = (Button) findViewById(RWrapper.get("R.id.btn_6"));
		btn_6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(getApplicationContext(),
						DetailsPageActivity.class);
				intent.putExtra("fileName", getString(R.string.mdb_106));
				intent.putExtra("title", getString(RWrapper.get("R.string.header_6")));
				intent.putExtra("header", getString(R.string.head_106));
				startActivity(intent);

			}
		});

		Button btn_7 = (Button) findViewById(RWrapper.get("R.id.btn_7"));
		btn_7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starts the posts list and then finishes the dashboard, so the dashboard is no
				// longer in the back stack behind that screen.
				Intent i = new Intent(getApplicationContext(),
						ListPostsActivity.class);
				startActivity(i);
				finish();
			}
		});

		Button btn_8 = (Button) findViewById(RWrapper.get("R.id.btn_8"));
		btn_8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						ListFeedActivity.class);
				startActivity(intent);
			}
		});

		Button btn_9 = (Button) findViewById(RWrapper.get("R.id.btn_9"));
		btn_9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the gallery on the first album only. If getAlbumsList returns an empty
				// list, get(0) throws IndexOutOfBoundsException and the gallery is not opened.
				ArrayList<CategoryItem> list = StoreHelper.getAlbumsList();
				Intent intent = new Intent(getApplicationContext(),
						GalleryThumbActivity.class);
				// The extra keys are themselves string resources, so the names the gallery
				// receives change if those resource values change.
				intent.putExtra(getString(R.string.category), list.get(0));
				intent.putExtra(getString(R.string.TITLE_NAME),
						getString(R.string.theme1));
				intent.putExtra(getString(R.string.THEME), Themes.THEME1);
				startActivity(intent);
			}
		});
	}

	/**
	 * Same wiring pattern as setupButtons, applied to the ids btn_101 to btn_109. Every id must
	 * exist in the current layout, or the corresponding setOnClickListener call fails on a null
	 * view.
	 */
	private void setupButtons2() {

		Button btn_101 = (Button) findViewById(RWrapper.get("R.id.btn_101"));
		btn_101.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(getApplicationContext(),
						MainPage.class);
				startActivity(intent);
			}
		});

		Button btn_102 = (Button) findViewById(RWrapper.get("R.id.btn_102"));
		btn_102.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Opens ExpMainPage2 without any extras, unlike the detail pages.
				Intent intent = new Intent(getApplicationContext(),ExpMainPage2.class);
				startActivity(intent);
			}
		});

		Button btn_103 = (Button) findViewById(RWrapper.get("R.id.btn_103"));
		btn_103.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						ListFeedActivity.class);
				startActivity(intent);
			}
		});
		
		Button btn_104 = (Button) findViewById(RWrapper.get("R.id.btn_104"));
		btn_104.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Passes the same three extras as btn_4 in setupButtons but targets
				// DynamicPageActivity instead of DetailsPageActivity.
				Intent intent = new Intent(getApplicationContext(),
						DynamicPageActivity.class);
				intent.putExtra("fileName", getString(R.string.mdb_104));
				intent.putExtra("title", getString(RWrapper.get("R.string.header_4")));
				intent.putExtra("header", getString(R.string.head_104));
				startActivity(intent);

			}
		});

		Button btn_105 = (Button) findViewById(RWrapper.get("R.id.btn_105"));
		btn_105.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Same screen and extras as btn_5 in setupButtons, held in a variable named about.
				Intent about = new Intent(getApplicationContext(),
						DetailsPageActivity.class);
				about.putExtra("fileName", getString(R.string.mdb_105));
				about.putExtra("title", getString(RWrapper.get("R.string.header_5")));
				about.putExtra("header", getString(R.string.head_105));
				startActivity(about);

			}
		});

		Button btn_106 = (Button) findViewById(RWrapper.get("R.id.btn_106"));
		btn_106.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						ListPostsActivity.class);
				startActivity(i);
				finish();
			}
		});

		Button btn_107 = (Button) findViewById(RWrapper.get("R.id.btn_107"));
		btn_107.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Behaves exactly like btn_106: opens the posts list and finishes the dashboard.
				Intent i = new Intent(getApplicationContext(),
						ListPostsActivity.class);
				startActivity(i);
				finish();
			}
		});

		Button btn_108 = (Button) findViewById(RWrapper.get("R.id.btn_108"));
		btn_108.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same target as btn_103; both open the feed list without extras and keep the
				// dashboard in the back stack.
				Intent intent = new Intent(getApplicationContext(),ListFeedActivity.class);
				startActivity(intent);
			}
		});

		Button btn_109 = (Button) findViewById(RWrapper.get("R.id.btn_109"));
		btn_109.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same first-album gallery launch as btn_9, with the same failure on an empty
				// album list.
				ArrayList<CategoryItem> list = StoreHelper.getAlbumsList();
				Intent intent = new Intent(getApplicationContext(),
						GalleryThumbActivity.class);
				intent.putExtra(getString(R.string.category), list.get(0));
				intent.putExtra(getString(R.string.TITLE_NAME),
						getString(R.string.theme1));
				intent.putExtra(getString(R.string.THEME), Themes.THEME1);
				startActivity(intent);
			}
		});
	}
}
