/*
 * Shows one data bean as a single RecyclerView list made of three kinds of rows: a row for each
 * record, then one title row, then a row for each help entry. getItemCount and getItemViewType
 * split positions by the record count, and onCreateViewHolder inflates the matching layout. Each
 * holder's setData then reads the shared dataBean and the titleName and minus strings given to the
 * constructor. boundData swaps in a new bean and redraws every row.
 */
package com.zaldevex.literature.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldevex.literature.R;
import com.zaldevex.literature.bean.MyStarRecordBean;
import com.zaldevex.literature.util.TimeUtil;

public class MyStarRecordGridViewAdapter extends RecyclerView.Adapter {

    /**
     * These three view-type codes must stay distinct. getItemViewType returns them and
     * onCreateViewHolder compares against them.
     */
    private   int MYSTARTRECODADAPTERRECORD=0;//记录外层的adapter
    private   int MYSTARTRECODADAPTERTITLE=1; //消费记录标题 ====消费记录
    private   int MYSTARTRECODADAPTERHELP=2; //规则帮助的适配器  ========规则帮助

    private Context context;

    /**
     * All holders read this shared bean directly and never copy it. Replacing it without boundData
     * leaves rows stale.
     */
    private MyStarRecordBean.DataBean dataBean;//存放所有数据

    /**
     * minus set to "Gain" shows amounts as gains with a plus sign. Any other value shows them as
     * spent with a minus sign and wraps descriptions in 《》. titleName picks the unit text for the
     * amounts.
     */
    public MyStarRecordGridViewAdapter(Context context,MyStarRecordBean.DataBean dataBean,String titleName,String minus) {
        this.context = context;
        this.dataBean=dataBean;
        this.titleName=titleName;
        this.minus=minus;

    }

    private String titleName;
    private String minus;
    //获取数据，并刷新
    public void boundData(MyStarRecordBean.DataBean dataBean) {
        this.dataBean=dataBean;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // The layout is chosen from the view type, so a record row, the title row and help rows
        // each get their own holder class.
        if (viewType==MYSTARTRECODADAPTERRECORD){
            //表示条目的形式为消费记录的条目  ========消费记录
            holder = new RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.consume_record_item, parent, false));
        }else  if(viewType==MYSTARTRECODADAPTERTITLE) {

            //表示条目的形式为标题的形式
            //=========消费记录
            holder = new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_fragment_startrecord, parent, false));
        }else if (viewType == MYSTARTRECODADAPTERHELP) {
            //表示条目的形式为规则帮助的形式 ======规则帮助的条目
            holder = new HelpViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_fragment_startrecord_help, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecordViewHolder){
            ((RecordViewHolder) holder).setData(position);
        }else if (holder instanceof TitleViewHolder){
            ((TitleViewHolder) holder).setData(position);
        }else if (holder instanceof HelpViewHolder){
            ((HelpViewHolder) holder).setData(position);
        }
    }

    @Override
    public int getItemCount() {
        // The count is the records plus the help entries plus one for the title row, for example 3
        // records and 2 help entries give 6. A null record list counts as 0 records, and a null
        // bean gives no rows.
        return dataBean!=null?(dataBean.getRecord()!=null?(dataBean.getRecord().size()+dataBean.getHelp().size()+1):dataBean.getHelp().size()+1):0;
    }
    /**
     *
     * 决定每一条条目的类型，
     */
    @Override
    public int getItemViewType(int position) {
        int recordSize = dataBean != null && dataBean.getRecord() != null ? dataBean.getRecord().size() : 0;
        // With 3 records, positions 0 to 2 are records, position 3 is the title and positions 4
        // and up are help rows. The value 99 appears only when the bean is null, and then there
        // are no positions to ask about.
        return dataBean!=null?(position<recordSize?(MYSTARTRECODADAPTERRECORD):(position==recordSize?(MYSTARTRECODADAPTERTITLE):(MYSTARTRECODADAPTERHELP))):99;
    }

    //消费记录的item的条目的布局
    class RecordViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private int position;

        @BindView(R.id.consume_info)
        TextView consumeInfo;
        @BindView(R.id.consume_time)
        TextView consumeTime;
        @BindView(R.id.consume_money)
        TextView consumeMoney;
        public RecordViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            ButterKnife.bind(this,this.itemView);
        }

        public void setData(int position) {
            this.position=position;
            // minus must not be null, since equals is called on it.
            if (!minus.equals("Gain")) {
                consumeInfo.setText("《"+dataBean.getRecord().get(position).getDescription()+"》");
            }else{
                consumeInfo.setText(dataBean.getRecord().get(position).getDescription());
            }

            // getTime must hold a numeric string, or Long.parseLong throws. The parsed value is
            // formatted to second precision.
            consumeTime.setText(TimeUtil.date2String(Long.parseLong(dataBean.getRecord().get(position).getTime()),"yyyy-MM-dd HH:mm:ss"));
            //按记录类型显示数量的单位
            if (titleName.equals(context.getString(R.string.vote_month)+"记录")){
                // The unit is the vote_month string only when titleName equals that string plus
                // "记录". Otherwise the unit is "推荐票", so a gain of 5 shows "+5推荐票".
                if (minus.equals("Gain")){
                    consumeMoney.setText("+"+dataBean.getRecord().get(position).getNum()+context.getString(R.string.vote_month));
                }else{
                    consumeMoney.setText("-"+dataBean.getRecord().get(position).getNum()+context.getString(R.string.vote_month));
                }
            }else{
                if (minus.equals("Gain")){
                    consumeMoney.setText("+"+dataBean.getRecord().get(position).getNum()+"推荐票");
                }else{
                    consumeMoney.setText("-"+dataBean.getRecord().get(position).getNum()+"推荐票");
                }
            }
        }
    }
    //表示标题部分的详细的布局
    class TitleViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private int position;
        @BindView(R.id.startRecord_Title_Tvtitle)
        TextView startRecordTitleTvtitle;
        @BindView(R.id.startRecord_title_view)
        View view;
        public TitleViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            ButterKnife.bind(this,this.itemView);
        }

        public void setData(int position) {
            this.position=position;
            // The divider shows only when there is at least one record above the title.
            if (dataBean.getRecord()==null || dataBean.getRecord().size()==0){
                view.setVisibility(View.GONE);
            }else{
                view.setVisibility(View.VISIBLE);
            }
            startRecordTitleTvtitle.setText(dataBean.getTitle());
        }

    }
    //表示规则帮助布局的条目的布局
    class HelpViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private int position;
        @BindView(R.id.startRecordHelp_tvTitle)
        TextView startRecordHelpTvTitle;
        @BindView(R.id.startRecordHelp_tvcontent)
        TextView startRecordHelpTvcontent;
        public HelpViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            ButterKnife.bind(this,this.itemView);
        }

        public void setData(int position) {
            this.position=position;
            int recordSize = dataBean.getRecord() != null ? dataBean.getRecord().size() : 0;
            // The help index subtracts the records and the title row. With 3 records, position 4
            // maps to help entry 0.
            startRecordHelpTvTitle.setText(dataBean.getHelp().get(position-(recordSize+1)).getTitle());
            startRecordHelpTvcontent.setText(dataBean.getHelp().get(position-(recordSize+1)).getContent());

        }
    }
}
