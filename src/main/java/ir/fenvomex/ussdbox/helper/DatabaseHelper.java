/*
 * Stores and reads menu entries in one SQLite table inside a private app database. Each method
 * opens the database, creates the table if it is absent, does its work and closes the connection,
 * so no connection is held between calls and any method may be called first. addMenu inserts one
 * row, deleteAll empties the table, and getMenus returns the rows whose parent column matches,
 * turning each into a MenuModel.
 */
package ir.fenvomex.ussdbox.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import ir.fenvomex.ussdbox.model.MenuModel;

import java.util.ArrayList;

@SuppressWarnings("all")
public class DatabaseHelper {
    Context context;
    /**
     * File name of the database, opened with openOrCreateDatabase in private mode by every method.
     */
    String databaseName = "ussdbox.db";
    /**
     * Table name concatenated into each SQL statement.
     */
    String tableUssd = "menu";

    public DatabaseHelper(Context context) {
        this.context = context;
    }


    /**
     * All nine values are stored as text; the id column is left out so SQLite assigns it.
     */
    public void addMenu(String name, String code, String type, String sub, String bg, String color, String size, String icon, String parent) {
        SQLiteDatabase mydatabase = null;
        try {
            mydatabase = context.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
            // Creating the table here lets the insert succeed on a fresh install where no method
            // has run yet.
            mydatabase.execSQL("CREATE TABLE IF  NOT EXISTS " + tableUssd + " (id INTEGER PRIMARY KEY,name Text,parent Text, code Text,type Text,sub Text,bg Text,color Text,size Text,icon Text);");
            ContentValues contentValues = new ContentValues();

            // Strips the unit from the size, so "14px" is stored as "14"; a null size throws here,
            // the catch logs it and no row is inserted.
            size = size.replace("px", "");

            contentValues.put("name", name);
            contentValues.put("code", code);
            contentValues.put("type", type);
            contentValues.put("sub", sub);
            contentValues.put("bg", bg);
            contentValues.put("color", color);
            contentValues.put("size", size);
            contentValues.put("icon", icon);
            contentValues.put("parent", parent);

            mydatabase.insert(tableUssd, null, contentValues);
        } catch (Exception ex) {
            // Failures are only logged, so the caller cannot tell whether the row was written.
            Log.e("ErrorAddUssd", ex.getMessage());
        } finally {
            // Closing in finally releases the connection on both success and failure.
            if (mydatabase != null) {
                mydatabase.close();
            }
        }
    }

    public void deleteAll() {
        SQLiteDatabase mydatabase = null;
        try {
            mydatabase = context.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
            mydatabase.execSQL("CREATE TABLE IF  NOT EXISTS " + tableUssd + " (id INTEGER PRIMARY KEY,name Text,parent Text, code Text,type Text,sub Text,bg Text,color Text,size Text,icon Text);");
            // Removes every row but keeps the table, so later inserts and reads still work.
            mydatabase.execSQL("DELETE FROM " + tableUssd);
        } catch (Exception ex) {
            Log.e("ErrorDeleteAll", ex.getMessage());
        } finally {
            if (mydatabase != null) {
                mydatabase.close();
            }
        }
    }


    /**
     * Unlike the other methods this one has no try block, so an exception leaves the exception to
     * the caller.
     */
    public ArrayList<MenuModel> getMenus(String parent) {

        SQLiteDatabase mydatabase = context.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
        mydatabase.execSQL("CREATE TABLE IF  NOT EXISTS " + tableUssd + " (id INTEGER PRIMARY KEY,name Text,parent Text, code Text,type Text,sub Text,bg Text,color Text,size Text,icon Text);");
        // The parent value is bound as a query argument; String.valueOf turns a null parent into
        // the text "null", which then matches only rows stored with that text.
        Cursor resultSet = mydatabase.rawQuery("Select * from " + tableUssd + " Where parent = ?", new String[]{String.valueOf(parent)});
        ArrayList<MenuModel> items = new ArrayList<MenuModel>();
        // An empty result returns an empty list, never null, after releasing the cursor and
        // database.
        if (!resultSet.moveToFirst()) {
            resultSet.close();
            mydatabase.close();
            return items;
        }
        while (!resultSet.isAfterLast()) {
            MenuModel item = new MenuModel();
            // The id and parent columns are read by the query but not copied into the model.
            item.setName(resultSet.getString(resultSet.getColumnIndex("name")));
            item.setCode(resultSet.getString(resultSet.getColumnIndex("code")));
            item.setType(resultSet.getString(resultSet.getColumnIndex("type")));
            item.setSub(resultSet.getString(resultSet.getColumnIndex("sub")));
            item.setBg(resultSet.getString(resultSet.getColumnIndex("bg")));
            item.setColor(resultSet.getString(resultSet.getColumnIndex("color")));
            item.setSize(resultSet.getString(resultSet.getColumnIndex("size")));
            item.setIcon(resultSet.getString(resultSet.getColumnIndex("icon")));
            items.add(item);
            resultSet.moveToNext();
        }
        resultSet.close();
        mydatabase.close();
        return items;
    }

}
