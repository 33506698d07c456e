/*
 * Callbacks for comment list rows: a click on a reply, given the clicked View, its position and
 * the Reply, and a request to reply to a CommentList.
 */
package com.zaldevex.literature.intel;

import android.view.View;

import com.zaldevex.literature.bean.CommentList;
import com.zaldevex.literature.bean.Reply;

public interface ItemRelyListener {
    void onItemCommentClick(View v,int position, Reply reply);
    void reply(CommentList commentList);//开始成功
}
