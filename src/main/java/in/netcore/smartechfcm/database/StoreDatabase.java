/*
 * Wraps the app's SQLite database for three tables: queued requests (storeForward), push tokens
 * (smt_token) and received notifications (smt_notification). One shared instance is created
 * through getInstance; every public method is synchronized on it and opens the writable database
 * through the shared DatabaseHelper before working, most of them closing it again in a finally
 * block. Failures are logged and turned into results such as -1, -999 or an empty string, so
 * callers check return values instead of catching exceptions. ForwardWorker inserts storeForward
 * rows, and the delete, query and status methods later act on them by row id.
 */
package in.netcore.smartechfcm.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import in.netcore.smartechfcm.e.PushRequest;
import in.netcore.smartechfcm.utils.AppUtils;
import in.netcore.smartechfcm.utils.NetcorePrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * This class does the database jobs for the store-forward,
 * token and notification tables.
 */

public class StoreDatabase {

    private static StoreDatabase instance = null;
    private static DatabaseHelper helper;
    private SQLiteDatabase database;
    private static final String TAG = "d";

    /**
     * Lazily builds the singleton and its helper on the first call, so the Context passed then is
     * the one kept and contexts passed later are ignored. Synchronized on the class so two threads
     * cannot create two helpers.
     */
    public static synchronized StoreDatabase getInstance(Context ctx){
        if(instance == null){
            instance = new StoreDatabase();
            helper = new DatabaseHelper(ctx);
        }
        return instance;
    }

    /**
     * Every operation reopens the database through the helper and stores the handle in the
     * database field, which closeDatabase later closes.
     */
    private synchronized SQLiteDatabase openWritable(){
        database = helper.getWritableDatabase();
        return database;
    }

    private synchronized void closeDatabase(){
        database.close();
    }

    /**
     * Status is left out, so a new row takes the column default 0. Returns the new _id, or -1 when
     * insert fails or an exception is caught.
     */
    synchronized long insertForward(String url, String jsonData) {
        try {
            SQLiteDatabase db = openWritable();
            ContentValues cv = new ContentValues();
            cv.put("Url", url);
            cv.put("JsonData",jsonData);
            return db.insert("storeForward", null, cv);
        } catch (Exception e){
            Log.e(TAG, "Pushkit Error: "+e.getMessage());
            return -1;
        }
    }

    /**
     * Get up to 50 requests which are pending.
     */
    public synchronized ArrayList<PushRequest> getPendingForwards(){

        Cursor c = null;
        ArrayList<PushRequest> items = new ArrayList<>();

        try {
            SQLiteDatabase db = openWritable();
            // No selection and no order, so the first 50 rows the query returns are read whatever
            // their Status, including rows marked 1. Each row becomes a PushRequest of url, JSON
            // body, _id and status, and an empty table yields an empty list.
            c = db.query("storeForward", new String[]{"_id", "Url", "JsonData", "Status"},
                    null, null, null, null, null,"50");

            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    int id = c.getInt(c.getColumnIndex("_id"));
                    String url = c.getString(c.getColumnIndex("Url"));
                    String jsonData = c.getString(c.getColumnIndex("JsonData"));
                    Integer status = c.getInt(c.getColumnIndex("Status"));
                    items.add(new PushRequest(url, jsonData, id, status));
                }
            }
        } catch(SQLiteException se) {
            Log.e(TAG, "Pushkit Error: "+se.getMessage());
            closeDatabase();
        } catch(Exception e) {
            Log.e(TAG, "Pushkit Error: "+e.getMessage());
        } finally {
            if(c != null){
                c.close();
            }
            closeDatabase();
        }
        return items;
    }

    /**
     * Removes the row with the given _id and returns the number of rows deleted: 0 if no such id,
     * or -1 when an exception is caught.
     */
    public synchronized int deleteForward(long id){
        try{
            String where = "_id = ?";
            String idString = String.valueOf(id);
            SQLiteDatabase db = openWritable();
            return db.delete("storeForward", where, new String[]{idString});
        } catch(SQLiteException e) {
            Log.e(TAG, "Pushkit Error: "+e.getMessage());
            return -1;

        } catch(Exception e) {
            Log.e(TAG, "Pushkit Error: "+e.getMessage());
            return -1;

        } finally {
            closeDatabase();
        }
    }

    /**
     * Sets Status on the row whose _id is the given string; ForwardWorker passes String.valueOf of
     * the inserted row id with 1. A missing id updates nothing, and nothing is returned either
     * way.
     */
    public synchronized  void updateForwardStatus(String id, int status){

        try{
            SQLiteDatabase db = openWritable();
            ContentValues cv = new ContentValues();
            cv.put("Status",status);
            db.update("storeForward", cv, "_id = ?", new String[]{id});
        }catch(SQLiteException e) {
            Log.e(TAG, "Pushkit Error: "+e.getMessage());

        } catch(Exception e) {
            Log.e(TAG, "Pushkit Error: "+e.getMessage());

        } finally {
            closeDatabase();
        }
    }

    /**
     * Keeps a single row holding the current token and the one before it. The first call inserts
     * both columns as the new token, and later calls shift only when the token changed. Example:
     * with an empty table, saveToken of A gives token A, old_token A; saveToken of B gives token
     * B, old_token A; B again leaves it unchanged; then C gives token C, old_token B.
     */
    public synchronized void saveToken(String token) {

        Cursor c = null;

        try {
            SQLiteDatabase openWritable = openWritable();

            String[] projection = {"token", "old_token"};

            c = openWritable.query("smt_token", projection, null, null, null, null, null);

            String oldToken;
            if (c.getCount() > 0) {

                c.moveToFirst();
                oldToken = c.getString(c.getColumnIndex("old_token"));
                String latestToken = c.getString(c.getColumnIndex("token"));

                if (!token.equals(latestToken)) {

                    ContentValues values = new ContentValues();
                    values.put("old_token", latestToken);
                    values.put("token", token);

                    // Matches the row just read by both columns, since the table has no key to
                    // update by.
                    String whereClause = "old_token = ? AND token = ? ";
                    String[] whereArgs = {oldToken,latestToken};

                    openWritable.update("smt_token", values, whereClause, whereArgs);

                }
            } else {
                // Insert.
                insertToken(token);
            }
        }catch (SQLiteException e){
            Log.e(TAG, "Pushkit Error: "+e.getMessage());
        }catch (Exception e){
            Log.e(TAG, "Pushkit Error: "+e.getMessage());
        }finally {
            if(c != null){
                c.close();
            }
            closeDatabase();
        }
    }

    /**
     * Called from saveToken when smt_token is empty. Storing the token as its own old_token gives
     * getOldToken a value from the first save.
     */
    private synchronized void insertToken(String token) {

        try{
            SQLiteDatabase openWritable = openWritable();

            ContentValues values = new ContentValues();
            values.put("token", token);
            values.put("old_token", token);

            openWritable.insert("smt_token", null, values);

        }catch (SQLiteException e){
            Log.e(TAG, "Pushkit Error: "+e.getMessage());
        }catch (Exception e){
            Log.e(TAG, "Pushkit Error: "+e.getMessage());
        }finally {
            closeDatabase();
        }
    }

    /**
     * Returns old_token from the first row, which equals the current token until a different one
     * is saved. Returns an empty string when the table has no row or the read fails.
     */
    public synchronized String getOldToken(){

        Cursor c = null;
        String oldToken = "";
        try {
            SQLiteDatabase openWritable = openWritable();

            String[] projection = {"token", "old_token"};

            c = openWritable.query("smt_token", projection, null, null, null, null, null);

            if (c != null &&c.getCount() > 0) {

                c.moveToFirst();
                oldToken = c.getString(c.getColumnIndex("old_token"));
            }
        }catch (SQLiteException e){
            Log.e(TAG, "Pushkit Error: "+e.getMessage());
        }catch (Exception e){
            Log.e(TAG, "Pushkit Error: "+e.getMessage());
        }finally {
            if(c != null){
                c.close();
            }
            closeDatabase();
        }

        return oldToken;
    }

    /**
     * Saves a received notification as unread, stamped with the identity from NetcorePrefs.
     * Returns the new row id, or -999 when a row with this tr_id already exists; the primary key
     * makes insertOrThrow throw SQLiteConstraintException, and the stored row is kept unchanged.
     * Returns -1 for any other failure.
     */
    public synchronized long insertNotification(Context ctx, String tr_id, JSONObject message){

        long result = -1;
        try{
            // deliver_time is stored as text: AppUtils.now() divided by 1000 with integer
            // division.
            String now = String.valueOf(AppUtils.now() / 1000);
            SQLiteDatabase db = openWritable();
            ContentValues cv = new ContentValues();
            cv.put("tr_id", tr_id);
            cv.put("message", message.toString());
            cv.put("deliver_time",now);
            cv.put("status","unread");
            cv.put("identity",NetcorePrefs.getInstance(ctx).getIdentity());
            // Do not update if already present.
            result = db.insertOrThrow("smt_notification",null,cv);
        }catch (SQLiteConstraintException ex){
            Log.w(TAG, "Pushkit: Unique ID!");
            result =  -999;

        } catch (SQLiteException e){
            Log.e(TAG, "Pushkit Error: "+e.getMessage());

        } catch(Exception e){
            Log.e(TAG, "Pushkit Error: "+e.getMessage());

        }finally {
            closeDatabase();
        }

        return result;
    }

    /**
     * Returns the JsonData of the row with this _id, or an empty string when no row matches or an
     * exception is caught.
     */
    public synchronized String getForwardJsonData(long position){
        Cursor c = null;
        try {
            String jsonData = "";
            String idString = String.valueOf(position);
            SQLiteDatabase db = openWritable();
            c = db.query("storeForward", new String[] {"JsonData"},
                    "_id=?", new String[] {idString}, null, null, null);

            if(c.getCount() > 0 && c.moveToLast()){
                jsonData = c.getString(c.getColumnIndex("JsonData"));
            }
            return jsonData;
        } catch(Exception e) {
            Log.e(TAG, "Pushkit Error: "+e.getMessage());
            return "";

        } finally {
            if(c != null){
                c.close();
            }
        }
    }

    /**
     * Reads the integer Status as a string, for example "1" after ForwardWorker marks a row. An
     * empty string means no matching row or a caught exception.
     */
    public synchronized String getForwardStatus(long position){
        Cursor c = null;
        try {
            String status = "";
            String idString = String.valueOf(position);
            SQLiteDatabase db = openWritable();
            c = db.query("storeForward", new String[] {"Status"},
                    "_id=?", new String[] {idString}, null, null, null);

            if(c.getCount() > 0 && c.moveToLast()){
                status = c.getString(c.getColumnIndex("Status"));
            }
            return status;
        } catch(Exception e) {
            Log.e(TAG, "Pushkit Error: "+e.getMessage());
            return "";

        } finally {
            if(c != null){
                c.close();
            }
        }
    }

    /**
     * Returns the status text of the notification with this tr_id, such as "unread" as set by
     * insertNotification. Returns an empty string when none is stored or the read fails.
     */
    public synchronized String getNotificationStatus(String tr_id){

        Cursor c = null;
        String status = "";
        try {
            SQLiteDatabase db = openWritable();
            String[] projection = {"tr_id", "message", "deliver_time", "status"};
            String selection = "tr_id = ?";
            String[] selectionArgs = {tr_id};
            // Since tr_id is the primary key, at most one row matches, so moveToFirst reads that
            // row.
            String sortOrder = "deliver_time DESC";

            c = db.query(
                    "smt_notification", projection, selection, selectionArgs, null, null, sortOrder);

            if (c != null && c.moveToFirst()) {
                status = c.getString(c.getColumnIndex("status"));
            }
        } catch(SQLiteException e) {
            Log.e(TAG, "Pushkit Error: "+e.getMessage());
        } catch(Exception e) {
            Log.e(TAG, "Pushkit Error: "+e.getMessage());
        } finally {
            if(c != null){
                c.close();
            }
            closeDatabase();
        }
        return status;
    }

    /**
     * A null or empty list does nothing and never opens the database. The same ContentValues is
     * reused for one update per id, and ids not stored update no row. An exception ends the loop,
     * so later ids keep their old status.
     */
    public synchronized void updateNotificationStatus(List<String> trId, String status){

        if(trId != null && !trId.isEmpty()){
            try{

                SQLiteDatabase db = openWritable();
                ContentValues cv = new ContentValues();
                cv.put("status", status);

                for (int i = 0; i < trId.size(); i++) {
                    String where = "tr_id = ?";
                    String id = trId.get(i);
                    db.update("smt_notification",cv,where,new String[]{id});
                }
            } catch (SQLiteException e){
                Log.e(TAG, "Pushkit Error: "+e.getMessage());

            } catch (Exception e){
                Log.e(TAG, "Pushkit Error: "+e.getMessage());

            } finally {
                closeDatabase();
            }
        }
    }
}
