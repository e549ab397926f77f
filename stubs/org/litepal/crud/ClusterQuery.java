// Stand-in for LitePal's query builder (LitePal is not served by any registry here): holds the
// conditions given to DataSupport.where and runs them.
package org.litepal.crud;

import android.database.Cursor;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * Only find exists here. LitePal's ClusterQuery also has select, order, limit and offset.
 */
public class ClusterQuery {
    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /**
     * The matching rows as objects of the model class, in row id order.
     */
    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        Cursor cursor = LitePal.getDatabase().query(Mapping.tableName(modelClass), null,
                Mapping.clause(conditions), Mapping.args(conditions), null, null, "id");
        try {
            while (cursor.moveToNext()) {
                list.add(Mapping.read(cursor, modelClass));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
