package in.netcore.smartechfcm.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * This database helper extends SQLiteOpenHelper and which will
 * do the DDLs related operations.
 */

public class DatabaseHelper extends SQLiteOpenHelper{

    public static final String TAG = "b";

    DatabaseHelper(Context context) {
        // Version 3 must match the highest case handled in onUpgrade; raising it needs a new case
        // there.
        super(context, "smartech", null, 3);
   
    }

    /**
     * Upon reinstallation or fresh installation this method will be called.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Any failure is only logged, so a half-built schema can be left behind with the version
        // still recorded as 3.
        try{
            // In this table we store the request data and its url to
            // retry at the later point of time.
            String storeForwardTableQuery = "CREATE TABLE storeForward (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "Url VARCHAR(255) ," +
                    "JsonData VARCHAR(500)," +
                    "Status INTEGER DEFAULT 0" +
                    ")";

            db.execSQL(storeForwardTableQuery);

            // Table for store the notification data.
            String notificationTableQuery = "CREATE TABLE smt_notification(tr_id TEXT PRIMARY KEY,message TEXT," +
                    "deliver_time TEXT,status TEXT,identity TEXT DEFAULT '')";

            db.execSQL(notificationTableQuery);

            // Table for store the token data.
            db.execSQL("CREATE TABLE smt_token(token TEXT,old_token TEXT)");

        }catch (Exception e){
            Log.e(TAG,"Pushkit Error: "+e.getMessage());
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Cases fall through on purpose so a version 1 database gets every later step in order.
        switch (oldVersion) {
            case 1:
                try{
                    db.execSQL("ALTER TABLE smt_notification ADD COLUMN identity TEXT DEFAULT ''");
                }catch (Exception e){
                    Log.e(TAG,"Pushkit Error: "+e.getMessage());
                    // Returning here skips the version 2 step too, leaving storeForward without
                    // Status.
                    return;
                }
                // Version 1 also needs the version 2 upgrade.
            case 2:
                try{
                    db.execSQL("ALTER TABLE storeForward ADD COLUMN Status INTEGER DEFAULT 0");
                }catch (Exception e){
                    Log.e(TAG,"Pushkit Error: "+e.getMessage());
                }
                // Version 3 has no step of its own; a fresh install already has both columns from
                // onCreate.
                break;
            default:
                break;
        }
    }
}
