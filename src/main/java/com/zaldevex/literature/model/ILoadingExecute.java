/*
 * Contract for fetching loading info into an ILoadingView; the UserTable supplies the stored user.
 */
package com.zaldevex.literature.model;

import com.zaldevex.literature.listener.ILoadingView;
import com.zaldevex.reader.view.db.UserTable;

public interface ILoadingExecute {

    void getLoadingInfo(ILoadingView iLoadingView, UserTable userTable);
}
