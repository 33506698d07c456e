/*
 * Shows a book's chapter catalog from CataLogBean entries, skipping the first entry so that row n
 * displays entry n+1. Each row shows the subhead, and the chapter whose displayorder string equals
 * currentChapter is drawn in the common color. The red-packet, VIP and paid flags then choose the
 * icon, the purchased label and sometimes the text color. setCurrentChapter moves the highlight
 * and asks the list to redraw; rows reuse a ViewHolder kept as the view tag.
 */
package com.zaldevex.reader.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevex.reader.R;
import com.zaldevex.reader.view.bean.CataLogBean;

import java.util.List;

public class CataLogAdapter extends BaseAdapter {

    private Context context;
    private List<CataLogBean> cataLogBeanList;
    private LayoutInflater mInflater;
    /**
     * Chapter number compared as text with each entry's displayorder; it is 0 until
     * setCurrentChapter is called.
     */
    private int currentChapter;

    public CataLogAdapter(List<CataLogBean> cataLogBeans, Context context) {
        this.cataLogBeanList = cataLogBeans;
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // One less than the list size because index 0 is never shown; a list of 10 entries gives 9
        // rows.
        return cataLogBeanList.size() - 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"WrongConstant", "ResourceType"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Position is shifted by one to skip the first entry: row 0 shows entry 1.
        CataLogBean cataLogBean = cataLogBeanList.get(position + 1);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.catalog_item, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.cataLog_anme);
            holder.catalog_vip = convertView.findViewById(R.id.catalog_vip);
            holder.catalog_has_purch = convertView.findViewById(R.id.catalog_has_purch);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setTextColor(Color.parseColor("#333333"));
        // Example: with currentChapter 12 the string "12" is compared, so only an entry whose
        // displayorder is exactly "12" is highlighted, and "012" would not match.
        if ((currentChapter + "").equals(cataLogBean.getDisplayorder())) {

            holder.tvName.setTextColor(Color.parseColor(context.getString(R.color.common)));

        } else {

            holder.tvName.setTextColor(Color.parseColor("#333333"));
        }
        holder.tvName.setText(cataLogBean.getSubhead());
        holder.catalog_has_purch.setVisibility(View.GONE);


        if (cataLogBean.getDisplayorder().equals(currentChapter + "")) {
            holder.tvName.setTextColor(Color.parseColor(context.getString(R.color.common)));
        }

        // These checks run after the highlight, so their colors win: a paid VIP chapter turns dark
        // and an unpaid one grey even when it is the current chapter. Each flag counts as set only
        // when it equals the string "1", and a red packet takes precedence over VIP.
        if (cataLogBean.getIs_redpacket() != null) {
            if (cataLogBean.getIs_redpacket().equals("1")) {
                holder.catalog_vip.setVisibility(View.VISIBLE);
                holder.catalog_vip.setImageResource(R.mipmap.zhangjiered);
                holder.catalog_has_purch.setVisibility(View.GONE);
            } else {
                if (cataLogBean.getIs_vip().equals("1")) {
                    holder.catalog_vip.setVisibility(View.VISIBLE);
                    holder.catalog_vip.setImageResource(R.mipmap.tag_vip);
                    // A paid VIP chapter swaps the VIP tag for the purchased label; an unpaid one
                    // keeps the tag.
                    if (cataLogBean.getIs_paid().equals("1")) {
                        holder.tvName.setTextColor(Color.parseColor("#333333"));
                        holder.catalog_vip.setVisibility(View.GONE);
                        holder.catalog_has_purch.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvName.setTextColor(Color.parseColor("#999999"));
                        holder.catalog_vip.setVisibility(View.VISIBLE);
                        holder.catalog_vip.setImageResource(R.mipmap.tag_vip);
                        holder.catalog_has_purch.setVisibility(View.GONE);
                    }
                } else {
                    holder.catalog_vip.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }


    private void initCurrentChapte() {

    }

    class ViewHolder {
        public TextView tvName, catalog_has_purch;
        public ImageView catalog_vip;
    }

    /**
     * notifyDataSetChanged makes every visible row rerun getView, so the highlight moves to the
     * new chapter.
     */
    public void setCurrentChapter(int chapterid) {
        currentChapter = chapterid;
        notifyDataSetChanged();
    }



}
