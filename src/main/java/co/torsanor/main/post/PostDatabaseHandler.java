/*
 * Keeps notices and per-category unread counts in a local SQLite database, with calls to store,
 * list and remove them. onCreate builds the notices table, whose column order getAllNotices
 * depends on, and the unread_notices table of category, count and timestamp; onUpgrade drops the
 * tables and builds them again. Each public data method opens its own connection and closes it
 * before returning, except the two exists checks, which use a connection the caller passes and
 * leave it open. addNotice calls isNoticeExists first to skip notices whose key is already stored.
 */
package co.torsanor.main.post;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PostDatabaseHandler extends SQLiteOpenHelper {
    
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 22;

    // Database Name
    private static final String DATABASE_NAME = "collegenoticeboard";

    // Table names
    public static final String TABLE_NOTICES = "notices";
    public static final String TABLE_UNREAD_NOTICES = "unread_notices";
    public static final String TABLE_NOTICE_SETTINGS = "notice_settings";

    // Database notice columns
    public static final String COL_NOTICE_ID             = "notice_id";
    public static final String COL_NOTICE_KEY            = "notice_key";
    public static final String COL_NOTICE_IMAGE_URL      = "notice_image_url";
    public static final String COL_NOTICE_AUTHOR         = "notice_author";
    public static final String COL_NOTICE_LINK           = "notice_link";
    public static final String COL_NOTICE_SUBJECT        = "notice_subject";
    public static final String COL_NOTICE_DATE           = "notice_date";
    public static final String COL_NOTICE_REFERENCE      = "notice_ref";
    public static final String COL_NOTICE_BODY           = "notice_body";
    public static final String COL_NOTICE_DESC           = "notice_desc";
    public static final String COL_NOTICE_CAT1           = "notice_custom1";
    public static final String COL_NOTICE_CAT2           = "notice_custom2";
    public static final String COL_NOTICE_CAT3           = "notice_custom3";
    public static final String COL_NOTICE_CAT4           = "notice_custom4";
    public static final String COL_NOTICE_CAT5           = "notice_custom5";
    public static final String COL_NOTICE_CAT6           = "notice_custom6";
    public static final String COL_NOTICE_CAT7           = "notice_custom7";
    public static final String COL_NOTICE_CAT8           = "notice_custom8";
    public static final String COL_NOTICE_CAT9           = "notice_custom9";
    public static final String COL_NOTICE_CAT10          = "notice_custom10";

    public static final String COL_NOT_DEF_CAT1           = "notice_def_custom1";
    public static final String COL_NOT_DEF_CAT2           = "notice_def_custom2";
    public static final String COL_NOT_DEF_CAT3           = "notice_def_custom3";
    public static final String COL_NOT_DEF_CAT4           = "notice_def_custom4";
    public static final String COL_NOT_DEF_CAT5           = "notice_def_custom5";
    public static final String COL_NOT_DEF_CAT6           = "notice_def_custom6";
    public static final String COL_NOT_DEF_CAT7           = "notice_def_custom7";
    public static final String COL_NOT_DEF_CAT8           = "notice_def_custom8";
    public static final String COL_NOT_DEF_CAT9           = "notice_def_custom9";
    public static final String COL_NOT_DEF_CAT10          = "notice_def_custom10";

    /**
     * Columns of unread_notices: one row per category holding a count and a timestamp stored as
     * text.
     */
    public static final String COL_UN_ID                  = "un_notice_id";
    public static final String COL_NOTICE_CAT             = "un_notice_cat";
    public static final String COL_NOTICE_NUM             = "un_notice_num";
    public static final String COL_NOTICE_TIMESTAMP       = "un_notice_timestamp";
    public static final String COL_LAST_UPDATE_TIME       = "notice_last_upd_time";
    public static final String COL_COLLEGE_KEY            = "notice_college_key";

    /**
     * The database file is opened lazily: it is created or upgraded through onCreate or onUpgrade
     * only on the first getReadableDatabase or getWritableDatabase call.
     */
    public PostDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // SELECT * returns columns in this order, and getAllNotices reads them by index (0 id, 1
        // key, 2 link, 3 subject, 4 reference, 5 date, 6 body, 7 author, 8 image address, 9 to 18
        // the ten categories), so adding or moving a column means changing those indexes. INTEGER
        // PRIMARY KEY makes notice_id the rowid, which SQLite assigns on insert.
        String CREATE_NOTICE_TABLE = "CREATE TABLE " + TABLE_NOTICES + "("
                + COL_NOTICE_ID              + " INTEGER PRIMARY KEY,"
                + COL_NOTICE_KEY             + " TEXT,"
                + COL_NOTICE_LINK            + " TEXT," 
                + COL_NOTICE_SUBJECT         + " TEXT," 
                + COL_NOTICE_REFERENCE       + " TEXT," 
                + COL_NOTICE_DATE            + " TEXT," 
                + COL_NOTICE_BODY            + " TEXT," 
                + COL_NOTICE_AUTHOR          + " TEXT," 
                + COL_NOTICE_IMAGE_URL       + " TEXT," 
                + COL_NOTICE_CAT1            + " TEXT," 
                + COL_NOTICE_CAT2            + " TEXT," 
                + COL_NOTICE_CAT3            + " TEXT," 
                + COL_NOTICE_CAT4            + " TEXT," 
                + COL_NOTICE_CAT5            + " TEXT," 
                + COL_NOTICE_CAT6            + " TEXT," 
                + COL_NOTICE_CAT7            + " TEXT," 
                + COL_NOTICE_CAT8            + " TEXT," 
                + COL_NOTICE_CAT9            + " TEXT," 
                + COL_NOTICE_CAT10           + " TEXT" 
                + ")";
                
        db.execSQL(CREATE_NOTICE_TABLE);
        
        // unread_notices holds one counter per category; the methods below read and update it by
        // un_notice_cat.
        String CREATE_UNREAD_NOTICE_TABLE = "CREATE TABLE " + TABLE_UNREAD_NOTICES + "("
                + COL_UN_ID                     + " INTEGER PRIMARY KEY,"
                + COL_NOTICE_CAT                + " TEXT," 
                + COL_NOTICE_NUM                + " INTEGER,"                 
                + COL_NOTICE_TIMESTAMP                + " TEXT"                     
                + ")";            
        db.execSQL(CREATE_UNREAD_NOTICE_TABLE);
    }

    /**
     * Inserts three fixed rows; for example, i = 2 gives key "key 2", "link2" in the link,
     * reference, author and image columns, and "cat12" in the first two category columns.
     */
    private void loadTestData(SQLiteDatabase db) {
        for (int i = 1; i<= 3; i++) {
            ContentValues values = new ContentValues();
            if (i==1){
             values.put(COL_NOTICE_SUBJECT, "Welcome to Sample App");
             values.put(COL_NOTICE_BODY, "<p>Sample Org in association with Example Vendor (<a title=\\\"http://vendor.example/\\\" href=\\\"http://www.vendor.example/\\\">http://www.vendor.example/</a>) launched this mobile app.</p>");                
             values.put(COL_NOTICE_DATE, "2014-05-11 6.34 PM");                             
             values.put(COL_NOT_DEF_CAT1, "<p>Sample Org in association with Example Vendor (<a title=\\\"http://vendor.example/\\\" href=\\\"http://www.vendor.example/\\\">http://www.vendor.example/</a>) launched this mobile app.</p>");
             values.put(COL_NOTICE_KEY, "http://cloud.vendor.example/sample/?p=0");          
             values.put(COL_NOTICE_LINK, "http://cloud.vendor.example/sample/?p=0");
            }
           
            
            values.put(COL_NOTICE_KEY, "key " + i);          
            values.put(COL_NOTICE_LINK, "link" + i);
            values.put(COL_NOTICE_REFERENCE, "link" + i);
            values.put(COL_NOTICE_AUTHOR, "link" + i);
            values.put(COL_NOTICE_IMAGE_URL, "link" + i);
            values.put(COL_NOTICE_CAT1, "cat1" + i);
            values.put(COL_NOTICE_CAT2, "cat1" + i);
            values.put(COL_NOTICE_CAT3, "cat2" + i);
            values.put(COL_NOTICE_CAT4, "cat2" + i);
            values.put(COL_NOTICE_CAT5, "cat3" + i);
            values.put(COL_NOTICE_CAT6, "cat4" + i);
            values.put(COL_NOTICE_CAT7, "cat5" + i);
            values.put(COL_NOTICE_CAT8, "cat6" + i);
            values.put(COL_NOTICE_CAT9, "cat7" + i);
            values.put(COL_NOTICE_CAT10, "cat8" + i);
                    
            // Inserting Row
            db.insert(TABLE_NOTICES, null, values);
        }      
    }    
    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTICES);
        // Every table is dropped and rebuilt whatever oldVersion is, so an upgrade keeps no stored
        // data.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_UNREAD_NOTICES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTICE_SETTINGS);

        // Create tables again
        onCreate(db);
    }

    /**
     * All CRUD Operations
     */

    public void updateCategoryCount(String category, int count) {
        // Only rows that already exist for the category are changed; if there is none, zero rows
        // are updated and nothing is inserted.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(PostDatabaseHandler.COL_NOTICE_NUM, count);
        db.update(PostDatabaseHandler.TABLE_UNREAD_NOTICES, values, "un_notice_cat = ?", new String[] {category});
        db.close();
    }    

    public String getCategoryTimestamp(String category) {
    String c;
        // Returns null when the category has no row; when several rows match, only the first row
        // read is used.
        String selectQuery = "SELECT " + PostDatabaseHandler.COL_NOTICE_TIMESTAMP  + " FROM " + PostDatabaseHandler.TABLE_UNREAD_NOTICES + " WHERE " + PostDatabaseHandler.COL_NOTICE_CAT + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] {String.valueOf(category)});

        // the value is read from the first matching row, if any
        if (cursor == null || !cursor.moveToFirst())
         c = null;
        else
         c = cursor.getString(0);

        if (cursor != null) cursor.close();
        db.close();
        // return timestamp
        return c;
    }    
    
    public int getCategoryCount(String category) {
        int c;
        // The INTEGER count is read as text and parsed: a missing category gives 0, while a stored
        // NULL makes getString return null and parseInt throw NumberFormatException.
        String selectQuery = "SELECT " + PostDatabaseHandler.COL_NOTICE_NUM + " FROM " + PostDatabaseHandler.TABLE_UNREAD_NOTICES + " WHERE " + PostDatabaseHandler.COL_NOTICE_CAT + " = ?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] {String.valueOf(category)});

        // the value is read from the first matching row, if any
        if (cursor != null && cursor.moveToFirst())
         c = Integer.parseInt(cursor.getString(0));
        else
         c = 0;

        if (cursor != null) cursor.close();
        db.close();
        // return count
        return c;
    }
    /**
     * Runs on the caller's open connection and closes only its cursor; the caller opens and closes
     * the database.
     */
    public boolean isCategoryExists(SQLiteDatabase db, String categoryName) {
        boolean categoryExists; 
        String selectQuery =  "SELECT 1 FROM " + TABLE_UNREAD_NOTICES + " WHERE " + COL_NOTICE_CAT + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[] {String.valueOf(categoryName)});
        if(cursor.getCount() > 0) {
            categoryExists = true;
        }
        else categoryExists = false;        
        cursor.close();

        return categoryExists;
    }    
    /**
     * Like isCategoryExists, this uses the caller's connection and leaves it open, which lets
     * addNotice check and insert on one connection.
     */
    public boolean isNoticeExists(SQLiteDatabase db, String notice_key) {
        boolean postExists; 
        String selectQuery =  "SELECT 1 FROM " + TABLE_NOTICES + " WHERE " + COL_NOTICE_KEY + " = ?";
        // A null key goes through String.valueOf(Object) and is bound as the text "null", so it
        // matches only a row whose key is that text.
        Cursor cursor = db.rawQuery(selectQuery, new String[] {String.valueOf(notice_key)});
        if(cursor.getCount() > 0) {
            postExists = true;
        }
        else postExists = false;        
        cursor.close();

        return postExists;
    }    
    /**
     * Duplicates are detected by notice key alone; returns true when no row had this key and the
     * insert was issued, and false when a row already had it, in which case the prepared values
     * are simply dropped.
     */
    public boolean addNotice(Post n) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();        
        
        values.put(COL_NOTICE_KEY, n.getNoticeKey());
        values.put(COL_NOTICE_LINK, n.getNoticeLink());
        values.put(COL_NOTICE_SUBJECT, n.getNoticeSubject());
        values.put(COL_NOTICE_REFERENCE, n.getNoticeReference());
        values.put(COL_NOTICE_DATE, n.getNoticeDate());
        values.put(COL_NOTICE_BODY, n.getNoticeBody());
        values.put(COL_NOTICE_AUTHOR, n.getNoticeAuthor());
        values.put(COL_NOTICE_IMAGE_URL, n.getNoticeImageUrl());
        values.put(COL_NOTICE_CAT1, n.getNoticeCat1());
        values.put(COL_NOTICE_CAT2, n.getNoticeCat2());
        values.put(COL_NOTICE_CAT3, n.getNoticeCat3());
        values.put(COL_NOTICE_CAT4, n.getNoticeCat4());
        values.put(COL_NOTICE_CAT5, n.getNoticeCat5());
        values.put(COL_NOTICE_CAT6, n.getNoticeCat6()); 
        values.put(COL_NOTICE_CAT7, n.getNoticeCat7()); 
        values.put(COL_NOTICE_CAT8, n.getNoticeCat8());
        values.put(COL_NOTICE_CAT9, n.getNoticeCat9());
        values.put(COL_NOTICE_CAT10, n.getNoticeCat10());
        boolean inserted = false;
        
        // The connection is closed on both branches, but only after isNoticeExists has used it.
        if (!isNoticeExists(db, n.getNoticeKey())) {
            // Inserting Row
            db.insert(TABLE_NOTICES, null, values);
            db.close(); // Closing database connection
            inserted = true;
        } else db.close();
        
        return inserted;
    }


    // Getting all notices, optionally filtered by id or category
    public List<Post> getAllNotices(String category, int noticeid) {
        // Selection in priority order: a noticeid other than -1 picks that single row; otherwise a
        // non-null category picks rows where any of the ten category columns equals it; otherwise
        // every row is returned. Example: getAllNotices(null, -1), as the list screen calls it,
        // builds SELECT * FROM notices where 1 =1 ORDER BY notice_id DESC.
        String WHERE_CONDITION = "";
        String[] selectionArgs = null;
        List<Post> noticeList = new ArrayList<Post>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NOTICES;
        // Highest id first; since ids come from rowid assignment, newer inserts come before older
        // ones.
        String ORDER_CONDITION = " ORDER BY " + COL_NOTICE_ID + " DESC" ;
        
        // The id is concatenated as an int, so no placeholder is used and selectionArgs stays
        // null.
        if (noticeid != -1) 
            WHERE_CONDITION = " where " + COL_NOTICE_ID + " = " + noticeid;
        else if (category != null) {
            WHERE_CONDITION = " where " + COL_NOTICE_CAT1 + " = ?";
            WHERE_CONDITION  += " or " + COL_NOTICE_CAT2    + " = ?";
            WHERE_CONDITION  += " or " + COL_NOTICE_CAT3    + " = ?";
            WHERE_CONDITION  += " or " + COL_NOTICE_CAT4    + " = ?";
            WHERE_CONDITION  += " or " + COL_NOTICE_CAT5    + " = ?";
            WHERE_CONDITION  += " or " + COL_NOTICE_CAT6    + " = ?";
            WHERE_CONDITION  += " or " + COL_NOTICE_CAT7    + " = ?";
            WHERE_CONDITION  += " or " + COL_NOTICE_CAT8    + " = ?";
            WHERE_CONDITION  += " or " + COL_NOTICE_CAT9    + " = ?";
            WHERE_CONDITION  += " or " + COL_NOTICE_CAT10   + " = ?";
            // one argument per category column
            selectionArgs = new String[10];
            // Ten copies of the same category, one for each ? in the OR chain; the count must
            // match the number of placeholders or rawQuery fails.
            Arrays.fill(selectionArgs, category);
        }
        else WHERE_CONDITION = " where 1 =1";
        
            
        selectQuery += WHERE_CONDITION;
        selectQuery += ORDER_CONDITION;        
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, selectionArgs);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Post n = new Post();
                // Indexes follow the column order in onCreate; id, key, link, subject, date and
                // body are set as read, including null values.
                n.setNoticeID(cursor.getString(0));
                n.setNoticeKey(cursor.getString(1));
                n.setNoticeLink(cursor.getString(2));
                n.setNoticeSubject(cursor.getString(3));
                n.setNoticeDate(cursor.getString(5));
                n.setNoticeBody(cursor.getString(6));
                // Setting only non-null values leaves a field at its default null, so the result
                // is the same as copying the value directly.
                if (cursor.getString(4) != null) n.setNoticeReference(cursor.getString(4));
                
                if (cursor.getString(7) != null) n.setNoticeAuthor(cursor.getString(7));
                if (cursor.getString(8) != null) n.setNoticeImageUrl(cursor.getString(8));
                if (cursor.getString(9) != null) n.setNoticeCat1(cursor.getString(9));
                if (cursor.getString(10) != null) n.setNoticeCat2(cursor.getString(10));
                if (cursor.getString(11) != null) n.setNoticeCat3(cursor.getString(11));
                if (cursor.getString(12) != null) n.setNoticeCat4(cursor.getString(12));
                if (cursor.getString(13) != null) n.setNoticeCat5(cursor.getString(13));
                if (cursor.getString(14) != null) n.setNoticeCat6(cursor.getString(14));
                if (cursor.getString(15) != null) n.setNoticeCat7(cursor.getString(15));
                if (cursor.getString(16) != null) n.setNoticeCat8(cursor.getString(16));
                if (cursor.getString(17) != null) n.setNoticeCat9(cursor.getString(17));
                if (cursor.getString(18) != null) n.setNoticeCat10(cursor.getString(18));
                
                // Adding notice to list
                noticeList.add(n);
            } while (cursor.moveToNext());
        }
        // The cursor and connection are closed before the list is returned, so the returned Post
        // objects hold no link to the database.
        cursor.close();
        db.close();
        // return notice list
        return noticeList;
    }

    /**
     * Deletes by notice_id; a Post with a null id is bound as the text "null", which matches no
     * INTEGER id, so no row is deleted.
     */
    public void deleteNotice(Post n) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NOTICES, COL_NOTICE_ID + " = ?",
                new String[]{String.valueOf(n.getNoticeID())});
        db.close();
    }
}
