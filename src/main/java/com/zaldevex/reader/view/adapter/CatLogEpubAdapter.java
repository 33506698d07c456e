/*
 * Shows an e-book's table-of-contents entries as a flat list, one catalog_item row per TOCTree
 * with its text, and marks the selected entry in the common color. setSelectedItem records that
 * entry and its index, which getCurrentChapter returns, and getView compares each row's entry to
 * it by reference. Rows reuse a ViewHolder kept in the view tag, and the icon and purchased label
 * are hidden on every row.
 */
package com.zaldevex.reader.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevex.reader.R;

import java.util.List;

import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class CatLogEpubAdapter extends BaseAdapter {

    private Context context;
    private List<TOCTree> tocTree;
    private LayoutInflater mInflater;
    //目录当前选中项
    private TOCTree currentTOCElement;
    /**
     * Index of the selected entry in tocTree; it stays -1 until setSelectedItem finds a match.
     */
    private int currentChapter = -1;
    private FBReaderApp fbReaderApp;
    public int getCurrentChapter() {
        return currentChapter;
    }


    public CatLogEpubAdapter(List<TOCTree> tocTree, Context context, FBReaderApp fbReaderApp) {
        this.tocTree = tocTree;
        this.context = context;
        this.fbReaderApp = fbReaderApp;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return tocTree.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TOCTree tocTreebean = tocTree.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.catalog_item, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.cataLog_anme);
            holder.catalog_vip = convertView.findViewById(R.id.catalog_vip);
            holder.catalog_has_purch = convertView.findViewById(R.id.catalog_has_purch);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every row starts in the dark default color, since a recycled row may still carry the
        // highlight of the entry it showed before.
        holder.tvName.setTextColor(Color.parseColor("#333333"));

        holder.tvName.setText(tocTreebean.getText());
        holder.catalog_has_purch.setVisibility(View.GONE);
        holder.catalog_vip.setVisibility(View.GONE);
        holder.catalog_has_purch.setVisibility(View.GONE);

        // Identity comparison, so only the exact TOCTree object passed to setSelectedItem is
        // highlighted, not an equal one.
        if (currentTOCElement == tocTreebean) {
            holder.tvName.setTextColor(Color.parseColor(context.getString(R.color.common)));
        }

        return convertView;
    }

    //设置目录中选择的项目
    public void setSelectedItem(TOCTree item) {
        // Searches by reference and stops at the first match; if item is not in the list,
        // currentChapter keeps its previous value. Nothing here calls notifyDataSetChanged, so the
        // list must be refreshed elsewhere for the new highlight to appear.
        currentTOCElement = item;
        for (int i = 0; i < tocTree.size(); i++) {
            if (tocTree.get(i) == item) {
                currentChapter = i;
                break;
            }
        }
    }

    class ViewHolder {
        public TextView tvName, catalog_has_purch;
        public ImageView catalog_vip;
    }



    public List<TOCTree> getTreeList() {
        return tocTree;
    }
}
