// Stand-in for LitePal's DataSupport (LitePal is not served by any registry here): the base of the
// app's stored models. Each non-static, non-transient field of a supported type is a column of the
// table named after the class; "id" is the row key. Values are always bound as parameters.
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class DataSupport {
    // Row id, set by save() and by queries. Transient so that JSON parsing of a model leaves it alone.
    transient long baseObjId;

    public long getId() {
        return baseObjId;
    }

    /**
     * Inserts this object as a new row, or writes it over its own row if it was saved or read before.
     */
    public boolean save() {
        if (baseObjId > 0) {
            return update(baseObjId) > 0;
        }
        SQLiteDatabase db = LitePal.getDatabase();
        // A failed insert throws here, while LitePal's save returns false instead.
        baseObjId = db.insertOrThrow(Mapping.tableName(getClass()), null, Mapping.values(this));
        return true;
    }

    /**
     * Writes every column of this object into the row with the given id; returns the rows changed.
     */
    public int update(long id) {
        // LitePal's update skips fields left at Java defaults, while here zeros and nulls are
        // written too.
        return LitePal.getDatabase().update(Mapping.tableName(getClass()), Mapping.values(this),
                "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * conditions[0] is a where clause with ? placeholders, the rest are its values.
     */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    /**
     * Deletes the rows matching the conditions (all rows when none are given); returns the count.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePal.getDatabase().delete(Mapping.tableName(modelClass),
                Mapping.clause(conditions), Mapping.args(conditions));
    }
}
