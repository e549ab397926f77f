// Stand-in for the LitePal ORM (not served by any registry here): initialize(Context) reads
// assets/litepal.xml (<litepal><dbname value=".."/><version value=".."/><list><mapping class=".."/>
// </list></litepal>) and opens that database over Android's SQLite, with one table per mapped class.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.Mapping;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static SQLiteOpenHelper helper;

    /**
     * This reads litepal.xml at once, unlike LitePal, which only keeps the context and reads the
     * file on first database use.
     */
    public static void initialize(Context context) {
        String dbName = null;
        int version = 1;
        final List<Class<?>> classes = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("dbname".equals(parser.getName())) {
                    dbName = parser.getAttributeValue(null, "value").trim();
                } else if ("version".equals(parser.getName())) {
                    version = Integer.parseInt(parser.getAttributeValue(null, "value").trim());
                } else if ("mapping".equals(parser.getName())) {
                    classes.add(Class.forName(parser.getAttributeValue(null, "class").trim()));
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("assets/litepal.xml could not be read", e);
        }
        if (!dbName.endsWith(".db")) {
            dbName = dbName + ".db";
        }
        helper = new SQLiteOpenHelper(context, dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<?> c : classes) {
                    Mapping.createTable(db, c);
                }
            }

            // Unlike LitePal's upgrade, this adds no columns for new fields of classes already
            // mapped.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Tables of classes added to the list are created; existing ones are kept.
                onCreate(db);
            }
        };
    }

    public static SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }
}
