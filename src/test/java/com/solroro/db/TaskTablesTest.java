/*
 * Goes through every DAO in the GreenDaoManager session except MessageInfoDao and
 * ProcessLogEntityDao. For each it clears the table, builds an entity by reflection from the DAO's
 * generic type and fills each non-key property with a value derived from its ordinal. It then
 * inserts the row, clears the session cache, loads the row back by key and compares every
 * property. Exactly 14 tables must be checked.
 */
package com.solroro.db;

import static org.junit.Assert.assertEquals;

import com.solroro.db.dao.DaoSession;
import com.solroro.db.dao.MessageInfoDao;
import com.solroro.db.dao.ProcessLogEntityDao;
import com.solroro.db.manager.GreenDaoManager;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

/** The task tables (building, specification check, exam): a row of each written and read back through its DAO. */
@RunWith(RobolectricTestRunner.class)
public class TaskTablesTest {

    /**
     * Matches the property name case-insensitively and makes the field accessible; with no
     * matching field, the test fails naming the property and the entity class.
     */
    private static Field field(Object row, Property p) {
        for (Field f : row.getClass().getDeclaredFields()) {
            if (f.getName().equalsIgnoreCase(p.name)) {
                f.setAccessible(true);
                return f;
            }
        }
        throw new AssertionError("no field " + p.name + " in " + row.getClass().getSimpleName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRowOfEachTaskTableReadsBack() throws Exception {
        DaoSession session = GreenDaoManager.getInstance().getSession();
        int tables = 0;
        for (AbstractDao<?, ?> d : session.getAllDaos()) {
            if (d instanceof MessageInfoDao || d instanceof ProcessLogEntityDao) {
                continue;
            }
            AbstractDao<Object, Object> dao = (AbstractDao<Object, Object>) d;
            dao.deleteAll();
            // The entity class is the first type argument of the DAO's generic superclass and
            // needs a public no-argument constructor.
            Object row = ((Class<?>) ((ParameterizedType) dao.getClass().getGenericSuperclass()).getActualTypeArguments()[0])
                    .getConstructor().newInstance();
            for (Property p : dao.getProperties()) {
                if (!p.primaryKey) {
                    // A String gets name-ordinal and an int gets ordinal times 7; any other type
                    // gets a Long of ordinal times 11. For ordinal 3 that is p.name + "-3", 21 or
                    // 33L.
                    field(row, p).set(row, p.type == String.class ? p.name + "-" + p.ordinal
                            : p.type == int.class ? (Object) (p.ordinal * 7) : Long.valueOf(p.ordinal * 11));
                }
            }
            // insert returns the key that the row is later loaded by.
            Object key = dao.insert(row);
            // Clearing the session's identity scope makes load read from the database instead of
            // handing back the cached object.
            session.clear();
            Object back = dao.load(key);
            for (Property p : dao.getProperties()) {
                // The message names table and column, so a mismatch shows where it is.
                assertEquals(dao.getTablename() + "." + p.columnName, field(row, p).get(row), field(back, p).get(back));
            }
            tables++;
        }
        // Counts the DAOs actually checked, so adding or dropping a table changes this number.
        assertEquals(14, tables);
    }
}
