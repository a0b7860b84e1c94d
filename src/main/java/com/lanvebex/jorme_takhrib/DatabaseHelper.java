/*
 * Stores the app's local state in one SQLite file: bookmarks and written notes keyed by a law id,
 * two cached lists of Law items used for text search, and three single-row tables (SETTING, STUDY,
 * ACTIVATE) for preferences, study progress and activation fields. A single-row table is seeded
 * with defaults the first time one of its getters finds it empty. The update methods only touch
 * the row with Id 1, so they change nothing and return false until a getter has created it. List
 * readers turn each row into a Law or Bookmark2 object, and the replace methods clear SEARCH
 * before refilling it. The data methods fetch the database through getWritableDatabase on every
 * call rather than holding a handle.
 */
package com.lanvebex.jorme_takhrib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.Editable;

import com.lanvebex.jorme_takhrib.CaseRecords.Bookmark2;
import com.lanvebex.jorme_takhrib.CaseRecords.Law;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context){
        // Version 1 is passed here; raising it makes SQLiteOpenHelper run onUpgrade, which drops
        // every table and its rows.
        super(context, "DATABASE.db", null, 1);//Creating Database in constructor
    }

    @Override
    public void onCreate(SQLiteDatabase db) {//Creating Tables in Database
        // Runs only when the database file is first created, and leaves every table empty.
        // BOOKMARK and WRITE get AUTOINCREMENT ids and keep the law id in a separate IdLaw column.
        // SEARCH and GENERALSEARCH use the caller's Law Id as their primary key.
        db.execSQL("CREATE TABLE BOOKMARK (Id INTEGER PRIMARY KEY AUTOINCREMENT,IdLaw INTEGER, Text TEXT)");
        db.execSQL("CREATE TABLE SETTING (Id INTEGER PRIMARY KEY, ShowStyle INTEGER, DisplayState INTEGER, TextSize TEXT, LineSpace TEXT, SoundState INTEGER)");
        db.execSQL("CREATE TABLE ACTIVATE (Id INTEGER PRIMARY KEY, UI TEXT, De TEXT, Em TEXT, PN TEXT, A TEXT, IA INTEGER, DeviceId TEXT, Dialog INTEGER, Access TEXT)");
        db.execSQL("CREATE TABLE STUDY (Id INTEGER PRIMARY KEY,ResumeStudy INTEGER, Type INTEGER, Title TEXT)");
        db.execSQL("CREATE TABLE WRITE (Id INTEGER PRIMARY KEY AUTOINCREMENT, IdLaw INTEGER, Text TEXT)");
        db.execSQL("CREATE TABLE SEARCH (Id INTEGER PRIMARY KEY, Text TEXT)");
        db.execSQL("CREATE TABLE GENERALSEARCH (Id INTEGER PRIMARY KEY, Text TEXT)");
    }

    public String getWriteText(int IdLaw){
        // Stays empty when no WRITE row has this IdLaw. If several rows share it, the loop
        // overwrites text each time, so the last row read wins.
        String text="";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM WRITE WHERE IdLaw="+IdLaw,null);
        if (res.getCount()>0){
            while (res.moveToNext()){
                text=res.getString(2);
            }
        }
        res.close();
        return text;
    }
    public List<Law> getGeneralSearch(){
        // Each GENERALSEARCH row becomes a Law with only Id and Text set, in the order SQLite
        // returns them. An empty table gives an empty list, and the database is closed before
        // returning.
        List<Law> list=new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res =db.rawQuery("SELECT * FROM GENERALSEARCH",null);
        res.moveToFirst();
        if (res.getCount()>0){
            while (!res.isAfterLast()){
                Law law=new Law();
                int Id=res.getInt(0);
                law.setId(Id);
                String Text=res.getString(1);
                law.setText(Text);
                list.add(law);
                res.moveToNext();
            }
        }
        res.close();
        db.close();
        return list;
    }
    public List<Law> searchGeneralSearch(Editable editable){
        List<Law> list=new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // The Editable is joined into a contains pattern and bound as a query argument. Typing
        // "theft" gives "%theft%". An empty Editable gives "%%", which matches every non-null
        // Text. A null one becomes the literal "%null%". Any % or _ the user types still acts as a
        // LIKE wildcard.
        Cursor res =db.rawQuery("SELECT * FROM GENERALSEARCH WHERE Text LIKE ?",new String[]{"%"+editable+"%"});
        res.moveToFirst();
        if (res.getCount()>0){
            while (!res.isAfterLast()){
                Law law=new Law();
                int Id=res.getInt(0);
                law.setId(Id);
                String Text=res.getString(1);
                law.setText(Text);
                list.add(law);
                res.moveToNext();
            }
        }
        res.close();
        db.close();
        return list;
    }
    public void saveGeneralSearch(List<Law> list){
        SQLiteDatabase db=this.getWritableDatabase();
        // Appends without clearing the table first. An item whose Id is already stored fails its
        // insert, so saving the same list twice still leaves one copy of each item.
        for (int i=0;i<list.size();i++){
            insertGeneralSearch(list.get(i));
        }
    }
    /**
     * Overwrites the STUDY row with Id 1 and returns true only if that row already existed.
     * getResumeStudy, getType or getTitle must have seeded it first.
     */
    public boolean updateStudy(int ResumeStudy, int Type, String Title) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Id", 1);
        contentValues.put("ResumeStudy", ResumeStudy);
        contentValues.put("Type", Type);
        contentValues.put("Title", Title);
        int isUpdate = db.update("STUDY", contentValues, "Id = ?",new String[]{String.valueOf(1)});
        return isUpdate != 0;
    }
    /**
     * Same single-row rule as updateStudy: it returns false until getSettings has inserted row 1.
     */
    public boolean updateSettings(int ShowStyle,int DisplayState,String TextSize,String LineSpace, int SoundState){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put("Id",1);
        contentValues.put("ShowStyle",ShowStyle);
        contentValues.put("DisplayState",DisplayState);
        contentValues.put("TextSize",TextSize);
        contentValues.put("LineSpace",LineSpace);
        contentValues.put("SoundState",SoundState);
        int isUpdate=db.update("SETTING",contentValues,"Id = ?", new String[]{String.valueOf(1)});
        return isUpdate!=0;

    }
    /**
     * Always adds a new row, even when this IdLaw already has one; updateWrite changes existing
     * rows instead. A successful insert yields a positive AUTOINCREMENT row id, so the result is
     * true.
     */
    public boolean insertWrite(int IdLaw,String Text){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("IdLaw", IdLaw);
        contentValues.put("Text", Text);
        long result = db.insert("WRITE", null, contentValues);
        return result > 0;
    }
    /**
     * insert returns the new row id, which here equals law.getId(). A Law with Id 0 or below is
     * therefore stored but reported as false. A duplicate Id makes insert return -1, which also
     * gives false.
     */
    public boolean insertGeneralSearch(Law law){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Id", law.getId());
        contentValues.put("Text", law.getText());
        long result = db.insert("GENERALSEARCH", null, contentValues);
        return result > 0;
    }
    /**
     * Writes the same Id and Text row into SEARCH as insertSearchItem does. The same duplicate-Id
     * and non-positive-Id results apply.
     */
    public boolean insertSearchResult (Law law){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Id", law.getId());
        contentValues.put("Text", law.getText());
        long result = db.insert("SEARCH", null, contentValues);
        return result > 0;
    }

    /**
     * Rewrites every ACTIVATE column except Dialog on row 1, so a value set through updateDialog
     * is kept. Returns false while getActivation or getDialog has not yet seeded the row.
     */
    public boolean updateActivation (String UI, String De, String Em, String PN, String A, int IA, String DeviceId, String Access){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put("Id",1);
        contentValues.put("UI",UI);
        contentValues.put("De",De);
        contentValues.put("Em",Em);
        contentValues.put("PN",PN);
        contentValues.put("A",A);
        contentValues.put("IA",IA);
        contentValues.put("DeviceId",DeviceId);
        contentValues.put("Access",Access);
        int isUpdate=db.update("ACTIVATE",contentValues,"Id = ?", new String[]{String.valueOf(1)});
        return isUpdate!=0;
    }

    /**
     * On a new database the seeded row makes the first call return 0. Column 1 is ResumeStudy.
     */
    public int getResumeStudy(){
        int ResumeStudy = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM STUDY", null);
        if (res.getCount()<=0){
            // Seed the single STUDY row on first use
            ContentValues contentValues = new ContentValues();
            contentValues.put("Id", 1);
            contentValues.put("ResumeStudy", 0);
            contentValues.put("Type", 0);
            contentValues.put("Title","false");
            db.insert("STUDY", null, contentValues);
        }
        res.close();
        // A second query is needed because the first cursor was taken before the insert and still
        // counts zero rows.
        res = db.rawQuery("SELECT * FROM STUDY", null);
        while (res.moveToNext()){
            ResumeStudy = res.getInt(1);
        }
        res.close();
        return ResumeStudy;
    }
    /**
     * Same contains-match as searchGeneralSearch, but over SEARCH, the list last written by
     * replaceSearch or replaceSearchResults.
     */
    public List<Law> searchSearch(Editable editable){
        List<Law> list=new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res =db.rawQuery("SELECT * FROM SEARCH WHERE Text LIKE ?",new String[]{"%"+editable+"%"});
        res.moveToFirst();
        if (res.getCount()>0){
            while (!res.isAfterLast()){
                Law law=new Law();
                int Id=res.getInt(0);
                law.setId(Id);
                String Text=res.getString(1);
                law.setText(Text);
                list.add(law);
                res.moveToNext();
            }
        }
        res.close();
        db.close();
        return list;
    }

    public void replaceSearch(List<Law> list){
        // After this runs, SEARCH holds only the given items, and an empty list leaves it empty.
        // If the list repeats an Id, the first item is kept and later ones fail their insert.
        SQLiteDatabase db=this.getWritableDatabase();
        db.delete("SEARCH",null,null);
        for (int i=0;i<list.size();i++){
            insertSearchItem(list.get(i));
        }
    }
    /**
     * True when at least one WRITE row carries this IdLaw.
     */
    public boolean hasWrite(int IdLaw){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res =db.rawQuery("SELECT * FROM WRITE WHERE IdLaw="+IdLaw,null);
        int numResults=res.getCount();
        res.close();
        return numResults > 0;
    }
    /**
     * Changes Text on every WRITE row with this IdLaw. If there is none it inserts nothing and
     * returns false, and insertWrite is then needed.
     */
    public boolean updateWrite(int IdLaw,String Text) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Text", Text);
        int isUpdate = db.update("WRITE", contentValues, "IdLaw = ?",new String[]{String.valueOf(IdLaw)});
        return isUpdate != 0;
    }
    public boolean insertSearchItem (Law law){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Id", law.getId());
        contentValues.put("Text", law.getText());
        long result = db.insert("SEARCH", null, contentValues);
        return result > 0;
    }
    /**
     * Same seed-then-requery steps as getResumeStudy, but returns Type from column 2, which is 0
     * on a new database.
     */
    public int getType(){
        int type = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM STUDY", null);
        if (res.getCount()<=0){
            ContentValues contentValues = new ContentValues();
            contentValues.put("Id", 1);
            contentValues.put("ResumeStudy", 0);
            contentValues.put("Type", 0);
            contentValues.put("Title","false");
            db.insert("STUDY", null, contentValues);
        }
        res.close();
        res = db.rawQuery("SELECT * FROM STUDY", null);
        while (res.moveToNext()){
            type=res.getInt(2);
        }
        res.close();
        return type;
    }
    /**
     * Runs the same query as searchSearch, so the same input gives the same list.
     */
    public List<Law> findSearchResults(Editable editable){
        List<Law> list=new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res =db.rawQuery("SELECT * FROM SEARCH WHERE Text LIKE ?",new String[]{"%"+editable+"%"});
        res.moveToFirst();
        if (res.getCount()>0){
            while (!res.isAfterLast()){
                Law law=new Law();
                int Id=res.getInt(0);
                law.setId(Id);
                String Text=res.getString(1);
                law.setText(Text);
                list.add(law);
                res.moveToNext();
            }
        }
        res.close();
        db.close();
        return list;
    }
    /**
     * Same clear-then-fill as replaceSearch, but for Law items in the same SEARCH table.
     */
    public void replaceSearchResults(List<Law> list){
        SQLiteDatabase db=this.getWritableDatabase();
        db.delete("SEARCH",null,null);
        for (int i=0;i<list.size();i++){
            insertSearchResult(list.get(i));
        }
    }

    /**
     * Changes only the Dialog column of row 1 and leaves the activation fields alone. Returns
     * false while ACTIVATE is still empty.
     */
    public boolean updateDialog (int Dialog){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put("Dialog",Dialog);
        int isUpdate=db.update("ACTIVATE",contentValues,"Id = ?", new String[]{String.valueOf(1)});
        return isUpdate!=0;
    }

    /**
     * Inserts only when no bookmark exists for this IdLaw, so this path keeps at most one per law
     * and returns false for a repeat. It does not apply the 70-row limit, which canAddBookmark
     * reports separately.
     */
    public boolean addBookmark (int IdLaw, String content){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM BOOKMARK WHERE IdLaw="+IdLaw,null);
        int count = res.getCount();
        res.close();
        if(count <= 0){
            ContentValues contentValues = new ContentValues();
            contentValues.put("IdLaw", IdLaw);
            contentValues.put("Text", content);
            long result = db.insert("BOOKMARK", null, contentValues);
            return result > 0;
        }
        return false;
    }
    /**
     * Seeds STUDY the same way as getResumeStudy and returns Title from column 3. On a new
     * database this is the string "false", not an empty string.
     */
    public String getTitle(){
        String title="";
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor res=db.rawQuery("SELECT * FROM STUDY",null);
        if (res.getCount()<=0){
            ContentValues contentValues = new ContentValues();
            contentValues.put("Id", 1);
            contentValues.put("ResumeStudy", 0);
            contentValues.put("Type", 0);
            contentValues.put("Title","false");
            db.insert("STUDY", null, contentValues);
        }
        res.close();
        res = db.rawQuery("SELECT * FROM STUDY", null);
        while (res.moveToNext()){
            title=res.getString(3);
        }
        res.close();
        return title;
    }

    /**
     * Looks up by IdLaw, like addBookmark and removeBookmark.
     */
    public boolean hasBookmark(int IdLaw)
    {
        // True only when exactly one row matches. addBookmark keeps the count for a law at zero or
        // one.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res =db.rawQuery("SELECT * FROM BOOKMARK WHERE IdLaw="+IdLaw,null);
        int numResults=res.getCount();
        res.close();
        return numResults == 1;
    }

    /**
     * When empty, seeds row 1 with UI "Not Registered", the other text fields "---", IA and Dialog
     * 0 and Access empty. It then returns a new cursor over ACTIVATE that the caller must read and
     * close.
     */
    public Cursor getActivation(){
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor res=db.rawQuery("SELECT * FROM ACTIVATE",null);
        if (res.getCount()<=0){
            // Seed the single ACTIVATE row with unregistered defaults
            ContentValues contentValues=new ContentValues();
            contentValues.put("Id",1);
            contentValues.put("UI","Not Registered");
            contentValues.put("De","---");
            contentValues.put("Em","---");
            contentValues.put("PN","---");
            contentValues.put("A","---");
            contentValues.put("IA",0);
            contentValues.put("DeviceId","---");
            contentValues.put("Dialog",0);
            contentValues.put("Access","");
            db.insert("ACTIVATE",null,contentValues);
        }
        res.close();
        // Left open because it is the return value; closing it here would hand the caller an
        // unusable cursor.
        res =db.rawQuery("SELECT * FROM ACTIVATE",null);
        return res;
    }

    public boolean removeBookmark (int IdLaw){
        SQLiteDatabase db = this.getWritableDatabase();
        int isDeleted = db.delete("BOOKMARK", "IdLaw = ?",new String[]{String.valueOf(IdLaw)});
        return isDeleted != 0;
    }

    /**
     * Seeds ACTIVATE with the same defaults as getActivation, so Dialog reads 0 until updateDialog
     * changes it.
     */
    public int getDialog(){
        int Dialog=0;
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor res=db.rawQuery("SELECT Dialog FROM ACTIVATE",null);
        if (res.getCount()<=0){
            ContentValues contentValues=new ContentValues();
            contentValues.put("Id",1);
            contentValues.put("UI","Not Registered");
            contentValues.put("De","---");
            contentValues.put("Em","---");
            contentValues.put("PN","---");
            contentValues.put("A","---");
            contentValues.put("IA",0);
            contentValues.put("DeviceId","---");
            contentValues.put("Dialog",0);
            contentValues.put("Access","");
            db.insert("ACTIVATE",null,contentValues);
        }
        res.close();
        res=db.rawQuery("SELECT Dialog FROM ACTIVATE",null);
        while (res.moveToNext()){
            Dialog=res.getInt(0);
        }
        res.close();
        return Dialog;
    }

    /**
     * When empty, seeds row 1 with ShowStyle 1, DisplayState 0, TextSize "15", LineSpace "1.0" and
     * SoundState 0. It returns an open cursor the caller must close. TextSize and LineSpace are
     * stored as text.
     */
    public Cursor getSettings(){
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor res=db.rawQuery("SELECT * FROM SETTING",null);
        if (res.getCount()<=0){
            // Seed the single SETTING row with default display values
            ContentValues contentValues=new ContentValues();
            contentValues.put("Id",1);
            contentValues.put("ShowStyle",1);
            contentValues.put("DisplayState",0);
            contentValues.put("TextSize","15");
            contentValues.put("LineSpace","1.0");
            contentValues.put("SoundState",0);
            db.insert("SETTING",null,contentValues);
        }
        res.close();
        res=db.rawQuery("SELECT * FROM SETTING",null);
        return res;
    }

    /**
     * Reads column 5 without seeding, so it returns 0 both when SETTING is empty and when
     * SoundState is stored as 0.
     */
    public int getSoundState(){
        int sound=0;
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor res=db.rawQuery("SELECT * FROM SETTING",null);
        while (res.moveToNext()){
            sound=res.getInt(5);
        }
        res.close();
        return sound;
    }

    /**
     * Returns bookmarks newest first, because Id is AUTOINCREMENT and grows with each insert. Rows
     * with Id 1, 2 and 5 come back as 5, 2, 1.
     */
    public List<Bookmark2> getBookmarks(){
        List<Bookmark2> list=new ArrayList<>();
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor res=db.rawQuery("SELECT * FROM BOOKMARK ORDER BY Id DESC",null);
        res.moveToFirst();
        if (res.getCount()>0){
            while (!res.isAfterLast()){
                Bookmark2 bookmark2=new Bookmark2();
                int Id=res.getInt(0);
                bookmark2.setId(Id);
                int IdLaw=res.getInt(1);
                bookmark2.setIdLaw(IdLaw);
                String Text=res.getString(2);
                bookmark2.setText(Text);
                list.add(bookmark2);
                res.moveToNext();
            }
        }
        res.close();
        db.close();
        return list;
    }
    /**
     * Enforces a 70-row cap: 69 stored bookmarks give true, and 70 or more give false.
     */
    public boolean canAddBookmark (){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM BOOKMARK",null);
        int count = res.getCount();
        res.close();
        if(count < 70){
            return true;
        }
        return false;
    }
    /**
     * Counts every BOOKMARK row and is true only for zero.
     */
    public boolean isBookmarkEmpty(){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM BOOKMARK",null);
        int count = res.getCount();
        res.close();
        return count == 0;
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs on any version change. It drops all seven tables and recreates them empty, so
        // bookmarks, notes, settings and activation values are lost. The single-row tables are
        // seeded again on their next read.
        db.execSQL("DROP TABLE IF EXISTS BOOKMARK");
        db.execSQL("DROP TABLE IF EXISTS SETTING");
        db.execSQL("DROP TABLE IF EXISTS ACTIVATE");
        db.execSQL("DROP TABLE IF EXISTS STUDY");
        db.execSQL("DROP TABLE IF EXISTS WRITE");
        db.execSQL("DROP TABLE IF EXISTS SEARCH");
        db.execSQL("DROP TABLE IF EXISTS GENERALSEARCH");
        onCreate(db);
    }
}
