package com.zaldevex.literature.db;

import com.zaldevex.reader.view.db.NoSubReadeTable;
import com.zaldevex.reader.view.util.AppUtils;

/**
 * Access to the cached locked chapters, on the reading module's table.
 */
public class DaoDbHelper {

    private static final DaoDbHelper instance = new DaoDbHelper();

    public static DaoDbHelper getInstance() {
        return instance;
    }

    public DaoDbHelper getSession() {
        return this;
    }

    public NoSubReadeTable getNoSubReaderBeanDao() {
        return new NoSubReadeTable(AppUtils.getAppContext());
    }
}
