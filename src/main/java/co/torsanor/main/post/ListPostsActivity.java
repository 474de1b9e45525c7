/*
 * Shows the stored notices as a scrolling list and opens one in DisplayPostsActivity when its row
 * is tapped. onCreate sets the layout, starts loadNoticesTask and installs the click listener. The
 * task shows a progress dialog that cannot be cancelled, reads every notice through
 * PostDatabaseHandler, turns each one into a map of five strings in noticesList, and binds that
 * list to the rows with a SimpleAdapter. The click handler does not go back to the database; it
 * copies the title and content text from the tapped row's views, so it relies on the adapter
 * having put the subject and body there.
 */
package co.torsanor.main.post;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import co.torsanor.main.common.RWrapper;
import co.torsanor.main.dashboard.MainDashboardActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListPostsActivity extends ListActivity {
    
    // Database notice columns
    private static final String COL_NOTICE_ID             = "notice_id";
    /**
     * These values match the column names in PostDatabaseHandler, but here they are used only as
     * keys of the per-row maps that SimpleAdapter reads, so each map.put and the adapter's
     * from-array must use the same constant.
     */
    private static final String COL_NOTICE_KEY            = "notice_key";
    private static final String COL_NOTICE_IMAGE_URL      = "notice_image_url";
    private static final String COL_NOTICE_AUTHOR         = "notice_author";
    private static final String COL_NOTICE_LINK           = "notice_link";
    private static final String COL_NOTICE_SUBJECT        = "notice_subject";
    private static final String COL_NOTICE_DATE           = "notice_date";
    private static final String COL_NOTICE_REFERENCE      = "notice_ref";
    private static final String COL_NOTICE_BODY           = "notice_body";
    private static final String COL_NOTICE_DESC           = "notice_desc";
    private static final String COL_NOTICE_CAT1           = "notice_custom1";
    private static final String COL_NOTICE_CAT2           = "notice_custom2";
    private static final String COL_NOTICE_CAT3           = "notice_custom3";
    private static final String COL_NOTICE_CAT4           = "notice_custom4";
    private static final String COL_NOTICE_CAT5           = "notice_custom5";
    private static final String COL_NOTICE_CAT6           = "notice_custom6";
    private static final String COL_NOTICE_CAT7           = "notice_custom7";
    private static final String COL_NOTICE_CAT8           = "notice_custom8";
    private static final String COL_NOTICE_CAT9           = "notice_custom9";
    private static final String COL_NOTICE_CAT10          = "notice_custom10";

    /**
     * One map per notice, in the order getAllNotices returns them (highest id first); it is the
     * adapter's backing data, and the task only appends to it.
     */
    ArrayList<HashMap<String, String>> noticesList = new ArrayList<HashMap<String, String>>();

    PostParser rssParser = new PostParser();
    List<Post> rssItems = new ArrayList<Post>();    
    private ProgressDialog pDialog;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // RWrapper.get is given a resource name and its result is used as the id; ListActivity
        // requires this layout to contain a ListView with id android.R.id.list for getListView to
        // work.
        setContentView(RWrapper.get("R.layout.rss_item_list"));

        // Async task to load the stored notices
        new loadNoticesTask().execute();

        // selecting single notice item
        ListView lv = getListView();
        
        // position and id are not used: the extras come from the row's own TextViews, which the
        // adapter built in the task filled from the notice maps.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
 
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                Intent in = new Intent(getApplicationContext(),
                        DisplayPostsActivity.class);
                // R.id.title is bound to the notice subject, so page_title is the subject text as
                // it is displayed.
                String page_title = ((TextView) view.findViewById(RWrapper.get("R.id.title"))).getText()
                        .toString();
                in.putExtra("page_title", page_title);
 
                // R.id.rss_item_content is bound to the notice body; reading it back from the row
                // is the only way the body reaches DisplayPostsActivity here.
                String page_content = ((TextView) view.findViewById(RWrapper.get("R.id.rss_item_content")))
                        .getText().toString();
                in.putExtra("page_content", page_content);
                
                startActivity(in);
            }
        });
    }
    
    /**
     * Started once from onCreate with no arguments; the String type parameters are not used and
     * the result is always null.
     */
    class loadNoticesTask extends AsyncTask<String, String, String> { 
        /**
         * Before starting background thread Show Progress Dialog
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is kept in an activity field so onPostExecute can dismiss it;
            // setCancelable(false) stops the back key from closing it while notices load.
            pDialog = new ProgressDialog(ListPostsActivity.this);
            pDialog.setMessage("Loading your notices...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }
 
        /**
         * Reading all notices from the database and filling the list
         * */
        @Override
        protected String doInBackground(String... args) {
            // The notices are read here, off the UI thread. Everything in run() executes on the UI
            // thread. doInBackground returns null.
            // Reading all notices
            final List<Post> notices = new PostDatabaseHandler(getApplicationContext()).getAllNotices(null, -1);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // updating UI from Background Thread

                            for (int i = 0; i < notices.size(); i++) {
                                Post n = notices.get(i);  
                                
                                HashMap<String, String> map = new HashMap<String, String>();
                                
                                map.put(COL_NOTICE_SUBJECT, n.getNoticeSubject());
                                map.put(COL_NOTICE_DATE, n.getNoticeDate());
                                // COL_NOTICE_DESC carries the first category value of the notice,
                                // which the adapter shows in the row's R.id.link view.
                                map.put(COL_NOTICE_DESC, n.getNoticeCat1());
                                map.put(COL_NOTICE_KEY, n.getNoticeKey());
                                map.put(COL_NOTICE_BODY, n.getNoticeBody());
                                
                                // adding HashList to ArrayList
                                noticesList .add(map);
                            }

                    // Keys and view ids pair up by position: subject to title, date to pub_date,
                    // first category to link, key to rss_item_guid, body to rss_item_content.
                    // SimpleAdapter shows a null map value as empty text.
                    ListAdapter adapter = new SimpleAdapter(ListPostsActivity.this, noticesList,
                            RWrapper.get("R.layout.rss_item_list_row"),
                            new String[] {COL_NOTICE_SUBJECT, COL_NOTICE_DATE, COL_NOTICE_DESC, COL_NOTICE_KEY, COL_NOTICE_BODY}, new int[] {
                                    RWrapper.get("R.id.title"), RWrapper.get("R.id.pub_date"), RWrapper.get("R.id.link"), RWrapper.get("R.id.rss_item_guid"), RWrapper.get("R.id.rss_item_content") });
 
                    setListAdapter(adapter);
                 }
             });
 
            return null;
        }
 
        /**
         * After completing background task Dismiss the progress dialog
         * **/
        @Override
        protected void onPostExecute(String args) {
            // Runs on the UI thread after doInBackground has returned.
            pDialog.dismiss();
        }
    }

    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is added to the menu; returning true only reports that the call was handled.
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the dashboard is started explicitly and this activity
        // is finished, so back always leads to the dashboard whatever opened this screen.
        Intent i = new Intent(getApplicationContext(), MainDashboardActivity.class);
        startActivity(i);
        finish();
    }
    
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
